/*
 * Custom container that inflates the barcode-in-progress layout into itself and asks a
 * LinearLayout parent for full width and content height. The layoutInflater field is ready when
 * the init block uses it because Kotlin runs property initializers and init blocks in declaration
 * order.
 */
package ru.evdenia.mobileapp.features.payments_ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import ru.evdenia.mobileapp.databinding.BarcodeInProcessViewBinding

class BarcodeInProcessView : FrameLayout {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        BarcodeInProcessViewBinding.inflate(layoutInflater, this, true)
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

}
