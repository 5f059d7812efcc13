/*
 * Hosts the employee area: a bottom navigation bar over a child container of tab screens, plus a
 * router that opens whatever screen it is given. Each tab screen sits on the child fragment
 * manager's back stack under its simple class name. Selecting a tab pops back to that entry if it
 * exists, or pushes a new one. A back-stack listener maps the visible child back to a highlighted
 * tab. openFragment places other screens in one of three ways: in the child container, as
 * full-screen layers in the parent manager's content area, or as bottom sheets. A back callback
 * registered in onCreate confirms before quitting when only the root tab remains, and otherwise
 * hands back to the activity.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.fragment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationBarView
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServiceDetailsFlowFragment
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServiceWebFragment
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServicesSuiteFragment
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentEmployeeFlowBinding
import ru.evdenia.mobileapp.driver.main.map.mapYandex.bottom_sheet.activePpayOrders.ActivePpayOrdersBottomSheet
import ru.evdenia.mobileapp.features.accounts_ui.AccountChoiceFlowFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.EmployeeCardsFragment
import ru.evdenia.mobileapp.features.chat_ui.ChatBotFlowFragment
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.core_ui.navigation.IBottomNavigationHost
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.IDeepLinkSupplier
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.DeepLinkCommand
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.feedback_ui.fragments.FeedbackFlowFragment
import ru.evdenia.mobileapp.features.home_ui.anonymous.AppSettingsFlowFragment
import ru.evdenia.mobileapp.features.home_ui.common.fragment.MoreInformationFlowFragment
import ru.evdenia.mobileapp.features.home_ui.common.fragment.PprPayHistoryFragment
import ru.evdenia.mobileapp.features.home_ui.common.fragment.SearchPlacesFragment
import ru.evdenia.mobileapp.features.home_ui.employee.di.EmployeeUiComponentApi
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorExtendedFiltersFlowFragment
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorFlowFragment
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorFragment
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorMapSettingsBottomSheet
import ru.evdenia.mobileapp.features.home_ui.locator.PointInfoFragment
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CargoInsuranceFlowFragment
import ru.evdenia.mobileapp.features.notice_ui.fragment.NotificationsFlowFragment
import ru.evdenia.mobileapp.features.services_ui.fragment.ServiceBarcodeFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionFilterFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionFiltersFlowFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionsDetailsFlowFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionsFlowFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionsFragment
import ru.evdenia.mobileapp.features.utils.debug

/**
 * Registers itself as the bottom bar's item listener. The companion factories create it, and one
 * of them also stores a deep-link command in the arguments.
 */
class EmployeeFlowFragment : FlowFragment(R.layout.fragment_employee_flow), IBottomNavigationHost,
    NavigationBarView.OnItemSelectedListener, IDeepLinkSupplier {

    /**
     * Set in onViewCreated. setCurrentMenuItemId and setNavigationViewVisible read it, so calling
     * either before the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentEmployeeFlowBinding

    /**
     * Created enabled. Because it is registered with this fragment as lifecycle owner, the
     * dispatcher only consults it while the fragment is started, and drops it when the fragment is
     * destroyed.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = checkExitApp()
    }

    /**
     * Holds the exact listener instance added to the activity manager, so onDestroy can remove
     * that same object.
     */
    private var activityBackStackListener: FragmentManager.OnBackStackChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before any other back callback this fragment adds. The dispatcher calls the
        // most recently added enabled callback first, so callbacks added later still take
        // precedence.
        requireActivity().onBackPressedDispatcher.addCallback(
            this@EmployeeFlowFragment,
            onBackPressedCallback
        )

        // After recreation the child manager restores its own back stack. Committing home again
        // then would stack a second home entry on top of the restored one.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                setReorderingAllowed(true)
                replace(R.id.fragmentContainer, EmployeeHomeFragment.createInstance())
                // The entry name must equal the simple class name. hasBackStackEntryByName and
                // popBackStack in onNavigationItemSelected look the home tab up by that string.
                addToBackStack(EmployeeHomeFragment::class.java.simpleName)
            }
        }

        // Logs the child back stack and syncs the selected bottom menu item
        childFragmentManager.addOnBackStackChangedListener {
            val list = mutableListOf<String>()
            if (childFragmentManager.backStackEntryCount > 0) {
                // Builds a readable chain such as "EmployeeHomeFragment -> LocatorFragment" for
                // the debug log. Entries without a name are shown as "nothing".
                for (i in 0 until childFragmentManager.backStackEntryCount) {
                    list.add(
                        childFragmentManager.getBackStackEntryAt(i).name.let { it ?: "nothing" })
                }
            }
            debug(list.joinToString(" -> "))
            // Runs after every child stack change, including pops from the back button, so the
            // highlighted tab follows the screen actually on top.
            resolveCurrentMenuItem()
        }

        // Logs the activity-level back stack only. Unlike the child listener, it does not touch
        // the menu.
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(
            FragmentManager.OnBackStackChangedListener {
            val list = mutableListOf<String>()
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                for (i in 0 until requireActivity().supportFragmentManager.backStackEntryCount) {
                    list.add(
                        requireActivity().supportFragmentManager.getBackStackEntryAt(i).name.let {
                            it ?: "nothing"
                        })
                }
            }
            debug("activity: ${list.joinToString(" -> ")}")
        }.also { activityBackStackListener = it })
    }

    override fun onDestroy() {
        // Removing the listener here stops it running after destruction. If it did run then, its
        // requireActivity calls could throw once the fragment is detached.
        activityBackStackListener?.let {
            requireActivity().supportFragmentManager.removeOnBackStackChangedListener(it)
        }
        activityBackStackListener = null
        super.onDestroy()
    }

    /**
     * Matches on the simple class name of whatever child occupies fragmentContainer. Any other
     * class, such as a transaction filter screen, leaves the current selection unchanged. An empty
     * container does nothing.
     */
    private fun resolveCurrentMenuItem() {
        childFragmentManager.findFragmentById(R.id.fragmentContainer)?.let { fragment ->
            when (fragment::class.java.simpleName) {
                in listOf("EmployeeHomeFragment") -> setCurrentMenuItemId(R.id.homeMenuItem)
                in listOf("EmployeeMoreFragment") -> setCurrentMenuItemId(R.id.moreMenuItem)
                in listOf("EmployeeTransactionsFragment") -> setCurrentMenuItemId(R.id.transactionsMenuItem)
                in listOf("LocatorFragment") -> setCurrentMenuItemId(R.id.locatorMenuItem)
                in listOf("ServicesSuiteFragment") -> setCurrentMenuItemId(R.id.servicesMenuItem)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // applySystemBarsInsets is applied to the root view once per view creation.
        binding = FragmentEmployeeFlowBinding.bind(view).apply {
            applySystemBarsInsets(root)
        }

        initBottomNavigationView()
    }

    private fun initBottomNavigationView() {
        // Set only after binding exists. setCurrentMenuItemId temporarily swaps this listener out
        // and back in.
        binding.navigationView.setOnItemSelectedListener(this)
    }

    /**
     * Each tab either returns to its existing entry or opens a fresh instance. Example: with the
     * stack Home -> Locator -> More, choosing Locator pops with flag 0, which keeps the Locator
     * entry and removes More, leaving Home -> Locator. Choosing Transactions instead finds no
     * entry, so a new one is pushed on top.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.homeMenuItem -> {
                if (hasBackStackEntryByName(EmployeeHomeFragment::class.java.simpleName)) {
                    childFragmentManager.popBackStack(EmployeeHomeFragment::class.java.simpleName, 0)
                } else {
                    openFragment(EmployeeHomeFragment.createInstance())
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
                if (hasBackStackEntryByName(EmployeeMoreFragment::class.java.simpleName)) {
                    childFragmentManager.popBackStack(EmployeeMoreFragment::class.java.simpleName, 0)
                } else {
                    openFragment(EmployeeMoreFragment.createInstance())
                }
            }

            R.id.servicesMenuItem -> {
                if (hasBackStackEntryByName(ServicesSuiteFragment::class.java.simpleName)) {
                    childFragmentManager.popBackStack(
                        ServicesSuiteFragment::class.java.simpleName,
                        0
                    )
                } else {
                    openFragment(ServicesSuiteFragment.newInstance())
                }
            }

            R.id.transactionsMenuItem -> {
                if (hasBackStackEntryByName(EmployeeTransactionsFragment::class.java.simpleName)) {
                    childFragmentManager.popBackStack(
                        EmployeeTransactionsFragment::class.java.simpleName,
                        0
                    )
                } else {
                    openFragment(EmployeeTransactionsFragment.createInstance())
                }
            }
        }
        // Returning true for every id tells the bar to show the tapped item as selected, including
        // ids not handled above.
        return true
    }

    /**
     * Scans the whole child back stack from the bottom and returns on the first entry whose name
     * matches exactly. An empty stack yields false.
     */
    private fun hasBackStackEntryByName(name: String): Boolean {
        if (childFragmentManager.backStackEntryCount > 0) {
            for (i in 0 until childFragmentManager.backStackEntryCount) {
                // A null entry name is compared as "nothing".
                if (name == childFragmentManager.getBackStackEntryAt(i).name.let { it ?: "nothing" }) {
                    return true
                }
            }
        }
        return false
    }

    override fun setCurrentMenuItemId(itemId: Int) {
        binding.apply {
            // Assigning selectedItemId makes the bar invoke its item listener. Removing the
            // listener first keeps a programmatic sync from re-running onNavigationItemSelected
            // and pushing or popping fragments again.
            navigationView.setOnItemSelectedListener(null)
            navigationView.selectedItemId = itemId
            navigationView.visible()
            // Restores normal tap handling after the silent selection change.
            navigationView.setOnItemSelectedListener(this@EmployeeFlowFragment)
        }
    }

    override fun setNavigationViewVisible(isVisible: Boolean) {
        binding.apply { navigationView.resolveVisibility(isVisible) }
    }

    override fun initComponent() {
        // Paired with releaseComponent. Both are keyed by the same EmployeeUiComponentApi class in
        // componentStorage.
        componentStorage.getOrCreateComponent(EmployeeUiComponentApi::class)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(EmployeeUiComponentApi::class)
    }

    /**
     * Chooses placement by runtime type. Tab screens replace the child container on the child
     * manager, so the bottom bar stays visible. Other screens go into android.R.id.content of the
     * manager this fragment belongs to: "add" keeps the screens underneath attached, while
     * "replace" removes them until back restores them. setPrimaryNavigationFragment makes that
     * layer the primary navigation fragment, so back presses reach its own child stack first.
     * Types not listed here are ignored.
     */
    override fun openFragment(fragment: Fragment) {
        when (fragment) {
            is EmployeeHomeFragment -> {
                // Discards the fragment passed in. Flag 1 is POP_BACK_STACK_INCLUSIVE, so the
                // existing home entry and everything above it are popped. Both this pop and the
                // commit below are queued, and they run in that order, leaving a single fresh home
                // entry.
                childFragmentManager.popBackStack(fragment::class.java.simpleName, 1)
                childFragmentManager.commit {
                    setReorderingAllowed(true)
                    replace(R.id.fragmentContainer, EmployeeHomeFragment.createInstance())
                    addToBackStack(EmployeeHomeFragment::class.java.simpleName)
                }
            }

            is LocatorFragment -> {
                childFragmentManager.commit {
                    // The tag and back-stack name both come from the class name. This lets the tab
                    // be found again by name.
                    replace(R.id.fragmentContainer, fragment, fragment::class.java.simpleName)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is LocatorFlowFragment -> {
                requireFragmentManager().commit {
                    add(android.R.id.content, fragment, fragment::class.java.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is EmployeeMoreFragment -> {
                childFragmentManager.commit {
                    replace(R.id.fragmentContainer, fragment, fragment::class.java.simpleName)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is LocatorMapSettingsBottomSheet -> {
                // DialogFragment.show commits its own transaction without a back-stack entry, so
                // back dismisses the sheet rather than popping a stack entry.
                fragment.show(requireFragmentManager(), "LocatorMapSettingsBottomSheet")
            }

            is MoreInformationFlowFragment -> {
                requireFragmentManager().commit {
                    replace(android.R.id.content, fragment)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is EmployeeTransactionsFlowFragment -> {
                requireFragmentManager().commit {
                    add(android.R.id.content, fragment)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is EmployeeTransactionFiltersFlowFragment -> {
                requireFragmentManager().commit {
                    add(android.R.id.content, fragment)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is EmployeeTransactionsFragment -> {
                childFragmentManager.commit {
                    replace(R.id.fragmentContainer, fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is EmployeeTransactionFilterFragment -> {
                childFragmentManager.commit {
                    replace(R.id.fragmentContainer, fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is EmployeeCardsDetailsFlowFragment -> {
                requireFragmentManager().commit {
                    replace(android.R.id.content, fragment)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is SearchPlacesFragment -> {
                requireFragmentManager().commit {
                    add(android.R.id.content, fragment)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is LocatorExtendedFiltersFlowFragment -> {
                requireFragmentManager().commit {
                    add(android.R.id.content, fragment)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is AboutCardInfoFragment -> {
                requireFragmentManager().commit {
                    replace(
                        android.R.id.content, fragment, fragment::class.java.simpleName
                    )
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is PointInfoFragment -> {

                // Runs synchronously and inclusively, so any earlier point-info layer is removed
                // before the new one is added. Only one such layer is stacked at a time.
                requireFragmentManager().popBackStackImmediate(
                    "PointInfoFragment",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )

                requireFragmentManager().commit {
                    add(android.R.id.content, fragment, fragment::class.java.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is AppSettingsFlowFragment -> {
                requireFragmentManager().commit {
                    replace(android.R.id.content, fragment, fragment::class.java.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is ServiceBarcodeFragment -> {
                requireFragmentManager().commit {
                    replace(android.R.id.content, fragment, fragment::class.java.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is EmployeeCardsFragment -> {
                // Goes straight to the activity's manager and sets no primary navigation fragment.
                // Back is therefore handled by that manager's stack directly.
                requireActivity().supportFragmentManager.commit {
                    replace(android.R.id.content, fragment, fragment::class.java.simpleName)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is NotificationsFlowFragment -> {
                requireFragmentManager().commit {
                    replace(android.R.id.content, fragment, fragment::class.java.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is PprPayHistoryFragment -> {
                requireFragmentManager().commit {
                    replace(android.R.id.content, fragment, fragment::class.java.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is ServicesSuiteFragment -> {
                childFragmentManager.commit {
                    replace(R.id.fragmentContainer, fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is CargoInsuranceFlowFragment -> {
                requireFragmentManager().commit {
                    add(android.R.id.content, fragment, fragment::class.java.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is ServiceWebFragment -> {
                requireFragmentManager().commit {
                    add(android.R.id.content, fragment, fragment::class.java.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is ServiceDetailsFlowFragment -> {
                requireFragmentManager().commit {
                    add(android.R.id.content, fragment, fragment::class.java.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is ActivePpayOrdersBottomSheet -> {
                // Shown like the map settings sheet, under a fixed tag and with no back-stack
                // entry.
                fragment.show(requireFragmentManager(), "ActivePpayOrdersBottomSheet")
            }

            is FeedbackFlowFragment -> {
                requireFragmentManager().commit {
                    setPrimaryNavigationFragment(fragment)
                    add(android.R.id.content, fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is AccountChoiceFlowFragment -> {
                requireFragmentManager().commit {
                    setPrimaryNavigationFragment(fragment)
                    add(android.R.id.content, fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is ChatBotFlowFragment -> {
                requireFragmentManager().commit {
                    add(android.R.id.content, fragment, fragment::class.java.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is EmployeeTransactionsDetailsFlowFragment -> {
                requireFragmentManager().commit {
                    setPrimaryNavigationFragment(fragment)
                    add(android.R.id.content, fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
        }
    }

    // Asks to quit when only the root screen is left, otherwise lets the activity handle back
    private fun checkExitApp() {

        // Checks what currently fills the activity content area, not the child container.
        val fragment = requireActivity().supportFragmentManager.findFragmentById(android.R.id.content)
        // Both conditions must hold: only the root tab entry remains, and no full-screen layer has
        // replaced this flow. Example: after NotificationsFlowFragment replaces the content area,
        // the top fragment is no longer an EmployeeFlowFragment. Back then goes to the activity
        // and pops that layer instead of asking to quit. A layer that was only added leaves this
        // flow as the top fragment, so this check can still pass.
        if (childFragmentManager.backStackEntryCount == 1 && fragment is EmployeeFlowFragment) {
            MaterialAlertDialogBuilder(requireActivity())
                .setMessage("Выйти из приложения?")
                .setPositiveButton("Да") { dialog, _ ->
                    dialog.dismiss()
                    // finishAffinity closes this activity and the activities below it in the task
                    // that share its affinity.
                    requireActivity().finishAffinity()
                }
                .setNegativeButton("Нет") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        } else {
            // The callback is disabled around the call so the dispatcher skips it. Otherwise
            // onBackPressed would route straight back into checkExitApp. Re-enabling it afterwards
            // restores interception for the next press.
            onBackPressedCallback.isEnabled = false
            requireActivity().onBackPressed()
            onBackPressedCallback.isEnabled = true
        }
    }

    companion object {

        /**
         * Plain instance with no arguments.
         */
        fun createInstance() = EmployeeFlowFragment()

        /**
         * bundleOf accepts the command only if it is a type a Bundle can hold, such as Parcelable
         * or Serializable; otherwise it throws IllegalArgumentException. Code that reads it back
         * must use the same key.
         */
        fun createInstance(deepLinkCommand: DeepLinkCommand) = EmployeeFlowFragment().apply {
            arguments = bundleOf("EXT_DEEPLINK_COMMAND" to deepLinkCommand)
        }
    }

}
