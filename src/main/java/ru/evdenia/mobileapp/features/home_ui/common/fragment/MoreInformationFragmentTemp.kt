/*
 * Shows an information screen whose entries depend on the user role passed in when the fragment is
 * created. The role is read lazily from the fragment arguments, so the screen only sees a real
 * role when it is built through createInstance. The payment-help entry is hidden for anonymous
 * users and opens a help screen through the flow navigator. The about entry opens one of two PDF
 * documents by URL, chosen by role.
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

class MoreInformationFragmentTemp : BaseFragment(R.layout.fragment_more_information), ILegacyFragmentPort {

    private val binding: FragmentMoreInformationBinding by viewBinding(FragmentMoreInformationBinding::bind)

    private val userRole: UserRole by lazy {
        // If the arguments are missing or hold a value that is not a UserRole, the role falls back
        // to ANONYMOUS.
        arguments?.getSerializable(EXT_USER_ROLE) as? UserRole ?: UserRole.ANONYMOUS
    }

    override fun initComponent() {
    }

    override fun releaseComponent() {
    }

    override fun onFragmentDestroyed() {
    }

    /**
     * Returns false, so this fragment never claims a back press itself.
     */
    override fun onBackPressed(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        // The entry is shown only when the role is known.
        binding.pprPayInfo.resolveVisibility(userRole != UserRole.ANONYMOUS)
        binding.pprPayInfo.setOnClickListener {
            // If flowNavigator is null, the safe call skips it and the click does nothing.
            flowNavigator?.openFragment(HelpPPayFragment.newInstance(false))
        }
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.aboutAppInfo.setOnClickListener {
            // MANAGER and PRECLIENT both get the general manual. Every other role, ANONYMOUS
            // included, gets the employee manual.
            when (userRole) {
                UserRole.MANAGER -> {
                    AppNavigator(requireActivity(), parentFragmentManager)
                        .openUrl("https://online.vendor.example/api/v1/data/instruction_app.pdf")
                }
                UserRole.PRECLIENT -> {
                    AppNavigator(requireActivity(), parentFragmentManager)
                        .openUrl("https://online.vendor.example/api/v1/data/instruction_app.pdf")
                }
                else -> {
                    AppNavigator(requireActivity(), parentFragmentManager)
                        .openUrl("https://online.vendor.example/api/v1/data/instruction_app_employee.pdf")
                }
            }
        }
    }

    companion object {
        private const val EXT_USER_ROLE = "EXT_USER_ROLE"

        /**
         * Stores the role under EXT_USER_ROLE, which is the key that userRole reads back.
         */
        fun createInstance(userRole: UserRole) = MoreInformationFragmentTemp().apply {
            val args = Bundle().apply {
                putSerializable(EXT_USER_ROLE, userRole)
            }
            arguments = args
        }
    }
}
