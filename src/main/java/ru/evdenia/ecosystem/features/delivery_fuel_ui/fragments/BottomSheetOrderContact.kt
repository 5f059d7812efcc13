/*
 * A bottom sheet that collects a contact name and a phone number, prefilled from its arguments,
 * and passes them to a callback supplied by the caller. newInstance puts the optional starting
 * values into the arguments bundle. onViewCreated wires both inputs and the save button, and
 * setting each field's text fires its watcher, which toggles the clear icon and reruns
 * validateForm. Save is enabled only while the name is non-blank and the phone, stripped of the
 * mask's static symbols, is exactly ten characters long. If setOnSaveContactAndCard has not been
 * called, pressing save closes the sheet without passing on the data.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import ru.evdenia.ecosystem.features.delivery_fuel_ui.model.ContactDto
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.BottomSheetOrderContactBinding
import ru.evdenia.mobileapp.features.core_ui.utils.text.MaskTextWatcher
import ru.evdenia.mobileapp.features.core_ui.utils.text.TextWatcherAdapter
import ru.evdenia.mobileapp.manager.utils.hideKeyboard
import ru.evdenia.mobileapp.utils.ViewUtilsKt

/** Ввод контактного лица и номера телефона. */
class BottomSheetOrderContact : BottomSheetDialogFragment() {
    /**
     * Read lazily on first access, so it picks up the bundle set by newInstance; it is null when
     * no argument was given.
     */
    private val contactPerson by lazy {
        arguments?.getString(EXT_CONTACT_PERSON)
    }

    private val numberPhone by lazy {
        arguments?.getString(EXT_NUMBER_PHONE)
    }

    private var _binding: BottomSheetOrderContactBinding? = null
    /**
     * Valid only after onCreateView sets _binding; reading it earlier throws.
     */
    private val binding get() = _binding!!

    /**
     * Stays null until setOnSaveContactAndCard is called; the save handler then skips delivery
     * through the safe call.
     */
    private var onSaveContactAndCard: ((contactAndCard: ContactDto) -> Unit)? = null

    private val contactPersonTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable?) {
            // The end icon acts as a clear button, so it is shown only while there is text to
            // clear.
            binding.contactPersonInputLayout.isEndIconVisible = !editable.isNullOrEmpty()
            validateForm()
        }
    }

    /**
     * The mask has ten '#' placeholders; super runs first, so mask processing finishes before the
     * icon and validation checks.
     */
    private val numberPhoneFormatter = object : MaskTextWatcher(NUMBER_PHONE_FORMAT, PLACE_HOLDER) {
        override fun afterTextChanged(editable: Editable) {
            super.afterTextChanged(editable)
            binding.numberPhoneInputLayout.isEndIconVisible = editable.isNotEmpty()
            validateForm()
        }
    }

    /** Настройка, вызывается первой и только 1 раз. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /** Настройка поведения при изменении размера экрана. */
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle_AdjustResize_EcoSystem)
    }

    /** Создание view фрагмента через binding. */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetOrderContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Настройка взаимодействия, поведения модального окна срабатывании событий
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on BottomSheetDialogFragment returning a BottomSheetDialog, which gives
        // access to its behavior below.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        /** Обработчик показа модального окна. */
        dialog.setOnShowListener { dialogInterface ->
            /** Настройка прозрачного фона контейнера модального окна. */
            dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                ?.setBackgroundResource(android.R.color.transparent)

            // The behavior is configured in the show listener, once the dialog's sheet view
            // exists.
            val behavior = (dialogInterface as BottomSheetDialog).behavior

            /** Скрываем клавиатуру. */
            hideKeyboard()

            /** Отключаем поддержку перехода в состояние [BottomSheetBehavior.STATE_COLLAPSED]. */
            behavior.skipCollapsed = true

            /** Включаем возможность скрытия модального окна, при отпускании окна
             * (симуляция свайпа вниз ) в низ экрана. */
            behavior.isHideable = true

            /** Устанавливаем полное открытие модального окна. */
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            /** Устанавливаем высоту открытия модального окна равной высоте экрана. */
            behavior.peekHeight = ViewUtilsKt.getScreenHeight(binding.layoutBottomSheet)
        }

        /** Обработчик нажатий  на устройство. */
        dialog.setOnKeyListener { _, keyCode, _ ->
            /** При нажатии клавиши Back */
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                /** Закрыть модальное окно. */
                dismiss()
                // Returning true consumes the Back key, so only this dismiss handles it.
                true
            } else {
                false
            }
        }

        return dialog
    }

    /**
     * Вызывается сразу после [onCreateView], но не обязательно после [onViewStateRestored].
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Watchers are attached before setText, so prefilled values are validated. When the name
        // is set, the phone is still empty and validation fails. The phone's setText then
        // revalidates with both fields filled, and that result sets the button state.
        initContactPersonInput()
        initNumberPhoneInput()
        initSaveButton()
    }

    /**
     * Слушатель, который передает введенные контактные данные
     */
    fun setOnSaveContactAndCard(onSaveContactAndCard: ((contactAndCard: ContactDto) -> Unit)) {
        this.onSaveContactAndCard = onSaveContactAndCard
    }

    /**
     * Валидация формы ввода данных.
     *
     * @return - валидна форма или нет
     */
    fun validateForm(): Boolean {
        // For example, "912 345 67 89" loses its mask spaces and leaves 10 characters, which
        // matches CLEAN_NUMBER_PHONE_LENGTH.
        val isCorrectNumberPhone =
            binding.numberPhoneEditText.isValidLength(numberPhoneFormatter, CLEAN_NUMBER_PHONE_LENGTH)

        // Trimming means a name of only spaces counts as empty.
        val isFilledContactPerson = binding.contactPersonEditText
            .text.toString()
            .trim()
            .isNotEmpty()

        val isValid = isCorrectNumberPhone && isFilledContactPerson

        // Besides returning the result, this updates the button on every keystroke through both
        // watchers.
        binding.saveButton.isEnabled = isValid
        return isValid
    }

    /**
     * Инициализация поля ввода номера телефона
     */
    private fun initNumberPhoneInput() = with(binding) {
        numberPhoneEditText.apply {
            addTextChangedListener(numberPhoneFormatter)
            setOnClickListener {
                // A tap moves the cursor to the end, so editing continues after the formatted
                // text.
                setSelection(text.toString().length)
            }
            // A missing argument becomes an empty string; it still triggers the formatter and
            // validation.
            setText(numberPhone.orEmpty())
        }

        numberPhoneInputLayout.setEndIconOnClickListener {
            resetNumberPhoneEditText()
        }
    }

    /**
     * Инициализация поля ввода контактного лица
     */
    private fun initContactPersonInput() = with(binding) {
        contactPersonEditText.addTextChangedListener(contactPersonTextWatcher)
        contactPersonEditText.setText(contactPerson.orEmpty())

        contactPersonInputLayout.setEndIconOnClickListener {
            resetContactPersonEditText()
        }
    }

    /**
     * Очищаем поле ввода номера телефона
     */
    private fun resetNumberPhoneEditText() {
        // The formatter is reset before the text is cleared, and clearing the text passes through
        // its watcher again.
        numberPhoneFormatter.reset()
        binding.numberPhoneEditText.setText("")
        // The text is empty here, so the cursor goes to position 0.
        binding.numberPhoneEditText.setSelection(binding.numberPhoneEditText.text!!.length)
    }

    /**
     * Очищаем поле ввода имени или фамилии
     */
    private fun resetContactPersonEditText() {
        binding.contactPersonEditText.setText("")
        binding.contactPersonEditText.setSelection(binding.contactPersonEditText.text!!.length)
    }

    /**
     * Обработчик нажатия кнопки сохранения
     */
    private fun initSaveButton() {
        binding.saveButton.setOnClickListener {
            // The form is checked again at click time, and nothing happens if it is invalid.
            if (validateForm()) {
                hideKeyboard()
                // The fields are read after dismiss; binding is still usable because _binding is
                // not cleared in this class.
                dismiss()

                // The name is trimmed, but the phone is passed in its masked form, spaces
                // included.
                onSaveContactAndCard?.invoke(
                    ContactDto(
                        contactPerson = binding.contactPersonEditText.text.toString().trim(),
                        phone = binding.numberPhoneEditText.text.toString()
                    )
                )
            }
        }
    }

    /**
     * Проверяет, что длина текста без статических символов маски равна [validLength]
     */
    private fun TextInputEditText.isValidLength(
        textFormatter: MaskTextWatcher,
        validLength: Int
    ): Boolean {
        return textFormatter
            .clearAllStaticSymbols(this.text.toString())
            .length == validLength
    }

    companion object {
        /**
         * A tag that callers can use when showing this fragment.
         */
        const val TAG = "BottomSheetContactAndCard"

        /**
         * These keys are used only by newInstance and the lazy readers, so each key just has to
         * match between them.
         */
        private const val EXT_CONTACT_PERSON = "EXT_TYPE_FUEL"
        private const val EXT_NUMBER_PHONE = "EXT_NUMBER_PHONE"

        /**
         * Equals the number of '#' placeholders in NUMBER_PHONE_FORMAT: 3 + 3 + 2 + 2 = 10.
         */
        private const val CLEAN_NUMBER_PHONE_LENGTH = 10

        private const val PLACE_HOLDER = '#'
        private const val NUMBER_PHONE_FORMAT = "### ### ## ##"

        fun newInstance(
            contactPerson: String? = null,
            numberPhone: String? = null
        ): BottomSheetOrderContact {
            val fragment = BottomSheetOrderContact()
            val bundle = Bundle()

            // Null values are stored as-is, read back as null, and shown as empty fields.
            bundle.putString(EXT_CONTACT_PERSON, contactPerson)
            bundle.putString(EXT_NUMBER_PHONE, numberPhone)
            fragment.arguments = bundle

            return fragment
        }
    }
}
