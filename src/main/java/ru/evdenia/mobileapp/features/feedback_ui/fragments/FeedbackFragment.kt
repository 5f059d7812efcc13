/*
 * A feedback screen that takes a theme id and name from its arguments, lets the user type a
 * message and sends it, with device details appended, through FeedbackViewModel. onCreate builds
 * the view model from the injected factory, so injection through initComponent has to have run by
 * then. onViewCreated subscribes to feedback results and then wires the toolbar, input field and
 * send button. Each result drives the UI: Progress locks sending behind a progress dialog, Error
 * restores the button and hands the throwable to ErrorUiResolver, and Success swaps the form for a
 * success layout whose button closes the flow.
 */
package ru.evdenia.mobileapp.features.feedback_ui.fragments

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.dialogs.ProgressBarDialog
import ru.evdenia.mobileapp.databinding.FragmentFeedbackV2Binding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.feedback.dto.FeedbackReasonDto
import ru.evdenia.mobileapp.features.feedback_ui.di.FeedbackUiComponent
import ru.evdenia.mobileapp.features.feedback_ui.di.FeedbackUiComponentApi
import ru.evdenia.mobileapp.features.feedback_ui.view_model.FeedbackViewModel
import ru.evdenia.mobileapp.features.feedback_ui.view_model.factory.FeedbackViewModelFactory
import ru.evdenia.mobileapp.utils.hide

class FeedbackFragment : BaseFragment(R.layout.fragment_feedback_v2) {

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    @Inject
    lateinit var viewModelFactory: FeedbackViewModelFactory

    private val binding by viewBinding(FragmentFeedbackV2Binding::bind)
    private lateinit var viewModel: FeedbackViewModel

    private var progressDialog: ProgressBarDialog? = null

    /**
     * Falls back to an empty string when the arguments or the key are missing, so a fragment built
     * without createInstance sends an empty theme id instead of failing.
     */
    private val themeId: String by lazy { arguments?.getString(EXT_FEEDBACK_THEME_ID, "") ?: "" }
    private val themeName: String by lazy { arguments?.getString(EXT_FEEDBACK_THEME_NAME, "") ?: "" }

    companion object {
        private const val EXT_FEEDBACK_THEME_ID = "EXT_FEEDBACK_THEME_ID"
        private const val EXT_FEEDBACK_THEME_NAME = "EXT_FEEDBACK_THEME_NAME"

        /**
         * Both values go into the arguments Bundle, which the framework restores when the fragment
         * is recreated, so the lazy themeId and themeName read them back later.
         */
        fun createInstance(themeId: String, themeName: String): FeedbackFragment {
            return FeedbackFragment().apply {
                arguments = Bundle().apply {
                    putString(EXT_FEEDBACK_THEME_ID, themeId)
                    putString(EXT_FEEDBACK_THEME_NAME, themeName)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The provider is scoped to this fragment, so it returns the same FeedbackViewModel for as
        // long as the fragment's ViewModelStore lives.
        viewModel = ViewModelProvider(this, viewModelFactory).get(FeedbackViewModel::class.java)
        progressDialog = ProgressBarDialog(requireContext(), "driver")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing viewLifecycleOwner scopes the subscription to the view, which the handler needs
        // because every branch touches the binding.
        viewModel.observeFeedbackResult(viewLifecycleOwner, ::onFeedbackDataResult)
        initUi()
    }

    /**
     * The dialog is created in onCreate, so it is dismissed and dropped in the matching teardown
     * here, not in onDestroyView.
     */
    override fun onDestroy() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    private fun initUi() {
        initToolbar()
        initFeedbackInput()
        initSendFeedbackButton()
    }

    private fun onFeedbackDataResult(fbResult: FeedbackViewModel.FeedbackResult) {
        when (fbResult) {
            is FeedbackViewModel.FeedbackResult.Error -> {
                progressDialog?.hide()
                // Progress disabled the button to block repeat sends, and re-enabling it here lets
                // the user retry after a failure.
                binding.sendButton.isEnabled = true
                errorUiResolver.resolveError(this, fbResult.throwable)
            }
            FeedbackViewModel.FeedbackResult.Progress -> {
                binding.sendButton.isEnabled = false
                progressDialog?.show()
            }
            is FeedbackViewModel.FeedbackResult.Success -> {
                // The form views are hidden and the success layout is shown in their place,
                // leaving closing the flow as the way on.
                binding.topicThemeTextView.hide()
                progressDialog?.hide()
                binding.toolbar.gone()
                binding.feedbackInputLayout.gone()
                binding.sendButton.gone()
                binding.successLayout.visible()
                binding.successButton.setOnClickListener {
                    flowNavigator?.closeFlow()
                }
            }
        }
    }

    private fun initSendFeedbackButton() {
        binding.sendButton.setOnClickListener {
            hideKeyboard()
            // Only emptiness is tested, so text made only of spaces still gets sent.
            if (binding.feedbackEditText.text?.isNotEmpty() == true) {
                // Feedback text followed by device information
                val message = with(binding.feedbackEditText.text!!.toString()) {
                    """$this
                            | 
                            | 
                            | Версия андроид: ${Build.VERSION.RELEASE} (АПИ ${Build.VERSION.SDK_INT})
                            | Производитель: ${Build.MANUFACTURER}, бренд: ${Build.BRAND}, модель: ${Build.MODEL}
                            | """.trimMargin()
                }
                // The theme id and name from the arguments travel with the message as its reason.
                viewModel.sendFeedback(
                    message,
                    FeedbackReasonDto(themeId, themeName)
                )
            }
        }
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.topicThemeTextView.text = themeName
    }

    private fun initFeedbackInput() {
        // Sets the end icon once from the text at setup time; the watcher below doesn't change it
        // later.
        binding.feedbackInputLayout.isEndIconVisible = binding.feedbackEditText.text.isNullOrEmpty()

        binding.feedbackEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The button is enabled only while the field holds text, e.g. typing "a" enables
                // it and deleting it disables it again.
                binding.sendButton.isEnabled = binding.feedbackEditText.text?.isNotEmpty() == true
            }
        })
    }

    /**
     * Injection fills errorUiResolver and viewModelFactory, which onCreate and the error branch
     * use.
     */
    override fun initComponent() {
        componentStorage.getOrCreateComponent(FeedbackUiComponentApi::class).inject(
            this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(FeedbackUiComponent::class)
    }
}
