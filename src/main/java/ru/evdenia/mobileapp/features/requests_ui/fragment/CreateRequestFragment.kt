/*
 * Screen for composing a request from a topic, a reason and optional attached files, then sending
 * it through CreateRequestViewModel. Picked file Uris collect in filesForUpload, which is the only
 * source for the list adapter and for the summed size checked against MAX_FILES_SIZE. On API 29
 * and above, file picking starts directly; below that, it goes through the storage permission flow
 * first. The submit button validates the text fields and the size before calling createRequest.
 * The observed result shows progress, then either a success dialog or error handling, and both end
 * by navigating back.
 */
package ru.evdenia.mobileapp.features.requests_ui.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.itemanimators.AlphaCrossFadeAnimator
import javax.inject.Inject
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentCreateRequestBinding
import ru.evdenia.mobileapp.databinding.ItemRequestFileBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.core_ui.alert.PermissionAlert
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.requests_ui.di.RequestsUiComponent
import ru.evdenia.mobileapp.features.requests_ui.item.RequestFileItem
import ru.evdenia.mobileapp.features.requests_ui.view_model.CreateRequestViewModel
import ru.evdenia.mobileapp.features.requests_ui.view_model.factory.RequestsViewModelFactory
import ru.evdenia.mobileapp.manager.utils.length
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class CreateRequestFragment: BaseFragment(R.layout.fragment_create_request) {

    companion object {

        /**
         * Packs the type and the optional request id into the fragment arguments. A null requestId
         * is stored as a null string, and initInputs reads it only for the question type.
         */
        fun createInstance(
            type: Int,
            requestId: String? = null
        ): CreateRequestFragment {

            val fragment = CreateRequestFragment()
            val args = Bundle()
            args.putInt(REQUEST_TYPE, type)
            args.putString(REQUEST_ID, requestId)
            fragment.arguments = args
            return fragment

        }

        const val REQUEST_TYPE = "REQUEST_TYPE"
        const val REQUEST_ID = "REQUEST_ID"

        /**
         * These values select the topic field behaviour in initInputs. Any other value leaves the
         * field as the layout defines it.
         */
        const val REQUEST_TYPE_OTHER = 0
        const val REQUEST_TYPE_QUESTION = 1

        /**
         * The limit is in megabytes and is compared with getFilesSize, which divides bytes by
         * 1024². For example, 6,291,456 bytes gives 6.0, which exceeds 5.0.
         */
        const val MAX_FILES_SIZE = 5.0

    }

    @Inject
    lateinit var viewModelFactory: RequestsViewModelFactory
    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private lateinit var createRequestViewModel: CreateRequestViewModel

    private val binding by viewBinding(FragmentCreateRequestBinding::bind)

    /**
     * A scratch accumulator that getFilesSize resets to zero and refills on every call.
     */
    private var filesSize: Long = 0L
    /**
     * New picks are appended, so choosing the same Uri twice lists it twice, and one delete
     * removes a single entry.
     */
    private val filesForUpload = mutableListOf<Uri>()

    private val requestFilesItemAdapter = ItemAdapter<RequestFileItem>()
    private val fastAdapter = FastAdapter.with(requestFilesItemAdapter)

    /**
     * getInt returns 0 when the key is absent, which maps to REQUEST_TYPE_OTHER. The value is null
     * only when the fragment has no arguments at all.
     */
    private val requestType: Int? by lazy { arguments?.getInt(REQUEST_TYPE) }

    /**
     * A cancelled picker yields an empty list, which leaves the current selection and list
     * untouched.
     */
    private val getMultipleContentActivityRequest = registerForActivityResult(
        ActivityResultContracts.GetMultipleContents()) { documentList ->
            if (documentList.isNullOrEmpty().not()) {
                filesForUpload.addAll(documentList)
                renderFilesToUpload()
            }
    }

    private val readFilesPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {

            getMultipleContentActivityRequest.launch("*/*")

        } else {

            // After a denial, a false rationale flag means the system will no longer show the
            // prompt, so the only route left is the app settings screen.
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE).not()) {
                PermissionAlert.showRationaleWriteStoragePermissionAlert(requireContext()) { dialog, _ ->
                    dialog.dismiss()
                    openAppSettings()
                }
            } else {
                showToast("Чтобы выбрать файл нужен доступ к хранилищу")
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before onViewCreated subscribes to its result.
        createRequestViewModel = ViewModelProvider(this, viewModelFactory)[CreateRequestViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, even
        // though the fragment itself lives on.
        createRequestViewModel.observeCreateRequestResult(viewLifecycleOwner, Observer(::onCreateRequestResult))
        initTooltip()
        initInputs()
        initButtons()
        initRequestFilesRecyclerView()
    }

    private fun initRequestFilesRecyclerView() {
        binding.requestFilesRecyclerView.adapter = fastAdapter
        binding.requestFilesRecyclerView.itemAnimator = AlphaCrossFadeAnimator()
        binding.requestFilesRecyclerView.itemAnimator?.addDuration = 300
        binding.requestFilesRecyclerView.itemAnimator?.removeDuration = 300

        requestFilesItemAdapter.clear()

        // The hook attaches a click listener only to the delete icon of ItemRequestFileBinding
        // holders. Returning null for any other holder attaches nothing.
        fastAdapter.addEventHook(object : ClickEventHook<RequestFileItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    if (viewHolder.binding is ItemRequestFileBinding) {
                        (viewHolder.binding as ItemRequestFileBinding).deleteRequestFileImageView
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<RequestFileItem>,
                item: RequestFileItem
            ) {

                when(v.id) {
                    R.id.deleteRequestFileImageView -> {
                        deleteRequestFilesRecyclerView(item.fileUri)
                        checkFilesSize()
                    }
                }

            }
        })

    }

    /**
     * Rebuilds every item from filesForUpload instead of patching the adapter, so the list always
     * mirrors that collection. It then refreshes the size labels.
     */
    private fun renderFilesToUpload() {
        requestFilesItemAdapter.clear()
        requestFilesItemAdapter.add(filesForUpload.map { RequestFileItem(it) })
        checkFilesSize()
    }

    private fun deleteRequestFilesRecyclerView(fileUri: Uri) {
        filesForUpload.remove(fileUri)
        renderFilesToUpload()
    }

    private fun initInputs() {
        when(requestType) {
            REQUEST_TYPE_QUESTION -> {
                binding.topicEditText.isEnabled = true
                if (requestType == REQUEST_TYPE_QUESTION) {
                    binding.topicEditText.isEnabled = false
                    // For a question request, the topic is prefilled from the formatted string
                    // with the request id and locked against editing.
                    binding.topicInputLayout.editText?.setText(getString(R.string.request_question, requireArguments().getString(REQUEST_ID)))
                }
            }
            REQUEST_TYPE_OTHER -> {
                binding.topicEditText.isEnabled = true
            }
        }
    }

    private fun initButtons() {
        binding.createRequestButton.setOnClickListener {
            // Checks run in order: blank topic, then blank reason, then size. A null text fails
            // the isBlank() == true test, so it passes through. An oversized selection only shows
            // the exceeded label and sends nothing.
            when {
                binding.topicEditText.text?.isBlank() == true -> {
                    showToast(R.string.enter_topic_info)
                }
                binding.reasonEditText.text?.isBlank() == true -> {
                    showToast(R.string.enter_reason_info)
                }
                checkFilesSize() -> {
                    // If requestType is null, no request is created.
                    requestType?.let {
                        createRequestViewModel.createRequest(
                            topic = binding.topicEditText.text?.toString(),
                            reason = binding.reasonEditText.text?.toString(),
                            requestType = it,
                            fileUriList = filesForUpload.toList()
                        )
                    }
                }
            }
        }

        binding.chooseFileButton.setOnClickListener {
            chooseFile()
        }
    }

    private fun initTooltip() {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    private fun chooseFile() {
        // Only below API 29 does this path request READ_EXTERNAL_STORAGE before opening the
        // picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getMultipleContentActivityRequest.launch("*/*")
        } else {
            // When a rationale is due, an explanatory dialog is shown first, and the permission is
            // requested only from its button.
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionAlert.showWriteStoragePermissionAlert(requireContext()) { dialog, _ ->
                    dialog.dismiss()
                    readFilesPermissionRequest.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            } else {
                readFilesPermissionRequest.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
    }

    private fun clearFilesToUpload() {
        filesForUpload.clear()
    }

    private fun openAppSettings() {
        // runCatching swallows any failure to start the settings screen, so the tap then does
        // nothing.
        runCatching {

            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.fromParts("package", requireContext().packageName, null)
            }.also { startActivity(it) }

        }
    }

    /**
     * Sums each Uri's length through the app content resolver and converts the total to megabytes.
     * For example, files of 2 MiB and 3.5 MiB give 5.5.
     */
    private fun getFilesSize(): Float {

        filesSize = 0L
        filesForUpload.forEach {
            filesSize += it.length(App.get().contentResolver)
        }
        val fileSizeInBytes: Long = filesSize
        return fileSizeInBytes / (1024f * 1024f)

    }
    /**
     * Updates both labels as a side effect. It returns false only when files are present and the
     * total exceeds the limit. An empty selection returns true and restores the fixed hint text.
     */
    private fun checkFilesSize(): Boolean {

        val totalFileSize = getFilesSize()
        if (filesForUpload.isNullOrEmpty().not()) {
            // Shows the current total and the limit, both passed as floating values into the
            // format string.
            binding.textSizeLabel.text = getString(R.string.current_files_size, totalFileSize, MAX_FILES_SIZE.toDouble())
            when  {
                totalFileSize > MAX_FILES_SIZE -> {
                    binding.filesSizeExceededInfoTextView.show()
                    return false
                }
                else -> {
                    binding.filesSizeExceededInfoTextView.hide()
                }
            }
        } else {
            binding.filesSizeExceededInfoTextView.hide()
            binding.textSizeLabel.text = "Не более 5 мб"
        }

        return true

    }

    private fun onCreateRequestResult(createRequestResult: CreateRequestViewModel.CreateRequestResult) {

        when(createRequestResult) {
            is CreateRequestViewModel.CreateRequestResult.Progress -> {
                binding.progressBar.show()
            }
            is CreateRequestViewModel.CreateRequestResult.Success -> {
                binding.progressBar.hide()
                // Clears filesForUpload after a successful send.
                clearFilesToUpload()
                showSuccessAlert()
            }
            is CreateRequestViewModel.CreateRequestResult.Error -> {
                binding.progressBar.hide()
                // The error is handed to errorUiResolver before the screen closes.
                errorUiResolver.resolveError(this, createRequestResult.throwable)
                requireActivity().onBackPressed()
            }
        }

    }
    private fun showSuccessAlert() {

        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.request_successfully_created))
            .setPositiveButton(R.string.understand) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener {
                // The listener runs on every dismissal, whether by the button or by cancelling, so
                // leaving the dialog always navigates back.
                activity?.onBackPressed()
            }
            .show()

    }

    override fun initComponent() = getComponentStorage().getOrCreateComponent(RequestsUiComponent::class).inject(this)

    override fun releaseComponent() = getComponentStorage().releaseComponent(RequestsUiComponent::class)

}
