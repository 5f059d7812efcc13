/*
 * The root fragment of the anonymous flow. It keeps the locator and "more" tabs in its child back
 * stack and switches between them from the bottom navigation bar. Selecting a tab pops back to an
 * existing entry that carries that class's simple name, or else pushes a new one through
 * openFragment. For every other screen type, openFragment either adds the screen to the activity's
 * content area or replaces it there, each with a back-stack entry. Back presses go through
 * checkExitApp, which asks to confirm exit only when just one child entry is left and this flow is
 * on top.
 */
package ru.evdenia.mobileapp.features.home_ui.anonymous

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationBarView

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentAnonymousFlowBinding
import ru.evdenia.mobileapp.features.accounts_ui.AccountChoiceFlowFragment
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.core_ui.navigation.IBottomNavigationHost
import ru.evdenia.mobileapp.features.feedback_ui.fragments.FeedbackFlowFragment
import ru.evdenia.mobileapp.features.home_ui.AnonymousMoreFragment
import ru.evdenia.mobileapp.features.home_ui.common.fragment.MoreInformationFlowFragment
import ru.evdenia.mobileapp.features.home_ui.common.fragment.SearchPlacesFragment
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorExtendedFiltersFlowFragment
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorFragment
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorMapSettingsBottomSheet
import ru.evdenia.mobileapp.features.home_ui.locator.PointInfoFragment
import ru.evdenia.mobileapp.features.utils.debug

internal class AnonymousFlowFragment :
    FlowFragment(R.layout.fragment_anonymous_flow),
    IBottomNavigationHost,
    NavigationBarView.OnItemSelectedListener {

    companion object {

        fun createInstance(): AnonymousFlowFragment = AnonymousFlowFragment()
    }

    /**
     * The callback is enabled from the start. Because it is registered with this fragment as its
     * lifecycle owner, it intercepts back only while the fragment is started, and it is removed
     * when the fragment is destroyed.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            checkExitApp()
        }
    }

    private lateinit var binding: FragmentAnonymousFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // This runs on first creation only, since the child back stack is restored afterwards. The
        // start entry is named after LocatorFragment's simple name so hasBackStackEntryByName can
        // find the tab. It also makes the child count exactly 1 when only the start screen
        // remains, which checkExitApp relies on.
        if (savedInstanceState == null) {
            //стартовый экран
            childFragmentManager.beginTransaction()
                .also {
                    it.setReorderingAllowed(true)
                    it.replace(R.id.fragmentContainer, LocatorFragment.createInstance())
                    it.addToBackStack(LocatorFragment::class.java.simpleName)
                    it.commit()
                }
        }

        // Logs the child stack from bottom to top after each change, for example "LocatorFragment
        // -> AnonymousMoreFragment". Unnamed entries are shown as "nothing".
        childFragmentManager.addOnBackStackChangedListener {
            val item = ArrayList<String>()

            if (childFragmentManager.backStackEntryCount > 0) {
                for (i in 0 until childFragmentManager.backStackEntryCount) {
                    val fragmentName: String =
                        childFragmentManager.getBackStackEntryAt(i).name ?: "nothing"
                    item.add(fragmentName)
                }
            }
            val stackName = item.joinToString(" -> ")

            this.debug(message = stackName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        applySystemBarsInsets(view = view)
        binding = FragmentAnonymousFlowBinding.bind(view)
        initBottomNavigationView()
    }

    private fun initBottomNavigationView() {
        binding.navigationView.setOnItemSelectedListener(this)
    }

    /**
     * If the tab is already in the stack, popBackStack with flags 0 removes only the entries above
     * it and keeps the tab itself. For example, with the stack Locator -> More, tapping the
     * locator item pops More and leaves Locator. Returning true makes the bar mark the item as
     * selected, even for ids that no branch handles.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.moreMenuItem -> {
                if (this.hasBackStackEntryByName(backStackName = AnonymousMoreFragment::class.java.simpleName)) {
                    childFragmentManager.popBackStack(
                        AnonymousMoreFragment::class.java.simpleName,
                        0
                    )
                } else {
                    openFragment(fragment = AnonymousMoreFragment.createInstance())
                }
            }
            R.id.locatorMenuItem -> {
                if (this.hasBackStackEntryByName(backStackName = LocatorFragment::class.java.simpleName)) {
                    childFragmentManager.popBackStack(LocatorFragment::class.java.simpleName, 0)
                } else {
                    openFragment(fragment = LocatorFragment.createInstance())
                }
            }
        }
        return true
    }

    /**
     * Scans the child entries from the bottom. An entry without a name is compared as "nothing".
     */
    private fun hasBackStackEntryByName(backStackName: String): Boolean {
        if (this.childFragmentManager.backStackEntryCount > 0) {
            for (i in 0 until this.childFragmentManager.backStackEntryCount) {
                val fragmentName: String =
                    this.childFragmentManager.getBackStackEntryAt(i).name ?: "nothing"

                if (backStackName == fragmentName) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Указать текущий фрагмент по идентификатору пункта навигации.
     * @param itemId идентификатор пункта навигации
     */
    override fun setCurrentMenuItemId(itemId: Int) {
        // The listener is detached while selectedItemId is set, because setting it in code would
        // otherwise call onNavigationItemSelected and navigate again. The bar is also forced
        // visible before the listener is attached again.
        binding.navigationView.setOnItemSelectedListener(null)
        binding.navigationView.selectedItemId = itemId
        binding.navigationView.visible()
        binding.navigationView.setOnItemSelectedListener(this)

    }

    /**
     * Показать или скрыть нижнюю панель навигации.
     * @param isVisible видимость панели навигации
     */
    override fun setNavigationViewVisible(isVisible: Boolean) {
        binding.navigationView.resolveVisibility(isVisible = isVisible)
    }

    /**
     * A fragment type that matches no branch is silently ignored. Every branch except the bottom
     * sheet works on the manager that hosts this flow, not on the child stack, so those screens
     * cover the whole flow, bottom bar included.
     */
    override fun openFragment(fragment: Fragment) {
        when (fragment) {
            is AnonymousMoreFragment -> {
                replaceFragment(fragment = fragment, addToBackStack = true)
            }
            is LocatorFragment -> {
                replaceFragment(fragment = fragment, addToBackStack = true)
            }
            is SearchPlacesFragment -> {
                requireFragmentManager().beginTransaction()
                    .also {
                        it.add(android.R.id.content, fragment)
                        it.setPrimaryNavigationFragment(fragment)
                        it.addToBackStack(fragment.javaClass.simpleName)
                        it.commit()
                    }
            }
            is PointInfoFragment -> {
                // Any existing point-info entry, and everything above it, is removed immediately
                // before the new one is added. This keeps at most one point-info screen on the
                // stack.
                requireFragmentManager().popBackStackImmediate(
                    PointInfoFragment::class.java.simpleName,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                requireFragmentManager().beginTransaction()
                    .also {
                        it.add(android.R.id.content, fragment, fragment.javaClass.simpleName)
                        it.setPrimaryNavigationFragment(fragment)
                        it.addToBackStack(fragment.javaClass.simpleName)
                        it.commit()
                    }
            }
            is LocatorExtendedFiltersFlowFragment -> {
                requireFragmentManager().beginTransaction()
                    .also {
                        it.add(android.R.id.content, fragment)
                        it.setPrimaryNavigationFragment(fragment)
                        it.addToBackStack(fragment.javaClass.simpleName)
                        it.commit()
                    }
            }
            is LocatorMapSettingsBottomSheet -> {
                // show commits its own transaction and adds no back-stack entry here, so back
                // closes the sheet without touching the stack.
                fragment.show(
                    requireFragmentManager(),
                    LocatorMapSettingsBottomSheet::class.java.simpleName
                )
            }
            is AppSettingsFlowFragment -> {
                // replace removes whatever occupies the content area, this flow included, until
                // the entry is popped. The add branches instead leave the flow underneath.
                requireFragmentManager().beginTransaction()
                    .also {
                        it.replace(android.R.id.content, fragment)
                        it.setPrimaryNavigationFragment(fragment)
                        it.addToBackStack(fragment.javaClass.simpleName)
                        it.commit()
                    }
            }
            is MoreInformationFlowFragment -> {
                requireFragmentManager().beginTransaction()
                    .also {
                        it.replace(android.R.id.content, fragment, fragment.javaClass.simpleName)
                        it.setPrimaryNavigationFragment(fragment)
                        it.addToBackStack(fragment.javaClass.simpleName)
                        it.commit()
                    }
            }
            is FeedbackFlowFragment -> {
                // The primary navigation fragment is set before add in the same transaction; order
                // within one transaction does not matter here.
                requireFragmentManager().beginTransaction()
                    .also {
                        it.setPrimaryNavigationFragment(fragment)
                        it.add(android.R.id.content, fragment)
                        it.addToBackStack(fragment.javaClass.simpleName)
                        it.commit()
                    }
            }
            is AccountChoiceFlowFragment -> {
                requireFragmentManager().beginTransaction()
                    .also {
                        it.setPrimaryNavigationFragment(fragment)
                        it.add(android.R.id.content, fragment)
                        it.addToBackStack(fragment.javaClass.simpleName)
                        it.commit()
                    }
            }
        }
    }

    /**
     * f is the fragment most recently placed in the activity's content area. If a search or
     * point-info screen was added on top, f is that screen, and back is passed on instead of
     * asking to exit.
     */
    private fun checkExitApp() {
        val f =
            requireActivity().supportFragmentManager.findFragmentById(android.R.id.content)

        if (childFragmentManager.backStackEntryCount == 1 && f is AnonymousFlowFragment)
            MaterialAlertDialogBuilder(requireActivity()).apply {
                setMessage("Выйти из приложения?")
                setPositiveButton("Да") { dialog, _ ->
                    dialog.dismiss()
                    // finishAffinity closes this activity and those below it in the task that
                    // share its affinity.
                    requireActivity().finishAffinity()
                }
                setNegativeButton("Нет") { dialog, _ ->
                    dialog.dismiss()
                }
                show()
            }
        else {
            // The callback is disabled so the dispatcher skips it and the next handler, or the
            // activity's default, runs. Without this, onBackPressed would call checkExitApp again
            // and loop. The callback is enabled again afterwards.
            onBackPressedCallback.isEnabled = false
            requireActivity().onBackPressed()
            onBackPressedCallback.isEnabled = true
        }
    }

    override fun initComponent() {

    }

    override fun releaseComponent() {

    }
}
