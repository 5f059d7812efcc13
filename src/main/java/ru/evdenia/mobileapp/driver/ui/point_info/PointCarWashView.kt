/*
 * Fills a car wash info block, inflated into this ConstraintLayout, from the data of a Point.
 * Every constructor first hides all sections. initialize(point) then shows the wash type icons,
 * working hours, gate height, description and service list only when the point carries data for
 * them. Sections are switched with the hide and show helpers, so the result depends on the hidden
 * starting state that the no-argument initialize sets up.
 */
package ru.evdenia.mobileapp.driver.ui.point_info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import java.text.DecimalFormat
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ViewPointCarWashInfoBinding
import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.driver.data.entity.Time
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class PointCarWashView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize()
    }

    private lateinit var binding: ViewPointCarWashInfoBinding

    /**
     * Passing this as the root attaches the inflated layout to this view. Hiding everything here
     * means that a null washParameters or a null service list leaves those sections hidden,
     * because initialize(point) changes them only when it has data.
     */
    private fun initialize() {
        binding = ViewPointCarWashInfoBinding.inflate(LayoutInflater.from(context), this)
        hide(binding.manualCarwashType)
        hide(binding.automaticCarwashType)
        hide(binding.semiautomaticCarwashType)
        hide(binding.selfServiceCarwashType)
        hide(binding.washTypeLayout)
        hide(binding.divider)
        hide(binding.workingHoursLayout)
        hide(binding.gateHeightLayout)
        hide(binding.optionallyInfoLayout)
        hide(binding.servicesLayout)
    }

    fun initialize(point: Point) {
        if (!point.abilityWash.isNullOrEmpty()) {
            show(binding.washTypeLayout)
            show(binding.divider)
            // Order matters here: once an id matching no CarWashType hides the section and
            // divider, later known ids show only their own icons and never re-show washTypeLayout
            // or the divider, so [MANUAL, unknown] and [unknown, MANUAL] both end with the section
            // hidden.
            point.abilityWash!!.forEach {
                when (it?.id) {
                    CarWashType.MANUAL.id -> show(binding.manualCarwashType)
                    CarWashType.AUTOMATIC.id -> show(binding.automaticCarwashType)
                    CarWashType.SEMIAUTOMATIC.id -> show(binding.semiautomaticCarwashType)
                    CarWashType.SELF_SERVICE.id -> show(binding.selfServiceCarwashType)
                    // An unknown wash type hides the whole wash type section
                    else -> {
                        hide(binding.washTypeLayout)
                        hide(binding.divider)
                    }
                }
            }
        } else {
            hide(binding.washTypeLayout)
            hide(binding.divider)
        }
        // When washParameters is null, the hours, gate height and description views are not
        // touched, so a second call on the same view keeps whatever the previous point left
        // visible.
        with(point.washParameters) {
            if (this != null) {
                initWorkHoursLayout(timeFrom, timeTo)
                // Only an exact 0.0 hides the row. The pattern "#.###" keeps at most three
                // decimals and drops trailing zeros, so 2.5 gives "2.5" and 2.1234 gives "2.123".
                if (gateHeight != 0.0) {
                    show(binding.gateHeightLayout)
                    val formatter = DecimalFormat("#.###")
                    binding.gateHeightText.text = context.getString(
                        R.string.point_gate_height_meters,
                        formatter.format(gateHeight)
                    )
                } else {
                    hide(binding.gateHeightLayout)
                }
                if (!description.isNullOrEmpty()) {
                    show(binding.optionallyInfoLayout)
                    binding.optionallyInfoText.text = description
                } else {
                    hide(binding.optionallyInfoLayout)
                }
            }
        }

        with(point.serviceWashesWithPrices) {
            if (this != null) {
                if (isNotEmpty()) {
                    show(binding.servicesLayout)
                    // Every name is lowercased before joining, and then only the first character
                    // of the whole string is capitalized, so ["Polish", "WAX"] becomes "Polish,
                    // wax".
                    binding.servicesText.text = joinToString(", ",) {
                        it.name.lowercase()
                    }.replaceFirstChar { it.uppercase() }
                } else {
                    hide(binding.servicesLayout)
                }
            }
        }
    }

    /**
     * With both times the text shows the range as hours and minutes. With neither it shows the
     * around-the-clock text. With exactly one present the whole hours block is hidden.
     */
    private fun initWorkHoursLayout(timeFrom: Time?, timeTo: Time?) {
        show(binding.workingHoursLayout)
        if (timeFrom != null && timeTo != null) {
            show(binding.workingHoursText)
            binding.workingHoursText.text =
                context.getString(
                    R.string.point_wash_tire_work_hours,
                    timeFrom.getFormattedHour(),
                    timeFrom.getFormattedMinute(),
                    timeTo.getFormattedHour(),
                    timeTo.getFormattedMinute()
                )
        } else if (timeFrom == null && timeTo == null) {
            // No hours given at all means the point works around the clock
            show(binding.workingHoursText)
            binding.workingHoursText.text =
                context.getString(R.string.point_wash_tire_work_around_the_clock)
        } else {
            hide(binding.workingHoursLayout)
            hide(binding.workingHoursText)
        }
    }
}
