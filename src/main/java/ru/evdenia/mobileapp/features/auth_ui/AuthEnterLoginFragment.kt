/*
 * Login-entry screen for authentication. The typed login is uppercased, trimmed, handed to the
 * view model and passed on to the manager password screen. A "forgot login" bottom sheet links to
 * a personal office page and, when the view model reports it available, lets the user skip login
 * by manager. The skip result drives a progress dialog, navigation to PIN setup, or an error
 * alert. onCreate reads viewModelFactory, so initComponent must already have injected it, and the
 * binding is valid only between onViewCreated and onDestroyView.
 */
package ru.evdenia.mobileapp.features.auth_ui

import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.dialogs.ProgressBarDialog
import ru.evdenia.mobileapp.databinding.FragmentAuthEnterLoginBinding
import ru.evdenia.mobileapp.features.auth_ui.di.AuthUiComponent
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthEnterLoginViewModel
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseBottomSheetDialogFragment
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility

class AuthEnterLoginFragment : BaseFragment(R.layout.fragment_auth_enter_login) {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private lateinit var component: AuthUiComponent

  private lateinit var viewModel: AuthEnterLoginViewModel

  /**
   * Built in onCreate rather than per view, so it outlives view recreation; it is non-cancelable
   * and is dismissed on success, failure and onDestroy.
   */
  private var progressDialog: ProgressBarDialog? = null

  private var _binding: FragmentAuthEnterLoginBinding? = null

  /**
   * Throws if read before onViewCreated or after onDestroyView, because _binding is null outside
   * that window.
   */
  private val binding: FragmentAuthEnterLoginBinding
    get() = _binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    progressDialog = ProgressBarDialog(requireContext(), "driver").apply {
      setCancelable(false)
    }
    viewModel = ViewModelProvider(this, viewModelFactory)[AuthEnterLoginViewModel::class.java]
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    _binding = FragmentAuthEnterLoginBinding.bind(view)
    // Observers are bound to viewLifecycleOwner, so they stop with the view and are registered
    // again when the view is recreated.
    viewModel.observeSkipLoginByManagerResult(viewLifecycleOwner, ::onSkipLoginByManagerResult)
    viewModel.observeEnterByEmployeeAvailability(viewLifecycleOwner, ::onEnterByEmployeeAvailability)
    initUI()
  }

  private fun initUI() {
    initToolbar()
    initLoginInput()
    initNextButton()
  }

  /**
   * Until the first availability value arrives, the forgot-login button has no listener and a tap
   * does nothing. Each later value replaces the listener.
   */
  private fun onEnterByEmployeeAvailability(canEnterByEmployee: Boolean) {
    initForgotLoginButton(canEnterByEmployee)
  }

  private fun initForgotLoginButton(canEnterByEmployee: Boolean) {
    binding.forgotLoginButton.setOnClickListener {
      BaseBottomSheetDialogFragment.createInstance(
        BaseBottomSheetDialogFragment.BaseBottomSheetConfig(
          layoutId = R.layout.bottom_sheet_forgot_login,
          description = "Посмотреть логин можно в личном кабинете и приветственном письме от noreply@company.example",
        )
      ).run {
        // showNow commits the transaction synchronously, so the sheet's view exists for the
        // findViewById calls below. With a deferred show, view would still be null and no buttons
        // would get listeners.
        showNow(this@AuthEnterLoginFragment.childFragmentManager, "BaseBottomSheetDialogFragment")
        view?.findViewById<View>(R.id.goToPersonalOfficeButton)?.setOnClickListener {
          this@AuthEnterLoginFragment.navigator.openUrl("https://online.company.example/")
        }
        view?.findViewById<View>(R.id.enterAsEmployeeButton)?.run {
          setOnClickListener {
            dismiss()
            viewModel.skipLoginByManager()
          }
          resolveVisibility(canEnterByEmployee)
        }
        view?.findViewById<View>(R.id.cancelButton)?.run {
          setOnClickListener {
            dismiss()
          }
        }
      }
    }
  }

  /**
   * Progress hides the keyboard and shows the blocking dialog, Success closes it and opens PIN
   * setup, and Failed closes it and shows an alert.
   */
  private fun onSkipLoginByManagerResult(result: AuthEnterLoginViewModel.SkipLoginByManagerResult) {
    when (result) {
      is AuthEnterLoginViewModel.SkipLoginByManagerResult.Progress -> {
        hideKeyboard()
        progressDialog?.show()
      }
      AuthEnterLoginViewModel.SkipLoginByManagerResult.Success -> {
        progressDialog?.dismiss()
        flowNavigator?.openFragment(AuthSetPinFragment.createInstance())
      }
      is AuthEnterLoginViewModel.SkipLoginByManagerResult.Failed -> {
        progressDialog?.dismiss()
        handleError(result.throwable)
      }
    }
  }

  private fun handleError(throwable: Throwable) {
    // Shows a fixed title and message with a single button that only closes the alert.
    MaterialAlertDialogBuilder(requireContext())
      .setTitle("Ошибка авторизации")
      .setMessage("Попробуйте еще раз.")
      .setNeutralButton("Понятно") { dialog, _ ->
        dialog.dismiss()
      }.show()
  }

  private fun initToolbar() {
    binding.toolbar.setNavigationOnClickListener {
      requireActivity().onBackPressed()
    }
  }

  private fun initNextButton() {
    binding.nextButton.setOnClickListener {
      val email = getEmail()
      viewModel.setManagerLogin(email)
      // The same normalized login goes both to the view model and, as an argument, to the password
      // screen.
      flowNavigator?.openFragment(AuthEnterManagerPasswordFragment.createInstance(email))
    }
  }

  private fun getEmail(): String {
    // The login is uppercased with locale-independent rules and then trimmed, so " ab12 " becomes
    // "AB12".
    return binding.loginEditText.text?.toString().orEmpty().uppercase(Locale.ROOT).trim()
  }

  private fun initLoginInput() {
    binding.loginInputLayout.setEndIconOnClickListener {
      binding.loginEditText.setText("")
    }
    // The text listener only fires on later edits, so the clear icon's starting visibility is set
    // from any text already present.
    binding.loginInputLayout.isEndIconVisible = binding.loginEditText.text.isNullOrEmpty().not()
    // Empty text disables the next button and hides the clear icon. Any non-empty text re-enables
    // both.
    binding.loginEditText.addTextChangedListener(
      onTextChanged = { _, _, _, _ -> },
      beforeTextChanged = { _, _, _, _ -> },
      afterTextChanged = {
        binding.nextButton.isEnabled = binding.loginEditText.text.isNullOrEmpty().not()
        binding.loginInputLayout.isEndIconVisible = binding.loginEditText.text.isNullOrEmpty().not()
      }
    )
  }

  override fun initComponent() {
    // Gets the shared component, creating it if needed, and injects this fragment's fields.
    component = componentStorage.getOrCreateComponent(AuthUiComponent::class)
    component.inject(this)
  }

  override fun releaseComponent() {
    componentStorage.releaseComponent(AuthUiComponent::class)
  }

  override fun onDestroy() {
    // Dismissing here keeps the dialog's window from outliving the fragment.
    progressDialog?.dismiss()
    super.onDestroy()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Set to null after super so the fragment stops holding the destroyed view hierarchy.
    _binding = null
  }

  companion object {

    fun createInstance() = AuthEnterLoginFragment()
  }
}
