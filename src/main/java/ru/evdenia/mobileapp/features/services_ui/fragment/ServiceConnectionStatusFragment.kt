/*
 * Shows the status of a connection request for the single requestId passed in the arguments. A
 * toolbar back action and a button ask the hosting flow navigator to open that request's details.
 * The view binding is held only between onViewCreated and onDestroyView.
 */
package ru.evdenia.mobileapp.features.services_ui.fragment

import android.os.Bundle
import android.view.View
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentServiceConnectionStatusBinding
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestDetailsFragment
import ru.evdenia.mobileapp.features.services_ui.di.ServicesUiComponent

class ServiceConnectionStatusFragment : BaseFragment(R.layout.fragment_service_connection_status) {

    companion object {
        private const val EXT_SERVICE = "EXT_SERVICE"

        fun createInstance(requestId: String): BaseFragment = ServiceConnectionStatusFragment().setBundleExtras {
            putString(EXT_SERVICE, requestId)
        }
    }

    /**
     * Becomes an empty string when the argument is missing, and is passed on to
     * RequestDetailsFragment unchanged.
     */
    private val requestId by lazy { arguments?.getString(EXT_SERVICE).orEmpty() }
    /**
     * Throws if accessed outside the window between onViewCreated and onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentServiceConnectionStatusBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentServiceConnectionStatusBinding.bind(view)
        initToolbar()
        initShowRequestButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun initComponent() {
        getComponentStorage().getOrCreateComponent(ServicesUiComponent::class).inject(this)
    }

    override fun releaseComponent() = getComponentStorage().releaseComponent(ServicesUiComponent::class)

    private fun initShowRequestButton() {
        with(binding) {
            showRequestButton.visible()
            showRequestButton.setOnClickListener {
                // If getFlowNavigator returns null, the click does nothing.
                getFlowNavigator()?.openFragment(RequestDetailsFragment.createInstance(requestId))
            }
        }
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

}
