/*
 * Shows how far fuelling of an order has got. renderFuellingProgress shows a static circle image
 * until a dispensed volume arrives, then swaps in a looping Lottie animation. In both cases it
 * writes a "current of target litres" label through setCurrentFuelVolume. renderCompletedView puts
 * the static image back when fuelling ends.
 */
package ru.evdenia.mobileapp.features.payments_ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import java.math.BigDecimal
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.OrderFuellingProgressViewBinding
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderNew
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class TrkOrderFuellingProgressView : FrameLayout {

    private lateinit var binding: OrderFuellingProgressViewBinding
    /**
     * Set once the first animation load starts and never cleared, so later progress updates keep
     * the drawable already installed.
     */
    private var isAnimating = false

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    private fun init(context: Context) {
        // Attaches the inflated layout to this FrameLayout; every constructor calls this, so
        // binding exists before any render method runs.
        binding = OrderFuellingProgressViewBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    fun renderFuellingProgress(order: OrderNew) {
        // A null volume means no dispensing data yet: show the static image, the nozzle warning
        // and a zero-litre label.
        if (order.volume == null) {
            binding.ppayCircleImage.show()
            binding.imageAnimation.hide()
            binding.warningMessage.text = "Пистолет должен быть вставлен"
            setCurrentFuelVolume(BigDecimal(0), order.quantity)
        } else {
            // Called on every update that carries a volume, but only the first call loads the
            // animation.
            startFuelFillingAnimation()
            binding.ppayCircleImage.hide()
            binding.imageAnimation.show()
            setCurrentFuelVolume(order.volume, order.quantity)
            binding.warningMessage.text = "Данные могут поступать с задержкой"
        }
    }

    fun renderCompletedView (order: OrderNew) {
        binding.ppayCircleImage.show()
        binding.imageAnimation.hide()
        // A positive volume keeps the label last written by setCurrentFuelVolume; only a missing
        // or zero volume gets the completion text.
        if (order.volume == null || order.volume.signum() == 0)
            binding.fuelVolumeValue.text = "Топливо залито"
    }

    private fun setCurrentFuelVolume(currentVolume: BigDecimal, targetVolume: BigDecimal) {
        binding.fuelVolumeValue.show()
        // BigDecimal == uses scale-sensitive equals, so the first branch matches only a zero with
        // one decimal place. BigDecimal(0) from the null case falls through to the comparison and
        // still gives "0 л из 40 л" for a target of 40. Example: 12.50 of 40.00 gives "12.5 л из
        // 40 л", and 41 of 40 is capped to "40 л из 40 л".
        binding.fuelVolumeValue.text =
            if (currentVolume == BigDecimal("0.0"))
                "0 " + "л из " + targetVolume.stripTrailingZeros().toPlainString() + " л"
            else if (currentVolume < targetVolume)
                currentVolume.stripTrailingZeros()
                    .toPlainString() + " л из " + targetVolume.stripTrailingZeros()
                    .toPlainString() + " л"
            else
                targetVolume.stripTrailingZeros()
                    .toPlainString() + " л из " + targetVolume.stripTrailingZeros()
                    .toPlainString() + " л"
    }

    private fun startFuelFillingAnimation() {
        if (!isAnimating) {
            val composition =
                LottieCompositionFactory.fromRawRes(this.context, R.raw.fuel_filling)

            composition.addListener { result ->
                val drawable = LottieDrawable()
                drawable.composition = result

                drawable.repeatCount = LottieDrawable.INFINITE

                drawable.playAnimation()

                binding.imageAnimation.setImageDrawable(drawable)
            }
            composition.addFailureListener { _ -> }
            isAnimating = true
        }
    }

    private fun startCompletedAnimation() {
        LottieCompositionFactory.fromRawRes(this.context, R.raw.fuel_filling)
            .addListener { result ->
                val drawable = LottieDrawable()
                drawable.composition = result
                val frame = drawable.maxFrame
                drawable.setMinAndMaxFrame(0, 1)
                drawable.playAnimation()
                binding.imageAnimation.setImageDrawable(drawable)
            }
    }
}
