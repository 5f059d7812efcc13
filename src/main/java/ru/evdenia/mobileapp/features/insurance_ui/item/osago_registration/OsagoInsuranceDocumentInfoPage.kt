/*
 * Runs one page of the OSAGO registration flow, where the user enters the vehicle document's type,
 * issue date, serial, number, VIN and operating region. The form state is one immutable
 * DocumentInfoFormData held in documentInfoFormData. It starts from carInfo through the resolve
 * functions, and each edit replaces it with a copy. bindView writes that state into the views,
 * sets the per-type input limits and validators, and adds text watchers that copy edits back and
 * revalidate. Choosing a type in the bottom sheet reloads serial, number and date from carInfo.
 * unbindView removes the watchers before clearing the views, and validate() checks every field for
 * the flow.
 */
package ru.evdenia.mobileapp.features.insurance_ui.item.osago_registration

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.PageOsagoDocumentsInfoBinding
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseBottomSheetDialogFragment
import ru.evdenia.mobileapp.features.core_ui.utils.text.TextWatcherAdapter
import ru.evdenia.mobileapp.features.core_ui.validator.Validation
import ru.evdenia.mobileapp.features.core_ui.validator.Validation.addRule
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult
import ru.evdenia.mobileapp.features.core_ui.validator.rule.TextValidationRuleType
import ru.evdenia.mobileapp.features.insurance.model.dto.CarDocumentType
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoOfferProcessCarDto

/**
 * carInfo supplies the initial values and the per-type data reloaded when the type changes.
 * fragmentManager hosts both the type bottom sheet and the date picker.
 */
class OsagoInsuranceDocumentInfoPage(
    private val carInfo: OsagoOfferProcessCarDto,
    private val fragmentManager: FragmentManager
) : OsagoRegistrationAbstractPage<PageOsagoDocumentsInfoBinding>() {

    /**
     * This is built once when the page is created. It outlives view binding: unbindView clears the
     * views but not this state, so the next bindView shows what the user had entered. Each resolve
     * function calls resolveDocumentType itself, so the date, serial and number all come from the
     * same document type. The VIN and region come from carInfo whatever the type, and a later
     * change of type leaves them as they are.
     */
    var documentInfoFormData = DocumentInfoFormData(
        documentType = resolveDocumentType(),
        documentIssueDate = resolveDocumentDate(),
        documentSerialNumber = resolveDocumentSerialNumber(),
        documentNumber = resolveDocumentNumber(),
        vinNumber = carInfo.getVin(),
        exploitationRegion = carInfo.getOwnerCity()
    )

    /**
     * Each watcher is created at most once while the page is bound, so binding again does not add
     * a second listener; unbindView removes and clears them, and the next bind adds them anew.
     */
    private var documentSerialNumberTextWatcher: TextWatcher? = null
    private var documentNumberTextWatcher: TextWatcher? = null
    private var documentVinTextWatcher: TextWatcher? = null
    private var exploitationRegionTextWatcher: TextWatcher? = null

    /**
     * The date has only a Required rule. The date is checked as the formatted text, so a null date
     * becomes "" and fails this rule.
     */
    private val documentDateValidator = Validation.textWatcherValidator {
        addRule(TextValidationRuleType.Required(ResourceManager.getString(R.string.osago_valid_date_empty)))
    }
    /**
     * This validator is for STS and PTS serials. It requires a value, applies a length rule given
     * 2 and 4, and allows only digits and Cyrillic letters.
     */
    private val ptsStsDocumentSerialValidator = Validation.textWatcherValidator {
        addRule(TextValidationRuleType.Required(ResourceManager.getString(R.string.osago_valid_serial_empty)))
        addRule(TextValidationRuleType.AllowedLength(listOf(2, 4)))
        addRule(TextValidationRuleType.OnlyDigitsAndCyrillic())
    }
    /**
     * The PSM serial has the same rules as STS and PTS but its own instance.
     * attachSerialAndNumberValidatorsByType attaches or detaches each instance separately as the
     * type changes.
     */
    private val psmDocumentSerialValidator = Validation.textWatcherValidator {
        addRule(TextValidationRuleType.Required(ResourceManager.getString(R.string.osago_valid_serial_empty)))
        addRule(TextValidationRuleType.AllowedLength(listOf(2, 4)))
        addRule(TextValidationRuleType.OnlyDigitsAndCyrillic())
    }
    /**
     * STS and PTS numbers must be exactly 6 characters long, which matches the LengthFilter(6) set
     * for these types.
     */
    private val ptsStsDocumentNumberValidator = Validation.textWatcherValidator {
        addRule(TextValidationRuleType.Required(ResourceManager.getString(R.string.osago_valid_doc_number_empty)))
        addRule(TextValidationRuleType.RequiredLength(6))
    }
    /**
     * The PSM number also needs 6 characters and has its own instance, for the same per-type
     * attaching as the serial validators.
     */
    private val psmDocumentNumberValidator = Validation.textWatcherValidator {
        addRule(TextValidationRuleType.Required(ResourceManager.getString(R.string.osago_valid_doc_number_empty)))
        addRule(TextValidationRuleType.RequiredLength(6))
    }
    /**
     * The EPTS number must be exactly 15 characters long, which matches LengthFilter(15) in
     * setDocumentNumberEditTextLimitsByType. A number built through the EPTS format resource is
     * checked against this length.
     */
    private val eptsDocumentNumberValidator = Validation.textWatcherValidator {
        addRule(TextValidationRuleType.Required(ResourceManager.getString(R.string.osago_valid_doc_number_empty)))
        addRule(TextValidationRuleType.RequiredLength(15))
    }
    /**
     * The VIN must be exactly 17 characters long and contain only digits and Latin letters. Its
     * watcher uppercases the text before checking it.
     */
    private val vinNumberValidator = Validation.textWatcherValidator {
        addRule(TextValidationRuleType.Required(ResourceManager.getString(R.string.osago_valid_vin_empty)))
        addRule(TextValidationRuleType.RequiredLength(17))
        addRule(TextValidationRuleType.OnlyDigitsAndLatins())
    }
    /**
     * The region is only required to be non-empty. Its watcher does not uppercase it.
     */
    private val exploitationRegionValidator = Validation.textWatcherValidator {
        addRule(TextValidationRuleType.Required(ResourceManager.getString(R.string.osago_valid_exploitation_region_empty)))
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): PageOsagoDocumentsInfoBinding {
        // Passing false inflates the page without attaching it to parent, so whoever calls
        // createBinding decides where it goes.
        return PageOsagoDocumentsInfoBinding.inflate(inflater, parent, false)
    }

    /**
     * Fills every view from documentInfoFormData and wires the type picker and the date picker.
     * Validators and length limits are set from the current type before the texts are written.
     * Text watchers are added only after their field's text is set, so filling the views at bind
     * time does not pass through the watchers.
     */
    override fun bindView(binding: PageOsagoDocumentsInfoBinding, payloads: List<Any>) {
        // Every date shown or validated on this page uses the pattern dd.MM.yyyy in the default
        // locale.
        val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        binding.documentTypeEditText.setText(documentInfoFormData.documentType.description)
        // Tapping the type field opens a bottom sheet with the four document types. Each option
        // replaces the document fields with that type's data from carInfo.
        binding.documentTypeEditText.setOnClickListener {
            val bottomSheetConfig = BaseBottomSheetDialogFragment.BaseBottomSheetConfig(
                R.layout.bottom_sheet_car_document_type,
                title = ResourceManager.getString(R.string.osago_pick_document_type)
            )
            val fragment = BaseBottomSheetDialogFragment.createInstance(bottomSheetConfig)
            // showNow commits the sheet at once, so its view is expected to exist on the lines
            // below. If fragment.view is null, the ?. chain sets no option listeners.
            fragment.showNow(
                fragmentManager,
                "BaseBottomSheetDialogFragment"
            )
            // Picking STS discards any serial, number or date the user typed and loads the STS
            // values from carInfo. The copy leaves the VIN and region unchanged.
            fragment.view?.findViewById<View>(R.id.typeSTS)?.setOnClickListener {
                documentInfoFormData = documentInfoFormData.copy(
                    documentType = CarDocumentType.STS,
                    documentIssueDate = if (carInfo.stsIssueTimestamp == 0L) null else Calendar.getInstance()
                        .apply {
                            time = Date(carInfo.stsIssueTimestamp)
                        },
                    documentSerialNumber = carInfo.getStsSerial(),
                    documentNumber = carInfo.getStsNumber()
                )
                binding.documentTypeEditText.setText(documentInfoFormData.documentType.description)
                binding.documentDateEditText.setText(
                    if (documentInfoFormData.documentIssueDate == null) "" else dateFormat.format(
                        documentInfoFormData.documentIssueDate!!.timeInMillis
                    )
                )
                // The limits are set before the number is written. TextView applies its
                // InputFilters inside setText, so the text shown is already cut to the new type's
                // maximum length.
                setDocumentNumberEditTextLimitsByType(CarDocumentType.STS, binding)
                binding.documentSerialNumberEditText.setText(documentInfoFormData.documentSerialNumber)
                binding.documentNumberEditText.setText(documentInfoFormData.documentNumber)
                // The serial field is shown again here because picking EPTS hides it.
                binding.documentSerialNumberInputLayout.visible()
                fragment.dismiss()

                // The validators are switched to the new type before the fields are validated.
                // Otherwise the old type's validators would still be tied to the serial and number
                // layouts.
                attachSerialAndNumberValidatorsByType(
                    documentInfoFormData.documentType,
                    binding
                )
                // The serial watcher is added here because the page may have been bound as EPTS,
                // which never adds it. If a watcher already exists, the null check keeps it as the
                // only one.
                addSerialNumberTextWatcher(binding)

                // The form data already holds the new type at this point.
                // validateDocumentSerialNumber and validateDocumentNumber read the type from it,
                // so they pick that type's validators.
                validateDocumentSerialNumber(documentInfoFormData.documentSerialNumber)
                validateDocumentNumber(documentInfoFormData.documentNumber)
                validateDocumentDate(documentInfoFormData.documentIssueDate)
            }
            // Picking PTS follows the same steps as STS but loads the PTS serial, number and
            // timestamp from carInfo.
            fragment.view?.findViewById<View>(R.id.typePTS)?.setOnClickListener {
                documentInfoFormData = documentInfoFormData.copy(
                    documentType = CarDocumentType.PTS,
                    documentIssueDate = if (carInfo.ptsIssueTimestamp == 0L) null else Calendar.getInstance()
                        .apply {
                            time = Date(carInfo.ptsIssueTimestamp)
                        },
                    documentSerialNumber = carInfo.getPtsSerial(),
                    documentNumber = carInfo.getPtsNumber()
                )
                binding.documentTypeEditText.setText(documentInfoFormData.documentType.description)
                binding.documentDateEditText.setText(
                    if (documentInfoFormData.documentIssueDate == null) "" else dateFormat.format(
                        documentInfoFormData.documentIssueDate!!.timeInMillis
                    )
                )
                setDocumentNumberEditTextLimitsByType(CarDocumentType.PTS, binding)
                binding.documentSerialNumberEditText.setText(documentInfoFormData.documentSerialNumber)
                binding.documentNumberEditText.setText(documentInfoFormData.documentNumber)
                binding.documentSerialNumberInputLayout.visible()
                fragment.dismiss()

                attachSerialAndNumberValidatorsByType(
                    documentInfoFormData.documentType,
                    binding
                )
                addSerialNumberTextWatcher(binding)

                validateDocumentSerialNumber(documentInfoFormData.documentSerialNumber)
                validateDocumentNumber(documentInfoFormData.documentNumber)
                validateDocumentDate(documentInfoFormData.documentIssueDate)
            }
            // Picking PSM loads the PSM serial, number and timestamp, and limits the number field
            // to 6 characters.
            fragment.view?.findViewById<View>(R.id.typePSM)?.setOnClickListener {
                documentInfoFormData = documentInfoFormData.copy(
                    documentType = CarDocumentType.PSM,
                    documentIssueDate = if (carInfo.psmIssueTimestamp == 0L) null else Calendar.getInstance()
                        .apply {
                            time = Date(carInfo.psmIssueTimestamp)
                        },
                    documentSerialNumber = carInfo.getPsmSerial(),
                    documentNumber = carInfo.getPsmNumber()
                )
                binding.documentTypeEditText.setText(documentInfoFormData.documentType.description)
                binding.documentDateEditText.setText(
                    if (documentInfoFormData.documentIssueDate == null) "" else dateFormat.format(
                        documentInfoFormData.documentIssueDate!!.timeInMillis
                    )
                )
                setDocumentNumberEditTextLimitsByType(CarDocumentType.PSM, binding)
                binding.documentSerialNumberEditText.setText(documentInfoFormData.documentSerialNumber)
                binding.documentNumberEditText.setText(documentInfoFormData.documentNumber)
                binding.documentSerialNumberInputLayout.visible()
                binding.documentTypeEditText.setText(documentInfoFormData.documentType.description)
                fragment.dismiss()

                attachSerialAndNumberValidatorsByType(
                    documentInfoFormData.documentType,
                    binding
                )
                addSerialNumberTextWatcher(binding)

                validateDocumentSerialNumber(documentInfoFormData.documentSerialNumber)
                validateDocumentNumber(documentInfoFormData.documentNumber)
                validateDocumentDate(documentInfoFormData.documentIssueDate)
            }
            // Picking EPTS hides the serial field and detaches every serial validator. Only the
            // number is validated afterwards, and validateDocumentSerialNumber returns Valid for
            // this type in any case.
            fragment.view?.findViewById<View>(R.id.typeEPTS)?.setOnClickListener {
                documentInfoFormData = documentInfoFormData.copy(
                    documentType = CarDocumentType.EPTS,
                    documentIssueDate = if (carInfo.eptsIssueTimestamp == 0L) null else Calendar.getInstance()
                        .apply {
                            time = Date(carInfo.eptsIssueTimestamp)
                        },
                    documentSerialNumber = carInfo.getEptsSerial(),
                    documentNumber = carInfo.getEptsNumber()
                )
                binding.documentTypeEditText.setText(documentInfoFormData.documentType.description)
                binding.documentDateEditText.setText(
                    if (documentInfoFormData.documentIssueDate == null) "" else dateFormat.format(
                        documentInfoFormData.documentIssueDate!!.timeInMillis
                    )
                )
                binding.documentSerialNumberInputLayout.gone()
                setDocumentNumberEditTextLimitsByType(CarDocumentType.EPTS, binding)
                // A number shorter than 14 characters is rebuilt from the serial and number through
                // the osago_epts_number_format resource; a longer one is whole and shown unchanged.
                if (documentInfoFormData.documentNumber.length < 14) {
                    documentInfoFormData = documentInfoFormData.copy(
                        documentNumber = String.format(
                            ResourceManager.getString(R.string.osago_epts_number_format),
                            documentInfoFormData.documentSerialNumber,
                            documentInfoFormData.documentNumber
                        )
                    )
                    binding.documentNumberEditText.setText(documentInfoFormData.documentNumber)
                } else {
                    binding.documentNumberEditText.setText(documentInfoFormData.documentNumber)
                }
                fragment.dismiss()

                attachSerialAndNumberValidatorsByType(
                    documentInfoFormData.documentType,
                    binding
                )

                validateDocumentNumber(documentInfoFormData.documentNumber)
            }
        }
        // On bind, the current type chooses which validators are tied to the serial and number
        // layouts, and sets the number field's maximum length before any text is written.
        attachSerialAndNumberValidatorsByType(documentInfoFormData.documentType, binding)
        setDocumentNumberEditTextLimitsByType(documentInfoFormData.documentType, binding)
        binding.documentDateEditText.setText(
            if (documentInfoFormData.documentIssueDate == null) "" else dateFormat.format(
                documentInfoFormData.documentIssueDate!!.timeInMillis
            )
        )
        // The date is chosen only through the picker. The field's click listener opens it, and the
        // picked value is written back as formatted text.
        binding.documentDateEditText.setOnClickListener {
            showDatePicker(binding)
        }
        // The date validator is attached before the first check, so the stored date, or its
        // absence, is validated as soon as the page is bound.
        documentDateValidator.attachTextInputLayout(binding.documentDateInputLayout)
        documentDateValidator.validate(
            if (documentInfoFormData.documentIssueDate == null) "" else dateFormat.format(
                documentInfoFormData.documentIssueDate!!.timeInMillis
            ), true
        )

        // Only non-EPTS types have a serial field. For EPTS the serial stays in the form data, but
        // it is not shown and no serial watcher is added.
        if (documentInfoFormData.documentType != CarDocumentType.EPTS) {
            binding.documentSerialNumberInputLayout.visible()
            binding.documentSerialNumberEditText.setText(documentInfoFormData.documentSerialNumber)
            addSerialNumberTextWatcher(binding)
        } else {
            binding.documentSerialNumberInputLayout.gone()
        }

        when (documentInfoFormData.documentType) {
            CarDocumentType.EPTS -> {
                // The EPTS number is shown as the serial and number joined through the format
                // resource, since the serial field is hidden for this type; a number of 14 or more
                // characters is whole already and shown as stored.
                if (documentInfoFormData.documentNumber.length < 14) {
                    documentInfoFormData = documentInfoFormData.copy(
                        documentNumber = String.format(
                            ResourceManager.getString(R.string.osago_epts_number_format),
                            documentInfoFormData.documentSerialNumber,
                            documentInfoFormData.documentNumber
                        )
                    )
                }
                binding.documentNumberEditText.setText(documentInfoFormData.documentNumber)
            }
            else -> {
                binding.documentNumberEditText.setText(documentInfoFormData.documentNumber)
            }
        }
        // This watcher uppercases each edit of the number and stores it. It then revalidates the
        // number with the validator for whatever type the form holds when the edit happens.
        if (documentNumberTextWatcher == null) {
            documentNumberTextWatcher = object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable?) {
                    documentInfoFormData =
                        documentInfoFormData.copy(documentNumber = s.toString().uppercase())
                    validateDocumentNumber(documentInfoFormData.documentNumber)
                }
            }
            binding.documentNumberEditText.addTextChangedListener(documentNumberTextWatcher)
        }

        // The VIN text is written before its watcher is added, so the initial value is not copied
        // back or validated by the watcher at bind time.
        binding.vinEditText.setText(documentInfoFormData.vinNumber)
        vinNumberValidator.attachTextInputLayout(binding.vinInputLayout)
        if (documentVinTextWatcher == null) {
            documentVinTextWatcher = object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable?) {
                    documentInfoFormData =
                        documentInfoFormData.copy(vinNumber = s.toString().uppercase())
                    vinNumberValidator.validate(documentInfoFormData.vinNumber, true)
                }
            }
            binding.vinEditText.addTextChangedListener(documentVinTextWatcher)
        }

        // The region is stored exactly as typed, while the serial, number and VIN are uppercased.
        binding.regionEditText.setText(documentInfoFormData.exploitationRegion)
        exploitationRegionValidator.attachTextInputLayout(binding.regionInputLayout)
        if (exploitationRegionTextWatcher == null) {
            exploitationRegionTextWatcher = object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable?) {
                    documentInfoFormData =
                        documentInfoFormData.copy(exploitationRegion = s.toString())
                    exploitationRegionValidator.validate(
                        documentInfoFormData.exploitationRegion,
                        true
                    )
                }
            }
            binding.regionEditText.addTextChangedListener(exploitationRegionTextWatcher)
        }
    }

    /**
     * The watchers are removed before the fields are cleared. If they were still attached, writing
     * "" would copy empty strings into documentInfoFormData and wipe the state the next bind
     * restores. Setting them to null lets the next bindView create and add them again.
     */
    override fun unbindView(binding: PageOsagoDocumentsInfoBinding) {
        binding.documentSerialNumberEditText.removeTextChangedListener(
            documentSerialNumberTextWatcher
        )
        binding.documentNumberEditText.removeTextChangedListener(documentNumberTextWatcher)
        binding.vinEditText.removeTextChangedListener(documentVinTextWatcher)
        binding.regionEditText.removeTextChangedListener(exploitationRegionTextWatcher)
        documentSerialNumberTextWatcher = null
        documentNumberTextWatcher = null
        documentVinTextWatcher = null
        exploitationRegionTextWatcher = null

        binding.documentSerialNumberEditText.setText("")
        binding.documentNumberEditText.setText("")
        binding.vinEditText.setText("")
        binding.regionEditText.setText("")
    }

    /**
     * The list is built eagerly, so all five checks run and update their layouts even after one
     * has failed. all() then folds the results. For example, an empty VIN and an empty region each
     * get their own result, and validate returns false.
     */
    override fun validate(): Boolean = listOf(
        validateDocumentSerialNumber(documentInfoFormData.documentSerialNumber),
        validateDocumentNumber(documentInfoFormData.documentNumber),
        validateDocumentDate(documentInfoFormData.documentIssueDate),
        vinNumberValidator.validate(documentInfoFormData.vinNumber, true),
        exploitationRegionValidator.validate(documentInfoFormData.exploitationRegion, true),
    ).all { it == ValidatorResult.Valid }

    /**
     * Picks the serial validator by the type stored in the form data, not by any argument. EPTS
     * has no serial field, so it is always Valid. PSM uses its own instance, and STS and PTS share
     * the other one.
     */
    private fun validateDocumentSerialNumber(documentSerialNumber: String) =
        when (documentInfoFormData.documentType) {
            CarDocumentType.EPTS -> {
                ValidatorResult.Valid
            }

            CarDocumentType.PSM -> {
                psmDocumentSerialValidator.validate(documentSerialNumber, true)
            }

            else -> {
                ptsStsDocumentSerialValidator.validate(documentSerialNumber, true)
            }
        }

    /**
     * Picks the number validator by the stored type. EPTS needs 15 characters, and PSM, STS and
     * PTS need 6.
     */
    private fun validateDocumentNumber(documentNumber: String) =
        when (documentInfoFormData.documentType) {
            CarDocumentType.EPTS -> {
                eptsDocumentNumberValidator.validate(documentNumber, true)
            }

            CarDocumentType.PSM -> {
                psmDocumentNumberValidator.validate(documentNumber, true)
            }

            else -> {
                ptsStsDocumentNumberValidator.validate(documentNumber, true)
            }
        }


    /**
     * Turns the date into dd.MM.yyyy text, because the Required rule checks a string. A null date
     * becomes "" and fails, and any set date passes.
     */
    private fun validateDocumentDate(documentDate: Calendar?): ValidatorResult {
        val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        return documentDateValidator.validate(
            if (documentDate == null) "" else dateFormat.format(
                documentInfoFormData.documentIssueDate!!.timeInMillis
            )
        )
    }

    /**
     * The picker opens on the stored date, or on the current time when none is stored. It starts
     * in calendar mode and is limited by createConstraintsCalendar.
     */
    private fun showDatePicker(binding: PageOsagoDocumentsInfoBinding) {
        val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        val dateBuilder = MaterialDatePicker.Builder.datePicker()
            .setSelection(
                (documentInfoFormData.documentIssueDate ?: Calendar.getInstance()).timeInMillis
            )
            .setTitleText(ResourceManager.getString(R.string.osago_date_picker_header))
            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            .setCalendarConstraints(createConstraintsCalendar())
        val datePicker = dateBuilder.build().apply {
            // Confirming stores the picked date and shows it. validate() then runs over the whole
            // form, not just the date.
            addOnPositiveButtonClickListener {
                val selectedDate = Calendar.getInstance()
                // The picker passes the selection as epoch milliseconds, and that value becomes
                // the new Calendar's time.
                selectedDate.timeInMillis = it
                documentInfoFormData = documentInfoFormData.copy(documentIssueDate = selectedDate)
                binding.documentDateEditText.setText(
                    if (documentInfoFormData.documentIssueDate == null) "" else dateFormat.format(
                        documentInfoFormData.documentIssueDate!!.timeInMillis
                    )
                )
                validate()
            }
        }
        datePicker.showNow(fragmentManager, datePicker.javaClass.simpleName)
    }

    /**
     * DateValidatorPointBackward.now() allows only dates up to the present, so no future issue
     * date can be picked. CompositeDateValidator.allOf requires a date to pass every validator in
     * the list, and this list holds just that one.
     */
    private fun createConstraintsCalendar(): CalendarConstraints {
        val constraintsBuilder = CalendarConstraints.Builder()
        val validators = arrayListOf<CalendarConstraints.DateValidator>()
        validators.add(DateValidatorPointBackward.now())
        constraintsBuilder.setValidator(CompositeDateValidator.allOf(validators))
        return constraintsBuilder.build()
    }

    /**
     * The null check means repeated calls, from bindView and from each type pick, add at most one
     * serial watcher until unbindView clears it. The watcher uppercases the serial and revalidates
     * it by the current type.
     */
    private fun addSerialNumberTextWatcher(binding: PageOsagoDocumentsInfoBinding) {
        if (documentSerialNumberTextWatcher == null) {
            documentSerialNumberTextWatcher = object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable?) {
                    documentInfoFormData =
                        documentInfoFormData.copy(documentSerialNumber = s.toString().uppercase())
                    validateDocumentSerialNumber(
                        documentInfoFormData.documentSerialNumber
                    )
                }
            }
            binding.documentSerialNumberEditText.addTextChangedListener(
                documentSerialNumberTextWatcher
            )
        }
    }

    /**
     * Each branch replaces the whole filters array, so the previous type's length limit is dropped
     * rather than combined with the new one. For example, switching from EPTS (15) to STS leaves
     * only LengthFilter(6). Every listed type gets numeric input.
     */
    private fun setDocumentNumberEditTextLimitsByType(
        type: CarDocumentType,
        binding: PageOsagoDocumentsInfoBinding
    ) {
        when (type) {
            CarDocumentType.EPTS -> {
                binding.documentNumberEditText.filters = arrayOf(InputFilter.LengthFilter(15))
                binding.documentNumberEditText.inputType = InputType.TYPE_CLASS_NUMBER
            }

            CarDocumentType.PSM -> {
                binding.documentNumberEditText.filters = arrayOf(InputFilter.LengthFilter(6))
                binding.documentNumberEditText.inputType = InputType.TYPE_CLASS_NUMBER
            }

            CarDocumentType.STS, CarDocumentType.PTS -> {
                binding.documentNumberEditText.filters = arrayOf(InputFilter.LengthFilter(6))
                binding.documentNumberEditText.inputType = InputType.TYPE_CLASS_NUMBER
            }

            else -> {
                Unit
            }
        }
    }

    /**
     * The other types' validators are detached before the current type's are attached. All number
     * validators share documentNumberInputLayout, and the serial validators share
     * documentSerialNumberInputLayout, so only one of each should be tied there at a time. For
     * EPTS, no serial validator is attached at all.
     */
    private fun attachSerialAndNumberValidatorsByType(
        type: CarDocumentType,
        binding: PageOsagoDocumentsInfoBinding
    ) {
        when (type) {
            CarDocumentType.EPTS -> {
                ptsStsDocumentSerialValidator.detachFromTextInputLayout()
                ptsStsDocumentNumberValidator.detachFromTextInputLayout()
                psmDocumentSerialValidator.detachFromTextInputLayout()
                psmDocumentNumberValidator.detachFromTextInputLayout()
                eptsDocumentNumberValidator.attachTextInputLayout(binding.documentNumberInputLayout)
            }

            CarDocumentType.PSM -> {
                ptsStsDocumentSerialValidator.detachFromTextInputLayout()
                ptsStsDocumentNumberValidator.detachFromTextInputLayout()
                eptsDocumentNumberValidator.detachFromTextInputLayout()
                psmDocumentSerialValidator.attachTextInputLayout(binding.documentSerialNumberInputLayout)
                psmDocumentNumberValidator.attachTextInputLayout(binding.documentNumberInputLayout)
            }

            CarDocumentType.STS, CarDocumentType.PTS -> {
                psmDocumentSerialValidator.detachFromTextInputLayout()
                psmDocumentNumberValidator.detachFromTextInputLayout()
                eptsDocumentNumberValidator.detachFromTextInputLayout()
                ptsStsDocumentSerialValidator.attachTextInputLayout(binding.documentSerialNumberInputLayout)
                ptsStsDocumentNumberValidator.attachTextInputLayout(binding.documentNumberInputLayout)
            }

            else -> {
                Unit
            }
        }
    }

    /**
     * A type counts only when both its number and serial are non-empty, checked in the order STS,
     * PTS, EPTS, PSM, with STS as the fallback. For example, an empty STS serial with a filled PTS
     * serial and number resolves to PTS. If all four are empty, the result is STS with empty
     * fields.
     */
    private fun resolveDocumentType() = when {
        carInfo.getStsNumber().isNotEmpty() && carInfo.getStsSerial().isNotEmpty() -> {
            CarDocumentType.STS
        }

        carInfo.getPtsNumber().isNotEmpty() && carInfo.getPtsSerial().isNotEmpty() -> {
            CarDocumentType.PTS
        }

        carInfo.getEptsNumber().isNotEmpty() && carInfo.getEptsSerial().isNotEmpty() -> {
            CarDocumentType.EPTS
        }

        carInfo.getPsmNumber().isNotEmpty() && carInfo.getPsmSerial().isNotEmpty() -> {
            CarDocumentType.PSM
        }

        else -> {
            CarDocumentType.STS
        }
    }

    /**
     * This when has no else branch, so its four branches cover every CarDocumentType value. A zero
     * timestamp for the resolved type gives null.
     */
    private fun resolveDocumentDate() = when (resolveDocumentType()) {
        CarDocumentType.EPTS -> {
            if (carInfo.eptsIssueTimestamp == 0L) null else Calendar.getInstance()
                .apply { time = Date(carInfo.eptsIssueTimestamp) }
        }

        CarDocumentType.PSM -> {
            if (carInfo.psmIssueTimestamp == 0L) null else Calendar.getInstance()
                .apply { time = Date(carInfo.psmIssueTimestamp) }
        }

        CarDocumentType.STS -> {
            if (carInfo.stsIssueTimestamp == 0L) null else Calendar.getInstance()
                .apply { time = Date(carInfo.stsIssueTimestamp) }
        }

        CarDocumentType.PTS -> {
            if (carInfo.ptsIssueTimestamp == 0L) null else Calendar.getInstance()
                .apply { time = Date(carInfo.ptsIssueTimestamp) }
        }
    }

    /**
     * Returns the serial of the resolved type. For EPTS, this serial is later joined into the
     * shown number through the format resource when the number is shorter than 14 characters.
     */
    private fun resolveDocumentSerialNumber(): String = when (resolveDocumentType()) {
        CarDocumentType.EPTS -> {
            carInfo.getEptsSerial()
        }

        CarDocumentType.PSM -> {
            carInfo.getPsmSerial()
        }

        CarDocumentType.STS -> {
            carInfo.getStsSerial()
        }

        CarDocumentType.PTS -> {
            carInfo.getPtsSerial()
        }
    }

    /**
     * Returns the raw number of the resolved type. For EPTS, bindView may rebuild it from the
     * serial and this number.
     */
    private fun resolveDocumentNumber(): String = when (resolveDocumentType()) {
        CarDocumentType.EPTS -> {
            carInfo.getEptsNumber()
        }

        CarDocumentType.PSM -> {
            carInfo.getPsmNumber()
        }

        CarDocumentType.STS -> {
            carInfo.getStsNumber()
        }

        CarDocumentType.PTS -> {
            carInfo.getPtsNumber()
        }
    }

    /**
     * This is the single snapshot of the page's input. It is never changed in place: every edit
     * replaces it with copy(). documentIssueDate is null when no date is known.
     */
    data class DocumentInfoFormData(
        val documentType: CarDocumentType,
        val documentIssueDate: Calendar?,
        val documentSerialNumber: String,
        val documentNumber: String,
        val vinNumber: String,
        val exploitationRegion: String
    )

    override val type: Int
        get() = R.id.osagoInsuranceDocumentInfoPage

}
