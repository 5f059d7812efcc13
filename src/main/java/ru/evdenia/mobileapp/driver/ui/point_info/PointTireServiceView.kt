/*
 * Renders a tire-service point's details as sections that start out hidden and are revealed by
 * initialize. Every constructor inflates the same binding and hides all sections, so a new view
 * shows nothing until initialize receives a TireOption. initialize then goes through the option's
 * fields in turn: vehicle-type chips, working hours through initWorkHoursLayout, gate height,
 * goods and description. Each step decides the visibility of its own section.
 */
package ru.evdenia.mobileapp.driver.ui.point_info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import java.text.DecimalFormat

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ViewPointTireServiceInfoBinding
import ru.evdenia.mobileapp.driver.data.entity.Time
import ru.evdenia.mobileapp.driver.data.entity.TireOption
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class PointTireServiceView : ConstraintLayout {

    private lateinit var binding: ViewPointTireServiceInfoBinding

    /**
     * Hides every section, including the divider, so none appears before initialize decides what
     * the data supports; the other two constructors repeat the same steps.
     */
    constructor(context: Context): super(context) {
        binding = ViewPointTireServiceInfoBinding.inflate(LayoutInflater.from(context), this)
        with(binding) {
            hide(passengerTireServiceType)
            hide(cargoTireServiceType)
            hide(specialTireServiceType)
            hide(tireServiceTypeLayout)
            hide(divider)
            hide(gateHeightLayout)
            hide(goodsLayout)
            hide(optionallyInfoLayout)
            hide(workingHoursLayout)
        }
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        binding = ViewPointTireServiceInfoBinding.inflate(LayoutInflater.from(context), this)
        with(binding) {
            hide(passengerTireServiceType)
            hide(cargoTireServiceType)
            hide(specialTireServiceType)
            hide(tireServiceTypeLayout)
            hide(divider)
            hide(gateHeightLayout)
            hide(goodsLayout)
            hide(optionallyInfoLayout)
            hide(workingHoursLayout)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        binding = ViewPointTireServiceInfoBinding.inflate(LayoutInflater.from(context), this)
        with(binding) {
            hide(passengerTireServiceType)
            hide(cargoTireServiceType)
            hide(specialTireServiceType)
            hide(tireServiceTypeLayout)
            hide(divider)
            hide(gateHeightLayout)
            hide(goodsLayout)
            hide(optionallyInfoLayout)
            hide(workingHoursLayout)
        }
    }

    fun initialize(tireOptions: TireOption) {
        // A null list leaves this section as it was, either hidden after construction or as set by
        // an earlier call.
        tireOptions.tireTypes?.let { types ->
            with(binding) {
                show(tireServiceTypeLayout)
                show(divider)
                // Order matters here. An unknown or null entry hides the layout and divider, and
                // later known types only show their own chip without showing the layout again, so
                // for ids [1, 7, 2] the section ends up hidden. An empty list leaves the layout
                // and divider shown with no chips.
                types.forEach { type ->
                    val typeId = type?.id
                    if (typeId != null && typeId == TireServiceType.PASSENGER.id) {
                        show(passengerTireServiceType)
                    } else if (typeId != null && typeId == TireServiceType.CARGO.id) {
                        show(cargoTireServiceType)
                    } else if (typeId != null && typeId == TireServiceType.SPECIAL.id) {
                        show(specialTireServiceType)
                    } else {
                        // An unknown type hides the whole type section
                        hide(tireServiceTypeLayout)
                        hide(divider)
                    }
                }
            }
        }

        initWorkHoursLayout(tireOptions.timeFrom, tireOptions.timeTo)

        if (tireOptions.gateHeight != 0.0) {
            // Prints up to three fraction digits and drops trailing zeros: 4.0 prints as 4, 2.75
            // as 2.75 and 3.14159 as 3.142.
            val df = DecimalFormat("#.###")
            show(binding.gateHeightLayout)
            binding.gateHeightText.text =
                context.getString(R.string.point_gate_height_meters, df.format(tireOptions.gateHeight))
        } else {
            hide(binding.gateHeightLayout)
        }

        // A null value leaves the goods section untouched, while an empty one hides it; the
        // description below follows the same rule.
        tireOptions.goods?.let { goods ->
            if (goods.isNotEmpty()) {
                show(binding.goodsLayout)
                binding.goodsText.text = goods
            } else {
                hide(binding.goodsLayout)
            }
        }

        tireOptions.description?.let { description ->
            if (description.isNotEmpty()) {
                show(binding.optionallyInfoLayout)
                binding.optionallyInfoText.text = description
            } else {
                hide(binding.optionallyInfoLayout)
            }
        }
    }

    /**
     * When both times are present the formatted range is shown, when both are absent the
     * around-the-clock text is shown, and when exactly one is missing the whole working-hours
     * section is hidden.
     */
    private fun initWorkHoursLayout(from: Time?, to: Time?) {
        show(binding.workingHoursLayout)
        if (from != null && to != null) {
            show(binding.workingHoursText)
            binding.workingHoursText.text = context.getString(
                R.string.point_wash_tire_work_hours,
                from.getFormattedHour(), from.getFormattedMinute(),
                to.getFormattedHour(), to.getFormattedMinute()
            )
        } else if (from == null && to == null) {
            show(binding.workingHoursText)
            binding.workingHoursText.text = context.getString(R.string.point_wash_tire_work_around_the_clock)
        } else {
            hide(binding.workingHoursText)
            hide(binding.workingHoursLayout)
        }
    }
}
