/*
 * Runs the screen where a user connects a service: one button downloads an agreement document, the
 * other lets the user pick files that the view model sends to request the connection. On Android
 * 10 and later both buttons act at once; on older versions they first go through a
 * storage-permission step, using activity-result launchers held in fields. The view model reports
 * progress, error and success through two observed streams, one for the insurance path and one for
 * the general path. Each stream drives the shared progress dialog and, on success, opens the
 * connection status screen with the returned request id.
 */
package ru.evdenia.mobileapp.features.services_ui.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.dialogs.ProgressBarDialog
import ru.evdenia.mobileapp.databinding.FragmentConnectServiceBinding
import ru.evdenia.mobileapp.features.core_ui.alert.PermissionAlert
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.files.DownloadFileService
import ru.evdenia.mobileapp.features.files.model.AppDocument
import ru.evdenia.mobileapp.features.files.model.DownloadFileArgs
import ru.evdenia.mobileapp.features.files.model.DownloadFileDestinationType
import ru.evdenia.mobileapp.features.services_ui.di.ServicesUiComponent
import ru.evdenia.mobileapp.features.services_ui.view_model.ConnectServiceViewModel
import ru.evdenia.mobileapp.features.services_ui.view_model.factory.ServicesViewModelFactory
import ru.evdenia.mobileapp.features.utils.debug

class ConnectServiceFragment: BaseFragment(R.layout.fragment_connect_service) {

    companion object {
        private const val EXT_SERVICE: String = "EXT_SERVICE"

        /**
         * Stores the id under EXT_SERVICE in the arguments, where serviceId reads it back.
         */
        fun createInstance(serviceId: String): BaseFragment =
            ConnectServiceFragment()
                .setBundleExtras { putString(EXT_SERVICE, serviceId) }
    }

    private var _binding: FragmentConnectServiceBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Falls back to an empty string when arguments or the key are missing, so an empty id reaches
     * the general connection path.
     */
    private val serviceId: String by lazy { arguments?.getString(EXT_SERVICE) ?: "" }

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    @Inject
    lateinit var viewModelFactory: ServicesViewModelFactory

    private lateinit var progressDialog: ProgressBarDialog
    private lateinit var viewModel: ConnectServiceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        progressDialog = ProgressBarDialog(requireContext(), "driver", false)
        // Uses the injected factory, so injection must have happened before onCreate runs; the
        // provider returns the same view model across configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ConnectServiceViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentConnectServiceBinding.bind(view)

        // Both observers are bound to the view lifecycle, so they stop delivering once the view is
        // destroyed and binding is cleared.
        viewModel.observeCreateServiceConnectionResult(viewLifecycleOwner, ::onServiceConnectionResult)
        viewModel.observeInsuranceServiceConnectionResult(viewLifecycleOwner, ::onInsuranceConnectionResult)

        initToolbar()
        initDownloadAgreementButton()
        initUploadAgreementButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding destroyed views while it stays on
        // the back stack.
        _binding = null
    }

    private fun openAppSettings() {
        try {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // NEW_TASK lets the settings screen open as its own task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.fromParts("package",
                    requireContext().packageName, null)
                startActivity(this)
            }
        } catch (ignore: Throwable) {
            // Any failure to start the settings screen is only logged; the user stays on this
            // screen.
            debug(ignore)
        }
    }

    /**
     * Launchers are registered as fields, during fragment construction, because the Activity
     * Result API requires registration before the fragment is started.
     */
    private val writeFilesPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted)
            downloadFile()
        else {
            val showAlert =
                shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // After a denial, a false rationale flag means the system will not show the prompt
            // again, so the user is sent to app settings; otherwise a toast is shown.
            if (!showAlert)
                PermissionAlert.showRationaleWriteStoragePermissionAlert(requireContext()) { dialog, _ ->
                    dialog.dismiss()
                    openAppSettings()
                }
            else showToast("Чтобы загрузить файл нужен доступ к хранилищу")
        }
    }

    private val getMultipleContentActivityRequest =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uriList ->
            if (uriList.isNotEmpty())
                sendDocuments(uriList)
        }

    private val readFilesPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted)
            getMultipleContentActivityRequest.launch("*/*")
        else {
            val showAlert =
                shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
            if (!showAlert)
                PermissionAlert.showRationaleWriteStoragePermissionAlert(requireContext()) { dialog, _ ->
                    dialog.dismiss()
                    openAppSettings()
                }
            else showToast("Чтобы загрузить файл нужен доступ к хранилищу")
        }
    }

    private fun sendDocuments(fileUriList: List<Uri>) {
        // One fixed service id selects the insurance request, which also sends a localized type
        // label; every other id uses the general request.
        val isInsuranceService = serviceId == "D098F3BC89FEE267E053024A14ACA851"
        if (isInsuranceService) {
            val type = requireContext().getString(R.string.service_insurance_cargo)
            viewModel.sendDocumentsForInsuranceServiceConnection(
                serviceId, type, fileUriList
            )
        } else viewModel.sendDocumentsForServiceConnection(serviceId, fileUriList)
    }

    private fun onServiceConnectionResult(result: ConnectServiceViewModel.CreateServiceConnectionResult) {
        debug(result)
        when (result) {
            is ConnectServiceViewModel.CreateServiceConnectionResult.Error -> {
                // The dialog is dismissed before the error resolver runs, so any error UI it shows
                // is not covered by the progress dialog.
                progressDialog.dismiss()
                errorUiResolver.resolveError(this, result.throwable)
            }
            is ConnectServiceViewModel.CreateServiceConnectionResult.Progress ->
                progressDialog.show()
            is ConnectServiceViewModel.CreateServiceConnectionResult.Success -> {
                progressDialog.dismiss()
                // A null requestId is passed on as an empty string; the navigator call is skipped
                // if there is no flow navigator.
                getFlowNavigator()?.openFragment(
                    ServiceConnectionStatusFragment
                        .createInstance(result.serviceInfo.requestId.orEmpty())
                )
            }
        }
    }

    private fun onInsuranceConnectionResult(
        result: ConnectServiceViewModel.InsuranceServiceConnectionResult
    ) {
        debug(result)
        when (result) {
            is ConnectServiceViewModel.InsuranceServiceConnectionResult.Error -> {
                progressDialog.dismiss()
                errorUiResolver.resolveError(this, result.throwable)
            }
            is ConnectServiceViewModel.InsuranceServiceConnectionResult.Progress ->
                progressDialog.show()
            is ConnectServiceViewModel.InsuranceServiceConnectionResult.Success -> {
                progressDialog.dismiss()
                // The insurance result carries its id inside newRequest, not in requestId as on
                // the general path.
                getFlowNavigator()?.openFragment(
                    ServiceConnectionStatusFragment
                        .createInstance(result.serviceInfo.newRequest.id)
                )
            }
        }
    }

    private fun initUploadAgreementButton() {
        with(binding) {
            uploadAgreementButton.setOnClickListener {
                requestPermissionForReadFiles()
            }
        }
    }

    private fun initDownloadAgreementButton() {
        with(binding) {
            downloadAgreementButton.setOnClickListener {
                requestStoragePermission()
            }
        }
    }

    private fun requestStoragePermission() {
        when {
            // From Android 10 onward no storage permission is requested and the download starts
            // immediately.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                downloadFile()
            }
            // When a rationale is due, an explanation dialog is shown first and the request
            // launches only after the user confirms.
            shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) ->
                PermissionAlert.showWriteStoragePermissionAlert(requireContext()) { dialog, _ ->
                    dialog.dismiss()
                    writeFilesPermissionRequest.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            else -> writeFilesPermissionRequest.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun requestPermissionForReadFiles() {
        when {
            // On Android 10 and later the picker opens without asking for read permission.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                getMultipleContentActivityRequest.launch("*/*")
            }
            shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) ->
                PermissionAlert.showWriteStoragePermissionAlert(requireContext()) { dialog, _ ->
                    dialog.dismiss()
                    readFilesPermissionRequest.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            else -> readFilesPermissionRequest.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    fun downloadFile() {
        // The download runs in a started service, not in this fragment, and is saved to the common
        // downloads destination.
        requireActivity().startService(DownloadFileService.createDownloadFileIntent(
            requireActivity(),
            DownloadFileArgs(
                AppDocument.InsuranceAdditionalAgreement(),
                DownloadFileDestinationType.COMMON_DOWNLOADS
            )
        ))
    }

    private fun initToolbar() {
        with(binding) {
            // The toolbar's navigation icon behaves like the system back button.
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
    }

    override fun initComponent() {
        // Gets or creates the shared services UI component and injects errorUiResolver and
        // viewModelFactory into this fragment.
        componentStorage
            .getOrCreateComponent(ServicesUiComponent::class)
            .inject(this)
    }

    override fun releaseComponent() {
        // Releases the component held in componentStorage under the ServicesUiComponent key.
        componentStorage.releaseComponent(ServicesUiComponent::class)
    }

}
