/*
 * Holds the client section of an OSAGO registration form: insurer and owner names and INNs plus a
 * contact e-mail, seeded from the offer process and the current account. The values live in
 * clientInfo on the item, not in the views, so they survive view recycling. Each watched field's
 * listener replaces clientInfo with a copy holding the new text and revalidates that field at
 * once. bindView writes the stored text before attaching a listener, and unbindView detaches the
 * listeners before clearing the fields. validate() rechecks all four watched fields so the caller
 * can decide whether the page may be left.
 */
package ru.evdenia.mobileapp.features.insurance_ui.item.osago_registration

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.PageOsagoClientInfoBinding
import ru.evdenia.mobileapp.features.core_ui.utils.text.TextWatcherAdapter
import ru.evdenia.mobileapp.features.core_ui.validator.Validation
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult
import ru.evdenia.mobileapp.features.core_ui.validator.impl.TextWatcherValidator
import ru.evdenia.mobileapp.features.core_ui.validator.rule.TextValidationRuleType
import ru.evdenia.mobileapp.features.domain.Account
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoOfferProcessDto

class OsagoInsuranceClientInfoPage(
    offerProcessInfo: OsagoOfferProcessDto,
    currentAccount: Account
) : OsagoRegistrationAbstractPage<PageOsagoClientInfoBinding>() {

    /**
     * Current form state for the page; it is replaced whole through copy rather than mutated,
     * since InsuranceClientInfo is immutable.
     */
    var clientInfo: InsuranceClientInfo = InsuranceClientInfo(
        insurerName = offerProcessInfo.holderName,
        insurerInn = offerProcessInfo.holderInn,
        ownerName = offerProcessInfo.ownerName,
        ownerInn = offerProcessInfo.ownerInn,
        contactEmail = currentAccount.accountName
    )

    /**
     * Kept so unbindView can detach exactly the listener that bindView added; null means this item
     * has no listener attached.
     */
    private var insurerNameTextWatcher: TextWatcher? = null
    private var insurerInnTextWatcher: TextWatcher? = null
    private var ownerNameTextWatcher: TextWatcher? = null
    private var ownerInnTextWatcher: TextWatcher? = null

    /**
     * Name rules: an empty text fails with the company-name-empty message, and a text over the
     * 225-character limit fails the length rule.
     */
    private val insurerNameValidator: TextWatcherValidator = Validation.textWatcherValidator {
        Validation.addRule(
            this,
            TextValidationRuleType.Required(
                ResourceManager.getString(R.string.osago_valid_company_name_empty),
            )
        )
        Validation.addRule(
            this,
            TextValidationRuleType.MaxLength(225)
        )
    }

    private val ownerNameValidator: TextWatcherValidator = Validation.textWatcherValidator {
        Validation.addRule(
            this,
            TextValidationRuleType.Required(
                ResourceManager.getString(R.string.osago_valid_company_name_empty),
            )
        )
        Validation.addRule(
            this,
            TextValidationRuleType.MaxLength(225)
        )
    }

    /**
     * Each INN field gets its own instance of the legal-entity company INN validator, so each
     * keeps its own attached input layout.
     */
    private val insurerInnValidator: TextWatcherValidator = Validation.create(
        Validation.Type.LEGAL_ENTITY_COMPANY_INN
    )

    private val ownerInnValidator: TextWatcherValidator = Validation.create(
        Validation.Type.LEGAL_ENTITY_COMPANY_INN
    )

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): PageOsagoClientInfoBinding = PageOsagoClientInfoBinding.inflate(inflater, parent, false)

    override fun bindView(binding: PageOsagoClientInfoBinding, payloads: List<Any>) {
        //страхователь
        binding.companyNameEditText.setText(clientInfo.insurerName)
        // Attached on every bind because the binding passed in may be a different recycled view,
        // and errors must show on the current layout.
        insurerNameValidator.attachTextInputLayout(binding.companyNameInputLayout)
        // setText above runs before the listener exists, so restoring the stored text neither
        // echoes back into clientInfo nor triggers validation. The null check keeps a repeated
        // bind from stacking a second listener.
        if (insurerNameTextWatcher == null) {
            insurerNameTextWatcher = object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable) {
                    clientInfo = clientInfo.copy(insurerName = s.toString())
                    insurerNameValidator.validate(clientInfo.insurerName, true)
                }
            }
            binding.companyNameEditText.addTextChangedListener(insurerNameTextWatcher)
        }
        //собственник
        binding.ownerNameEditText.setText(clientInfo.ownerName)
        ownerNameValidator.attachTextInputLayout(binding.ownerNameInputLayout)
        if (ownerNameTextWatcher == null) {
            ownerNameTextWatcher = object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable) {
                    clientInfo = clientInfo.copy(ownerName = s.toString())
                    ownerNameValidator.validate(clientInfo.ownerName, true)
                }
            }
            binding.ownerNameEditText.addTextChangedListener(ownerNameTextWatcher)
        }
        //ИНН страхователя
        binding.policyHolderInnEditText.setText(clientInfo.insurerInn)
        insurerInnValidator.attachTextInputLayout(binding.policyHolderInnInputLayout)
        if (insurerInnTextWatcher == null) {
            insurerInnTextWatcher = object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable) {
                    clientInfo = clientInfo.copy(insurerInn = s.toString())
                    insurerInnValidator.validate(clientInfo.insurerInn, true)
                }
            }
            binding.policyHolderInnEditText.addTextChangedListener(insurerInnTextWatcher)
        }
        //ИНН собственника
        binding.ownerInnEditText.setText(clientInfo.ownerInn)
        ownerInnValidator.attachTextInputLayout(binding.ownerInnInputLayout)
        if (ownerInnTextWatcher == null) {
            ownerInnTextWatcher = object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable) {
                    clientInfo = clientInfo.copy(ownerInn = s.toString())
                    ownerInnValidator.validate(clientInfo.ownerInn, true)
                }
            }
            binding.ownerInnEditText.addTextChangedListener(ownerInnTextWatcher)
        }
        //e-mail
        binding.emailEditText.setText(clientInfo.contactEmail)
    }

    /**
     * Listeners are removed before the fields are cleared. In the reverse order, the setText("")
     * calls would fire the listeners and overwrite the stored names and INNs with empty strings.
     */
    override fun unbindView(binding: PageOsagoClientInfoBinding) {
        binding.companyNameEditText.removeTextChangedListener(insurerNameTextWatcher)
        binding.policyHolderInnEditText.removeTextChangedListener(insurerInnTextWatcher)
        binding.ownerNameEditText.removeTextChangedListener(ownerNameTextWatcher)
        binding.ownerInnEditText.removeTextChangedListener(ownerInnTextWatcher)
        // Nulling the references lets the next bindView attach fresh listeners to whatever view it
        // receives.
        insurerNameTextWatcher = null
        insurerInnTextWatcher = null
        ownerNameTextWatcher = null
        ownerInnTextWatcher = null
        binding.companyNameEditText.setText("")
        binding.policyHolderInnEditText.setText("")
        binding.ownerNameEditText.setText("")
        binding.ownerInnEditText.setText("")
        binding.emailEditText.setText("")
    }

    /**
     * All four results are built into the array before any check, so every invalid field shows its
     * error at once instead of stopping at the first failure. Fields the user never edited are
     * checked using their seeded values from clientInfo.
     */
    override fun validate(): Boolean {
        val results = arrayOf(
            insurerNameValidator.validate(clientInfo.insurerName, true),
            ownerNameValidator.validate(clientInfo.ownerName, true),
            insurerInnValidator.validate(clientInfo.insurerInn, true),
            ownerInnValidator.validate(clientInfo.ownerInn, true)
        )
        // True only when each of the four results is Valid; the e-mail takes no part in this
        // check.
        return results.all { it == ValidatorResult.Valid }
    }


    override val type: Int
        get() = R.id.osagoInsuranceClientInfoPage

    /**
     * Immutable snapshot of the form; the listeners produce a new copy on each text change.
     */
    data class InsuranceClientInfo(
        val insurerName: String, //Страхователь
        val insurerInn: String, //ИНН / ОГРН для ЮЛ
        val ownerName: String, //Собственник авто
        val ownerInn: String, //ИНН / ОГРН для ЮЛ
        val contactEmail: String, //e-mail
    )
}
