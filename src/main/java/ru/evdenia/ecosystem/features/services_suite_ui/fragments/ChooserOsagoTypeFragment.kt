/*
 * Shows the two OSAGO choices and passes each choice to the enclosing flow's navigator. The
 * individual-person row opens a web page and the legal-person row opens the insurance flow. The
 * flow, not this screen, decides how each target is placed on its child back stack.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.fragments

import android.os.Bundle
import android.view.View

import ru.evdenia.ecosystem.features.services_suite_ui.di.ServiceSuiteUiComponentApi
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentChooserOsagoTypeBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.insurance_ui.fragment.OsagoInsuranceFlowFragment

class ChooserOsagoTypeFragment : BaseFragment(R.layout.fragment_chooser_osago_type) {
    private val binding by viewBinding(FragmentChooserOsagoTypeBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initLayoutIndividualPerson()
        initLayoutLegalPerson()
    }

    private fun initToolbar() {
        // Back on the toolbar pops the activity's fragment back stack, not the flow's child stack,
        // so it acts on the activity level rather than on screens inside the flow.
        binding.toolbar.setNavigationOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    private fun initLayoutIndividualPerson() {
        binding.layoutIndividualPerson.setOnClickListener {
            // When no flow navigator is available, the safe call makes the tap do nothing.
            flowNavigator?.openFragment(
                ServiceWebFragment.newInstance(
                    url = OSAGO_INDIVIDUAL_URL
                )
            )
        }
    }

    private fun initLayoutLegalPerson() {
        binding.layoutLegalPerson.setOnClickListener {
            flowNavigator?.openFragment(OsagoInsuranceFlowFragment.createInstance())
        }
    }

    override fun initComponent() {
        componentStorage.getOrCreateComponent<ServiceSuiteUiComponentApi>()
            .inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent<ServiceSuiteUiComponentApi>()
    }

    companion object {

        /**
         * Fixed address handed to the web screen for the individual-person case.
         */
        private const val OSAGO_INDIVIDUAL_URL = "https://osago.partner.example/?loyalty=mobile"

        fun newInstance(): ChooserOsagoTypeFragment {
            return ChooserOsagoTypeFragment()
        }
    }
}
