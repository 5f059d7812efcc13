/*
 * Hosts the service-connection flow and picks its first child screen once the view exists, based
 * on a ServiceInfo or a StatusRequest passed in the arguments. One hardcoded service id is routed
 * by the StatusRequest's wasSend flag. Any other id goes through startConnectionFlow, which
 * switches on the status derived from ServiceInfo. openFragment is the single place that decides
 * how a child is shown: most children replace the current screen without a back-stack entry, but
 * the chat screen is pushed. viewModelFactory is injected through initComponent and read in
 * onCreate.
 */
package ru.evdenia.mobileapp.features.services_ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evdenia.ecosystem.features.services_suite.model.dto.StatusRequest
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.chat_ui.RequestDetailsChatFragment
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.domain.ServiceStatus
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestDetailsFragment
import ru.evdenia.mobileapp.features.services.model.data_source.remote.response.ServiceInfo
import ru.evdenia.mobileapp.features.services_ui.di.ServicesUiComponent
import ru.evdenia.mobileapp.features.services_ui.view_model.ServiceConnectionFlowViewModel
import ru.evdenia.mobileapp.features.services_ui.view_model.factory.ServicesViewModelFactory

class ServiceConnectionFlowFragment : FlowFragment(R.layout.fragment_flow_base) {

    companion object {
        private const val EXT_SERVICE_INFO = "EXT_SERVICE_INFO"
        private const val EXT_REQUEST_INFO = "EXT_REQUEST_INFO"

        /**
         * Each factory stores only one of the two arguments, so the other lazy property falls back
         * to its placeholder.
         */
        fun createInstance(
            serviceInfo: ServiceInfo
        ): ServiceConnectionFlowFragment = ServiceConnectionFlowFragment().apply {
            arguments = bundleOf(EXT_SERVICE_INFO to serviceInfo)
        }

        fun createInstance(
            statusRequest: StatusRequest
        ): ServiceConnectionFlowFragment = ServiceConnectionFlowFragment().apply {
            arguments = bundleOf(EXT_REQUEST_INFO to statusRequest)
        }
    }

    @Inject
    lateinit var viewModelFactory: ServicesViewModelFactory
    private lateinit var viewModel: ServiceConnectionFlowViewModel

    /**
     * Read once, on first access. If the argument is absent or is not a ServiceInfo, a disabled
     * placeholder with no state and no request id is used.
     */
    private val serviceInfo by lazy {
        arguments?.getSerializable(EXT_SERVICE_INFO) as? ServiceInfo
            ?: ServiceInfo(
                enabled = false,
                serviceId = "",
                state = null,
                requestId = null,
                autoEnablingAllowed = false
            )
    }

    /**
     * A fragment built from a ServiceInfo gets this placeholder, whose serviceId cannot equal the
     * special id. Such a fragment therefore always goes through startConnectionFlow.
     */
    private val statusRequest by lazy {
        arguments?.getSerializable(EXT_REQUEST_INFO) as? StatusRequest
            ?: StatusRequest(
                wasSend = false,
                requestId = "",
                serviceId = ""
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This service's connection state is taken from the status request instead of the service info
        if (statusRequest.serviceId == "D098F3BC89FEE267E053024A14ACA851") {
            // If wasSend is true, the stored requestId is shown on the status screen. Otherwise
            // the connect screen opens for the same hardcoded id.
            if (statusRequest.wasSend) {
                openFragment(ServiceConnectionStatusFragment.createInstance(statusRequest.requestId))
            } else {
                openFragment(ConnectServiceFragment.createInstance("D098F3BC89FEE267E053024A14ACA851"))
            }
        } else {
            startConnectionFlow()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relies on viewModelFactory having been injected before this call.
        viewModel = ViewModelProvider(this, viewModelFactory)[ServiceConnectionFlowViewModel::class.java]
    }

    override fun initComponent() {
        getComponentStorage().getOrCreateComponent(ServicesUiComponent::class).inject(this)
    }

    /**
     * Releases the same component class that initComponent creates or reuses.
     */
    override fun releaseComponent() = getComponentStorage().releaseComponent(ServicesUiComponent::class)

    /**
     * Only the connect, status and request-details screens replace the current screen with no
     * back-stack entry. The chat screen is added to the back stack so that back returns from it.
     * Any fragment type not listed here is ignored.
     */
    override fun openFragment(fragment: Fragment) {
        when (fragment) {
            is ConnectServiceFragment -> replaceFragment(fragment, addToBackStack = false)
            is ServiceConnectionStatusFragment -> replaceFragment(fragment, addToBackStack = false)
            is RequestDetailsFragment -> replaceFragment(fragment, addToBackStack = false)
            is RequestDetailsChatFragment -> replaceFragment(fragment, addToBackStack = true)
        }
    }

    private fun startConnectionFlow() {
        // Statuses that still need a connection action open the connect screen. Statuses with a
        // request in process open the status screen, passing an empty id when requestId is null.
        // Every other status leaves the flow by dispatching a back press.
        when (serviceInfo.getServiceStatus()) {
            ServiceStatus.OFF_AUTO_ENABLING,
            ServiceStatus.OFF_MANUAL_ENABLING,
            ServiceStatus.PRE_REQUEST_IN_PROCESS -> openFragment(ConnectServiceFragment.createInstance(serviceInfo.serviceId))
            ServiceStatus.AUTO_ON_REQUEST_IN_PROCESS,
            ServiceStatus.MANUAL_ON_REQUEST_IN_PROCESS -> openFragment(
                ServiceConnectionStatusFragment.createInstance(requestId = serviceInfo.requestId.orEmpty())
            )
            else -> {
                requireActivity().onBackPressed()
            }
        }
    }
}
