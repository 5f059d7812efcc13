/*
 * Shows one cargo insurance policy as a FastAdapter list row through view binding. createBinding
 * inflates the row, bindView fills the route cities, the policy number, the start date and a
 * status icon with its label, and unbindView blanks them again. Because rows are recycled, every
 * view set in bindView is reset in unbindView, so a reused row never keeps another policy's text
 * or icon.
 */
package ru.evdenia.mobileapp.features.insurance_ui.item

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemInsurancePoliceBinding
import ru.evdenia.mobileapp.features.insurance.model.dto.CargoInsurancePoliceDto

class CargoInsurancePoliceItem(
    val insurancePoliceDto: CargoInsurancePoliceDto
) : AbstractBindingItem<ItemInsurancePoliceBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemInsurancePoliceBinding =
        ItemInsurancePoliceBinding.inflate(inflater, parent, false)

    override fun bindView(binding: ItemInsurancePoliceBinding, payloads: List<Any>) {
        with(binding) {
            departureCityNameTextView.text = insurancePoliceDto.fromCityName
            arrivalCityNameTextView.text = insurancePoliceDto.toCityName
            policyNumber.text = insurancePoliceDto.policeNumber
            // The start timestamp is formatted with the day.month.year pattern, using two-digit
            // day and month and a four-digit year.
            departureDateTextView.text = DateFormat.format("dd.MM.yyyy", insurancePoliceDto.dateStartTimeStamp).toString()
            // Each known status maps to one icon and one label. The else branch repeats the
            // IN_PROCESS pair, so any status not listed here is shown as still being registered.
            when (insurancePoliceDto.statusEnum) {
                CargoInsurancePoliceDto.PoliceStatus.IN_PROCESS -> {
                    statusImageView.setImageResource(R.drawable.ic_auto_renew_blue_20)
                    statusTextView.setText(R.string.in_registration_process)
                }
                CargoInsurancePoliceDto.PoliceStatus.CANCELED -> {
                    statusImageView.setImageResource(R.drawable.ic_error_black_20)
                    statusTextView.setText(R.string.cancelled_male)
                }

                CargoInsurancePoliceDto.PoliceStatus.COMPLETED -> {
                    statusImageView.setImageResource(R.drawable.ic_check_circle_mint_20)
                    statusTextView.setText(R.string.issued_male)
                }
                CargoInsurancePoliceDto.PoliceStatus.FAILED -> {
                    statusImageView.setImageResource(R.drawable.ic_shield_bad_red_20)
                    statusTextView.setText(R.string.error)
                }
                else -> {
                    statusImageView.setImageResource(R.drawable.ic_auto_renew_blue_20)
                    statusTextView.setText(R.string.in_registration_process)
                }
            }
        }
    }

    /**
     * Clears every view that bindView sets. The image is set to a null drawable so that no stale
     * status icon stays visible.
     */
    override fun unbindView(binding: ItemInsurancePoliceBinding) {
        with(binding) {
            departureCityNameTextView.text = ""
            arrivalCityNameTextView.text = ""
            policyNumber.text = ""
            departureDateTextView.text = ""
            statusTextView.text = ""
            statusImageView.setImageDrawable(null)
        }
    }

    /**
     * The resource id serves as the view type, which keeps these rows apart from other item kinds
     * in the same adapter.
     */
    override val type: Int
        get() = R.id.itemInsurance
}
