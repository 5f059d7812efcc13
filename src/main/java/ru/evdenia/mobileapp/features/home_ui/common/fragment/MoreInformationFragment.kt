/*
 * Shows the more-information screen, whose items depend on the user role read from the arguments.
 * The pay-help item's visibility is resolved from whether the role is non-anonymous. That item
 * opens HelpPPayFragment through the flow navigator. The about-app item opens a role-specific
 * instruction document through AppNavigator.
 */
package ru.evdenia.mobileapp.features.home_ui.common.fragment

import android.os.Bundle
import android.view.View

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentMoreInformationBinding
import ru.evdenia.mobileapp.driver.main.help.HelpPPayFragment
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.navigation.AppNavigator
import ru.evdenia.mobileapp.legacy_port.ILegacyFragmentPort

class MoreInformationFragment : BaseFragment(R.layout.fragment_more_information), ILegacyFragmentPort {
    private val binding: FragmentMoreInformationBinding by viewBinding(FragmentMoreInformationBinding::bind)
    /**
     * Missing or non-UserRole arguments fall back to ANONYMOUS, which affects both the pay-help
     * item and the document choice.
     */
    private val userRole: UserRole by lazy {
        arguments?.getSerializable(EXT_USER_ROLE) as? UserRole ?: UserRole.ANONYMOUS
    }

    override fun initComponent() {

    }

    override fun releaseComponent() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()
    }

    private fun initUi() {
        binding.pprPayInfo.resolveVisibility(userRole != UserRole.ANONYMOUS)
        binding.pprPayInfo.setOnClickListener {
            // With no flow navigator attached, the tap does nothing.
            flowNavigator?.openFragment(HelpPPayFragment.newInstance(false))
        }
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.aboutAppInfo.setOnClickListener {
            // Only MANAGER gets the manager document; every other role, including ANONYMOUS, gets
            // the employee one.
            when (userRole) {
                UserRole.MANAGER -> AppNavigator(
                    requireActivity(),
                    parentFragmentManager
                ).openUrl(PPR_HELP_MANAGER)
                else -> AppNavigator(
                    requireActivity(),
                    parentFragmentManager
                ).openUrl(PPR_HELP_EMPLOYEE)
            }
        }
    }

    companion object {
        private const val EXT_USER_ROLE = "EXT_USER_ROLE"
        /**
         * Stores the role as a Serializable under EXT_USER_ROLE, the key that userRole reads.
         */
        fun createInstance(userRole: UserRole): MoreInformationFragment {
            val myFragment = MoreInformationFragment()
            val args = Bundle()
            args.putSerializable(EXT_USER_ROLE, userRole)
            myFragment.arguments = args
            return myFragment
        }
    }

    /**
     * Returns false in every case, whatever the screen state.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onFragmentDestroyed() {

    }
}
