/*
 * Custom numeric keypad that inflates its layout into itself and collects a PIN of at most four
 * digits. Every button shares one click listener that branches on the view's tag. Digits are
 * appended to the observable pin list, whose setter toggles the clear button and reports each new
 * list to the listener. Whether the fingerprint button is shown depends on an XML attribute read
 * at construction and on a flag passed at runtime.
 */
package ru.evdenia.mobileapp.features.auth_ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import kotlin.properties.Delegates

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.PinPadBinding
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility

class PinPad(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs) {
    /**
     * attachToRoot is true, so the inflated buttons become children of this LinearLayout.
     */
    internal val binding =
        PinPadBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    /**
     * Set once in init from the first attribute of the PinPad styleable; it defaults to false when
     * the attribute is absent.
     */
    private var isFingerPrintRequired = false
    private var pinPadListener: PinPadListener? = null

    /**
     * The callback fires on every assignment. The clear button stays visible only while digits
     * exist and turns INVISIBLE (keeping its space) when the list is empty. For example, [1,2]
     * plus a tap on 3 becomes [1,2,3], and onChangePin receives [1,2,3].
     */
    var pin by Delegates.observable(listOf<Int>()) { pin, oldValue, actualPin ->
        binding.pinPadClearButton.visibility = if(actualPin.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        pinPadListener?.onChangePin(actualPin)
    }

    init {
        val numListener =
            OnClickListener { v ->
                when {
                    v.tag == "clear" -> {
                        if(pin.isNotEmpty()) {
                            // Assigning the shortened list fires onChangePin before onClearClick,
                            // and a tap on an empty pin does neither.
                            pin = pin.dropLast(1)
                            pinPadListener?.onClearClick()
                        }
                    }
                    v.tag == "fingerprint" -> {
                        pinPadListener?.onFingerPrintClick()
                    }
                    pin.size < 4 -> {
                        // += builds a new list and reassigns pin, so the observer fires. The tag
                        // must be a digit string, or toInt throws NumberFormatException.
                        pin += (v.tag as String).toInt()
                    }
                }
            }

        binding.pinPadButton0.setOnClickListener(numListener)
        binding.pinPadButton1.setOnClickListener(numListener)
        binding.pinPadButton2.setOnClickListener(numListener)
        binding.pinPadButton3.setOnClickListener(numListener)
        binding.pinPadButton4.setOnClickListener(numListener)
        binding.pinPadButton5.setOnClickListener(numListener)
        binding.pinPadButton6.setOnClickListener(numListener)
        binding.pinPadButton7.setOnClickListener(numListener)
        binding.pinPadButton8.setOnClickListener(numListener)
        binding.pinPadButton9.setOnClickListener(numListener)
        binding.pinPadClearButton.setOnClickListener(numListener)
        binding.pinPadFingerprintButton.setOnClickListener(numListener)

        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.PinPad,
            )
        isFingerPrintRequired = typedArray.getBoolean(
            0,
            false,
        )
        typedArray.recycle()
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
        // super.onMeasure runs after setMeasuredDimension, measures the children, and its result
        // is the dimension that is kept.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    interface PinPadListener {
        /**
         * This is the only method an implementation must provide; the other two have empty
         * defaults.
         */
        abstract fun onChangePin(actualPin: List<Int>)

        open fun onClearClick() {}

        open fun onFingerPrintClick() {}
    }

    fun setPinPadListener(listener: PinPadListener) {
        // Only one listener is held, so a new one replaces the old one, and it gets no callback
        // for the current pin.
        pinPadListener = listener
    }

    fun cleanPinValue() {
        // Assigning the empty list goes through the observer, which hides the clear button and
        // reports an empty PIN.
        pin = emptyList()
    }

    fun isEnabledFingerPrintButton(isEnabled: Boolean) {
        // The condition requires both the runtime flag and the XML attribute, so a pad declared
        // without the attribute never passes true here.
        binding.pinPadFingerprintButton.resolveVisibility(isEnabled && isFingerPrintRequired, View.INVISIBLE)
    }
}
