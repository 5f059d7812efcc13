/*
 * Collects a card password, sends it for checking and reacts to the outcome. The view model lives
 * in the parent fragment's ViewModelStore, so the result is observed here but the state is shared
 * under that parent. Pressing Next calls checkCardPassword, and the observed result drives a
 * progress dialog, an error message or navigation. Success and the "forgot password" dialog both
 * lead to the access request screen. The view binding exists only between onViewCreated and
 * onDestroyView, while the progress dialog lives from onCreate to onDestroy.
 */
package ru.evdenia.mobileapp.features.auth_ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.dialogs.ProgressBarDialog
import ru.evdenia.mobileapp.databinding.FragmentAuthEnterCardPasswordBinding
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.WrongCheckResultApiError
import ru.evdenia.mobileapp.features.auth_ui.di.AuthUiComponent
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthCheckCardCredentialsViewModel
import ru.evdenia.mobileapp.features.core.error.ApiError
import ru.evdenia.mobileapp.features.core.error.NoConnectivityError
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment

class AuthEnterCardPasswordFragment : BaseFragment(R.layout.fragment_auth_enter_card_password) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var component: AuthUiComponent

    private lateinit var viewModel: AuthCheckCardCredentialsViewModel

    /**
     * Backing field cleared in onDestroyView, so the view is not held after it is gone.
     */
    private var _binding: FragmentAuthEnterCardPasswordBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView.
     */
    private val binding: FragmentAuthEnterCardPasswordBinding
        get() = _binding!!

    private var progressDialog: ProgressBarDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        progressDialog = ProgressBarDialog(requireContext(), "driver")

        // Scoped to the parent fragment's store, so sibling fragments under the same parent get
        // the same instance. requireParentFragment throws if this fragment has no parent, and
        // viewModelFactory must already be injected here.
        viewModel = ViewModelProvider(requireParentFragment().viewModelStore, viewModelFactory)
            .get(AuthCheckCardCredentialsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentAuthEnterCardPasswordBinding.bind(view)

        // Bound to viewLifecycleOwner, so results reach this fragment only while its view exists.
        viewModel.observeCheckCardPassword(viewLifecycleOwner, ::onCheckCardPasswordResult)

        initUI()
    }

    private fun onCheckCardPasswordResult(result: AuthCheckCardCredentialsViewModel.CheckCardPasswordResult) {
        when (result) {
            is AuthCheckCardCredentialsViewModel.CheckCardPasswordResult.Failed -> {
                progressDialog?.dismiss()
                handleError(result.throwable)
            }
            AuthCheckCardCredentialsViewModel.CheckCardPasswordResult.Progress -> {
                // The keyboard is hidden before the blocking progress dialog appears.
                hideKeyboard()
                progressDialog?.show()
            }
            AuthCheckCardCredentialsViewModel.CheckCardPasswordResult.Success -> {
                progressDialog?.dismiss()
                openAccessRequestFragment()
            }
        }
    }

    private fun openAccessRequestFragment() {
        flowNavigator?.openFragment(AuthAccessRequestFragment.createInstance())
    }

    /**
     * Known errors get dialogs or a toast; anything else falls through to a generic toast.
     */
    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is WrongCheckResultApiError -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage("Неверный пароль от карты")
                    .setNeutralButton("Назад") { dialog, _ -> dialog.dismiss() }
                    .show()
            }
            is NoConnectivityError -> {
                showToast(throwable.message!!)
            }
            is ApiError -> {
                // Shows the error's code, giving a distinct dialog for each API code.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Произошла ошибка")
                    .setMessage("Код ошибки: ${throwable.code}")
                    .setNeutralButton("Закрыть") { dialog, _ -> dialog.dismiss() }
                    .show()
            }
            else -> {
                showToast("Произошла ошибка. Попробуйте позже.")
            }
        }
    }

    private fun initUI() {
        initToolbar()
        initPasswordInput()
        initForgotPasswordButton()
        initNextButton()
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    private fun initPasswordInput() = with(binding.passwordEditText) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Next is usable only while the field holds at least one character; its state
                // before the first edit comes from the layout.
                binding.nextButton.isEnabled = !binding.passwordEditText.text.isNullOrEmpty()
            }
        })
    }

    private fun initForgotPasswordButton() {
        binding.forgotPassword.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage("Без пароля вы сможете зайти в приложение с ограниченным доступом. Отправьте запрос своему руководителю, чтобы получить полный доступ")
                .setPositiveButton("Отправить запрос") { dialog, _ ->
                    dialog.dismiss()
                    // The password check is skipped entirely on this path.
                    openAccessRequestFragment()
                }
                .setNeutralButton("Назад") { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    private fun initNextButton() {
        binding.nextButton.setOnClickListener {
            // A null text is sent as an empty string.
            viewModel.checkCardPassword((binding.passwordEditText.text ?: "").toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed here because the dialog was created in onCreate with this fragment's context
        // and outlives the view.
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun initComponent() {
        component = componentStorage.getOrCreateComponent(AuthUiComponent::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(AuthUiComponent::class)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so the binding is
        // dropped here.
        _binding = null
    }

    companion object {
        fun createInstance() = AuthEnterCardPasswordFragment()
    }
}
