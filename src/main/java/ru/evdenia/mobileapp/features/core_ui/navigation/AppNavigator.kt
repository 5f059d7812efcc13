package ru.evdenia.mobileapp.features.core_ui.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ru.evdenia.mobileapp.features.feedback_ui.InAppReviewManager
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.DeepLinkCommand
import ru.evdenia.mobileapp.features.home_ui.anonymous.AnonymousActivity
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeFlowFragment
import ru.evdenia.mobileapp.features.home_ui.manager.fragment.ManagerFlowFragment
import ru.evdenia.mobileapp.features.home_ui.preclient.PreClientHomeActivity
import ru.evdenia.mobileapp.features.utils.debug
import ru.evdenia.mobileapp.utils.DialerHelper

/**
 * Navigator of an activity. Home flows of managers and employees replace the activity's content in
 * parentFragmentManager; pre-clients and anonymous users get their own activity.
 */
class AppNavigator(
    private val activity: FragmentActivity,
    private val parentFragmentManager: FragmentManager
) : INavigator {

    private companion object {
        const val SUPPORT_PHONE = "88000000000"
    }

    override fun openUrl(link: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    override fun callSupport() {
        callNumber(SUPPORT_PHONE)
    }

    override fun callNumber(phone: String) {
        DialerHelper().openDialer(activity, phone)
    }

    override fun showEmailSender(email: String, subject: String, text: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        startActivity(Intent.createChooser(intent, null))
    }

    override fun openPersonalOffice(userRole: UserRole, deepLinkCommand: DeepLinkCommand?) {
        when (userRole) {
            UserRole.MANAGER -> openHomeFlow(
                deepLinkCommand?.let { ManagerFlowFragment.createInstance(it) }
                    ?: ManagerFlowFragment.createInstance()
            )

            UserRole.EMPLOYEE_BY_PHONE, UserRole.EMPLOYEE_BY_CARD -> openHomeFlow(
                deepLinkCommand?.let { EmployeeFlowFragment.createInstance(it) }
                    ?: EmployeeFlowFragment.createInstance()
            )

            UserRole.PRECLIENT -> openHomeActivity(PreClientHomeActivity.createIntent(activity))

            UserRole.ANONYMOUS -> openHomeActivity(AnonymousActivity.createIntent(activity))
        }
    }

    /**
     * The home flow becomes the only content: the back stack is cleared so Back cannot return to
     * the sign-in screens.
     */
    private fun openHomeFlow(fragment: Fragment) {
        parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        parentFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, fragment::class.java.simpleName)
            .setPrimaryNavigationFragment(fragment)
            .commit()
        (activity as? AppCompatActivity)?.let { InAppReviewManager(it, it).initInAppReview() }
    }

    private fun openHomeActivity(intent: Intent) {
        activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }

    private fun startActivity(intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            debug(e)
        }
    }
}
