/*
 * Renders one fine as a FastAdapter list row. bindView fills in the offense date, UIN, car number,
 * STS, optional article and pay deadline. It then chooses either a discounted price block or a
 * single current price by comparing discountDate with the given calendar's time. Finally it calls
 * initLayoutStatusFine, which picks the status icon, text and pay-button visibility from
 * paymentState. For unpaid fines with monitoring on that are not left to the driver alone, the
 * choice is passed on to renderByAutoPayStatus and made from autoPayState. unbindView blanks every
 * text and the status icon when the row is recycled.
 */
package ru.evdenia.ecosystem.features.fines_ui.item

import android.content.Context
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import java.text.DecimalFormat
import java.util.Calendar

import ru.evdenia.ecosystem.features.fines.model.FineAutoPayState
import ru.evdenia.ecosystem.features.fines.model.FinePayState
import ru.evdenia.ecosystem.features.fines_ui.model.FinesDto
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.RowFinesBinding
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.utils.DatePattern
import ru.evdenia.mobileapp.utils.show
import ru.evdenia.mobileapp.utils.toString

/**
 * The calendar is read only through calendar.time, as the moment the discount deadline is measured
 * against.
 */
class FinesItem(
    val finesDto: FinesDto,
    val calendar: Calendar
) : AbstractBindingItem<RowFinesBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RowFinesBinding {
        return RowFinesBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: RowFinesBinding, payloads: List<Any>) {
        val context = binding.root.context
        // The pattern "0.#" keeps at most one fraction digit and drops a zero fraction. For
        // example, 1500.0 formats as "1500" and 1234.56 as "1234.6", with the default locale's
        // decimal separator.
        val df = DecimalFormat("0.#")

        // A null offense date becomes an empty string instead of the text "null".
        binding.dateOffenseTextView.text = finesDto.offenseDate?.toString(DatePattern.dd_dot_MM_dot_yyyy).orEmpty()
        binding.uinNumberTextView.text = context.getString(
            R.string.fines_uin_number, finesDto.uinId
        )
        binding.carRegistrationNumberTextView.text = finesDto.numberCar
        binding.stsNumberTextView.text = finesDto.stsCar
        // The article row is toggled on every bind, so a recycled view that showed an article is
        // collapsed again for a fine without one.
        if (finesDto.offenseArticle != null) {
            binding.offenseArticleTextView.text = finesDto.offenseArticle
            binding.offenseArticleTextView.show()
        } else {
            binding.offenseArticleTextView.gone()
        }
        binding.payDateTextView.text = context.getString(
            R.string.fines_pay_date, finesDto.lastBillDate.toString(DatePattern.dd_dot_MM_dot_yyyy)
        )
        // The discount block is used only while discountDate is strictly after the calendar's
        // time. When the two times are exactly equal, or the deadline has passed, the else branch
        // shows the plain price.
        if (finesDto.discountDate.after(calendar.time)) {
            binding.currentPriceFinesTextView.gone()
            binding.discountDateTextView.show()
            binding.discountPriceFinesTextView.show()
            binding.fullPriceFinesTextView.show()
            val spannable = SpannableString(
                context.getString(R.string.fines_price, df.format(finesDto.payBillAmount))
            )
            // The strike runs from index 0 to length - 2, so the last two characters stay
            // unstruck. For a 6-character string, indices 0 to 3 get the strike.
            spannable.setSpan(StrikethroughSpan(), 0, spannable.length - 2, 0)
            binding.fullPriceFinesTextView.setText(spannable, TextView.BufferType.SPANNABLE)
            // The string is filled with the discount percent first and the deadline date second.
            binding.discountDateTextView.text = context.getString(
                R.string.fines_discount_date, finesDto.discountPercent, finesDto.discountDate.toString(DatePattern.dd_dot_MM_dot_yyyy)
            )
            binding.discountPriceFinesTextView.text = context.getString(
                R.string.fines_price, df.format(finesDto.discountAmount)
            )
        } else {
            // After the deadline only currentPriceFinesTextView remains, showing the full
            // payBillAmount. The three discount views are switched off because a recycled view may
            // still have them shown.
            binding.fullPriceFinesTextView.gone()
            binding.discountDateTextView.gone()
            binding.discountPriceFinesTextView.gone()
            binding.currentPriceFinesTextView.text = context.getString(
                R.string.fines_price, df.format(finesDto.payBillAmount)
            )
            binding.currentPriceFinesTextView.show()
        }

        // The status block is filled after the price views. It depends only on the fine's state
        // flags, not on the discount branch.
        initLayoutStatusFine(finesDto, binding, context)
    }

    private fun initLayoutStatusFine(finesDto: FinesDto, binding: RowFinesBinding, context: Context) {
        // For any paymentState other than the three listed, nothing here is touched, so the status
        // views keep whatever the recycled view last held.
        when (finesDto.paymentState) {
            FinePayState.NOT_PAID -> {
                when {
                    // The order of checks matters. Monitoring being off wins over everything else,
                    // and the driver notice appears only when driver payment is on and fines
                    // autopay is off. Every other unpaid case is decided by autoPayState.
                    !finesDto.isFinesMonitoringOn -> {
                        binding.statusImageView.setImageResource(R.drawable.ic_fines_not_monitoring_20)
                        binding.payFinesTextView.gone()
                        binding.statusTextView.text = context.getString(R.string.fines_not_monitoring_car)
                        binding.layoutStatusFine.show()
                    }
                    finesDto.isPaymentByDriverOn && !finesDto.finesAutoPayOn -> {
                        binding.statusImageView.setImageResource(R.drawable.ic_fines_driver_pay_20)
                        binding.payFinesTextView.gone()
                        binding.statusTextView.text = context.getString(R.string.fines_call_to_driver)
                        binding.layoutStatusFine.show()
                    }
                    else -> renderByAutoPayStatus(finesDto, binding, context)
                }
            }
            FinePayState.PAID -> {
                binding.statusImageView.setImageResource(R.drawable.ic_fines_payed_20)
                binding.payFinesTextView.gone()
                // With a null payment date, the generic "paid" text is shown instead of a dated
                // one.
                if (finesDto.paymentDate != null) {
                    binding.statusTextView.text = context.getString(
                        R.string.fines_payed_with_date, finesDto.paymentDate.toString(DatePattern.dd_dot_MM_dot_yyyy)
                    )
                } else {
                    binding.statusTextView.text = context.getString(
                        R.string.fines_payed_without_date
                    )
                }
                binding.layoutStatusFine.show()
            }
            FinePayState.CANCELLED -> {
                binding.statusImageView.setImageResource(R.drawable.ic_fines_cancelled_20)
                binding.payFinesTextView.gone()
                binding.statusTextView.text = context.getString(R.string.fines_cancelled)
                binding.layoutStatusFine.show()
            }
            else -> {}
        }
    }

    private fun renderByAutoPayStatus(finesDto: FinesDto, binding: RowFinesBinding, context: Context) {
        // Here the fine is unpaid, monitoring is on, and driver-only payment does not apply.
        // finesAutoPayOn still changes the result in several branches below.
        when (finesDto.autoPayState) {
            FineAutoPayState.NO_AUTO_PAY -> {
                // With autopay on but no autopay attempt yet, the row shows the planned autopay,
                // dated when autoPayDate is present. With autopay off, the pay button is shown
                // with the "not paid" text.
                if (finesDto.finesAutoPayOn) {
                    binding.statusImageView.setImageResource(R.drawable.ic_fines_auto_pay_20)
                    binding.payFinesTextView.gone()
                    if (finesDto.autoPayDate != null) {
                        binding.statusTextView.text = context.getString(
                            R.string.fines_auto_pay_with_date, finesDto.autoPayDate.toString(DatePattern.dd_dot_MM_dot_yyyy)
                        )
                    } else {
                        binding.statusTextView.text = context.getString(
                            R.string.fines_auto_pay_without_date
                        )
                    }
                    binding.layoutStatusFine.show()
                } else {
                    binding.statusImageView.setImageResource(R.drawable.ic_fines_not_payed_20)
                    binding.payFinesTextView.show()
                    binding.statusTextView.text = context.getString(R.string.fines_not_pay)
                    binding.layoutStatusFine.show()
                }
            }
            // All four of these in-between states share one "payment in process" look, with the
            // pay button hidden.
            FineAutoPayState.IN_PROCESS, FineAutoPayState.UNSUCCESSFUL, FineAutoPayState.DO_NOT_CONFIRMED, FineAutoPayState.READY_FOR_AUTO_PAY -> {
                binding.statusImageView.setImageResource(R.drawable.ic_fines_paying_20)
                binding.payFinesTextView.gone()
                binding.statusTextView.text = context.getString(R.string.fines_in_process_paying)
                binding.layoutStatusFine.show()
            }
            // A confirmed autopay is shown exactly like a PAID fine, including the fallback text
            // when paymentDate is null.
            FineAutoPayState.CONFIRMED -> {
                binding.statusImageView.setImageResource(R.drawable.ic_fines_payed_20)
                binding.payFinesTextView.gone()
                if (finesDto.paymentDate != null) {
                    binding.statusTextView.text = context.getString(
                        R.string.fines_payed_with_date, finesDto.paymentDate.toString(DatePattern.dd_dot_MM_dot_yyyy)
                    )
                } else {
                    binding.statusTextView.text = context.getString(
                        R.string.fines_payed_without_date
                    )
                }
                binding.layoutStatusFine.show()
            }
            // Under FORBID, the pay button appears only when autopay is on. With autopay off, the
            // whole status block is collapsed.
            FineAutoPayState.FORBID -> {
                if (finesDto.finesAutoPayOn) {
                    binding.statusImageView.setImageResource(R.drawable.ic_fines_not_payed_20)
                    binding.payFinesTextView.show()
                    binding.statusTextView.text = context.getString(R.string.fines_not_pay)
                    binding.layoutStatusFine.show()
                } else {
                    binding.layoutStatusFine.gone()
                }
            }
            // FORBID_TRANSIT with autopay on tells the user to call a manager. With autopay off,
            // the status block is collapsed.
            FineAutoPayState.FORBID_TRANSIT -> {
                if (finesDto.finesAutoPayOn) {
                    binding.statusImageView.setImageResource(R.drawable.ic_fines_call_to_manager_20)
                    binding.payFinesTextView.gone()
                    binding.statusTextView.text = context.getString(R.string.fines_call_to_manager)
                    binding.layoutStatusFine.show()
                } else {
                    binding.layoutStatusFine.gone()
                }
            }
            // The logic here is the reverse of FORBID. The driver notice appears only when autopay
            // is off, and the block is collapsed when autopay is on.
            FineAutoPayState.DRIVER_PAY -> {
                if (finesDto.finesAutoPayOn) {
                    binding.layoutStatusFine.gone()
                } else {
                    binding.statusImageView.setImageResource(R.drawable.ic_fines_driver_pay_20)
                    binding.payFinesTextView.gone()
                    binding.statusTextView.text = context.getString(R.string.fines_call_to_driver)
                    binding.layoutStatusFine.show()
                }
            }
            else -> {}
        }
    }

    /**
     * Only texts and the status image are reset here. The visibility of each view is set again by
     * the next bindView in most branches.
     */
    override fun unbindView(binding: RowFinesBinding) {
        binding.dateOffenseTextView.text = ""
        binding.uinNumberTextView.text = ""
        binding.carRegistrationNumberTextView.text = ""
        binding.stsNumberTextView.text = ""
        binding.offenseArticleTextView.text = ""
        binding.payDateTextView.text = ""
        binding.fullPriceFinesTextView.text = ""
        binding.currentPriceFinesTextView.text = ""
        binding.discountDateTextView.text = ""
        binding.discountPriceFinesTextView.text = ""
        binding.statusImageView.setImageDrawable(null)
        binding.statusTextView.text = ""
    }

    /**
     * This id serves as the FastAdapter view type that separates these rows from the image rows.
     */
    override val type: Int
        get() = R.id.rowFines
}
