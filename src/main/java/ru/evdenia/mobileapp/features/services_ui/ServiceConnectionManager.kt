/*
 * Turns service-status results from ServiceConnectionFlowViewModel into UI: it either opens
 * ServiceConnectionFlowFragment in the host container, or shows an info, offer or denial dialog,
 * or routes errors to ErrorUiResolver. The constructor injects dependencies, gets the view model
 * and subscribes three observers to it. After that, callers start a check with
 * checkServiceConnection or checkInsuranceServiceConnection. The answer arrives later through the
 * matching observer. A caller-supplied callback may claim the result before the default handling
 * runs. Choosing "connect" in the offer dialog asks the view model to create a request, and that
 * result comes back through onCreateServiceConnectionRequest.
 */
package ru.evdenia.mobileapp.features.services_ui

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import ru.evdenia.ecosystem.features.services_suite.model.dto.StatusRequest
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.domain.ServiceStatus
import ru.evdenia.mobileapp.features.services.model.ConnectAction
import ru.evdenia.mobileapp.features.services.model.data_source.remote.response.ServiceInfo
import ru.evdenia.mobileapp.features.services_ui.di.ServicesUiComponent
import ru.evdenia.mobileapp.features.services_ui.fragment.ServiceConnectionFlowFragment
import ru.evdenia.mobileapp.features.services_ui.view_model.ServiceConnectionFlowViewModel
import ru.evdenia.mobileapp.features.services_ui.view_model.factory.ServicesViewModelFactory
import ru.evdenia.mobileapp.features.utils.debug
import ru.evdenia.mobileapp.features.utils.isBlankOrNullText

class ServiceConnectionManager(
    private val activity: Activity,
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    viewModelStoreOwner: ViewModelStoreOwner,
    lifecycleOwner: LifecycleOwner
) {

    /**
     * Holds only the "creating request" dialog shown on CreateServiceConnectionResult.Progress. It
     * is dismissed on every create result, so at most one such dialog is tracked. Other dialogs
     * are shown and not kept.
     */
    private var connectionProgressAlert: AlertDialog? = null
    /**
     * Caller hook for ordinary service results. Returning true skips the default handling below.
     * The hook stays stored, so it also sees later emissions until the next checkServiceConnection
     * call replaces it.
     */
    private var onCheckServiceConnection: ((ServiceConnectionFlowViewModel.ServiceInfoResult) -> Boolean)? = null
    private var onCheckInsuranceServiceConnection: ((ServiceConnectionFlowViewModel.InsuranceServiceInfoResult) -> Boolean)? = null
    /**
     * Assigned once in init after injection. It is scoped to viewModelStoreOwner, so managers
     * built with the same owner share one view model instance.
     */
    private val viewModel: ServiceConnectionFlowViewModel

    /**
     * Filled by inject() in init. It must be set before the ViewModelProvider line, or reading
     * this lateinit property throws.
     */
    @Inject
    lateinit var viewModelFactory: ServicesViewModelFactory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    /**
     * Order matters here: the component injects the factory and resolver first, then the view
     * model is created with that factory, then observers attach.
     */
    init {
        App.get().componentStorage
            .getOrCreateComponent<ServicesUiComponent>(ServicesUiComponent::class)
            .inject(this)
        viewModel = ViewModelProvider(viewModelStoreOwner, viewModelFactory)
            .get(ServiceConnectionFlowViewModel::class.java)

        // Each observer is bound to lifecycleOwner, so callbacks arrive only while that owner's
        // lifecycle allows observation.
        viewModel.observeServiceInfo(lifecycleOwner, this::onServiceInfoResult)
        viewModel.observeCreateServiceConnectionResult(lifecycleOwner, this::onCreateServiceConnectionRequest)
        viewModel.observeInsuranceServiceInfoResult(lifecycleOwner, this::onInsuranceServiceInfoResult)
    }

    /**
     * Stores the hook before triggering the load, so the hook is in place when the result is
     * delivered. Passing null restores the default handling.
     */
    fun checkServiceConnection(
        serviceId: String,
        onCheckServiceConnection: ((ServiceConnectionFlowViewModel.ServiceInfoResult) -> Boolean)?
    ) {
        this.onCheckServiceConnection = onCheckServiceConnection
        viewModel.loadServiceInfo(serviceId)
    }

    /**
     * Same contract as checkServiceConnection, but for the insurance service. No id is passed,
     * since loadInsuranceServiceInfo takes none.
     */
    fun checkInsuranceServiceConnection(
        onCheckServiceConnection: ((ServiceConnectionFlowViewModel.InsuranceServiceInfoResult) -> Boolean)?
    ) {
        onCheckInsuranceServiceConnection = onCheckServiceConnection
        viewModel.loadInsuranceServiceInfo()
    }

    private fun onInsuranceServiceInfoResult(insuranceServiceInfoResult: ServiceConnectionFlowViewModel.InsuranceServiceInfoResult) {
        // A null hook counts as "not handled", so the default branches run.
        val shouldCancel = onCheckInsuranceServiceConnection?.invoke(insuranceServiceInfoResult) ?: false
        if (shouldCancel) {
            return
        }
        when (insuranceServiceInfoResult) {
            is ServiceConnectionFlowViewModel.InsuranceServiceInfoResult.Success -> {
                val serviceInfo = insuranceServiceInfoResult

                // The first matching branch wins. For example, isEnabled=false, wasSend=false and
                // canConnectService=true falls through to the third branch and opens the flow. If
                // canConnectService were false, the denial dialog would show instead. An enabled
                // service does nothing.
                when {
                    serviceInfo.isEnabled -> {}
                    // A request was already sent. Users who may connect reopen the flow for that
                    // request; others only see the "connecting" info dialog.
                    serviceInfo.statusRequest.wasSend -> {
                        if (insuranceServiceInfoResult.canConnectService) {
                            startConnectionFlow(serviceInfo.statusRequest)
                        } else {
                            showServiceConnectingProgressDialog()
                        }
                    }
                    insuranceServiceInfoResult.canConnectService -> {
                        startConnectionFlow(serviceInfo.statusRequest)
                    }
                    else -> {
                        showServiceConnectionFlowDeniedDialog()
                    }
                }
            }
            is ServiceConnectionFlowViewModel.InsuranceServiceInfoResult.Progress -> {
                // Loading states only get a debug log; no progress UI is shown here.
                debug(insuranceServiceInfoResult)
            }
            is ServiceConnectionFlowViewModel.InsuranceServiceInfoResult.Error -> {
                // Errors go to the shared resolver with the activity as its UI context.
                errorUiResolver.resolveError(activity, insuranceServiceInfoResult.throwable)
            }
        }
    }

    private fun onServiceInfoResult(serviceInfoResult: ServiceConnectionFlowViewModel.ServiceInfoResult) {
        // The hook runs for every result type, including Progress and Error, so it can suppress
        // error display too.
        val shouldCancel = onCheckServiceConnection?.invoke(serviceInfoResult) ?: false
        if (shouldCancel) {
            return
        }
        when (serviceInfoResult) {
            is ServiceConnectionFlowViewModel.ServiceInfoResult.Success -> {
                val serviceInfo = serviceInfoResult.serviceInfo

                // Dispatches on the status derived by getServiceStatus(). For example,
                // AUTO_ON_REQUEST_IN_PROCESS opens the flow when requestId passes the
                // isBlankOrNullText check as non-blank; otherwise it shows the "connecting"
                // dialog. Statuses not listed fall to the empty else and show nothing.
                when (serviceInfo.getServiceStatus()) {
                    ServiceStatus.MANUAL_ON_REQUEST_IN_PROCESS,
                    ServiceStatus.AUTO_ON_REQUEST_IN_PROCESS -> {
                        if (!serviceInfo.requestId.isBlankOrNullText()) {
                            startConnectionFlow(serviceInfo)
                        } else {
                            showServiceConnectingProgressDialog()
                        }
                    }

                    // The service is off. Users with canConnectService get the offer dialog, which
                    // can create a request; others get the dialog saying administrator rights are
                    // needed.
                    ServiceStatus.OFF_MANUAL_ENABLING,
                    ServiceStatus.OFF_AUTO_ENABLING -> {
                        if (serviceInfoResult.canConnectService) {
                            showServiceUnavailableDialog(serviceInfo)
                        } else {
                            showServiceConnectionFlowDeniedDialog()
                        }
                    }

                    // Unlike the on-request cases, this branch checks canConnectService rather
                    // than requestId.
                    ServiceStatus.PRE_REQUEST_IN_PROCESS -> {
                        if (serviceInfoResult.canConnectService) {
                            startConnectionFlow(serviceInfo)
                        } else {
                            showServiceConnectingProgressDialog()
                        }
                    }

                    // Shown whatever canConnectService is, since connecting is blocked while
                    // disconnection is in progress.
                    ServiceStatus.OFF_REQUEST_IN_PROCESS -> {
                        showServiceDisconnectingProgress()
                    }

                    else -> {}
                }
            }
            is ServiceConnectionFlowViewModel.ServiceInfoResult.Progress -> {
                debug(serviceInfoResult)
            }
            is ServiceConnectionFlowViewModel.ServiceInfoResult.Error -> {
                errorUiResolver.resolveError(activity, serviceInfoResult.throwable)
            }
            else -> {}
        }
    }

    /**
     * Handles the outcome of createServiceConnectionRequest, started from the offer dialog. Every
     * branch first dismisses the tracked progress dialog, so it never outlives the request.
     */
    private fun onCreateServiceConnectionRequest(result: ServiceConnectionFlowViewModel.CreateServiceConnectionResult) {
        when (result) {
            is ServiceConnectionFlowViewModel.CreateServiceConnectionResult.Error -> {
                connectionProgressAlert?.dismiss()
                errorUiResolver.resolveError(activity, result.throwable)
            }
            is ServiceConnectionFlowViewModel.CreateServiceConnectionResult.Progress -> {
                connectionProgressAlert?.dismiss()
                // The dismiss above keeps repeated Progress emissions from stacking several
                // dialogs; only the newest one stays referenced.
                connectionProgressAlert = MaterialAlertDialogBuilder(activity, R.style.MulticoloredAlertDialogTheme)
                    .setTitle("Подключение услуги")
                    .setMessage("Создаем заявку на подключение. Пожалуйста, подождите.")
                    .show()
            }
            is ServiceConnectionFlowViewModel.CreateServiceConnectionResult.Success -> {
                connectionProgressAlert?.dismiss()

                val serviceInfo = result.serviceInfo
                // Mirrors onServiceInfoResult, except there is no canConnectService check.
                // PRE_REQUEST_IN_PROCESS opens the flow directly, and the off-enabling statuses do
                // nothing here.
                when (serviceInfo.getServiceStatus()) {
                    ServiceStatus.AUTO_ON_REQUEST_IN_PROCESS,
                    ServiceStatus.MANUAL_ON_REQUEST_IN_PROCESS -> {
                        if (!serviceInfo.requestId.isBlankOrNullText()) {
                            startConnectionFlow(serviceInfo)
                        } else {
                            showServiceConnectingProgressDialog()
                        }
                    }
                    ServiceStatus.PRE_REQUEST_IN_PROCESS -> {
                        startConnectionFlow(serviceInfo)
                    }
                    ServiceStatus.OFF_REQUEST_IN_PROCESS -> {
                        showServiceDisconnectingProgress()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Offers to connect the given service. Both buttons close the dialog and log an
     * ElementClickEvent with the button label.
     */
    private fun showServiceUnavailableDialog(serviceInfo: ServiceInfo) {
        MaterialAlertDialogBuilder(activity, R.style.MulticoloredAlertDialogTheme)
            .setTitle("Услуга не подключена")
            .setMessage("Вы можете подключить услугу")
            .setPositiveButton("Подключить") { di, i ->
                di.dismiss()
                // Its result is delivered to onCreateServiceConnectionRequest through the observer
                // registered in init.
                viewModel.createServiceConnectionRequest(serviceInfo.serviceId, ConnectAction.SWITCH_ON)
                trackAnalyticEvent(
                    ElementClickEvent(
                        "Подключить",
                        "Форма создания полиса",
                        "Диалог подключения"
                    )
                )
            }
            .setNegativeButton("В другой раз") { di, i ->
                di.dismiss()
                trackAnalyticEvent(
                    ElementClickEvent(
                        "В другой раз",
                        "Форма создания полиса",
                        "Диалог подключения"
                    )
                )
            }
            .show()
    }

    /**
     * Informational only; it has a single button that just closes the dialog.
     */
    private fun showServiceConnectionFlowDeniedDialog() {
        MaterialAlertDialogBuilder(activity, R.style.MulticoloredAlertDialogTheme)
            .setTitle("Услуга не подключена")
            .setMessage("Для подключения услуги нужны права администратора. Обратитесь к своему руководителю")
            .setNeutralButton("Понятно") { di, _ ->
                di.dismiss()
            }
            .show()
    }

    /**
     * Replaces whatever is in containerId with the flow screen and adds the transaction to the
     * back stack, so Back restores the previous content. This overload also makes the fragment the
     * primary navigation fragment.
     */
    private fun startConnectionFlow(serviceInfo: ServiceInfo) {
        val fragment = ServiceConnectionFlowFragment.createInstance(serviceInfo)
        fragmentManager.beginTransaction()
            .replace(containerId, fragment, "ServiceConnectionFlowFragment")
            .setPrimaryNavigationFragment(fragment)
            .addToBackStack("ServiceConnectionFlowFragment")
            .commit()
    }

    /**
     * Builds the flow from a StatusRequest rather than a ServiceInfo. Unlike the other overload,
     * it does not set a primary navigation fragment.
     */
    private fun startConnectionFlow(statusRequest: StatusRequest) {
        val fragment = ServiceConnectionFlowFragment.createInstance(statusRequest)
        fragmentManager.beginTransaction()
            .replace(containerId, fragment, "ServiceConnectionFlowFragment")
            .addToBackStack("ServiceConnectionFlowFragment")
            .commit()
    }

    /**
     * Fire-and-forget dialog that is not stored, so nothing in this class dismisses it.
     */
    private fun showServiceDisconnectingProgress() {
        MaterialAlertDialogBuilder(activity, R.style.MulticoloredAlertDialogTheme)
            .setMessage("Услуга в процессе отключения. Услугу нельзя подключить, пока она в процессе отключения. Дождитесь отключения и попробуйте снова")
            .setNeutralButton("Понятно") { di, _ ->
                di.dismiss()
            }
            .show()
    }

    /**
     * Also not stored. Several branches can show it, and each call opens a new instance.
     */
    private fun showServiceConnectingProgressDialog() {
        MaterialAlertDialogBuilder(activity, R.style.MulticoloredAlertDialogTheme)
            .setMessage("Услуга в процессе подключения, скоро можно будет пользоваться")
            .setNeutralButton("Понятно") { di, _ ->
                di.dismiss()
            }
            .show()
    }
}
