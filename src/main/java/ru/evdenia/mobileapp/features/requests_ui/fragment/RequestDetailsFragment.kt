/*
 * Shows one request's details. The fragment reads a request id from its arguments and asks
 * RequestDetailsViewModel to load it in onCreate, then observes the result once a view exists.
 * Progress shows the spinner, Error reports the failure and leaves the screen, and Success fills
 * the header, description, attachments and chat buttons. Each tappable area opens another fragment
 * through flowNavigator, passing data from the loaded RequestDetailsDto. The injected
 * viewModelFactory must be set by initComponent before onCreate uses it, and viewModel must be set
 * in onCreate before onViewCreated observes it.
 */
package ru.evdenia.mobileapp.features.requests_ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentRequestDetailsBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.chat.model.dto.ChatMessageDto
import ru.evdenia.mobileapp.features.chat_ui.RequestDetailsChatFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestDetailsDto
import ru.evdenia.mobileapp.features.requests_ui.di.RequestsUiComponent
import ru.evdenia.mobileapp.features.requests_ui.view_model.RequestDetailsViewModel
import ru.evdenia.mobileapp.features.requests_ui.view_model.factory.RequestsViewModelFactory
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class RequestDetailsFragment :
    BaseFragment(R.layout.fragment_request_details) {

    private val binding by viewBinding(FragmentRequestDetailsBinding::bind)

    /**
     * Evaluated on first use. It yields an empty string both when the arguments are null and when
     * the key is absent.
     */
    private val requestId by lazy { arguments?.getString(EXT_REQUEST_ID, "").orEmpty() }
    /**
     * The pattern has no offset or fraction part, so server timestamps are read as UTC wall-clock
     * times in exactly the yyyy-MM-ddTHH:mm:ss shape.
     */
    @SuppressLint("ConstantLocale")
    private val dateFormatter = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC") }

    @Inject
    lateinit var viewModelFactory: RequestsViewModelFactory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private lateinit var viewModel: RequestDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so the same view model, and whatever it has
        // loaded, survives configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(RequestDetailsViewModel::class.java)
        // Loading starts here, not in onViewCreated, so it runs once per fragment instance rather
        // than on every view recreation.
        viewModel.loadRequestDetails(requestId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tying the observer to viewLifecycleOwner stops callbacks once the view is destroyed, so
        // binding is only touched while a view exists.
        viewModel.observeRequestDetails(viewLifecycleOwner, Observer(::onRequestDetailsResult))

        initUI()
    }

    private fun onRequestDetailsResult(result: RequestDetailsViewModel.RequestDetailsResult) {
        when(result) {
            is RequestDetailsViewModel.RequestDetailsResult.Success -> {
                binding.progressBar.gone()
                binding.content.visible()
                renderRequestDetails(result.requestDetails)
                renderLastChatMessage(result.chatMessages, result.requestDetails, result.currentAccountName)
            }
            is RequestDetailsViewModel.RequestDetailsResult.Error -> {
                errorUiResolver.resolveError(this, result.throwable)
                binding.progressBar.gone()
                binding.content.gone()
                // After an error the screen is left at once, so the hidden content is never shown.
                requireActivity().onBackPressed()
            }
            RequestDetailsViewModel.RequestDetailsResult.Progress -> {
                binding.progressBar.visible()
                binding.content.gone()
            }
        }
    }

    private fun renderLastChatMessage(
        chatMessages: List<ChatMessageDto>,
        requestDetails: RequestDetailsDto,
        currentAccountName: String) {
        binding.openChatButton.setOnClickListener {
            // A missing requestGUID is passed on as an empty string.
            flowNavigator?.openFragment(RequestDetailsChatFragment.createInstance(
                requestDetails.id,
                requestDetails.requestGUID ?: "",
                requestDetails.typeId,
                requestDetails.subject,
                requestDetails.isClosed))

        }
        // Open requests with at least one message get the chat button. Closed requests get the
        // ask-question button instead. Open requests without messages get neither, and this method
        // leaves askQuestionButton unchanged.
        if (!requestDetails.isClosed && chatMessages.isNotEmpty()) {
            binding.openChatButton.show()
        } else {
            binding.openChatButton.hide()
            if (requestDetails.isClosed) {
                binding.askQuestionButton.show()
                binding.askQuestionButton.setOnClickListener {
                    flowNavigator?.openFragment(
                        CreateRequestFragment.createInstance(1, requestDetails.id)
                    )
                }
            }
        }
    }

    /**
     * parse throws if the string does not match dateFormatter's pattern. The output uses the
     * device's default time zone, so 23:30 UTC shows as the next day on a UTC+3 device.
     */
    private fun getFormattedDate(serverDateString: String): String {
        val date = dateFormatter.parse(serverDateString)
        return SimpleDateFormat("dd.MM.yyyy").format(date)
    }

    private fun renderRequestDetails(requestDetails: RequestDetailsDto) {
        binding.toolbar.title = requestDetails.id
        binding.requestStateTextView.text = requestDetails.state.name
        binding.requestDateTextView.text = getFormattedDate(requestDetails.createDateString)

        val creatorText = getString(R.string.created_by_manager,
            requestDetails.requestOwner.fleetName)

        binding.requestSubjectTextView.text = requestDetails.subject
        binding.requestCreatorTextView.text = creatorText

        binding.typeNameTextView.text = requestDetails.typeName
        renderFilesContainer(requestDetails)

        // Show the second line of the description when it is present, otherwise the whole text
        val texts = requestDetails.description.split("\n")
        // For "Title\nBody" only "Body" is shown. For "Title\n\nBody" the second part is empty, so
        // the whole description is shown.
        binding.requestDescriptionTextView.text =
            if (texts.size > 1 && texts[1].isNotEmpty()) texts[1]
            else requestDetails.description

        // The full, unsplit description is always reachable by tapping the container.
        binding.requestTextContainer.setOnClickListener {
            flowNavigator?.openFragment(RequestFullDescriptionFragment.createInstance(requestDetails.description))
        }
    }

    private fun renderFilesContainer(requestDetails: RequestDetailsDto) {
        // With no attachments the container is hidden, and no click listener is set in that case.
        if (requestDetails.attachments.isNotEmpty()) {
            binding.attachmentsContainer.visible()

            binding.countAttachedFilesTextView.text = requestDetails.attachments.size.toString()

            binding.attachmentsContainer.setOnClickListener {
                // The whole DTO is handed over, so the attachments screen works from the data
                // loaded here rather than reloading it.
                flowNavigator?.openFragment(RequestAttachmentsFragment.createInstance(requestDetails))
            }
        } else {
            binding.attachmentsContainer.gone()

        }
    }

    private fun initUI() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun openAppSettings() {
        runCatching {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.fromParts("package", requireContext().packageName, null)
            })
        }
    }

    companion object {
        private const val EXT_REQUEST_ID = "EXT_REQUEST_ID"

        private const val MAX_FILES_FOLDED = 2

        /**
         * Stores requestId under EXT_REQUEST_ID, the key the lazy requestId field reads.
         */
        fun createInstance(requestId: String): RequestDetailsFragment =
            RequestDetailsFragment().apply {
                setBundleExtras {
                    putString(EXT_REQUEST_ID, requestId)
                }
            }
    }

    override fun initComponent() {
        componentStorage
            .getOrCreateComponent(RequestsUiComponent::class)
            .inject(this)
    }

    /**
     * Releases the component that initComponent obtained from the same storage.
     */
    override fun releaseComponent() {
        componentStorage.releaseComponent(RequestsUiComponent::class)
    }
}
