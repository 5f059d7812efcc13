/*
 * Shows optional terminal feature sections. Both sections are hidden when the view is inflated,
 * and init reveals only those whose feature is in the given list. An empty list leaves both
 * hidden. init never hides a section, so a second call only adds sections. For CAN_CHANGE_CARD,
 * the roll link toggles a tooltip.
 */
package ru.evdenia.mobileapp.driver.ui.point_info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import ru.evdenia.mobileapp.databinding.ViewPointTerminalFeaturesElementBinding
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class PointTerminalFeaturesView : ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private lateinit var binding: ViewPointTerminalFeaturesElementBinding

    init {
        binding = ViewPointTerminalFeaturesElementBinding.inflate(LayoutInflater.from(context), this)
        binding.changeCardLayout.hide()
        binding.electronicCouponLayout.hide()
    }

    /**
     * A duplicate CAN_CHANGE_CARD entry just sets the same click handler again, and the tooltip
     * still toggles once per click.
     */
    fun init(items: List<TerminalFeature>) {

        items.forEach { feature ->
            when (feature) {

                TerminalFeature.CAN_CHANGE_CARD -> {
                    binding.changeCardLayout.show()
                    binding.rollLink.setAllClick {
                        // Any state other than VISIBLE counts as hidden, so the next click shows
                        // the tooltip.
                        if (binding.changeCardTooltip.visibility == View.VISIBLE) {
                            binding.changeCardTooltip.hide()
                        } else {
                            binding.changeCardTooltip.show()
                        }
                    }
                }

                TerminalFeature.ELECTRONIC_COUPON -> {
                    binding.electronicCouponLayout.show()
                }
            }
        }
    }

    enum class TerminalFeature {
        CAN_CHANGE_CARD,
        ELECTRONIC_COUPON
    }
}
