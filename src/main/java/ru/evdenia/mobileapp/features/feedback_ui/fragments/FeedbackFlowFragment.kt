/*
 * Container fragment that hosts the feedback screens in its child fragment manager. On first
 * creation it opens the theme screen for the user role taken from its arguments. openFragment
 * decides how each screen type is placed. closeFlow removes the whole flow from the activity's
 * back stack. initComponent and releaseComponent are hooks that tie the feedback UI component to
 * this flow.
 */
package ru.evdenia.mobileapp.features.feedback_ui.fragments

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.feedback_ui.di.FeedbackUiComponent
import ru.evdenia.mobileapp.features.feedback_ui.di.FeedbackUiComponentApi

class FeedbackFlowFragment :
    FlowFragment(R.layout.fragment_flow) {

    /**
     * A missing argument, or one that is not a UserRole, falls back to ANONYMOUS.
     */
    private val userRole: UserRole by lazy {
        (arguments?.getSerializable(EXT_USER_ROLE) as? UserRole) ?: UserRole.ANONYMOUS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation, because after recreation the child fragment manager restores its
        // own screens and opening again would add a second copy.
        if (savedInstanceState == null) {
            openFragment(
                FeedbackThemeFragment.createInstance(
                    userRole = userRole
                )
            )
        }
    }

    /**
     * Fragments of any other type match no branch and are not shown.
     */
    override fun openFragment(fragment: Fragment) {
        when (fragment) {
            is FeedbackThemeFragment -> {
                // Removes any existing entry named after the theme class and everything above it
                // before replacing, so returning to the theme screen does not stack a new one over
                // old feedback screens.
                childFragmentManager.popBackStack(
                    FeedbackThemeFragment::class.java.simpleName,
                    POP_BACK_STACK_INCLUSIVE
                )
                replaceFragment(
                    fragment,
                    false
                )
            }
            is FeedbackFragment -> {
                replaceFragment(
                    fragment,
                    true
                )
            }
        }
    }

    override fun closeFlow() {
        // Pops, inclusively, the activity-level entry named after this class, which removes the
        // flow and anything opened above it.
        requireActivity().supportFragmentManager.popBackStack(
            FeedbackFlowFragment::class.java.simpleName,
            POP_BACK_STACK_INCLUSIVE
        )
    }

    override fun initComponent() {
        componentStorage.getOrCreateComponent(FeedbackUiComponentApi::class)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(FeedbackUiComponent::class)
    }

    companion object {
        private const val EXT_USER_ROLE = "EXT_USER_ROLE"

        fun createInstance(userRole: UserRole): FeedbackFlowFragment =
            FeedbackFlowFragment().apply {
                // The role travels as a Serializable bundle value and is read back by the userRole
                // property.
                arguments = bundleOf(
                    EXT_USER_ROLE to userRole
                )
            }
    }
}
