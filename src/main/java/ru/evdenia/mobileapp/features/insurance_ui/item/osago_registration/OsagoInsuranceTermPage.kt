/*
 * Shows the page of the OSAGO registration list where the user picks the policy start date, and
 * derives a one-year period from it. The period begins as the offer's timestamps. bindView moves a
 * start that is too early to the earliest allowed day, writes the formatted period into the field,
 * and sets or clears the error. Tapping the field opens a Material date picker. Confirming a date
 * replaces the period and calls validate, which rebinds this item so the error is refreshed. All
 * date bounds are fixed when the page is constructed.
 */
package ru.evdenia.mobileapp.features.insurance_ui.item.osago_registration

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.mikepenz.fastadapter.FastAdapter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.PageOsagoInsuranceTermBinding
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoInsuranceTariffDto

class OsagoInsuranceTermPage(
    offerDto: OsagoInsuranceTariffDto,
    val itemAdapter: FastAdapter<OsagoRegistrationAbstractPage<*>>,
    val fragmentManager: FragmentManager,
) : OsagoRegistrationAbstractPage<PageOsagoInsuranceTermBinding>() {

    /**
     * Lower bound for a valid start: now plus three days, keeping the current time of day; the
     * picker constraints also use it.
     */
    private val minStartDateCheck = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, 3)
    }.time

    /**
     * Start date substituted for an early one: four days ahead at midnight, so it lands after
     * minStartDateCheck.
     */
    private val minStartDate = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, 4)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    /**
     * Upper bound for a valid start, now plus 59 days; only validate and bindView check it, since
     * the picker adds no upper limit.
     */
    private val maxStartDate = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, 59)
    }.time

    private val dateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    /**
     * Replaced as a whole through copy whenever the start changes.
     */
    var insurancePeriod = InsurancePeriodInfoFormData(
        Calendar
            .getInstance()
            .apply { timeInMillis = offerDto.policyStartAtTimestamp },

        Calendar
            .getInstance()
            .apply { timeInMillis = offerDto.policyEndAtTimestamp }
    )

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = PageOsagoInsuranceTermBinding.inflate(inflater, parent, false)

    override fun bindView(binding: PageOsagoInsuranceTermBinding, payloads: List<Any>) {
        // An offer starting too soon is pulled forward; its end becomes one year after the new
        // start minus one day, at 23:59:59.
        if (insurancePeriod.startDate.time.before(minStartDateCheck)) {
            insurancePeriod = insurancePeriod.copy(
                startDate = minStartDate,
                endDate = Calendar.getInstance().apply {
                    timeInMillis = minStartDate.timeInMillis
                    add(Calendar.YEAR, 1)
                    add(Calendar.DAY_OF_MONTH, -1)
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                }
            )
        }
        binding.insuranceTermEditText.setText(
            formatPeriod(insurancePeriod.startDate, insurancePeriod.endDate)
        )
        if (insurancePeriod.startDate.time.before(minStartDateCheck)) {
            binding.insuranceTermInputLayout.error = String.format(
                ResourceManager.getString(R.string.osago_date_too_low),
                dateFormatter.format(minStartDate.timeInMillis)
            )
        } else if (insurancePeriod.startDate.time.after(maxStartDate)) {
            binding.insuranceTermInputLayout.error = String.format(
                ResourceManager.getString(R.string.osago_date_too_low),
                dateFormatter.format(maxStartDate)
            )
        } else {
            binding.insuranceTermInputLayout.error = ""
            binding.insuranceTermInputLayout.isErrorEnabled = false
        }
        // The listener is set again on every bind, so a recycled view always opens the picker for
        // this page.
        binding.insuranceTermEditText.setOnClickListener {
            showDatePicker(binding)
        }
    }

    private fun showDatePicker(binding: PageOsagoInsuranceTermBinding) {
        val picker = MaterialDatePicker.Builder.datePicker()
            .setSelection(minStartDate.timeInMillis)
            .setTitleText(ResourceManager.getString(R.string.osago_date_picker_header))
            .setCalendarConstraints(createConstraintsCalendar())
            .build()
        // The picker passes the chosen day as epoch milliseconds.
        picker.addOnPositiveButtonClickListener { startDate ->
            insurancePeriod = insurancePeriod.copy(
                startDate = Calendar.getInstance().apply {
                    // The start is set to midnight of the chosen day.
                    timeInMillis = startDate
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                },
                endDate = Calendar.getInstance().apply {
                    // The end is the day before the same date one year later, at 23:59:59.000, so
                    // the period covers a full year.
                    timeInMillis = startDate
                    add(Calendar.YEAR, 1)
                    add(Calendar.DAY_OF_MONTH, -1)
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                    set(Calendar.MILLISECOND, 0)
                }
            )
            binding.insuranceTermEditText.setText(
                formatPeriod(insurancePeriod.startDate, insurancePeriod.endDate)
            )
            // The result is ignored; the call is made only to trigger a rebind that updates the
            // error text.
            validate()
        }
        picker.show(fragmentManager, picker.javaClass.simpleName)
    }

    private fun createConstraintsCalendar(): CalendarConstraints {
        val builder = CalendarConstraints.Builder()
        val validators = ArrayList<CalendarConstraints.DateValidator>()
        // Days before the instant in minStartDateCheck are disabled in the picker.
        validators.add(DateValidatorPointForward.from(minStartDateCheck.time))
        builder.setValidator(CompositeDateValidator.allOf(validators))
        return builder.build()
    }

    private fun formatPeriod(startDate: Calendar, endDate: Calendar): String =
        String.format(
            ResourceManager.getString(R.string.osago_dates_period),
            dateFormatter.format(startDate.timeInMillis),
            dateFormatter.format(endDate.timeInMillis)
        )

    override fun unbindView(binding: PageOsagoInsuranceTermBinding) {
        super.unbindView(binding)
        // Clears the text so a recycled view does not show this page's period.
        binding.insuranceTermEditText.setText("")
    }

    /**
     * Notifying with payload 0 makes the adapter call bindView again. It returns true only when
     * the start lies between minStartDateCheck and maxStartDate.
     */
    override fun validate(): Boolean {
        itemAdapter.notifyItemChanged(itemAdapter.getPosition(this), 0)
        return insurancePeriod.startDate.time.before(minStartDateCheck).not()
                && insurancePeriod.startDate.time.after(maxStartDate).not()
    }

    /**
     * View type id that FastAdapter uses for this item.
     */
    override val type: Int
        get() = R.id.osagoInsuranceTermPage

    /**
     * Pairs the start and end calendars of the policy period.
     */
    data class InsurancePeriodInfoFormData(
        val startDate: Calendar,
        val endDate: Calendar
    )
}
