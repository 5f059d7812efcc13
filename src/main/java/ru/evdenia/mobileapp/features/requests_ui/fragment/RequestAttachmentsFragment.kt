/*
 * Shows a request's file attachments as a list and downloads the one whose download icon is
 * tapped. createInstance puts the request details into the arguments in serialized form; they are
 * read lazily, and each attachment becomes a list item. A click hook on the icon stores the chosen
 * attachment. On Android 10 and later the download starts at once; on older versions it goes
 * through the storage permission flow first. The permission callback reads the stored attachment,
 * so the selection must be set before the request is launched. The download itself is handed to
 * DownloadFileService through startService.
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
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.itemanimators.AlphaCrossFadeAnimator

import ru.evdenia.mobileapp.BuildConfig
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentRequestAttachmentsBinding
import ru.evdenia.mobileapp.databinding.ItemRequestAttachmentsBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.core_ui.alert.PermissionAlert
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.files.DownloadFileService
import ru.evdenia.mobileapp.features.files.model.AppDocument
import ru.evdenia.mobileapp.features.files.model.DownloadFileArgs
import ru.evdenia.mobileapp.features.files.model.DownloadFileDestinationType
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestDetailsDto
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestFileAttachmentsDto
import ru.evdenia.mobileapp.features.requests_ui.di.RequestsUiComponent
import ru.evdenia.mobileapp.features.requests_ui.item.RequestAttachmentsItem

class RequestAttachmentsFragment : BaseFragment(R.layout.fragment_request_attachments) {

    companion object {
        /**
         * Argument key: createInstance writes it and requestDetails reads it, so both must use
         * this constant.
         */
        const val EXT_REQUEST_DETAILS = "REQUEST_DETAILS"

        /**
         * Use this rather than the constructor, because the fragment expects the serialized
         * RequestDetailsDto in its arguments.
         */
        fun createInstance(requestDetails: RequestDetailsDto): RequestAttachmentsFragment {
            return RequestAttachmentsFragment().apply {
                setBundleExtras {
                    putSerializable(EXT_REQUEST_DETAILS, requestDetails)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private val binding by viewBinding(FragmentRequestAttachmentsBinding::bind)
    private val requestAttachmentsItemAdapter = ItemAdapter<RequestAttachmentsItem>()
    private val fastAdapter = FastAdapter.with(requestAttachmentsItemAdapter)
    /**
     * Read on first access, after the arguments are set; the cast throws if the argument is absent
     * or of another type.
     */
    private val requestDetails by lazy { arguments?.getSerializable(EXT_REQUEST_DETAILS) as RequestDetailsDto }
    /**
     * Kept between the click and the permission result, because the result callback receives only
     * the granted flag.
     */
    private var selectedAttachmentForDownloading: RequestFileAttachmentsDto? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initTooltip()

        // If attachments is null, the list gets no adapter and no click hook is added.
        requestDetails?.attachments?.let {
            initRequestFilesRecyclerView(it)
        }
    }

    private fun initRequestFilesRecyclerView(attachments: List<RequestFileAttachmentsDto>) {
        // The item adapter is a field that outlives the view, so clearing it first keeps items
        // from doubling when the view is created again.
        requestAttachmentsItemAdapter.clear()
        val items = attachments.map { RequestAttachmentsItem(it) }
        requestAttachmentsItemAdapter.add(items)
        binding.requestFilesRecyclerView.adapter = fastAdapter
        binding.requestFilesRecyclerView.itemAnimator = AlphaCrossFadeAnimator().apply {
            addDuration = 300
            removeDuration = 300
        }
        // The hook attaches only to the view returned by onBind, the download icon, and onClick
        // checks the id again before downloading.
        fastAdapter.addEventHook(object : ClickEventHook<RequestAttachmentsItem>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // Returns null for holders of any other layout, so no click listener is attached
                // to them.
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemRequestAttachmentsBinding) {
                    val vh = viewHolder.binding as ItemRequestAttachmentsBinding
                    vh.downloadRequestFileImageView
                } else {
                    null
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<RequestAttachmentsItem>,
                item: RequestAttachmentsItem
            ) {
                when (v.id) {
                    R.id.downloadRequestFileImageView -> {
                        requestPermissionAndDownloadFile(item.attachment)
                    }
                }
            }
        })
    }

    private fun initTooltip() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun requestPermissionAndDownloadFile(attachment: RequestFileAttachmentsDto) {
        // Stored first because the permission callback downloads whatever is selected here.
        selectedAttachmentForDownloading = attachment
        // Starting with Android 10 the download goes ahead without asking for the storage permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startFileDownloading(attachment)
        } else {
            // A true rationale means the user has denied the permission before, so an explanation
            // dialog is shown and the request is launched only after the user confirms.
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionAlert.showWriteStoragePermissionAlert(requireContext()) { dialog, _ ->
                    dialog.dismiss()
                    writeFilesPermissionRequest.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            } else {
                writeFilesPermissionRequest.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * Registered in a field initializer so it exists before the fragment is started, as
     * registerForActivityResult requires.
     */
    private val writeFilesPermissionRequest =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            if (granted) {
                selectedAttachmentForDownloading?.let {
                    startFileDownloading(it)
                }
            } else {
                // After a denial, a false rationale means the system will no longer show the
                // prompt, so only the app settings screen is left. A true rationale instead shows
                // a toast saying storage access is needed to download the file.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionAlert.showRationaleWriteStoragePermissionAlert(
                        requireContext()
                    ) { dialog, _ ->
                        dialog.dismiss()
                        openAppSettings()
                    }
                } else {
                    showToast(
                        "Чтобы загрузить файл нужен доступ к хранилищу"
                    )
                }
            }
        }


    private fun startFileDownloading(attachment: RequestFileAttachmentsDto) {
        // Example: an attachment with id 42 gives the API_MANAGER base followed by
        // "request/getFile?fileId=42". The file keeps its own name and is saved to the common
        // downloads folder.
        DownloadFileService.createDownloadFileIntent(
            context = requireContext(),
            downloadFileArgs = DownloadFileArgs(
                appDocument = AppDocument.Custom(
                    fileName = attachment.fileName,
                    fullFileUrl = "${BuildConfig.API_MANAGER}request/getFile?fileId=${attachment.id}"
                ),
                destination = DownloadFileDestinationType.COMMON_DOWNLOADS
            )
        ).let {
            requireContext().startService(it)
        }
    }

    private fun openAppSettings() {
        try {
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // NEW_TASK opens the settings screen in its own task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The package URI points the details screen at this app.
                data = Uri.fromParts("package", requireContext().packageName, null)
            }.also {
                startActivity(it)
            }
        } catch (ignore: Throwable) {
        }
    }

    /**
     * Injects from the shared RequestsUiComponent, which the storage creates through its factory
     * if it does not exist yet.
     */
    override fun initComponent() {
        componentStorage.getOrCreateComponent<RequestsUiComponent>().inject(this)
    }

    /**
     * Paired with initComponent; the storage decides whether the graph is actually dropped, and
     * the factory marks it as not releasable.
     */
    override fun releaseComponent() {
        componentStorage.releaseComponent<RequestsUiComponent>()
    }
}
