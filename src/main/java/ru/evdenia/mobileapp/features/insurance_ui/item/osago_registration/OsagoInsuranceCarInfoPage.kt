/*
 * Presents and edits the vehicle details of an OSAGO registration flow as one page in a
 * FastAdapter list. The page seeds an immutable CarInfoFormData from the DTO. Every text watcher,
 * the trailer switch listener and the category picker then replace it with a copy holding the new
 * value. bindView writes the current data into the views, shows range errors for power, weight and
 * year, and attaches watchers once per binding. unbindView detaches them and clears the views, and
 * validate asks the adapter to rebind this page before checking the same ranges plus both name
 * validators.
 */
package ru.evdenia.mobileapp.features.insurance_ui.item.osago_registration

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import com.mikepenz.fastadapter.FastAdapter
import java.time.Year
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.PageOsagoCarInfoBinding
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseBottomSheetDialogFragment
import ru.evdenia.mobileapp.features.core_ui.utils.text.TextWatcherAdapter
import ru.evdenia.mobileapp.features.core_ui.validator.Validation
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult
import ru.evdenia.mobileapp.features.core_ui.validator.impl.TextWatcherValidator
import ru.evdenia.mobileapp.features.core_ui.validator.rule.TextValidationRuleType
import ru.evdenia.mobileapp.features.insurance.model.dto.CarCategory
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoOfferProcessCarDto

/**
 * Form state lives on the page, not in the views, so a recycled and rebound view is refilled from
 * carInfoFormData. itemAdapter is used to find this page's position and request a rebind, and
 * fragmentManager hosts the category bottom sheet.
 */
class OsagoInsuranceCarInfoPage(
    carInfo: OsagoOfferProcessCarDto,
    val itemAdapter: FastAdapter<OsagoRegistrationAbstractPage<*>>,
    val fragmentManager: FragmentManager
) : OsagoRegistrationAbstractPage<PageOsagoCarInfoBinding>() {

    /**
     * Snapshot of the whole form; all fields are vals, so each change goes through copy and a
     * reassignment of carInfoFormData.
     */
    data class CarInfoFormData(
        val carManufacturer: String,
        val carModel: String,
        val carPower: Double,
        val carGovNumber: String,
        val carGovRegion: String,
        val carWeight: Int,
        val carYear: Int,
        val carCategory: CarCategory,
        val maxPassengers: Int,
        val hasTrailer: Boolean
    )

    /**
     * Initial values come straight from the DTO getters. The category string "A" to "D" maps to
     * the matching enum, and any other value falls back to CarCategory.B.
     */
    var carInfoFormData = CarInfoFormData(
        carInfo.getMaker(),
        carInfo.getModel(),
        carInfo.getPower(),
        carInfo.getGovNumber(),
        carInfo.getGovRegion(),
        carInfo.getMaxWeight(),
        carInfo.getYear(),
        when (carInfo.getCategory()) {
            "A" -> CarCategory.A
            "B" -> CarCategory.B
            "C" -> CarCategory.C
            "D" -> CarCategory.D
            else -> CarCategory.B
        },
        carInfo.getMaxPassengers(),
        carInfo.haveTrailer()
    )

    /**
     * Rules are added inside the builder lambda, whose receiver is the validator being built: the
     * text is required and is limited to 64 characters.
     */
    private val manufacturerNameValidator: TextWatcherValidator = Validation.textWatcherValidator {
        Validation.addRule(
            this,
            TextValidationRuleType.Required(ResourceManager.getString(R.string.osago_valid_manufacturer_empty))
        )

        // Ограничение на длину марки автомобиля
        Validation.addRule(this, TextValidationRuleType.MaxLength(64))
    }

    /**
     * Same two rules as the manufacturer validator, applied to the model text.
     */
    private val modelNameValidator: TextWatcherValidator = Validation.textWatcherValidator {
        Validation.addRule(
            this,
            TextValidationRuleType.Required(ResourceManager.getString(R.string.osago_valid_manufacturer_empty))
        )

        // Ограничение на длину модели автомобиля
        Validation.addRule(this, TextValidationRuleType.MaxLength(64))
    }

    /**
     * Watchers are kept so unbindView can remove exactly the instances that were added; null means
     * no watcher is attached for the current binding, which bindView tests before adding one.
     */
    private var carMakerTextWatcher: TextWatcher? = null
    private var carModelTextWatcher: TextWatcher? = null
    private var carPowerTextWatcher: TextWatcher? = null
    private var carWeightTextWatcher: TextWatcher? = null
    private var carYearTextWatcher: TextWatcher? = null
    private var maxPassengersTextWatcher: TextWatcher? = null
    private var carNumberTextWatcher: TextWatcher? = null
    private var regionTextWatcher: TextWatcher? = null

    override val type: Int
        get() = R.id.osagoInsuranceCarInfoPage

    /**
     * Inflates without attaching to the parent, since the RecyclerView adds the item view itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): PageOsagoCarInfoBinding {
        return PageOsagoCarInfoBinding.inflate(inflater, parent, false)
    }

    /**
     * Runs on the first bind and again on each notifyItemChanged with payload 0, which the
     * category picker and validate both trigger. Each field follows one order: setText from form
     * data, then the error text, then a watcher added only if none exists. On a rebind the old
     * watchers are still attached, so setText fires them and they clear the error; assigning the
     * error after setText makes the computed error the one that stays.
     */
    override fun bindView(
        binding: PageOsagoCarInfoBinding,
        payloads: List<Any>
    ) {
        // Устанавливаем ранее созданные данные о машине
        binding.carMakerEditText.setText(carInfoFormData.carManufacturer)
        // Attached on every bind so the validator's messages go to the layout of the view
        // currently shown.
        manufacturerNameValidator.attachTextInputLayout(binding.carMakerInputLayout)
        if (carMakerTextWatcher == null) {
            carMakerTextWatcher = object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable?) {
                    carInfoFormData = carInfoFormData.copy(carManufacturer = s.toString())
                    // Validating on each edit keeps the manufacturer error in step with typing.
                    manufacturerNameValidator.validate(carInfoFormData.carManufacturer, true)
                }
            }
            binding.carMakerEditText.addTextChangedListener(carMakerTextWatcher)
        }

        binding.carModelEditText.setText(carInfoFormData.carModel)
        modelNameValidator.attachTextInputLayout(binding.carModelInputLayout)
        if (carModelTextWatcher == null) {
            carModelTextWatcher = object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable?) {
                    carInfoFormData = carInfoFormData.copy(carModel = s.toString())
                    modelNameValidator.validate(carInfoFormData.carModel, true)
                }
            }
            binding.carModelEditText.addTextChangedListener(carModelTextWatcher)
        }

        // Zero or negative power leaves the field empty; the watcher then parses the empty text
        // back to 0.0, so a zero value stays stable across rebinds.
        binding.carPowerEditText.setText(
            if (carInfoFormData.carPower > 0) carInfoFormData.carPower.toString() else ""
        )
        // Thresholds match validate: power 0.05 gets the enter-power message, 10000.0 gets the
        // invalid-value message, and 150.0 clears the error.
        when {
            carInfoFormData.carPower < 0.1 -> binding.carPowerInputLayout.error = "Введите мощность"
            carInfoFormData.carPower > 9999.9 -> binding.carPowerInputLayout.error =
                "Недопустимое значение мощности"
            else -> binding.carPowerInputLayout.error = null
        }

        // Any text that does not parse as a Double, such as an empty field or a lone ".", stores
        // 0.0.
        if (carPowerTextWatcher == null) {
            carPowerTextWatcher = object : TextWatcherAdapter() {
                override fun afterTextChanged(editable: Editable?) {
                    carInfoFormData = carInfoFormData.copy(
                        carPower = try {
                            editable.toString().toDouble()
                        } catch (_: Throwable) {
                            0.0
                        }
                    )
                    // Typing clears the error and turns the error area off; range errors reappear
                    // only on the next bind, for example when validate rebinds the page.
                    binding.carPowerInputLayout.error = ""
                    binding.carPowerInputLayout.isErrorEnabled = false
                }
            }
            binding.carPowerEditText.addTextChangedListener(carPowerTextWatcher)
        }

        // Only positive weights are written to the field; anything else leaves it empty.
        binding.carWeightEditText.setText(
            if (carInfoFormData.carWeight > 0) carInfoFormData.carWeight.toString() else ""
        )
        // Zero is tested first as missing, so 0 shows the enter-weight message while 5, a negative
        // value or 1000000 shows the invalid-value message.
        when {
            carInfoFormData.carWeight == 0 -> binding.carWeightInputLayout.error = "Введите массу"
            carInfoFormData.carWeight > 999999 || carInfoFormData.carWeight < 10 ->
                binding.carWeightInputLayout.error =
                    "Недопустимое значение массы"
            else -> binding.carWeightInputLayout.error = null
        }
        if (carWeightTextWatcher == null) {
            carWeightTextWatcher = object : TextWatcherAdapter() {
                override fun afterTextChanged(editable: Editable?) {
                    carInfoFormData = carInfoFormData.copy(
                        carWeight = try {
                            editable.toString().toInt()
                        } catch (_: Throwable) {
                            0
                        }
                    )
                    binding.carWeightInputLayout.error = ""
                    binding.carWeightInputLayout.isErrorEnabled = false
                }
            }
            binding.carWeightEditText.addTextChangedListener(carWeightTextWatcher)
        }

        // Unlike power and weight, any non-zero year is written back, including values outside the
        // valid range.
        binding.manufactureYearEditText.setText(
            if (carInfoFormData.carYear != 0) carInfoFormData.carYear.toString() else ""
        )
        // The upper bound is the current calendar year from the system clock; with current year Y,
        // a year of Y + 1 shows the maximum message naming Y, and 1989 shows the minimum message.
        when {
            carInfoFormData.carYear == 0 -> binding.manufactureYearInputLayout.error = "Введите год"
            carInfoFormData.carYear < 1990 -> binding.manufactureYearInputLayout.error = "Минимальное значение 1990"
            carInfoFormData.carYear > Year.now().value -> binding.manufactureYearInputLayout.error =
                "Максимальное значение ${Year.now().value}"
            else -> binding.manufactureYearInputLayout.error = null
        }
        if (carYearTextWatcher == null) {
            carYearTextWatcher = object : TextWatcherAdapter() {
                override fun afterTextChanged(editable: Editable?) {
                    carInfoFormData = carInfoFormData.copy(
                        carYear = try {
                            editable.toString().toInt()
                        } catch (_: Throwable) { 0 }
                    )
                    binding.manufactureYearInputLayout.error = ""
                    binding.manufactureYearInputLayout.isErrorEnabled = false
                }
            }
            binding.manufactureYearEditText.addTextChangedListener(carYearTextWatcher)
        }

        // The picker is built anew on each tap, and its rows get listeners only after it is shown,
        // because the sheet's view exists only once the fragment has been added.
        binding.carCategoryEditText.setOnClickListener {
            val bottomSheetDialogFragment = BaseBottomSheetDialogFragment.createInstance(
                BaseBottomSheetDialogFragment.BaseBottomSheetConfig(
                    R.layout.bottom_sheet_car_category,
                    description =
                    "Выберите категорию вашего автомобиля из списка"
                )
            )
            // showNow commits synchronously, so the sheet's view is already created when the row
            // lookups below run; if it were still null, the safe calls would skip wiring every
            // row.
            bottomSheetDialogFragment.showNow(fragmentManager, "BaseBottomSheetDialogFragment")
            bottomSheetDialogFragment.view?.findViewById<View?>(R.id.categoryA)?.setOnClickListener {
                carInfoFormData = carInfoFormData.copy(carCategory = CarCategory.A)
                binding.carCategoryEditText.setText(carInfoFormData.carCategory.name)

                // Inside this click lambda, this is the page, not the clicked view. The rebind
                // with payload 0 reruns bindView, which updates passenger-field visibility for the
                // new category.
                itemAdapter.notifyItemChanged(
                    itemAdapter.getPosition(this),
                    0
                )
                bottomSheetDialogFragment.dismiss()
            }
            bottomSheetDialogFragment.view?.findViewById<View?>(R.id.categoryB)?.setOnClickListener {
                carInfoFormData = carInfoFormData.copy(carCategory = CarCategory.B)
                binding.carCategoryEditText.setText(carInfoFormData.carCategory.name)

                itemAdapter.notifyItemChanged(
                    itemAdapter.getPosition(this),
                    0
                )
                bottomSheetDialogFragment.dismiss()
            }
            bottomSheetDialogFragment.view?.findViewById<View?>(R.id.categoryC)?.setOnClickListener {
                carInfoFormData = carInfoFormData.copy(carCategory = CarCategory.C)
                binding.carCategoryEditText.setText(carInfoFormData.carCategory.name)

                itemAdapter.notifyItemChanged(
                    itemAdapter.getPosition(this),
                    0
                )
                bottomSheetDialogFragment.dismiss()
            }
            bottomSheetDialogFragment.view?.findViewById<View?>(R.id.categoryD)?.setOnClickListener {
                carInfoFormData = carInfoFormData.copy(carCategory = CarCategory.D)
                binding.carCategoryEditText.setText(carInfoFormData.carCategory.name)

                itemAdapter.notifyItemChanged(
                    itemAdapter.getPosition(this),
                    0
                )
                bottomSheetDialogFragment.dismiss()
            }
        }

        // The passenger count is shown only for category D, matching validate, which checks the
        // 256 limit only for that category.
        binding.passengerCountInputLayout.resolveVisibility(carInfoFormData.carCategory == CarCategory.D)
        binding.passengerCountEditText.setText(
            if (carInfoFormData.maxPassengers != 0) carInfoFormData.maxPassengers.toString() else ""
        )
        // Only an upper bound is checked here; a count of 0 shows an empty field and no error.
        when {
            carInfoFormData.maxPassengers > 256 -> binding.passengerCountInputLayout.error =
                "Максимальное значение 256"
            else -> binding.passengerCountInputLayout.error = null
        }
        if (maxPassengersTextWatcher == null) {
            maxPassengersTextWatcher = object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable?) {
                    // Убираем ведущие нули
                    if (s != null && s.length > 1 && s[0] == '0') {
                        // The pattern strips leading zeros but keeps the last character when every
                        // character is a zero: "007" becomes "7" and "000" becomes "0".
                        val regex = Regex("^0+(?!$)")
                        val newText = regex.replaceFirst(s, "")
                        // setText re-enters this watcher with the stripped text, which no longer
                        // has a leading zero unless it is the single character "0", so the nested
                        // call does not strip again. The cursor then moves to the end of the new
                        // text.
                        binding.passengerCountEditText.setText(newText)
                        binding.passengerCountEditText.setSelection(binding.passengerCountEditText.length())
                    }
                    // Leading zeros do not change the parsed number, so both the original and
                    // stripped text give the same count. Empty text or a number beyond Int range
                    // stores 0.
                    carInfoFormData = carInfoFormData.copy(
                        maxPassengers = try {
                            s.toString().toInt()
                        } catch (_: Throwable) { 0 }
                    )
                    binding.passengerCountInputLayout.error = ""
                    binding.passengerCountInputLayout.isErrorEnabled = false
                }
            }
            binding.passengerCountEditText.addTextChangedListener(maxPassengersTextWatcher)
        }

        // The accent thumb tint is applied only when the saved state has a trailer.
        if (carInfoFormData.hasTrailer) {
            binding.withTrailerSwitch.thumbTintList =
                ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        binding.root.context.resources,
                        R.color.colorAccent,
                        null
                    )
                )
        }
        // The listener only copies hasTrailer; it is replaced on every bind and removed in
        // unbindView.
        binding.withTrailerSwitch.isChecked = carInfoFormData.hasTrailer
        binding.withTrailerSwitch.setOnCheckedChangeListener { _, isChecked ->
            carInfoFormData = carInfoFormData.copy(hasTrailer = isChecked)
        }

        /* Сеттим ранее введенные значения полей */
        binding.carCategoryEditText.setText(carInfoFormData.carCategory.name)
        // Number and region text is stored exactly as typed, with no validation on this page.
        binding.carNumberEditText.setText(carInfoFormData.carGovNumber)
        binding.regionEditText.setText(carInfoFormData.carGovRegion)
        if (carNumberTextWatcher == null) {
            carNumberTextWatcher = object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable?) {
                    carInfoFormData = carInfoFormData.copy(carGovNumber = s.toString())
                }
            }
            binding.carNumberEditText.addTextChangedListener(carNumberTextWatcher)
        }
        if (regionTextWatcher == null) {
            regionTextWatcher = object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable?) {
                    carInfoFormData = carInfoFormData.copy(carGovRegion = s.toString())
                }
            }
            binding.regionEditText.addTextChangedListener(regionTextWatcher)
        }
    }

    /**
     * Watchers are removed before the text is cleared, so the setText("") calls below cannot write
     * empty values into carInfoFormData. The saved data therefore survives recycling and is
     * restored by the next bindView.
     */
    override fun unbindView(binding: PageOsagoCarInfoBinding) {
        binding.carMakerEditText.removeTextChangedListener(carMakerTextWatcher)
        binding.carModelEditText.removeTextChangedListener(carModelTextWatcher)
        binding.carPowerEditText.removeTextChangedListener(carPowerTextWatcher)
        binding.carWeightEditText.removeTextChangedListener(carWeightTextWatcher)
        binding.manufactureYearEditText.removeTextChangedListener(carYearTextWatcher)
        binding.passengerCountEditText.removeTextChangedListener(maxPassengersTextWatcher)
        binding.carNumberEditText.removeTextChangedListener(carNumberTextWatcher)
        binding.regionEditText.removeTextChangedListener(regionTextWatcher)
        // Nulling forces the next bindView to create new watchers, because each watcher closes
        // over the binding it was created with.
        carMakerTextWatcher = null
        carModelTextWatcher = null
        carPowerTextWatcher = null
        carWeightTextWatcher = null
        carYearTextWatcher = null
        maxPassengersTextWatcher = null
        carNumberTextWatcher = null
        regionTextWatcher = null
        binding.carMakerEditText.setText("")
        binding.carModelEditText.setText("")
        binding.carPowerEditText.setText("")
        binding.carWeightEditText.setText("")
        binding.carCategoryEditText.setText("")
        binding.manufactureYearEditText.setText("")
        binding.passengerCountEditText.setText("")

        binding.carNumberEditText.setText("")
        binding.regionEditText.setText("")

        // The listener is dropped before unchecking for the same reason: otherwise isChecked =
        // false would set hasTrailer to false.
        binding.withTrailerSwitch.setOnCheckedChangeListener(null)
        binding.withTrailerSwitch.isChecked = false
    }

    /**
     * Rebinds this page first, so that bindView rewrites the power, weight and year error texts
     * from the current form data. It returns true only when both name validators pass, power is
     * at least 0.1 and at most 9999.9, weight is within 10..999999 and year is within 1990 and the
     * current year. For example, a power of 0 or a year of 1989 makes it return false.
     */
    override fun validate(): Boolean {
        // The rebind is requested first; the result below is computed from carInfoFormData alone,
        // not from the views' error texts.
        itemAdapter.notifyItemChanged(
            itemAdapter.getPosition(this),
            0
        )
        // Both name validators run while building the list, before all is evaluated, so each can
        // show its own message even when the other fails. The passenger limit applies only to
        // category D: category B with 300 passengers passes, while D with 300 fails.
        return listOf<ValidatorResult>(
            manufacturerNameValidator.validate(carInfoFormData.carManufacturer, true),
            modelNameValidator.validate(carInfoFormData.carModel, true)
        ).all { it == ValidatorResult.Valid } && carInfoFormData.carPower >= 0.1 &&
                carInfoFormData.carPower <= 9999.9 &&
                (carInfoFormData.carCategory != CarCategory.D || carInfoFormData.maxPassengers <= 256) &&
                carInfoFormData.carWeight <= 999999 &&
                carInfoFormData.carWeight >= 10 &&
                carInfoFormData.carYear >= 1990 &&
                carInfoFormData.carYear <= Year.now().value
    }
}
