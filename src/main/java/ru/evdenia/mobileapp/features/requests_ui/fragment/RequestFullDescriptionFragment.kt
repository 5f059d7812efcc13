/*
 * Shows the full text of a request's description on its own screen, with a toolbar that goes back.
 * createInstance puts the text into the arguments under EXT_REQUEST_DESCRIPTION, the lazy property
 * reads it back, and onViewCreated writes it into the text view. The component hooks take
 * RequestsUiComponent from the shared storage and release it there.
 */
package ru.evdenia.mobileapp.features.requests_ui.fragment

import android.os.Bundle
import android.view.View

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentRequestFullDescriptionBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.requests_ui.di.RequestsUiComponent

class RequestFullDescriptionFragment : BaseFragment(R.layout.fragment_request_full_description) {

    private val binding by viewBinding(FragmentRequestFullDescriptionBinding::bind)
    /**
     * Read on first use and then kept; it is null when the fragment has no arguments or no value
     * under the key.
     */
    private val requestDescription: String? by lazy {
        arguments?.getString(EXT_REQUEST_DESCRIPTION)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initTooltip()
        // With a null description the text view keeps whatever text the layout gives it.
        requestDescription?.let { binding.requestDescriptionTextView.text = it }
    }

    private fun initTooltip() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun initComponent() {
        getComponentStorage().getOrCreateComponent(RequestsUiComponent::class).inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(RequestsUiComponent::class)
    }

    companion object {

        const val EXT_REQUEST_DESCRIPTION = "EXT_REQUEST_DESCRIPTION"

        fun createInstance(requestDescription: String): RequestFullDescriptionFragment =
            RequestFullDescriptionFragment().apply {
                setBundleExtras { putString(EXT_REQUEST_DESCRIPTION, requestDescription) }
            }
    }
}
