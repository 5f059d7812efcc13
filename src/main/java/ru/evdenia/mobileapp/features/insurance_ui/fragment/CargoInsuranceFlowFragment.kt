/*
 * Runs the cargo insurance flow. It waits for the view model's start mode and then shows either
 * the waybill-creation screen or the insurance list in its child container, after which it checks
 * the insurance service connection. A progress dialog is shown while the mode is Progress. It is
 * dismissed on an error mode, or when the service check reports Error or Success. Child screens
 * ask for navigation through openFragment, which picks the back-stack behaviour by screen type.
 */
package ru.evdenia.mobileapp.features.insurance_ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.dialogs.ProgressBarDialog
import ru.evdenia.mobileapp.databinding.FragmentCargoInsuranceFlowBinding
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.geo_objects_ui.di.GeoObjectsUiComponent
import ru.evdenia.mobileapp.features.geo_objects_ui.fragment.SearchCityFragment
import ru.evdenia.mobileapp.features.insurance_ui.di.InsuranceUiComponent
import ru.evdenia.mobileapp.features.insurance_ui.view_model.CargoInsuranceFlowViewModel
import ru.evdenia.mobileapp.features.insurance_ui.view_model.factory.InsuranceViewModelFactory
import ru.evdenia.mobileapp.features.services_ui.ServiceConnectionManager
import ru.evdenia.mobileapp.features.services_ui.view_model.ServiceConnectionFlowViewModel

class CargoInsuranceFlowFragment : FlowFragment(R.layout.fragment_cargo_insurance_flow) {

    private var _binding: FragmentCargoInsuranceFlowBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding: FragmentCargoInsuranceFlowBinding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: InsuranceViewModelFactory
    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private lateinit var viewModel: CargoInsuranceFlowViewModel

    private lateinit var serviceConnectionManager: ServiceConnectionManager

    private lateinit var progressDialog: ProgressBarDialog

    override fun onCreate(arguments: Bundle?) {
        super.onCreate(arguments)

        // One dialog per fragment instance, reused by every later show and dismiss call.
        progressDialog = ProgressBarDialog(
            requireContext(),
            "driver",
            false
        )

        // Scoped to this fragment, so the view model outlives view recreation; viewModelFactory
        // must already be injected at this point or the lateinit access throws.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[CargoInsuranceFlowViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applySystemBarsInsets(view)
        _binding = FragmentCargoInsuranceFlowBinding.bind(view)

        // Bound to viewLifecycleOwner so mode updates stop reaching a destroyed view's binding.
        viewModel.observeInsuranceStartMode(viewLifecycleOwner, Observer { resolveInsuranceStartMode(it) })

        // The manager shares this fragment's child fragment manager and fragmentContainer, so its
        // screens appear in the same slot as the flow's own screens.
        serviceConnectionManager = ServiceConnectionManager(
            requireActivity(),
            childFragmentManager,
            R.id.fragmentContainer,
            this,
            viewLifecycleOwner
        )
    }

    /**
     * CreateWayBill and InsuranceList both install a root screen without back stack, reveal the
     * container and start the service check; the progress dialog stays up until that check
     * answers.
     */
    private fun resolveInsuranceStartMode(startMode: CargoInsuranceFlowViewModel.InsuranceStartMode) {
        when (startMode) {
            is CargoInsuranceFlowViewModel.InsuranceStartMode.CreateWayBill -> {
                replaceFragment(
                    CreateCargoInsuranceWayBillFragment.createInstance(
                    ), addToBackStack = false)

                binding.fragmentContainer.visible()

                checkServiceStatus()
            }
            is CargoInsuranceFlowViewModel.InsuranceStartMode.Error -> {
                progressDialog.dismiss()
                errorUiResolver.resolveError(this, startMode.throwable)
                // After reporting the error, the flow closes itself by passing a back press to the
                // activity.
                requireActivity().onBackPressed()
            }
            is CargoInsuranceFlowViewModel.InsuranceStartMode.InsuranceList -> {


                replaceFragment(
                    CargoInsuranceListFragment.createInstance(), addToBackStack = false
                )

                binding.fragmentContainer.visible()

                checkServiceStatus()
            }
            CargoInsuranceFlowViewModel.InsuranceStartMode.Progress -> {
                // The container is hidden so no stale screen shows behind the dialog while
                // loading.
                binding.fragmentContainer.gone()
                progressDialog.show()
            }
        }
    }

    private fun checkServiceStatus() {
        // Only Error and Success close the dialog; any other result leaves it showing.
        serviceConnectionManager.checkInsuranceServiceConnection { result ->
            when (result) {
                is ServiceConnectionFlowViewModel.InsuranceServiceInfoResult.Error -> {
                    progressDialog.dismiss()
                }
                is ServiceConnectionFlowViewModel.InsuranceServiceInfoResult.Success -> {
                    progressDialog.dismiss()
                }
                else -> {}
            }

            false
        }
    }

    override fun initComponent() {
        getComponentStorage().getOrCreateComponent(InsuranceUiComponent::class)
            .inject(this)

        // Only created, not injected here, so the geo component is held in storage for the flow's
        // lifetime and released together with the insurance component.
        getComponentStorage().getOrCreateComponent(GeoObjectsUiComponent::class)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(InsuranceUiComponent::class)
        getComponentStorage().releaseComponent(GeoObjectsUiComponent::class)
    }

    override fun openFragment(fragment: Fragment) {
        when (fragment) {

            is CargoInsuranceListFragment -> {
                // Clearing the whole child back stack first makes the list the only screen, so
                // going back cannot return to earlier screens such as the waybill form.
                childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                replaceFragment(fragment, addToBackStack = false)
            }

            is CreateCargoInsuranceWayBillFragment -> {
                // Kept on the back stack so back returns to the screen that opened it; fragment
                // types not matched here are ignored.
                replaceFragment(fragment, addToBackStack = true)
            }
            is SearchCityFragment -> {
                replaceFragment(
                    fragment, addToBackStack = true
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding lets the destroyed view be collected while the fragment itself
        // lives on.
        _binding = null
    }

    companion object {

        /**
         * Takes no arguments, so the flow's state comes only from the view model and injected
         * dependencies.
         */
        fun createInstance(): CargoInsuranceFlowFragment {
            return CargoInsuranceFlowFragment(
            )
        }
    }
}
