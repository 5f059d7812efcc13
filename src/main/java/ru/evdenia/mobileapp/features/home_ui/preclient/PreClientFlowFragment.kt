/*
 * Hosts the pre-client area: a bottom navigation bar switches between home, locator and more
 * screens inside a child container, while overlay flows are added to the fragment manager that
 * holds this fragment, over android.R.id.content. Child back stack entries are named by simple
 * class name. Tab taps either pop back to an existing named entry or open a new screen. A child
 * back stack listener then maps the fragment now in the container back to a menu item. Back
 * presses are intercepted to ask before exiting, and a MANAGER role restarts the app at the auth
 * screen.
 */
package ru.evdenia.mobileapp.features.home_ui.preclient

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationBarView

import javax.inject.Inject

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentFlowPreclientBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.accounts_ui.AccountChoiceFlowFragment
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth_ui.AppActivity
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.core_ui.navigation.IBottomNavigationHost
import ru.evdenia.mobileapp.features.home_ui.common.fragment.AppSettingsFlowFragment
import ru.evdenia.mobileapp.features.home_ui.common.fragment.MoreInformationFlowFragment
import ru.evdenia.mobileapp.features.home_ui.common.fragment.SearchPlacesFragment
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorExtendedFiltersFlowFragment
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorFragment
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorMapSettingsBottomSheet
import ru.evdenia.mobileapp.features.home_ui.locator.PointInfoFragment
import ru.evdenia.mobileapp.features.home_ui.preclient.di.PreClientUiComponentApi
import ru.evdenia.mobileapp.features.notice_ui.fragment.NotificationsFlowFragment
import ru.evdenia.mobileapp.features.utils.debug

class PreClientFlowFragment : FlowFragment(R.layout.fragment_flow_preclient),
    IBottomNavigationHost, NavigationBarView.OnItemSelectedListener {

    /**
     * Set by component.inject in initComponent; onCreate reads it, so injection must already have
     * happened by then.
     */
    @Inject
    lateinit var viewModelFactory: PreClientViewModelFactory

    private lateinit var viewModel: PreClientFlowViewModel
    private val binding: FragmentFlowPreclientBinding by viewBinding(FragmentFlowPreclientBinding::bind)
    
    /**
     * Registered in onCreate with this fragment as lifecycle owner, so it only intercepts back
     * presses while the fragment is at least started; checkExitApp disables it briefly to pass a
     * press through.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(
        /* enabled = */ true,
    ) {
        override fun handleOnBackPressed() {
            checkExitApp()
        }
    }

    /**
     * Kept in a field, unlike the child listener lambda, so onDestroy can remove the same instance
     * from the activity's manager.
     */
    private val activityBackStackListener = FragmentManager.OnBackStackChangedListener {
        val names = mutableListOf<String>()
        if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
            repeat(requireActivity().supportFragmentManager.backStackEntryCount) { i ->
                val entry = requireActivity().supportFragmentManager.getBackStackEntryAt(i)
                // Unnamed entries are logged as "nothing", e.g. entries named Home and null give
                // "activity: Home -> nothing".
                val name = entry.name ?: "nothing"
                names.add(name)
            }
        }
        debug("activity: " + names.joinToString(separator = " -> "))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the same view model instance is returned after a
        // configuration change.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(PreClientFlowViewModel::class.java)

        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback,
        )

        // Only on first creation; after a restore the child manager rebuilds its own stack, and
        // committing again would stack a second home screen. The entry is named by simple class
        // name so hasBackStackEntryByName and popBackStack can find it later.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                setReorderingAllowed(true)
                replace(
                    R.id.fragmentContainer,
                    PreClientHomeFragment.createInstance(),
                )
                addToBackStack(PreClientHomeFragment::class.java.simpleName)
            }
        }

        // Runs after every change to the child stack, including pops caused by tab taps and back
        // presses, so the selected tab follows whatever ends up in the container.
        childFragmentManager.addOnBackStackChangedListener {
            val names = mutableListOf<String>()
            if (childFragmentManager.backStackEntryCount > 0) {
                repeat(childFragmentManager.backStackEntryCount) { i ->
                    val entry = childFragmentManager.getBackStackEntryAt(i)
                    val name = entry.name ?: "nothing"
                    names.add(name)
                }
            }
            debug(names.joinToString(separator = " -> "))
            resolveCurrentMenuItem()
        }

        requireActivity().supportFragmentManager.addOnBackStackChangedListener(activityBackStackListener)
    }

    override fun onDestroy() {
        // The activity's manager outlives this fragment, so the listener must be removed or it
        // would keep firing and calling requireActivity after the fragment is gone.
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(activityBackStackListener)
        super.onDestroy()
    }

    /**
     * Looks at the fragment currently in the child container and returns if there is none;
     * fragments other than the three tab screens leave the selection unchanged.
     */
    private fun resolveCurrentMenuItem() {
        (childFragmentManager.findFragmentById(R.id.fragmentContainer) ?: return)
            .apply {
                // Matching is by simple class name, the same key used for back stack entry names.
                when (javaClass.simpleName) {
                    in listOf(PreClientHomeFragment::class.java.simpleName) ->
                        setCurrentMenuItemId(R.id.homeMenuItem)
                    in listOf(LocatorFragment::class.java.simpleName) ->
                        setCurrentMenuItemId(R.id.locatorMenuItem)
                    in listOf(PreClientMoreFragment::class.java.simpleName) ->
                        setCurrentMenuItemId(R.id.moreMenuItem)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applySystemBarsInsets(binding.root)

        initBottomNavigationView()

        // Bound to the view lifecycle, so role updates stop arriving once the view is destroyed.
        viewModel.observeUserRole(viewLifecycleOwner, ::onCurrentAccountRoleFetched)
    }

    private fun onCurrentAccountRoleFetched(role: UserRole) {
        debug("onCurrentAccountRoleFetched: $role", tag = "PRECLIENT")
        // Any role other than MANAGER is ignored.
        if (role == UserRole.MANAGER) {
            // The dialog cannot be cancelled, so it only closes through its button, which fires
            // the dismiss listener. That listener releases all DI components, starts AppActivity
            // at the AUTH screen and finishes this activity's task.
            MaterialAlertDialogBuilder(requireContext())
                .setCancelable(false)
                .setMessage("Всё\u00a0готово, договор заключён. Вы\u00a0можете воспользоваться всеми функциями приложения.")
                .setPositiveButton("Начать работу") { dialog, _ -> dialog.dismiss() }
                .setOnDismissListener {
                    componentStorage.releaseAllComponents()
                    val intent = AppActivity.createIntent(App.get(), AppActivity.Screen.AUTH)
                    // The intent is started from the application context, which needs NEW_TASK;
                    // CLEAR_TASK drops any existing activities in that task.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    App.get().startActivity(intent)

                    requireActivity().finishAffinity()
                }
                .show()
        }
    }

    private fun initBottomNavigationView() {
        binding.navigationView.setOnItemSelectedListener(this)
    }

    /**
     * Each tab first looks for its named entry. popBackStack(name, 0) pops everything above the
     * entry and keeps it. For example, with Home -> PreClientMoreFragment, tapping home pops one
     * entry. Otherwise the screen is opened anew. Returning true lets the bar show the tapped item
     * as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.homeMenuItem -> {
                if (hasBackStackEntryByName(PreClientHomeFragment::class.java.simpleName))
                    childFragmentManager.popBackStack(
                        PreClientHomeFragment::class.java.simpleName,
                        0,
                    )
                else
                    openFragment(PreClientHomeFragment.createInstance())
            }
            R.id.locatorMenuItem -> {
                if (hasBackStackEntryByName(LocatorFragment::class.java.simpleName))
                    childFragmentManager.popBackStack(
                        LocatorFragment::class.java.simpleName,
                        0,
                    )
                else
                    openFragment(LocatorFragment.createInstance())
            }
            R.id.moreMenuItem -> {
                if (hasBackStackEntryByName(PreClientMoreFragment::class.java.simpleName))
                    childFragmentManager.popBackStack(
                        PreClientMoreFragment::class.java.simpleName,
                        0,
                    )
                else
                    openFragment(PreClientMoreFragment.createInstance())
            }
        }

        return true
    }

    /**
     * Linear scan of the child stack by entry name. Null names are compared as "nothing". The
     * return inside repeat leaves the whole function, since repeat is inline.
     */
    private fun hasBackStackEntryByName(name: String): Boolean {
        if (childFragmentManager.backStackEntryCount > 0) {
            repeat(childFragmentManager.backStackEntryCount) { i ->
                val entryName = childFragmentManager.getBackStackEntryAt(i).name ?: "nothing"
                if (name == entryName)
                    return true
            }
        }
        return false
    }

    /**
     * The listener is detached while selectedItemId is set, because that assignment would
     * otherwise call onNavigationItemSelected and pop or open a screen again. It is reattached
     * afterwards. This also makes the bar visible.
     */
    override fun setCurrentMenuItemId(itemId: Int) {
        binding.navigationView.setOnItemSelectedListener(null)
        binding.navigationView.selectedItemId = itemId
        binding.navigationView.visible()
        binding.navigationView.setOnItemSelectedListener(this)
    }

    override fun setNavigationViewVisible(isVisible: Boolean) {
        binding.navigationView.resolveVisibility(isVisible)
    }

    override fun initComponent() {
        val component = componentStorage.getOrCreateComponent(PreClientUiComponentApi::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(PreClientUiComponentApi::class)
    }

    /**
     * Dispatches on the fragment's type. PreClientMoreFragment is added (not replaced) into the
     * child container under its class name, so tab switching can find it. Overlays go onto the
     * manager that holds this fragment. Most of them are also made primary navigation fragment, so
     * back presses reach their own child stacks first; NotificationsFlowFragment is not. Types not
     * listed are ignored.
     */
    override fun openFragment(fragment: Fragment) {
        when (fragment) {
            is PreClientMoreFragment -> childFragmentManager.commit {
                add(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
                addToBackStack(fragment.javaClass.simpleName)
            }
            is MoreInformationFlowFragment -> requireFragmentManager().commit {
                add(android.R.id.content, fragment)
                setPrimaryNavigationFragment(fragment)
                addToBackStack(fragment.javaClass.simpleName)
            }
            is LocatorFragment -> replaceFragment(
                fragment,
                addToBackStack = true,
            )
            is LocatorExtendedFiltersFlowFragment -> requireFragmentManager().commit {
                add(android.R.id.content, fragment)
                setPrimaryNavigationFragment(fragment)
                addToBackStack(fragment.javaClass.simpleName)
            }
            is PointInfoFragment -> {
                // Synchronously pops any earlier PointInfoFragment entry and everything above it,
                // so at most one point info screen is on the stack. For example, X ->
                // PointInfoFragment -> Y becomes X before the new one is added.
                requireFragmentManager().popBackStackImmediate(
                    PointInfoFragment::class.java.simpleName,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE,
                )

                requireFragmentManager().commit {
                    add(android.R.id.content, fragment, fragment.javaClass.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment.javaClass.simpleName)
                }
            }
            is SearchPlacesFragment -> requireFragmentManager().commit {
                add(android.R.id.content, fragment)
                setPrimaryNavigationFragment(fragment)
                addToBackStack(fragment.javaClass.simpleName)
            }
            is LocatorMapSettingsBottomSheet ->
                fragment.show(
                    /* manager = */ requireFragmentManager(),
                    /* tag = */
                    LocatorMapSettingsBottomSheet::class.java.simpleName,
                )
            is AppSettingsFlowFragment -> requireFragmentManager().commit {
                add(
                    android.R.id.content,
                    fragment,
                    fragment.javaClass.simpleName,
                )
                setPrimaryNavigationFragment(fragment)
                addToBackStack(fragment.javaClass.simpleName)
            }
            is NotificationsFlowFragment -> requireFragmentManager().commit {
                add(
                    android.R.id.content,
                    fragment,
                    fragment.javaClass.simpleName,
                )
                addToBackStack(fragment.javaClass.simpleName)
            }
            is AccountChoiceFlowFragment -> requireFragmentManager().commit {
                add(
                    android.R.id.content,
                    fragment,
                    fragment.javaClass.simpleName,
                )
                setPrimaryNavigationFragment(fragment)
                addToBackStack(fragment.javaClass.simpleName)
            }
        }
    }

    /**
     * Checks what occupies android.R.id.content in the activity's manager, so overlays such as the
     * settings or notification flows count as being on top.
     */
    private fun checkExitApp() {
        val currentFragment = requireActivity().supportFragmentManager
            .findFragmentById(android.R.id.content)

        // Asks to exit only when the child stack holds just its first entry and nothing overlays
        // this fragment.
        if (childFragmentManager.backStackEntryCount == 1 &&
            currentFragment is PreClientFlowFragment
        ) {
            MaterialAlertDialogBuilder(requireActivity())
                .setMessage("Выйти из приложения?")
                .setPositiveButton("Да") { dialog, _ ->
                    dialog.dismiss()
                    requireActivity().finishAffinity()
                }
                .setNegativeButton("Нет") { dialog, _ -> dialog.dismiss() }
                .show()
        } else {
            // Disabling the callback first makes the activity's onBackPressed skip it and reach
            // the next handler or the default behaviour; otherwise it would call checkExitApp
            // again in a loop. It is re-enabled afterwards for later presses.
            onBackPressedCallback.isEnabled = false
            requireActivity().onBackPressed()
            onBackPressedCallback.isEnabled = true
        }
    }

    companion object {
        fun createInstance() = PreClientFlowFragment()
    }
}
