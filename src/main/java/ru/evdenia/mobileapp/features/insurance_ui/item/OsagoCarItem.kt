/*
 * Binds one car and its OSAGO insurance state into a list row. bindView fills the model, the
 * plate, the owner, the phone and the department, and picks a truck or car icon. If an offer
 * already has a CRM request, it shows the processing panel. Otherwise it shows the attention panel
 * and calls renderOsagoInfo. That method first hides all four buttons, then sets a message, an
 * icon and at most one button for one of four cases: no data or unknown status, expiring soon,
 * expired, or still valid. unbindView clears the texts and icons and sets the optional views to
 * gone for recycled rows.
 */
package ru.evdenia.mobileapp.features.insurance_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemOsagoCarBinding
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoCarDto
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoStatusType
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class OsagoCarItem (
    val osagoCarDto: OsagoCarDto
) : AbstractBindingItem<ItemOsagoCarBinding>() {
    override val type: Int = R.id.carItem
    companion object {
        /**
         * This is the upper bound of the "expiring soon" range. A daysToEnd value of 30 counts as
         * expiring, while 31 falls through to the still-valid branch.
         */
        private const val MIN_DAYS_FOR_ATTENTION = 30
    }
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemOsagoCarBinding = ItemOsagoCarBinding.inflate(inflater, parent, false)

    override fun bindView(binding: ItemOsagoCarBinding, payloads: List<Any>) {
        with(binding) {
            modelNameTextView.text = osagoCarDto.modelName
            // The plate number and the region are joined with a literal pipe character between
            // them.
            carRegistrationNumberTextView.text = "${osagoCarDto.carNumber}|${osagoCarDto.carRegion}"
            // The phone is shown only when it is non-empty. A null employee or a null phone
            // becomes an empty string through orEmpty, so the view is hidden.
            phoneTextView.resolveVisibility(osagoCarDto.employee?.phone.orEmpty().isNotEmpty())
            phoneTextView.text = osagoCarDto.employee?.phone
            // The owner row depends only on whether an employee exists, so it stays visible even
            // when the employee's name is null.
            ownerTextView.resolveVisibility(osagoCarDto.employee != null)
            ownerTextView.text = osagoCarDto.employee?.name
            departmentTextView.resolveVisibility(osagoCarDto.department?.name.orEmpty().isNotEmpty())
            departmentTextView.text = osagoCarDto.department?.name.orEmpty()
            if (osagoCarDto.isCargo)
                carIcon.setImageResource(R.drawable.ic_truck_black_24)
            else
                carIcon.setImageResource(R.drawable.ic_car_black_24)
            // an offer that already has a CRM request means the policy is being processed
            val policyOffer =
                osagoCarDto.osagoOfferProcess?.osagoOffers?.findLast { it.osagoPolicyCRMRequest != null }
            // The processing panel and the attention panel are exclusive. Only the presence of a
            // matching offer matters here, not which one findLast returns.
            if (policyOffer != null) {
                processInfoLayout.visible()
                attentionLayout.gone()
            } else {
                processInfoLayout.gone()
                attentionLayout.visible()
                renderOsagoInfo(this)
            }
        }
    }

    /**
     * Fills the attention panel from osagoInfo. It runs only when no offer is in processing.
     */
    private fun renderOsagoInfo(binding: ItemOsagoCarBinding) {
        with(binding) {
            hideAllButtons(this)
            val osagoInfo = osagoCarDto.osagoInfo
            if (osagoInfo != null) {
                // An unknown status is rendered the same way as a missing osagoInfo: a no-data
                // message, an info icon and the about button.
                if (osagoInfo.isUnknownStatus) {
                    attentionTextView.text = "Нет данных по ОСАГО"
                    attentionIcon.setImageResource(R.drawable.ic_info_black_20)
                    aboutOsagoButton.show()
                } else {
                    val daysToEnd = osagoInfo.daysToEnd
                    // The branches are checked in order. For example, daysToEnd 15 means expiring,
                    // 0 or -3 means expired, and 45 falls through to else as still valid.
                    when {
                        daysToEnd in 1..MIN_DAYS_FOR_ATTENTION -> {
                            // A new formatter with the Russian locale is built for each branch.
                            // The timestamp is passed to Date as milliseconds since the epoch.
                            val expiredDateString = SimpleDateFormat("dd.MM.yyyy", Locale("ru")).format(
                                Date(
                                    osagoInfo.expiredAtTimeStamp
                                )
                            )
                            attentionTextView.text = "ОСАГО истекает $expiredDateString"
                            attentionIcon.setImageResource(R.drawable.ic_success_shield_green_20)
                            // A button appears only for the EXPIRING status. Prolong is chosen
                            // whenever the offers list is non-null, even if it is empty, and find
                            // is chosen otherwise.
                            if (osagoInfo.status == OsagoStatusType.EXPIRING) {
                                val isAlreadyRequested =
                                    osagoCarDto.osagoOfferProcess?.osagoOffers != null
                                if (isAlreadyRequested) {
                                    prolongOsagoButton.show()
                                } else {
                                    findOsagoButton.show()
                                }
                            }
                            // This overrides the green shield set above, so the red attention icon
                            // is the one that is displayed in this range.
                            attentionIcon.setImageResource(R.drawable.ic_attention_shield_red_20)
                        }
                        // Zero days is treated as already expired, not expiring.
                        daysToEnd <= 0 -> {
                            val expiredDateString = SimpleDateFormat("dd.MM.yyyy", Locale("ru")).format(
                                Date(
                                    osagoInfo.expiredAtTimeStamp
                                )
                            )
                            attentionTextView.text = "ОСАГО истек $expiredDateString"
                            attentionIcon.setImageResource(R.drawable.ic_error_round_red_21)
                            // updateOsagoButton is reset in unbindView and by
                            // hideAllButtons.
                            updateOsagoButton.show()
                        }
                        else -> {
                            // More than 30 days remain, so no button is shown and hideAllButtons
                            // has already hidden them all.
                            val expiredDateString = SimpleDateFormat("dd.MM.yyyy", Locale("ru")).format(
                                Date(
                                    osagoInfo.expiredAtTimeStamp
                                )
                            )
                            attentionTextView.text = "ОСАГО действует до $expiredDateString"
                            attentionIcon.setImageResource(R.drawable.ic_success_shield_green_20)
                        }
                    }
                }
            } else {
                // A car with no OSAGO data at all gets the about button and the info message.
                aboutOsagoButton.show()
                attentionTextView.text = "Нет данных по ОСАГО"
                attentionIcon.setImageResource(R.drawable.ic_info_black_20)
            }
        }
    }
    /**
     * Hides the about, prolong, find and update buttons.
     */
    fun hideAllButtons(binding: ItemOsagoCarBinding) {
        with(binding) {
            aboutOsagoButton.hide()
            prolongOsagoButton.hide()
            findOsagoButton.hide()
            updateOsagoButton.hide()
        }
    }
    /**
     * The carRegistrationNumberTextView view and the two panels are not reset here, because
     * bindView sets them again on every bind.
     */
    override fun unbindView(binding: ItemOsagoCarBinding) {
        with(binding) {
            modelNameTextView.text = ""
            phoneTextView.gone()
            phoneTextView.text = ""
            ownerTextView.gone()
            ownerTextView.text = ""
            departmentTextView.gone()
            aboutOsagoButton.gone()
            prolongOsagoButton.gone()
            findOsagoButton.gone()
            updateOsagoButton.gone()
            departmentTextView.text = ""
            carIcon.setImageDrawable(null)
            attentionTextView.text = ""
            attentionIcon.setImageDrawable(null)
        }
    }
}
