/*
 * Runs the manager's main screen with a bottom navigation bar. Tab screens sit in an inner child
 * back stack inside R.id.fragmentContainer, while most other screens are added over the whole
 * activity content through the fragment manager that holds this fragment. onCreate seeds the child
 * stack with the home screen and hooks back-stack listeners, and every change to the child stack
 * re-derives the selected tab from the fragment shown in the container. A tab tap either pops back
 * to an entry named after that tab's class or calls openFragment, which picks the manager and
 * transaction shape from the fragment's runtime type. View state toggles the transactions tab and
 * sends errors to the resolver, and back presses go through checkExitApp.
 */
package ru.evdenia.mobileapp.features.home_ui.manager.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationBarView
import javax.inject.Inject
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ChooserOsagoTypeFlowFragment
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServiceDetailsFlowFragment
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServiceWebFragment
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServicesSuiteFragment
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentManagerFlowBinding
import ru.evdenia.mobileapp.driver.main.map.mapYandex.bottom_sheet.activePpayOrders.ActivePpayOrdersBottomSheet
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.accounts_ui.AccountChoiceFlowFragment
import ru.evdenia.mobileapp.features.bills_ui.fragment.AccountTopUpFlowFragment
import ru.evdenia.mobileapp.features.bills_ui.fragment.ManagerCreateBillFragment
import ru.evdenia.mobileapp.features.bills_ui.fragment.ManagerInvoicesListFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.CompanyCardsFlowFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.EmployeeCardsFragment
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.core_ui.navigation.IBottomNavigationHost
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.DeepLinkCommand
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.feedback_ui.fragments.FeedbackFlowFragment
import ru.evdenia.mobileapp.features.home_ui.anonymous.AppSettingsFlowFragment
import ru.evdenia.mobileapp.features.home_ui.common.fragment.MoreInformationFlowFragment
import ru.evdenia.mobileapp.features.home_ui.common.fragment.PprPayHistoryFragment
import ru.evdenia.mobileapp.features.home_ui.common.fragment.SearchPlacesFragment
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeCardsDetailsFlowFragment
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorExtendedFiltersFlowFragment
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorFlowFragment
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorFragment
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorMapSettingsBottomSheet
import ru.evdenia.mobileapp.features.home_ui.locator.PointInfoFragment
import ru.evdenia.mobileapp.features.home_ui.manager.di.ManagerUiComponentApi
import ru.evdenia.mobileapp.features.home_ui.manager.view_model.ManagerFlowViewModel
import ru.evdenia.mobileapp.features.home_ui.manager.view_model.factory.ManagerViewModelFactory
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CargoInsuranceFlowFragment
import ru.evdenia.mobileapp.features.insurance_ui.fragment.OsagoInsuranceFlowFragment
import ru.evdenia.mobileapp.features.notice_ui.fragment.NotificationsFlowFragment
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestsFlowFragment
import ru.evdenia.mobileapp.features.services_ui.fragment.ServiceBarcodeFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsDetailsFlowFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFiltersFlowFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFragment
import ru.evdenia.mobileapp.features.utils.debug

/**
 * Acts as its own bottom-bar item listener and as the host that other screens call to open
 * fragments, select a tab or show and hide the bar.
 */
class ManagerFlowFragment : FlowFragment(R.layout.fragment_manager_flow),
    IBottomNavigationHost,
    NavigationBarView.OnItemSelectedListener {

    /**
     * Must be injected before onCreate builds the view model, because reading an unset lateinit
     * property throws.
     */
    @Inject
    lateinit var viewModelFactory: ManagerViewModelFactory

    /**
     * Receives every non-null throwable that renderViewState finds in the view state.
     */
    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private lateinit var viewModel: ManagerFlowViewModel

    /**
     * Holds the exact listener instance added to the activity's fragment manager so onDestroy can
     * remove that same instance. That manager outlives this fragment, and a listener left behind
     * would keep running requireActivity, which throws once the fragment is detached.
     */
    private var activityBackStackListener: FragmentManager.OnBackStackChangedListener? = null

    private val binding: FragmentManagerFlowBinding by viewBinding(FragmentManagerFlowBinding::bind)
    /**
     * Starts enabled, so every back press the dispatcher delivers while this fragment is active
     * goes to checkExitApp first.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            checkExitApp()
        }
    }

    companion object {
        fun createInstance(): ManagerFlowFragment {
            return ManagerFlowFragment()
        }

        /**
         * Stores the command in the arguments under the key "EXT_DEEPLINK_COMMAND". bundleOf
         * accepts it only if its runtime type is one a Bundle can hold, such as Parcelable or
         * Serializable, and throws otherwise.
         */
        fun createInstance(deepLinkCommand: DeepLinkCommand): ManagerFlowFragment {
            return ManagerFlowFragment().apply {
                arguments = bundleOf("EXT_DEEPLINK_COMMAND" to deepLinkCommand)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this fragment as the lifecycle owner makes the dispatcher call the callback only
        // while the fragment is started and drop it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // The view model is scoped to this fragment, so it survives configuration changes and the
        // factory builds it only once per scope.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ManagerFlowViewModel::class.java)
        // Seeds the home screen only on first creation. After recreation the child manager
        // restores its own back stack, and a second replace would push a duplicate home entry.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                setReorderingAllowed(true)
                replace(R.id.fragmentContainer, ManagerHomeFragment.createInstance())
                // Each tab entry is named after the simple class name. hasBackStackEntryByName and
                // popBackStack(name, 0) in onNavigationItemSelected find tabs by these names, for
                // example "ManagerHomeFragment".
                addToBackStack(ManagerHomeFragment::class.java.simpleName)
            }
        }
        // Logs the child stack from bottom to top, for example "ManagerHomeFragment ->
        // LocatorFragment", with unnamed entries shown as "nothing". It then syncs the bottom bar
        // with whatever fragment the change left on top, including after a system back press.
        childFragmentManager.addOnBackStackChangedListener {
            val fragments = ArrayList<String>()
            if (childFragmentManager.backStackEntryCount > 0) {
                val childCount = childFragmentManager.backStackEntryCount
                for (index in 0 until childCount) {
                    fragments.add(
                        childFragmentManager.getBackStackEntryAt(index).name ?: "nothing"
                    )
                }
            }
            debug(fragments.joinToString(separator = " -> "))
            resolveCurrentMenuItem()
        }
        // Logs the activity-level stack only. Overlay screens opened by openFragment land there,
        // so this log shows them, while the child listener shows the tabs.
        val activityListener = FragmentManager.OnBackStackChangedListener {
            val fragments = ArrayList<String>()
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                val childCount =
                    requireActivity().supportFragmentManager.backStackEntryCount
                for (index in 0 until childCount) {
                    fragments.add(
                        requireActivity().supportFragmentManager.getBackStackEntryAt(
                            index
                        ).name ?: "nothing"
                    )
                }
            }
            debug("activity: " + fragments.joinToString(separator = " -> "))
        }
        activityBackStackListener = activityListener
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(activityListener)
    }

    /**
     * Removes the activity listener before super.onDestroy, while requireActivity still returns
     * the host activity.
     */
    override fun onDestroy() {
        activityBackStackListener?.let {
            requireActivity().supportFragmentManager.removeOnBackStackChangedListener(it)
        }
        activityBackStackListener = null
        super.onDestroy()
    }

    /**
     * Maps the fragment now in the container to a tab by its simple class name. when(true) takes
     * the first list that contains the name, so home and EmployeeCardsFragment both select the
     * home tab. A fragment that is in no list, or an empty container, leaves the selection as it
     * is.
     */
    private fun resolveCurrentMenuItem() {
        val lastFragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (lastFragment != null) {
            val fragmentTag = lastFragment.javaClass.simpleName
            when (true) {
                listOf(
                    ManagerHomeFragment::class.java.simpleName,
                    EmployeeCardsFragment::class.java.simpleName
                ).contains(fragmentTag) -> {
                    setCurrentMenuItemId(R.id.homeMenuItem)
                }
                listOf(
                    ManagerTransactionsFragment::class.java.simpleName
                ).contains(fragmentTag) -> {
                    setCurrentMenuItemId(R.id.transactionsMenuItem)
                }
                listOf(
                    ManagerMoreFragment::class.java.simpleName
                ).contains(fragmentTag) -> {
                    setCurrentMenuItemId(R.id.moreMenuItem)
                }
                listOf(
                    LocatorFragment::class.java.simpleName
                ).contains(fragmentTag) -> {
                    setCurrentMenuItemId(R.id.locatorMenuItem)
                }
                listOf(
                    ServicesSuiteFragment::class.java.simpleName
                ).contains(fragmentTag) -> {
                    setCurrentMenuItemId(R.id.servicesMenuItem)
                }
                else -> {}
            }
        }
    }

    /**
     * The view state is observed with the view lifecycle owner, so renders stop when the view is
     * destroyed and start again on a new view without stacking observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.observeViewState(viewLifecycleOwner, ::renderViewState)
        applySystemBarsInsets(view)
        initBottomNavigationView()
    }

    /**
     * Hides the transactions tab whenever the state says transactions are not available. Its
     * back-stack entry and fragment, if any, stay untouched.
     */
    private fun renderViewState(viewState: ManagerFlowViewModel.ViewState) {
        binding.navigationView.menu.findItem(R.id.transactionsMenuItem).isVisible =
            viewState.transactionsAvailable
        viewState.throwable?.let {
            errorUiResolver.resolveError(this, it)
        }
    }

    private fun initBottomNavigationView() {
        binding.navigationView.setOnItemSelectedListener(this)
    }

    /**
     * For each tab, if an entry with the tab's class name exists, it pops to that entry. Flag 0
     * keeps the named entry and removes only what lies above it, so with Home -> Locator -> More,
     * tapping Locator removes More. If no entry exists, it opens a new instance. It always returns
     * true, so the bar shows the tapped item as selected, even for an id that matches no branch.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.homeMenuItem -> {
                if (hasBackStackEntryByName(ManagerHomeFragment::class.java.simpleName)) {
                    childFragmentManager.popBackStack(ManagerHomeFragment::class.java.simpleName, 0)
                } else {
                    openFragment(ManagerHomeFragment.createInstance())
                }
            }
            R.id.locatorMenuItem -> {
                if (hasBackStackEntryByName(LocatorFragment::class.java.simpleName)) {
                    childFragmentManager.popBackStack(LocatorFragment::class.java.simpleName, 0)
                } else {
                    openFragment(LocatorFragment.createInstance())
                }
            }
            R.id.moreMenuItem -> {
                if (hasBackStackEntryByName(ManagerMoreFragment::class.java.simpleName)) {
                    childFragmentManager.popBackStack(ManagerMoreFragment::class.java.simpleName, 0)
                } else {
                    openFragment(ManagerMoreFragment.createInstance())
                }
            }
            R.id.servicesMenuItem -> {
                if (hasBackStackEntryByName(ServicesSuiteFragment::class.java.simpleName)) {
                    childFragmentManager.popBackStack(ServicesSuiteFragment::class.java.simpleName, 0)
                } else {
                    openFragment(ServicesSuiteFragment.newInstance())
                }
            }
            R.id.transactionsMenuItem -> {
                if (hasBackStackEntryByName(ManagerTransactionsFragment::class.java.simpleName)) {
                    childFragmentManager.popBackStack(ManagerTransactionsFragment::class.java.simpleName, 0)
                } else {
                    openFragment(ManagerTransactionsFragment.createInstance())
                }
            }
        }
        return true
    }

    /**
     * Scans from bottom to top and stops at the first entry whose name equals the given name.
     * Unnamed entries are compared as "nothing", so that name would match any unnamed entry.
     */
    private fun hasBackStackEntryByName(name: String): Boolean {
        if (childFragmentManager.backStackEntryCount > 0) {
            val childCount = childFragmentManager.backStackEntryCount
            for (index in 0 until childCount) {
                val entry = childFragmentManager.getBackStackEntryAt(index)
                val entryName = entry.name ?: "nothing"
                if (name == entryName) {
                    return true
                }
            }
        }
        return false
    }

    override fun setCurrentMenuItemId(itemId: Int) {
        // Listener is detached so that selecting the item does not trigger navigation again
        binding.navigationView.setOnItemSelectedListener(null)
        binding.navigationView.selectedItemId = itemId
        // Selecting a tab also shows the bar, undoing any earlier setNavigationViewVisible(false).
        binding.navigationView.visible()
        binding.navigationView.setOnItemSelectedListener(this)
    }

    override fun setNavigationViewVisible(isVisible: Boolean) {
        binding.navigationView.resolveVisibility(isVisible)
    }

    override fun initComponent() {
        componentStorage.getOrCreateComponent(ManagerUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(ManagerUiComponentApi::class)
    }

    /**
     * Dispatches on the runtime type, and the first matching branch wins, so the order matters if
     * one listed type extends another. Tab screens replace the content of the child container.
     * Overlay screens are added on top of android.R.id.content in the fragment manager that holds
     * this fragment and become the primary navigation fragment, so that manager routes back-stack
     * pops to their own child stacks first. Bottom sheets are shown as dialogs. Any other type is
     * silently ignored.
     */
    override fun openFragment(fragment: Fragment) {
        when (fragment) {
            is ManagerHomeFragment -> {
                // Pops any existing home entry, inclusive, before adding a fresh one, so home is
                // always the bottom entry. With Home -> Locator, both entries go, and the new Home
                // is the only one left. The pop and the commit are queued on the same manager and
                // run in that order.
                childFragmentManager.popBackStack(
                    fragment::class.java.simpleName,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                return childFragmentManager.commit {
                    setReorderingAllowed(true)
                    replace(R.id.fragmentContainer, fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is LocatorFragment -> {
                // Gives the fragment a tag as well as a back-stack name, so it can be found with
                // findFragmentByTag.
                return childFragmentManager.commit {
                    replace(R.id.fragmentContainer, fragment, fragment::class.java.simpleName)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is LocatorFlowFragment -> {
                // Adds the locator flow over the whole activity content instead of the tab
                // container, so it covers the bottom bar too.
                return requireFragmentManager().commit {
                    add(android.R.id.content, fragment, fragment::class.java.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is ManagerMoreFragment -> {
                return childFragmentManager.commit {
                    replace(R.id.fragmentContainer, fragment, fragment::class.java.simpleName)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is LocatorMapSettingsBottomSheet -> {
                // The dialog commits its own transaction and adds no back-stack entry, so back
                // simply dismisses it.
                return fragment.show(
                    requireFragmentManager(),
                    LocatorMapSettingsBottomSheet::class.java.simpleName
                )
            }
            is MoreInformationFlowFragment -> {
                return requireFragmentManager().commit {
                    // Unlike most overlays, this one is added without a tag, so it can be reached
                    // only through its back-stack name or as the fragment on top of the content.
                    add(android.R.id.content, fragment)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is SearchPlacesFragment -> {
                return requireFragmentManager().commit {
                    add(android.R.id.content, fragment)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is LocatorExtendedFiltersFlowFragment -> {
                return requireFragmentManager().commit {
                    add(android.R.id.content, fragment)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is PointInfoFragment -> {
                // Synchronously removes any earlier point info screen and everything above it
                // before adding the new one, so opening another point replaces the earlier one
                // instead of stacking them. When no such entry exists, nothing is popped.
                requireFragmentManager().popBackStackImmediate(
                    PointInfoFragment::class.java.simpleName,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                return requireFragmentManager().commit {
                    add(android.R.id.content, fragment, fragment::class.java.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is AppSettingsFlowFragment -> {
                return requireFragmentManager().commit {
                    add(android.R.id.content, fragment, fragment::class.java.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is ServiceBarcodeFragment -> {
                return requireFragmentManager().commit {
                    add(android.R.id.content, fragment, fragment::class.java.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is EmployeeCardsFragment -> {
                return requireFragmentManager().commit {
                    add(android.R.id.content, fragment, fragment::class.java.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is EmployeeCardsDetailsFlowFragment -> {
                return requireFragmentManager().commit {
                    add(android.R.id.content, fragment, fragment::class.java.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is NotificationsFlowFragment -> {
                return requireFragmentManager().commit {
                    add(android.R.id.content, fragment, fragment::class.java.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is PprPayHistoryFragment -> {
                return requireFragmentManager().commit {
                    add(android.R.id.content, fragment, fragment::class.java.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is CargoInsuranceFlowFragment -> {
                return requireFragmentManager().commit {
                    add(android.R.id.content, fragment, fragment::class.java.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is OsagoInsuranceFlowFragment -> {
                return requireFragmentManager().commit {
                    add(android.R.id.content, fragment)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is ManagerCreateBillFragment -> {
                return requireFragmentManager().commit {
                    add(android.R.id.content, fragment)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is ManagerInvoicesListFragment -> {
                return requireFragmentManager().commit {
                    add(android.R.id.content, fragment)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is RequestsFlowFragment -> {
                return requireFragmentManager().commit {
                    add(android.R.id.content, fragment)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is CompanyCardsFlowFragment -> {
                return requireFragmentManager().commit {
                    add(android.R.id.content, fragment)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is ServiceDetailsFlowFragment -> {
                // All operations in one transaction apply together at commit, so calling
                // setPrimaryNavigationFragment after addToBackStack has the same effect as the
                // usual order.
                return requireFragmentManager().commit {
                    add(android.R.id.content, fragment, fragment::class.java.simpleName)
                    addToBackStack(fragment::class.java.simpleName)
                    setPrimaryNavigationFragment(fragment)
                }
            }
            is ManagerTransactionsFragment -> {
                // The back-stack name is the class literal's simple name, which is the same string
                // the transactions tab branch in onNavigationItemSelected searches for.
                return childFragmentManager.commit {
                    replace(R.id.fragmentContainer, fragment)
                    addToBackStack(ManagerTransactionsFragment::class.java.simpleName)
                }
            }
            is ManagerTransactionsFiltersFlowFragment -> {
                return requireFragmentManager().commit {
                    add(android.R.id.content, fragment, fragment::class.java.simpleName)
                    addToBackStack(fragment::class.java.simpleName)
                    setPrimaryNavigationFragment(fragment)
                }
            }
            is ServicesSuiteFragment -> {
                // Unlike the home tab, this branch does not clear an older entry first.
                // onNavigationItemSelected calls it only after finding no existing entry.
                return childFragmentManager.commit {
                    replace(R.id.fragmentContainer, fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is ChooserOsagoTypeFlowFragment -> {
                return requireFragmentManager().commit {
                    add(android.R.id.content, fragment, fragment::class.java.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is ServiceWebFragment -> {
                return requireFragmentManager().commit {
                    add(android.R.id.content, fragment, fragment::class.java.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is AccountTopUpFlowFragment -> {
                return requireFragmentManager().commit {
                    add(android.R.id.content, fragment, fragment::class.java.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is ActivePpayOrdersBottomSheet -> {
              // Shown as a dialog on the same manager as the other overlays, with no back-stack
              // entry of its own.
              fragment.show(requireFragmentManager(),ActivePpayOrdersBottomSheet::class.java.simpleName)
            }
            is FeedbackFlowFragment -> {
                // Marking the fragment as primary before adding it works, because both operations
                // are applied in the same commit.
                return requireFragmentManager().commit {
                    setPrimaryNavigationFragment(fragment)
                    add(android.R.id.content, fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is ManagerTransactionsDetailsFlowFragment -> {
                return requireFragmentManager().commit {
                    setPrimaryNavigationFragment(fragment)
                    add(android.R.id.content, fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is AccountChoiceFlowFragment -> {
                return requireFragmentManager().commit {
                    setPrimaryNavigationFragment(fragment)
                    add(android.R.id.content, fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
        }
    }

    // Asks for confirmation before leaving the app from the root screen, otherwise passes back press on
    private fun checkExitApp() {
        // findFragmentById on the activity content returns the most recently added fragment there.
        // Any overlay opened by openFragment therefore hides this fragment from the check.
        val fragmentPrimary = requireActivity()
            .supportFragmentManager
            .findFragmentById(android.R.id.content)
        // The dialog appears only when the child stack has exactly one entry and no overlay sits
        // on top. An example is a stack holding only "ManagerHomeFragment". Any deeper tab stack
        // or open overlay passes the press on instead.
        if (childFragmentManager.backStackEntryCount == 1 && fragmentPrimary is ManagerFlowFragment) {
            MaterialAlertDialogBuilder(requireActivity()).setMessage("Выйти из приложения?")
                .setPositiveButton("Да") { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.dismiss()
                    // Finishes this activity and the activities below it in the task that share
                    // its affinity.
                    requireActivity().finishAffinity()
                }.setNegativeButton("Нет") { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.dismiss()
                }.show()
        } else {
            // The callback is disabled so that onBackPressed skips it and reaches the next handler
            // or the default behaviour. Without this step the dispatcher would call checkExitApp
            // again in a loop. It is enabled again at once, so the next back press is checked too.
            onBackPressedCallback.isEnabled = false
            requireActivity().onBackPressed()
            onBackPressedCallback.isEnabled = true
        }
    }
}
