/*
 * Provides a header for the map filters screen with a title, a back button and a close button.
 * Each constructor inflates the layout into this view and wires both buttons once. The listeners
 * look up closeCallback and backCallback only when clicked, so callbacks installed later through
 * initCloseCallback and initBackCallback take effect without rebinding. A click before the
 * matching callback is set does nothing.
 */
package ru.evdenia.mobileapp.driver.ui.headers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.evdenia.mobileapp.databinding.ViewMapFiltersHeaderBinding

class MapFiltersHeaderView : ConstraintLayout {

    private lateinit var binding: ViewMapFiltersHeaderBinding

    /**
     * Both stay null until their init method is called, and each call replaces the previous
     * callback.
     */
    private var closeCallback: (() -> Unit)? = null
    private var backCallback: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        binding = ViewMapFiltersHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        binding.closeButton.setOnClickListener {
            closeCallback?.invoke()
        }
        binding.backButton.setOnClickListener {
            backCallback?.invoke()
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewMapFiltersHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        binding.closeButton.setOnClickListener {
            closeCallback?.invoke()
        }
        binding.backButton.setOnClickListener {
            backCallback?.invoke()
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewMapFiltersHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        binding.closeButton.setOnClickListener {
            closeCallback?.invoke()
        }
        binding.backButton.setOnClickListener {
            backCallback?.invoke()
        }
    }

    /**
     * Records the full size from both measure specs, then lets ConstraintLayout measure its
     * children and set the final dimensions.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(
                heightMeasureSpec
            )
        )
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun initCloseCallback(callback: () -> Unit) {
        closeCallback = callback
    }

    fun initBackCallback(callback: () -> Unit) {
        backCallback = callback
    }

    fun setHeaderText(headerText: String) {
        binding.headerText.text = headerText
    }
}
