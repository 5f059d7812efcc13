/*
 * Collects a card number on an auth screen, checks it through a shared view model and routes the
 * outcome to the next screen, the phone screen or an error dialog. Typed text passes through a
 * mask watcher that also shows the clear icon and enables the next button once enough digits are
 * entered. The next button sends the unmasked number to the view model, and results come back
 * through an observer bound to the view lifecycle. A progress dialog is shown while the check runs
 * and is dismissed on success or failure. The binding exists only between onViewCreated and
 * onDestroyView.
 */
package ru.evdenia.mobileapp.features.auth_ui

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import javax.inject.Inject

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.dialogs.ProgressBarDialog
import ru.evdenia.mobileapp.databinding.FragmentAuthEnterCardNumberBinding
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.BruteForceApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.BusinessCardAlreadyInUse
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.CardAlreadyInUseApiError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.WrongCheckResultApiError
import ru.evdenia.mobileapp.features.auth_ui.di.AuthUiComponent
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthCheckCardCredentialsViewModel
import ru.evdenia.mobileapp.features.core.error.ApiError
import ru.evdenia.mobileapp.features.core.error.NoConnectivityError
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseBottomSheetDialogFragment
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.utils.text.MaskTextWatcher

class AuthEnterCardNumberFragment : BaseFragment(R.layout.fragment_auth_enter_card_number) {

    companion object {

        /**
         * Minimum unmasked length that enables the next button. The mask below holds exactly ten
         * '#' positions (4 + 6), so a filled mask matches this value.
         */
        private const val CARD_NUMBER_LENGTH = 10

        fun createInstance() = AuthEnterCardNumberFragment()
    }

    private var _binding: FragmentAuthEnterCardNumberBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, so every binding access must
     * happen while the view exists.
     */
    private val binding get() = _binding!!

    private var progressDialog: ProgressBarDialog? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: AuthCheckCardCredentialsViewModel

    private lateinit var component: AuthUiComponent

    /**
     * The watcher reads binding in afterTextChanged, so it is attached only inside
     * initCardNumberInput, after the binding is set.
     */
    private val cardFormatter = object : MaskTextWatcher("#### ######", '#') {

        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)
            // The clear icon shows for any non-empty text. Typing is the only thing that updates
            // it after the initial setup.
            binding.cardNumberInputLayout.isEndIconVisible = s.isNotEmpty()
            validateForm()
        }
    }

    override fun initComponent() {
        component = componentStorage.getOrCreateComponent(AuthUiComponent::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(AuthUiComponent::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        progressDialog = ProgressBarDialog(requireContext(), "driver")

        // Scoping to the parent fragment's store lets the instance outlive this fragment and be
        // shared with any fragment that requests it from the same parent. viewModelFactory must
        // already be injected when this runs.
        viewModel = ViewModelProvider(requireParentFragment().viewModelStore, viewModelFactory)
            .get(AuthCheckCardCredentialsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentAuthEnterCardNumberBinding.bind(view)

        // Using viewLifecycleOwner removes the observer when the view is destroyed, so binding is
        // never touched after onDestroyView.
        viewModel.observeCheckCardNumber(viewLifecycleOwner) {
            onCheckCardNumberResult(it)
        }

        initUI()
    }

    /**
     * Progress hides the keyboard before showing the dialog. Both terminal states dismiss the
     * dialog first, so it never stays over the next screen or an error dialog.
     */
    private fun onCheckCardNumberResult(result: AuthCheckCardCredentialsViewModel.CheckCardNumberResult) {
        when (result) {
            is AuthCheckCardCredentialsViewModel.CheckCardNumberResult.Failed -> {
                progressDialog?.dismiss()
                handleError(result.throwable)
            }
            AuthCheckCardCredentialsViewModel.CheckCardNumberResult.Progress -> {
                hideKeyboard()
                progressDialog?.show()
            }
            AuthCheckCardCredentialsViewModel.CheckCardNumberResult.Success -> {
                progressDialog?.dismiss()
                openEnterCardPasswordFragment()
            }
        }
    }

    private fun openEnterCardPasswordFragment() {
        flowNavigator?.openFragment(AuthEnterCardPasswordFragment.createInstance())
    }

    /**
     * The checks run in order, with the generic ApiError branch after the specific error types.
     * Any specific error that is also an ApiError therefore gets its own handling instead of the
     * code dialog. Anything unmatched falls back to a generic toast.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is CardAlreadyInUseApiError) {
            // The phone number from the error body is inserted into both the message and the login
            // button title.
            val phoneNumber = throwable.body.response.phoneNumber
            // Passing true keeps the resume button visible, letting the user continue to the
            // password screen with this card.
            showCardAlreadyInUseBottomSheet(
                "Проверьте, что вы ввели данные правильно. Войдите под номером $phoneNumber или продолжите вход. Ваш руководитель получит запрос на привязку карты к новому номеру.",
                "Войти по $phoneNumber",
                true,
            )
        } else if (throwable is BusinessCardAlreadyInUse) {
            val phoneNumber = throwable.body.response.phoneNumber
            // Passing false hides the resume button, leaving only the phone login and change-card
            // options.
            showCardAlreadyInUseBottomSheet(
                "Проверьте, что вы ввели данные правильно. Войдите под номером $phoneNumber или обратитесь к своему руководителю.",
                "Войти по $phoneNumber",
                false,
            )
        } else if (throwable is WrongCheckResultApiError) {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage("Неверный номер карты")
                .setNeutralButton("Назад") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        } else if (throwable is BruteForceApiError) {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage("В целях безопасности мы ограничили доступ на 15 минут. Попробуйте зайти позже")
                .setNeutralButton("Понятно") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        } else if (throwable is NoConnectivityError) {
            showToast(throwable.message!!)
        } else if (throwable is ApiError) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle("Произошла ошибка")
                .setMessage("Код ошибки: ${throwable.code}")
                .setNeutralButton("Закрыть") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        } else {
            showToast("Произошла ошибка. Попробуйте позже.")
        }
    }

    private fun showCardAlreadyInUseBottomSheet(
        message: String,
        enterByPhoneButtonTitle: String,
        isNextButtonEnable: Boolean,
    ) {
        val dialog = BaseBottomSheetDialogFragment.createInstance(
            BaseBottomSheetDialogFragment.BaseBottomSheetConfig(
                R.layout.bottom_sheet_card_already_in_use,
                "Карта привязана к другому телефону",
                message,
            )
        )
        // showNow commits the transaction synchronously so dialog.view can exist for the lookups
        // below. If the view is still null, the null-safe calls skip every button setup.
        dialog.showNow(childFragmentManager, "BaseBottomSheetDialogFragment")

        dialog.view?.findViewById<View>(R.id.resumeButton)?.apply {
            // Toggles the resume button's visibility from isNextButtonEnable.
            resolveVisibility(isNextButtonEnable)
            setOnClickListener {
                dialog.dismiss()
                openEnterCardPasswordFragment()
            }
        }
        dialog.view?.findViewById<TextView>(R.id.enterByPhoneButton)?.apply {
            text = enterByPhoneButtonTitle
            setOnClickListener {
                dialog.dismiss()
                flowNavigator?.openFragment(AuthEnterPhoneFragment.createInstance())
            }
        }
        // Only closes the sheet, leaving the entered number in place for editing.
        dialog.view?.findViewById<View>(R.id.changeCardNumberButton)?.apply {
            setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    private fun validateForm() {
        val cardNumber = getClearCardNumber()
        // Example: a full entry "1234 567890" gives ten characters if the static symbols are
        // stripped, which meets the limit. Any shorter entry keeps the button disabled.
        binding.nextButton.isEnabled = cardNumber.length >= CARD_NUMBER_LENGTH
    }

    private fun getClearCardNumber() =
        cardFormatter.clearAllStaticSymbols(binding.cardNumberEditText.text!!.toString())

    private fun initUI() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        initCardNumberInput()
        initNoCardNumberButton()
        initNextButton()
    }

    private fun initNoCardNumberButton() {
        binding.noCardNumberButton.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage("Попросите своего руководителя выпустить карту")
                .setNeutralButton("Хорошо") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    private fun initNextButton() {
        binding.nextButton.setOnClickListener {
            // The result arrives asynchronously through the observer registered in onViewCreated.
            viewModel.checkCardNumber(getClearCardNumber())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog belongs to the fragment instance, so it is dismissed and dropped only when
        // the fragment itself is destroyed, not with its view.
        progressDialog?.dismiss()
        progressDialog = null
    }

    private fun initCardNumberInput() {
        // The reset runs before the watcher is attached, so clearing the field here does not
        // trigger afterTextChanged. Resets from the end icon later do trigger it.
        resetCardEditText()
        binding.cardNumberInputLayout.setEndIconOnClickListener {
            resetCardEditText()
        }
        // Right after the reset the text is empty, so the icon starts hidden.
        binding.cardNumberInputLayout.isEndIconVisible = binding.cardNumberEditText.text!!.length > CARD_NUMBER_LENGTH
        binding.cardNumberEditText.setOnClickListener {
            // Moving the cursor to the end on each tap keeps further typing at the end of the
            // masked text.
            binding.cardNumberEditText.setSelection(binding.cardNumberEditText.text!!.length)
        }
        binding.cardNumberEditText.addTextChangedListener(cardFormatter)
    }

    private fun resetCardEditText() {
        // The formatter's state is reset before the text is cleared, so the mask starts over from
        // an empty field.
        cardFormatter.reset()
        binding.cardNumberEditText.setText("")
        binding.cardNumberEditText.setSelection(binding.cardNumberEditText.text!!.length)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
