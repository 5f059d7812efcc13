/*
 * Displays an order-in-process message next to a looping Lottie animation. Every constructor
 * delegates to the four-argument one, which inflates the layout, sets full-width wrap-content
 * params and starts loading the animation; initText only replaces the message.
 */
package ru.evdenia.mobileapp.features.payments_ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.TrkOrderInProcessViewBinding

class TrkOrderInProcessView : LinearLayout {

    private lateinit var binding: TrkOrderInProcessViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        binding = TrkOrderInProcessViewBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // Loading is asynchronous, so the image stays empty until the composition arrives; the
        // drawable then loops indefinitely, and a failed load leaves the image unset.
        LottieCompositionFactory.fromRawRes(context, R.raw.order_in_process)
            .addListener { result ->
                val drawable = LottieDrawable()
                drawable.composition = result
                drawable.repeatCount = LottieDrawable.INFINITE
                drawable.playAnimation()
                binding.imageAnimation.setImageDrawable(drawable)
            }
            .addFailureListener { _ -> }
    }

    /**
     * Safe to call any time after construction, because binding is assigned in the constructor.
     */
    fun initText(message: String) {
        binding.textForOrderInProcess.text = message
    }
}
