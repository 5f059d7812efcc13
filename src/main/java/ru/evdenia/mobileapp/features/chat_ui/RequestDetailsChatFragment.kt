/*
 * Shows the chat for one request: it loads and lists the request's messages, and lets the user
 * send text with attached files and download attachments. onCreate asks the view model for
 * messages. onViewCreated subscribes to the load and send results, and those callbacks drive the
 * progress bars, the message list and the input state. The set filesForUpload is shared by the
 * file picker, the size check, the chips for selected files, the send-button visibility and the
 * send call. selectedAttachmentForDownloading holds the tapped attachment while a
 * storage-permission request is pending, so the result callback can resume the download. The
 * injected viewModelFactory must be set before onCreate reads it, and the binding is only valid
 * between onViewCreated and onDestroyView.
 */
package ru.evdenia.mobileapp.features.chat_ui

import android.Manifest
import android.net.Uri
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.internal.TextWatcherAdapter
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

import javax.inject.Inject

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.BuildConfig
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentRequestDetailsChatBinding
import ru.evdenia.mobileapp.databinding.LayoutSelectedFileBinding
import ru.evdenia.mobileapp.features.cards_ui.item.RecyclerHeadersDecoration
import ru.evdenia.mobileapp.features.chat.model.dto.ChatMessageAttachmentsDto
import ru.evdenia.mobileapp.features.chat.model.dto.ChatMessageDto
import ru.evdenia.mobileapp.features.chat_ui.di.ChatUiComponent
import ru.evdenia.mobileapp.features.chat_ui.item.ChatMessageItem
import ru.evdenia.mobileapp.features.chat_ui.view_model.RequestDetailsChatViewModel
import ru.evdenia.mobileapp.features.chat_ui.view_model.factory.ChatViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.alert.PermissionAlert
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.files.DownloadFileService
import ru.evdenia.mobileapp.features.files.model.AppDocument
import ru.evdenia.mobileapp.features.files.model.DownloadFileArgs
import ru.evdenia.mobileapp.features.files.model.DownloadFileDestinationType
import ru.evdenia.mobileapp.features.utils.DateTimeConverter
import ru.evdenia.mobileapp.manager.utils.getFileName
import ru.evdenia.mobileapp.manager.utils.length
import ru.evdenia.mobileapp.utils.show
import ru.evdenia.mobileapp.utils.ViewUtilsKt

class RequestDetailsChatFragment :
    BaseFragment(R.layout.fragment_request_details_chat) {

    companion object {
        private const val EXT_REQUEST_ID = "EXT_REQUEST_ID"
        private const val EXT_REQUEST_GUID = "EXT_REQUEST_GUID"
        private const val EXT_TYPE_ID = "EXT_TYPE_ID"
        private const val EXT_SUBJECT = "EXT_SUBJECT"
        private const val EXT_IS_CLOSED = "EXT_IS_CLOSED"

        /**
         * Puts every argument into the fragment's arguments bundle; the lazy properties below read
         * them back under the same keys.
         */
        fun createInstance(
            requestId: String,
            requestGUID: String,
            typeId: Long,
            subject: String,
            isClosed: Boolean
        ): RequestDetailsChatFragment {
            val fragment = RequestDetailsChatFragment()
            fragment.setBundleExtras {
                putString(EXT_REQUEST_ID, requestId)
                putString(EXT_REQUEST_GUID, requestGUID)
                putLong(EXT_TYPE_ID, typeId)
                putString(EXT_SUBJECT, subject)
                putBoolean(EXT_IS_CLOSED, isClosed)
            }
            return fragment
        }
    }

    private var _binding: FragmentRequestDetailsChatBinding? = null
    /**
     * Throws a NullPointerException if used before onViewCreated or after onDestroyView, because
     * _binding is null then.
     */
    private val binding: FragmentRequestDetailsChatBinding get() = _binding!!

    /**
     * Set in onCreate from a ViewModelProvider scoped to this fragment, so the same view model
     * instance outlives view recreation.
     */
    private lateinit var chatViewModel: RequestDetailsChatViewModel

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    @Inject
    lateinit var viewModelFactory: ChatViewModelFactory

    private val requestId by lazy {
        // If the argument or the whole bundle is missing, this falls back to an empty string;
        // requestGUID and subject below do the same.
        arguments?.getString(EXT_REQUEST_ID, "") ?: ""
    }

    private val requestGUID by lazy {
        arguments?.getString(EXT_REQUEST_GUID, "") ?: ""
    }

    private val typeId by lazy {
        arguments?.getLong(EXT_TYPE_ID, 0L) ?: 0L
    }

    private val subject by lazy {
        arguments?.getString(EXT_SUBJECT, "") ?: ""
    }

    private val isClosed by lazy {
        // A missing flag makes the request count as closed.
        arguments?.getBoolean(EXT_IS_CLOSED, true) ?: true
    }

    /**
     * Kept so that renderMessages can remove the previous header decoration before adding a new
     * one; otherwise every reload would stack another set of headers.
     */
    private var messageItemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * Running byte total; getFilesSize resets it to zero and rebuilds it on every call.
     */
    private var filesSize: Long = 0
    /**
     * Written before the permission request and read back in writeFilesPermissionRequest once
     * access is granted.
     */
    private var selectedAttachmentForDownloading: ChatMessageAttachmentsDto? = null

    /**
     * Holds the ChatMessageItem list; messagesFastAdapter wraps it and is the adapter attached to
     * the RecyclerView.
     */
    private val messagesItemAdapter = ItemAdapter<ChatMessageItem>()
    private val messagesFastAdapter = FastAdapter.with(messagesItemAdapter)

    private val messageTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable) {
            // Text or selected files show the button here, and whitespace counts as text.
            // checkSendButtonVisibility also accounts for selected files.
            binding.sendMessageButton.isVisible = editable.isNotEmpty() || filesForUpload.isNotEmpty()
        }
    }

    /**
     * A set, so picking the same Uri twice keeps one entry; mutableSetOf keeps insertion order, so
     * chips appear in the order they were picked.
     */
    private val filesForUpload = mutableSetOf<Uri>()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. An empty list, as on cancel, changes nothing.
     */
    private val getMultipleContentActivityRequest =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris: List<Uri> ->
            if (uris.isNotEmpty()) {
                filesForUpload.addAll(uris)
                hideKeyboard()
                // Only warns here: files over the limit stay selected, and the send button checks
                // the size again before sending.
                checkFilesSize(saveRequest = false)
                renderFilesToUpload()
            }

        }

    /**
     * Handles the WRITE_EXTERNAL_STORAGE result, which is only requested below Android 10.
     */
    private val writeFilesPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        when {
            isGranted -> {
                selectedAttachmentForDownloading?.let {
                    startFileDownloading(it)
                }
            }
            // A denial with no rationale to show is treated as a permanent refusal, so the dialog
            // sends the user to the app's system settings instead of asking again.
            !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                PermissionAlert.showRationaleWriteStoragePermissionAlert(
                    requireContext()
                ) { dialog, _ ->
                    dialog?.dismiss()
                    openAppSettings()
                }
            }
            else -> {
                showToast("Чтобы загрузить файл нужен доступ к хранилищу")
            }
        }

    }

    private val readFilesPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        when {
            isGranted -> {
                getMultipleContentActivityRequest.launch("*/*")
            }
            !shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) -> {
                PermissionAlert.showRationaleWriteStoragePermissionAlert(
                    requireContext()
                ) { dialog, _ ->
                    dialog?.dismiss()
                    openAppSettings()
                }
            }
            else -> {
                showToast("Чтобы загрузить файл нужен доступ к хранилищу")
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        chatViewModel = ViewModelProvider(this, viewModelFactory)
            .get(RequestDetailsChatViewModel::class.java)

        // Runs once per fragment instance, not per view, so going back to this fragment's view
        // reuses the loaded result instead of reloading.
        chatViewModel.loadMessages(requestId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentRequestDetailsChatBinding.bind(view)

        // Both observers use viewLifecycleOwner, so they stop before onDestroyView nulls the
        // binding they touch.
        chatViewModel.observeLoadMessages(viewLifecycleOwner) { onLoadMessagesResult(it) }

        chatViewModel.observeSendMessages(viewLifecycleOwner) { onSendMessagesResult(it) }

        initToolbar()
        initMessageInput()
        initSendMessageButton()
        initAttachFileButton()
        initMessagesRecyclerView()
        // Rebuilds the chips from filesForUpload, which lives on the fragment and outlives a
        // destroyed view, so a recreated view still shows earlier selections.
        renderFilesToUpload()
    }

    private fun initMessageInput() {
        binding.messageEditText.addTextChangedListener(messageTextWatcher)
        // Setting the text after the watcher is attached makes afterTextChanged run once, which
        // sets the send button's initial visibility.
        binding.messageEditText.setText("")
    }

    /**
     * The button is hidden only when no file is selected and the text is blank. For example, three
     * spaces and no files hide it.
     */
    private fun checkSendButtonVisibility() {
        if (filesForUpload.isEmpty() && binding.messageEditText.text.isBlank()) {
            binding.sendMessageButton.gone()
        } else {
            binding.sendMessageButton.visible()
        }
    }

    /**
     * Clears the container and inflates one chip per selected Uri, so it can be called again after
     * any change to the set without duplicating views.
     */
    private fun renderFilesToUpload() {
        checkSendButtonVisibility()
        with(binding) {
            preparedFileToUploadContainer.removeAllViews()
            filesForUpload.forEach { uri ->
                val selectedFile =
                    LayoutSelectedFileBinding.inflate(
                        layoutInflater,
                        preparedFileToUploadContainer,
                        true
                    )
                // Each updatePadding call changes only the named side and keeps the others, so the
                // two calls together give 16 units of horizontal padding.
                selectedFile.root.updatePadding(left = ViewUtilsKt.toDp(16, requireContext()))
                selectedFile.root.updatePadding(right = ViewUtilsKt.toDp(16, requireContext()))
                selectedFile.fileNameTextView.text = uri.getFileName(requireContext())
                // Tapping a selected file removes it from the upload list
                selectedFile.fileNameTextView.setOnClickListener {
                    filesForUpload.remove(uri)
                    // Shows the new total after removal against the 5.0 limit; getFilesSize sees
                    // the set without the removed Uri.
                    showToast(
                        getString(
                            R.string.current_files_size,
                            getFilesSize(),
                            5.0
                        )
                    )
                    // Re-renders from inside the listener, dropping this chip and recomputing the
                    // send button.
                    renderFilesToUpload()
                }
            }
        }
    }

    // Total size of the selected files in megabytes
    private fun getFilesSize(): Float {
        filesSize = 0
        filesForUpload.forEach {
            filesSize += it.length(App.get().contentResolver)
        }
        // Converts bytes to megabytes by dividing by 1024 × 1024. For example, 3,145,728 bytes
        // gives 3.0.
        return (filesSize / 1048576f)
    }

    /**
     * Returns true when nothing is selected or the total is at most 5.0 MB. saveRequest = true
     * skips the informational toast on the success path, as the send button uses it.
     */
    private fun checkFilesSize(saveRequest: Boolean): Boolean {
        val filesSize = getFilesSize()
        return if (filesForUpload.isNotEmpty()) {
            // For example, files of 3.0 and 2.5 MB total 5.5, so the too-big toast is shown and
            // false is returned; exactly 5.0 still passes.
            if (filesSize > 5.0) {
                showToast(getString(R.string.size_is_too_big, filesSize))
                false
            } else {
                if (!saveRequest) {
                    showToast(
                        getString(
                            R.string.current_files_size,
                            filesSize,
                            5.0
                        )
                    )
                }
                true
            }
        } else {
            true
        }
    }

    private fun requestPermissionAndDownloadFile(attachment: ChatMessageAttachmentsDto) {
        // Stored first so the permission callback can start this same download after the user
        // grants access.
        selectedAttachmentForDownloading = attachment
        // No storage permission is requested from Android 10 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startFileDownloading(attachment)
        } else {
            // When Android says a rationale is due, an explanatory dialog is shown first and the
            // permission is requested only from its button.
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

    private fun startFileDownloading(attachment: ChatMessageAttachmentsDto) {
        // The download URL joins the BuildConfig.API_MANAGER base with the attachment id as the
        // fileId query parameter. The file is saved under the attachment's name to the common
        // downloads destination.
        val downloadIntent = DownloadFileService.createDownloadFileIntent(
            requireContext(),
            DownloadFileArgs(
                AppDocument.Custom(
                    attachment.fileName,
                    "${BuildConfig.API_MANAGER}request/getFile?fileId=${attachment.id}"
                ),
                DownloadFileDestinationType.COMMON_DOWNLOADS
            )
        )
        // Hands the work to DownloadFileService, so the download is not tied to this fragment's
        // lifecycle.
        requireContext().startService(downloadIntent)
    }

    private fun initMessagesRecyclerView() {
        binding.messagesRecyclerView.adapter = messagesFastAdapter
    }

    private fun onSendMessagesResult(
        result: RequestDetailsChatViewModel.SendMessageResult
    ) {
        // Progress locks the input and hides both buttons. Error unlocks everything and keeps the
        // typed text and files for a retry. Success clears the text and files.
        when (result) {

            is RequestDetailsChatViewModel.SendMessageResult.Error -> {
                binding.messageEditText.isEnabled = true
                binding.attachFileButton.visible()
                binding.sendMessageButton.visible()
                binding.sendMessageProgressBar.gone()
                errorUiResolver.resolveError(this, result.throwable)
            }

            RequestDetailsChatViewModel.SendMessageResult.Progress -> {
                binding.messageEditText.isEnabled = false
                binding.attachFileButton.gone()
                binding.sendMessageButton.gone()
                binding.sendMessageProgressBar.visible()
            }

            is RequestDetailsChatViewModel.SendMessageResult.Success -> {
                // setText("") fires the watcher while files may still be selected, so the
                // following clear, render and checkSendButtonVisibility leave the button hidden.
                binding.messageEditText.setText("")
                filesForUpload.clear()
                renderFilesToUpload()
                binding.messageEditText.isEnabled = true
                binding.attachFileButton.visible()
                binding.sendMessageProgressBar.gone()
                checkSendButtonVisibility()
            }
        }
    }

    private fun onLoadMessagesResult(
        result: RequestDetailsChatViewModel.LoadMessagesResult
    ) {
        // Error still shows the content area, so messages rendered earlier stay visible under the
        // error UI.
        when (result) {

            is RequestDetailsChatViewModel.LoadMessagesResult.Error -> {
                binding.content.visible()
                binding.progressBar.gone()
                errorUiResolver.resolveError(this, result.throwable)
            }

            RequestDetailsChatViewModel.LoadMessagesResult.Progress -> {
                binding.content.gone()
                binding.progressBar.show()
            }

            is RequestDetailsChatViewModel.LoadMessagesResult.Success -> {
                binding.progressBar.gone()
                binding.content.visible()
                renderMessages(
                    messages = result.messages,
                    currentAccountName = result.currentAccountName
                )
            }
        }
    }

    private fun renderMessages(messages: List<ChatMessageDto>, currentAccountName: String) {
        // Groups messages by their local day ("d MMMM" with a non-breaking space); only the number
        // of groups is used, to decide whether any headers appear.
        val messagesWithHeaders: Map<String, List<ChatMessageDto>> = messages.groupBy {
            DateTimeConverter.fromServerStringToLocalString(
                it.createDateString,
                "yyyy-MM-dd'T'HH:mm:ssZZZZ",
                "d\u00A0MMMM"
            )
        }
        // Every item gets the same click handler, which routes attachment taps through the
        // permission check before downloading.
        val newItems = messages.map { chatMessageDto ->
            ChatMessageItem(
                chatMessageDto,
                currentAccountName
            ).apply {
                fileClickListener = { attachmentDto ->
                    requestPermissionAndDownloadFile(attachmentDto)
                }
            }
        }
        // Diffs the new list against the adapter's current items and applies only the changes, so
        // unchanged rows are not rebound.
        val diff = FastAdapterDiffUtil.calculateDiff(
            messagesItemAdapter, newItems
        )
        FastAdapterDiffUtil.set(messagesItemAdapter, diff)

        // Scrolls toward the end of the list, where the newest items are when the server returns
        // them oldest first.
        binding.messagesRecyclerView.smoothScrollToPosition(
            messagesItemAdapter.adapterItemCount
        )

        // The previous decoration captured the old messages list, so it is removed before a
        // decoration over the new list is added.
        messageItemDecoration?.let { binding.messagesRecyclerView.removeItemDecoration(it) }
        val decor = RecyclerHeadersDecoration(object : RecyclerHeadersDecoration.HeaderAdapter {

            // Date headers are shown only when the messages span more than one day
            override fun hasHeader(position: Int): Boolean {
                // Example: messages on 3 May, 3 May and 4 May give two day groups, so headers
                // appear at position 0 and at position 2, where the day changes from the previous
                // message.
                return messagesWithHeaders.keys.size > 1 && (
                        position == 0 || position == RecyclerView.NO_POSITION ||
                                DateTimeConverter.fromServerStringToLocalString(
                                    messages[position].createDateString,
                                    "yyyy-MM-dd'T'HH:mm:ssZZZZ",
                                    "d\u00A0MMMM"
                                ) != DateTimeConverter.fromServerStringToLocalString(
                            messages[position - 1].createDateString,
                            "yyyy-MM-dd'T'HH:mm:ssZZZZ",
                            "d\u00A0MMMM"
                        )
                        )
            }

            override fun getHeaderView(position: Int, parent: RecyclerView): View {
                // Inflated with parent but not attached, as the decoration is expected to measure
                // and draw it itself; the text is the day of the message at that position.
                val headerTextView = LayoutInflater.from(context).inflate(
                    R.layout.recycler_section_header,
                    parent,
                    false
                ) as TextView
                headerTextView.text = DateTimeConverter.fromServerStringToLocalString(
                    messages[position].createDateString,
                    "yyyy-MM-dd'T'HH:mm:ssZZZZ",
                    "d\u00A0MMMM"
                )
                headerTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                return headerTextView
            }
        })

        messageItemDecoration = decor

        binding.messagesRecyclerView.addItemDecoration(decor)
    }

    private fun initToolbar() {
        // The toolbar title shows the request id itself, not the subject.
        binding.toolbar.title = requestId
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    private fun initAttachFileButton() {
        binding.attachFileButton.setOnClickListener {
            requestPermissionForReadFiles()
        }
    }

    /**
     * From Android 10 on, the picker opens with no permission request; below it,
     * READ_EXTERNAL_STORAGE is requested first, with a dialog when a rationale is due.
     */
    private fun requestPermissionForReadFiles() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getMultipleContentActivityRequest.launch("*/*")
        } else {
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

    private fun initSendMessageButton() {
        binding.sendMessageButton.setOnClickListener {
            // Sends only when the size check passes; on failure the too-big toast is the only
            // feedback and the input stays as it is.
            if (checkFilesSize(saveRequest = true)) {
                chatViewModel.sendMessage(
                    binding.messageEditText.text.toString(),
                    requestId,
                    requestGUID,
                    typeId,
                    subject,
                    isClosed,
                    filesForUpload.toList()
                )
            }
        }
    }

    override fun initComponent() {
        // Injects errorUiResolver and viewModelFactory from a shared ChatUiComponent held in
        // componentStorage.
        componentStorage
            .getOrCreateComponent<ChatUiComponent>(ChatUiComponent::class)
            .inject(this)
    }

    override fun releaseComponent() {
        // Releases the ChatUiComponent from componentStorage.
        componentStorage.releaseComponent(ChatUiComponent::class)
    }

    private fun openAppSettings() {
        // runCatching discards any exception from building or starting the settings intent, so a
        // failure leaves the user on this screen.
        runCatching {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // A "package" Uri makes the settings screen open on this app's own details page.
                data = Uri.fromParts("package", requireContext().packageName, null)
            }
            startActivity(intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept while the fragment stays
        // alive, for example on the back stack.
        _binding = null
    }
}
