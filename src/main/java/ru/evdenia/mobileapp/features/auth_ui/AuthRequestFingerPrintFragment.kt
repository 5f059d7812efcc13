/*
 * Shows a screen that asks the user whether to turn on fingerprint login, and leaves it once the
 * choice is recorded. Dagger supplies the view model factory through initComponent, and that
 * factory must be injected before onCreate builds the view model. onViewCreated binds the layout,
 * subscribes to availability results and wires both buttons, and each button only sends an enabled
 * flag to the view model. Navigation to the personal office, using the role passed in arguments,
 * happens only when the view model reports a Changed result.
 */
package ru.evdenia.mobileapp.features.auth_ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.dialogs.ProgressBarDialog
import ru.evdenia.mobileapp.databinding.FragmentAuthRequestFingerPrintBinding
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth_ui.di.AuthUiComponent
import ru.evdenia.mobileapp.features.auth_ui.view_model.FingerPrintViewModel
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment

class AuthRequestFingerPrintFragment : BaseFragment(R.layout.fragment_auth_request_finger_print) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var component: AuthUiComponent

    private var _binding: FragmentAuthRequestFingerPrintBinding? = null
    /**
     * Throws if read outside the window from onViewCreated to onDestroyView, because _binding is
     * null there.
     */
    private val binding
        get() = _binding!!

    private lateinit var fingerPrintViewModel: FingerPrintViewModel
    /**
     * Read once from arguments; a missing or non-UserRole value falls back to ANONYMOUS.
     */
    private val defaultLoginUserRole by lazy {
        arguments?.getSerializable(EXT_DEFAULT_LOGIN_USER_ROLE) as? UserRole ?: UserRole.ANONYMOUS
    }
    private var progressDialog: ProgressBarDialog? = null

    override fun initComponent() {
        component = getComponentStorage().getOrCreateComponent(AuthUiComponent::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(AuthUiComponent::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressDialog = ProgressBarDialog(requireContext(), "driver")
        // Scoped to this fragment, so the same view model is kept across configuration changes.
        fingerPrintViewModel = ViewModelProvider(this, viewModelFactory)[FingerPrintViewModel::class.java]
    }

    /**
     * Any result other than Changed is ignored, leaving the user on this screen.
     */
    private fun onAuthByFingerPrintAvailabilityResult(result: FingerPrintViewModel.FingerPrintAvailabilityResult) {
        if (result is FingerPrintViewModel.FingerPrintAvailabilityResult.Changed) {
            navigator.openPersonalOffice(defaultLoginUserRole)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentAuthRequestFingerPrintBinding.bind(view)
        // Tied to viewLifecycleOwner so callbacks stop once the view is destroyed and never touch
        // a null binding.
        fingerPrintViewModel.observeAuthByFingerPrintAvailability(viewLifecycleOwner, ::onAuthByFingerPrintAvailabilityResult)
        initCloseButton()
        initConnectButton()
    }

    private fun initConnectButton() {
        binding.connectButton.setOnClickListener {
            // The click does not navigate by itself; the move happens through the observer when
            // the view model answers.
            fingerPrintViewModel.setAuthByFingerPrintEnabled(true)
        }
    }

    private fun initCloseButton() {
        binding.closeButton.setOnClickListener {
            fingerPrintViewModel.setAuthByFingerPrintEnabled(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding destroyed views while it stays in
        // the back stack.
        _binding = null
    }

    companion object {
        const val EXT_DEFAULT_LOGIN_USER_ROLE = "EXT_DEFAULT_LOGIN_USER_ROLE"

        /**
         * Storing the role in arguments lets it survive fragment recreation, where
         * defaultLoginUserRole reads it back.
         */
        fun createInstance(defaultLoginUserRole: UserRole): BaseFragment {
            return AuthRequestFingerPrintFragment().setBundleExtras {
                putSerializable(EXT_DEFAULT_LOGIN_USER_ROLE, defaultLoginUserRole)
            }
        }
    }
}
