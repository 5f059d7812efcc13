/*
 * Progress indicator that inflates its layout into itself and takes full width and content height
 * inside a LinearLayout parent. It tints its whole Lottie animation with the cta_light color, so
 * the animation shows in that single color.
 */
package ru.evdenia.mobileapp.features.payments_ui.view

import android.content.Context
import android.graphics.ColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.PpayProgressViewBinding

class PpayProgressView : LinearLayout {

    private var binding: PpayProgressViewBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        binding = PpayProgressViewBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // ContextCompat resolves the color resource against this view's context and returns the
        // ARGB int that SimpleColorFilter takes.
        val blackColor = ContextCompat.getColor(context, R.color.cta_light)
        val blackColorFilter = SimpleColorFilter(blackColor)
        // The "**" key path matches every layer of the animation, so the color filter callback
        // recolors all of it, whatever colors the animation file uses.
        val keyPath = KeyPath("**")
        val callback: LottieValueCallback<ColorFilter> = LottieValueCallback(blackColorFilter)
        binding.imageAnimation.addValueCallback<ColorFilter>(
            keyPath, LottieProperty.COLOR_FILTER, callback
        )
    }

}
