/*
 * Shows the step where the user takes the pistol, with one ready button that forwards clicks to a
 * callback set through init. Until init is called the callback is null, so clicks do nothing.
 */
package ru.evdenia.mobileapp.features.payments_ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import ru.evdenia.mobileapp.databinding.TrkOrderTakePistolViewBinding

class TrkOrderTakePistolView : LinearLayout {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        val inflater = LayoutInflater.from(context)
        binding = inflater.run {
            // The two-argument inflate attaches the layout straight into this view.
            TrkOrderTakePistolViewBinding.inflate(this, this@TrkOrderTakePistolView)
        }
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.readyButton.setOnClickListener {
            readyCallback?.invoke()
        }
    }

    private lateinit var binding: TrkOrderTakePistolViewBinding
    private var readyCallback: (() -> Unit)? = null

    /**
     * A later call replaces the previous callback.
     */
    fun init(callback: () -> Unit) {
        readyCallback = callback
    }
}
