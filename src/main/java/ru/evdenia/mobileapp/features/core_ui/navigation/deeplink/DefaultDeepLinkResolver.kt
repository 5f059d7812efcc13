/*
 * Carries out deep link commands against one FragmentActivity. processDeepLinkCommand hands the
 * command back to itself, and the command then calls getUserRole, openFragmentInHomeFlow and
 * openFragmentAsRoot to place its screens. The role is not stored; it is inferred on each call
 * from which home flow fragment is in the activity's fragment manager. openFragmentInHomeFlow only
 * acts while that flow is the fragment findFragmentById returns for the content container.
 */
package ru.evdenia.mobileapp.features.core_ui.navigation.deeplink

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.DeepLinkCommand
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeFlowFragment
import ru.evdenia.mobileapp.features.home_ui.manager.fragment.ManagerFlowFragment
import ru.evdenia.mobileapp.features.utils.debug

class DefaultDeepLinkResolver(
    private val activity: FragmentActivity
) : IDeepLinkResolver {

    override fun processDeepLinkCommand(deepLinkCommand: DeepLinkCommand?) {
        // A null command is ignored; otherwise the command receives this resolver and the activity
        // and drives navigation itself.
        deepLinkCommand?.execute(
            deepLinkResolver = this,
            activity = activity
        )
    }

    override fun getUserRole(): UserRole {
        // Only the activity's top-level fragments are scanned. If both flows are present, MANAGER
        // wins because it is checked first, and with neither the role is ANONYMOUS.
        val fragments = activity.supportFragmentManager.fragments
        return when {
            fragments.any { it is ManagerFlowFragment } -> UserRole.MANAGER
            fragments.any { it is EmployeeFlowFragment } -> UserRole.EMPLOYEE_BY_PHONE
            else -> UserRole.ANONYMOUS
        }
    }

    override fun openFragmentInHomeFlow(targetFragment: Fragment): Boolean {
        var fragmentOpened = false

        val fragmentManager = activity.supportFragmentManager
        // The content container's fragment must be the role's own flow; if some other fragment is
        // found there, neither branch runs and false is returned.
        val homeFlowFragment = fragmentManager.findFragmentById(android.R.id.content)
        val userRole = getUserRole()
        // check if manager home flow is present:
        if (userRole == UserRole.MANAGER && homeFlowFragment is ManagerFlowFragment) {
            // A child of the target's class, or of a subclass of it, already in the flow blocks
            // the open, so repeating a deep link does not stack a second copy.
            if (homeFlowFragment.childFragmentManager.fragments.filterIsInstance(targetFragment.javaClass)
                    .isEmpty()
            ) {
                homeFlowFragment.openFragment(targetFragment)
                // true is returned only here or in the employee branch below. Callers can
                // therefore fall back to openFragmentAsRoot when the flow is absent, the role is
                // ANONYMOUS, or the screen is already open.
                fragmentOpened = true
                debug(
                    target = this,
                    message = "open fragment ${targetFragment.javaClass.simpleName} in ${homeFlowFragment.javaClass.simpleName}",
                    tag = "DEEPLINK"
                )
            } else {
                debug(
                    target = this,
                    message = "skip open fragment ${targetFragment.javaClass.simpleName} because is present in ${homeFlowFragment.javaClass.simpleName}",
                    tag = "DEEPLINK"
                )
            }
        } else if (userRole == UserRole.EMPLOYEE_BY_PHONE && homeFlowFragment is EmployeeFlowFragment) {
            // Same duplicate check as the manager branch, run against the employee flow's
            // children.
            if (homeFlowFragment.childFragmentManager.fragments.filterIsInstance(targetFragment.javaClass)
                    .isEmpty()
            ) {
                homeFlowFragment.openFragment(targetFragment)
                fragmentOpened = true
                debug(
                    target = this,
                    message = "open fragment ${targetFragment.javaClass.simpleName} in ${homeFlowFragment.javaClass.simpleName}",
                    tag = "DEEPLINK"
                )
            } else {
                debug(
                    target = this,
                    message = "skip open fragment ${targetFragment.javaClass.simpleName} because is present in ${homeFlowFragment.javaClass.simpleName}",
                    tag = "DEEPLINK"
                )
            }
        }

        return fragmentOpened
    }

    override fun openFragmentAsRoot(targetFragment: Fragment) {
        val fragmentManager = activity.supportFragmentManager
        val homeFlowFragment = fragmentManager.findFragmentById(android.R.id.content)
        // Skipped when the container is empty, or when the target's class is the current
        // fragment's class or a subclass of it, e.g. a chat flow requested on top of a chat flow.
        if (homeFlowFragment != null && !homeFlowFragment.javaClass.isAssignableFrom(targetFragment.javaClass)) {
            // add rather than replace keeps the current fragment underneath, so popping this back
            // stack entry returns to it. The tag and the back stack name are both the target's
            // simple class name.
            val fragmentTransaction = fragmentManager.beginTransaction()
            with(fragmentTransaction) {
                // add new root fragment:
                add(android.R.id.content, targetFragment, targetFragment.javaClass.simpleName)
                // Primary navigation lets back presses reach the new root's child fragments first.
                setPrimaryNavigationFragment(targetFragment)

                // add new root fragment into back stack:
                addToBackStack(targetFragment.javaClass.simpleName)

                // perform the transaction:
                commit()
            }
        } else {
            debug(
                target = this,
                message = "SKIP open fragment: $targetFragment",
                tag = "DEEPLINK"
            )
        }
    }
}
