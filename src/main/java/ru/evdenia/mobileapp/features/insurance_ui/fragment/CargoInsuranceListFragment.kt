/*
 * Shows a list of cargo insurance policies from a view model and lets the user open a policy's
 * details or start creating a new waybill. The view model is built in onCreate from the injected
 * factory, so viewModelFactory must already be injected by then. The view binding exists only
 * between onViewCreated and onDestroyView. Results arrive as Progress, Error or Success and switch
 * the progress bar and list visibility; Success replaces the adapter contents. Item clicks open a
 * bottom sheet and the button navigates forward, each after sending an analytics event.
 */
package ru.evdenia.mobileapp.features.insurance_ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentCargoInsuranceListBinding
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.insurance.model.dto.CargoInsurancePoliceDto
import ru.evdenia.mobileapp.features.insurance_ui.di.InsuranceUiComponent
import ru.evdenia.mobileapp.features.insurance_ui.item.CargoInsurancePoliceItem
import ru.evdenia.mobileapp.features.insurance_ui.view_model.CargoInsuranceListViewModel
import ru.evdenia.mobileapp.features.insurance_ui.view_model.factory.InsuranceViewModelFactory
import ru.evdenia.mobileapp.features.utils.debug
import ru.evdenia.mobileapp.legacy_port.ILegacyFragmentPort
import ru.evdenia.mobileapp.utils.ViewUtilsKt

class CargoInsuranceListFragment : BaseFragment(R.layout.fragment_cargo_insurance_list), ILegacyFragmentPort {

    @Inject
    lateinit var viewModelFactory: InsuranceViewModelFactory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    /**
     * Scoped to this fragment through ViewModelProvider(this, ...), so the same instance is
     * returned while this fragment's ViewModelStore lives.
     */
    private lateinit var viewModel: CargoInsuranceListViewModel

    private var _binding: FragmentCargoInsuranceListBinding? = null
    /**
     * Throws a NullPointerException if read before onViewCreated or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Both adapters are fragment fields, so their items persist across view recreation and are
     * reattached to each new RecyclerView.
     */
    private val itemAdapter = ItemAdapter<CargoInsurancePoliceItem>()
    private val fastAdapter = FastAdapter.with(itemAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(CargoInsuranceListViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentCargoInsuranceListBinding.bind(view)

        // Observed with viewLifecycleOwner so updates are tied to the view's lifetime, not the
        // fragment's.
        viewModel.observeInsurancePoliceList(viewLifecycleOwner, Observer(::onInsuranceListResult))

        initToolbar()
        initOpenCreateInsuranceWayBillButton()
        initInsuranceRecyclerView()
    }

    private fun onInsuranceListResult(result: CargoInsuranceListViewModel.InsurancePoliceResult) {
        // Error hides only the progress bar and leaves the list with whatever visibility the
        // previous state set, for example gone after Progress.
        when(result) {
            is CargoInsuranceListViewModel.InsurancePoliceResult.Error -> {
                debug(result.throwable)

                errorUiResolver.resolveError(this, result.throwable)
                binding.progressBar.gone()
            }
            CargoInsuranceListViewModel.InsurancePoliceResult.Progress -> {
                binding.progressBar.visible()
                binding.insuranceRecyclerView.gone()
            }
            is CargoInsuranceListViewModel.InsurancePoliceResult.Success -> {
                binding.progressBar.gone()
                binding.insuranceRecyclerView.visible()

                fillInsurancePoliceRecyclerView(result.policeList)
            }
        }
    }

    private fun fillInsurancePoliceRecyclerView(policeList: List<CargoInsurancePoliceDto>) {
        // Clearing first makes each Success a full replacement; an empty policeList leaves an
        // empty list with no placeholder.
        itemAdapter.clear()
        itemAdapter.add(policeList.map { CargoInsurancePoliceItem(it) })
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun initInsuranceRecyclerView() {
        binding.insuranceRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.insuranceRecyclerView.adapter = fastAdapter
        // A fresh RecyclerView is bound on each onViewCreated, so this decoration does not stack
        // across view recreation.
        binding.insuranceRecyclerView.addItemDecoration(
            SpacingItemDecoration(
                0,
                with(ViewUtilsKt) { 16.toDp(requireContext()) }
            )
        )

        // Returning true marks the click as consumed by this listener.
        fastAdapter.onClickListener = { _, _, item, _ ->
            trackAnalyticEvent(
                ElementClickEvent(
                    "Полис в списке",
                    "Список полисов",
                    "Список полисов"
                )
            )

            CargoInsurancePoliceDetailsBottomSheet.createInstance(item.insurancePoliceDto)
                .show(childFragmentManager, "CargoInsurancePoliceDetailsBottomSheet")

            true
        }
    }

    private fun initOpenCreateInsuranceWayBillButton() {
        binding.openCreateInsuranceWayBillButton.setOnClickListener {
            trackAnalyticEvent(
                ElementClickEvent(
                    "${binding.openCreateInsuranceWayBillButton.text}",
                    "Список полисов"
                )
            )

            // If flowNavigator is null, the click only sends the analytics event.
            flowNavigator?.openFragment(CreateCargoInsuranceWayBillFragment.createInstance())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views that have been destroyed.
        _binding = null
    }

    override fun onBackPressed(): Boolean {
        // Returning false means this fragment does not consume the back press.
        return false
    }

    override fun onFragmentDestroyed() {
    }

    override fun initComponent() {
        // The result is cast to InsuranceUiComponent to call inject; any other type would throw
        // ClassCastException.
        val component = componentStorage.getOrCreateComponent(InsuranceUiComponent::class)

        (component as InsuranceUiComponent).inject(this)
    }

    override fun releaseComponent() {
        // Releases the same component class that initComponent requests.
        componentStorage.releaseComponent(InsuranceUiComponent::class)
    }

    companion object {

        fun createInstance(): CargoInsuranceListFragment {
            return CargoInsuranceListFragment()
        }
    }
}
