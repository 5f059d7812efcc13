/*
 * Shows the ecosystem services as a two-column grid and sends a tap on a service to the screen
 * that fits it. Data comes from ServicesSuiteViewModel: the fragment observes its ServicesResult
 * states and swaps between the spinner, the error layout and the list. Pull-to-refresh starts a
 * new fetch. onCreate reads the injected viewModelFactory, so initComponent must inject it before
 * then. A tap first logs an analytics event, then picks a destination from the service id, the
 * user role or the service's target screen. Each screen is opened through flowNavigator.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import javax.inject.Inject
import ru.evdenia.ecosystem.features.services_suite.model.dto.ServiceId
import ru.evdenia.ecosystem.features.services_suite_ui.di.ServiceSuiteUiComponentApi
import ru.evdenia.ecosystem.features.services_suite_ui.item.ServiceItem
import ru.evdenia.ecosystem.features.services_suite_ui.view_models.ServicesSuiteViewModel
import ru.evdenia.ecosystem.features.services_suite_ui.view_models.ServicesSuiteViewModel.ServicesResult
import ru.evdenia.ecosystem.features.services_suite_ui.view_models.factory.ServiceSuiteViewModelFactory
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.FragmentServicesSuiteBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.cms.model.response.TargetScreen
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorFlowFragment
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CargoInsuranceFlowFragment
import ru.evdenia.mobileapp.utils.ViewUtilsKt
import ru.evdenia.mobileapp.utils.show

class ServicesSuiteFragment : BaseFragment(R.layout.fragment_services_suite) {

    /**
     * Set in onCreate; as a lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ServicesSuiteViewModel

    @Inject
    lateinit var viewModelFactory: ServiceSuiteViewModelFactory

    private val binding: FragmentServicesSuiteBinding by viewBinding(FragmentServicesSuiteBinding::bind)

    /**
     * Holds the list items; fastAdapter wraps it and is the RecyclerView adapter, so changes made
     * here show up in the grid.
     */
    private val itemAdapter = ItemAdapter<ServiceItem>()

    private val fastAdapter = FastAdapter.with(itemAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider keeps the same view model for this fragment across configuration
        // changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ServicesSuiteViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so results stop arriving once the view, and with it the
        // binding, is destroyed.
        viewModel.observeServiceLiveData(viewLifecycleOwner, Observer { handlerServicesResult(it) })
        initServicesRecyclerView()
        initSwipeToRefreshLayout()
    }

    private fun initSwipeToRefreshLayout() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Clearing first empties the grid while the fetch runs; the next Success fills it
            // again.
            itemAdapter.clear()
            viewModel.fetchServices()
        }
    }

    private fun handlerServicesResult(servicesResult: ServicesResult) {
        // Error and Success both stop the swipe indicator, but Progress leaves it as it is.
        // Success also hides the error layout and shows the list again.
        when (servicesResult) {
            is ServicesResult.Error -> {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.servicesRecyclerView.gone()
                binding.progressBar.gone()
                binding.layoutServiceError.layoutError.show()
            }
            is ServicesResult.Progress -> {
                binding.servicesRecyclerView.gone()
                binding.progressBar.show()
            }
            is ServicesResult.Success -> {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.layoutServiceError.layoutError.gone()
                binding.servicesRecyclerView.show()
                binding.progressBar.gone()
                // Each service is copied and wrapped in its own ServiceItem, and itemAdapter.set
                // replaces the whole list rather than appending.
                fillServicesRecyclerView(servicesResult.getServices().map { ServiceItem(it.copy()) })
            }
        }
    }

    private fun initServicesRecyclerView() {
        binding.servicesRecyclerView.run {
            layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
            adapter = fastAdapter
            // Adds 6 dp of spacing on both axes, converted to pixels for the current context.
            addItemDecoration(SpacingItemDecoration(ViewUtilsKt.toDp(6, requireContext()), ViewUtilsKt.toDp(6, requireContext())))
        }
        // Returning true marks the click as consumed.
        fastAdapter.onClickListener = { _, _, item, _ ->
            onClickHandler(item)
            true
        }
    }

    private fun fillServicesRecyclerView(services: List<ServiceItem>) {
        itemAdapter.set(services)
    }

    private fun onClickHandler(serviceItem: ServiceItem) {
        // The event records the service title, the toolbar text and the services section title.
        trackAnalyticEvent(ElementClickEvent(
                serviceItem.serviceDto.title,
            binding.toolbar.text.toString(),
                getString(R.string.eco_system_services_title)
        ))
        // Branches are tested in order. The four known ids come first, so for them the target
        // screen is never read. Only other ids fall through to the Details or WebView check, and
        // anything left shows the update dialog.
        when {
            ServiceId.mapToServiceId(serviceItem.serviceDto.id) == ServiceId.CarWashService -> {
                // The view model applies filters before the locator opens; car wash and tire
                // services differ only in which filters are applied.
                viewModel.applyCarWashFilters()
                flowNavigator?.openFragment(LocatorFlowFragment.createInstance())
            }
            ServiceId.mapToServiceId(serviceItem.serviceDto.id) == ServiceId.TireService -> {
                viewModel.applyTiresFilters()
                flowNavigator?.openFragment(LocatorFlowFragment.createInstance())
            }
            ServiceId.mapToServiceId(serviceItem.serviceDto.id) == ServiceId.CargoInsuranceService -> {
               openFlowCargoInsurance()
            }
            ServiceId.mapToServiceId(serviceItem.serviceDto.id) == ServiceId.OsagoInsuranceService -> {
                // The role is read once at tap time; a null value, for example before the role is
                // loaded, or any non-manager role opens the web site instead.
                if (viewModel.userRoleLiveData.value == UserRole.MANAGER) {
                    openFlowOsagoInsurance()
                } else {
                    openServiceWebFragment(WEB_SITE_INDIVIDUAL_PERSON)
                }
            }
            serviceItem.serviceDto.typeScreen.targetServiceScreen == TargetScreen.DetailsScreen -> {
                // The server asks for a details screen, but this app maps the id to Unknown, so
                // the user is asked to update instead.
                if (ServiceId.mapToServiceId(serviceItem.serviceDto.id) == ServiceId.Unknown) {
                    showRequiredUpdateToNewVersionDialog()
                } else {
                    openFlowServiceDetailsFragment(
                        serviceId = serviceItem.serviceDto.id,
                        isServiceConnected = if (serviceItem.serviceDto.shouldConnectService) {
                            viewModel.isServicesConnected(serviceItem.serviceDto.transitId.orEmpty())
                        } else {
                            true
                        }
                    )
                }
            }
            serviceItem.serviceDto.typeScreen.targetServiceScreen == TargetScreen.WebView -> {
                openServiceWebFragment(serviceItem.serviceDto.typeScreen.urlService)
            }
            else -> {
                // Reached when the target screen is neither DetailsScreen nor WebView.
                showRequiredUpdateToNewVersionDialog()
            }
        }
    }

    private fun showRequiredUpdateToNewVersionDialog() {
        val appPackageName = context?.packageName
        MaterialAlertDialogBuilder(requireContext(), R.style.EcoSystemAlertDialogTheme)
            .setTitle(R.string.eco_system_services_required_update_to_new_version_title_dialog)
            .setMessage(R.string.eco_system_services_required_update_to_new_version_message_dialog)
            .setPositiveButton(R.string.eco_system_services_required_update_to_new_version_positive_button_dialog) { dialog, _ ->
                try {
                    // Tries the Play Store app first. If no activity handles the market scheme,
                    // ActivityNotFoundException is caught and the store web page opens instead.
                    // The dialog is dismissed in both cases.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
                }
                dialog.dismiss()
            }
            .setNegativeButton(R.string.eco_system_services_required_update_to_new_version_negative_button_dialog) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun openServiceWebFragment(url: String) {
        // flowNavigator is nullable; when it is null, the safe call skips navigation and nothing
        // happens. The same holds for the other open helpers.
        flowNavigator?.openFragment(ServiceWebFragment.newInstance(url = url))
    }

    private fun openFlowServiceDetailsFragment(serviceId: String, isServiceConnected: Boolean) {
        flowNavigator?.openFragment(
                ServiceDetailsFlowFragment.newInstance(
                        serviceId = serviceId,
                        isServiceConnected = isServiceConnected
                )
        )
    }

    private fun openFlowOsagoInsurance() {
        flowNavigator?.openFragment(ChooserOsagoTypeFlowFragment.newInstance())
    }

    private fun openFlowCargoInsurance() {
        flowNavigator?.openFragment(CargoInsuranceFlowFragment.createInstance())
    }

    /**
     * Gets the shared component from componentStorage, creating it if needed, and injects this
     * fragment's fields, including viewModelFactory.
     */
    override fun initComponent() {
        (componentStorage.getOrCreateComponent(ServiceSuiteUiComponentApi::class)).inject(this)
    }

    override fun releaseComponent() {
        // Pairs with initComponent so the component stored under the same class key is released.
        componentStorage.releaseComponent(ServiceSuiteUiComponentApi::class)
    }

    companion object {

        const val WEB_SITE_INDIVIDUAL_PERSON = "https://insurance.example/?loyalty=mobile"

        /**
         * Every call logs a tab-bar click event for the services section, then returns a new
         * fragment with no arguments.
         */
        fun newInstance() : ServicesSuiteFragment {
            trackAnalyticEvent(ElementClickEvent(
                    elementName = ResourceManager.getString(R.string.eco_system_services_title),
                    screenName = ResourceManager.getString(R.string.eco_system_services_title),
                    contextName = "Tapbar"
            ))
            return ServicesSuiteFragment()
        }
    }
}
