/*
 * Provides a bottom-sheet header that shows either a text title with a close button or a
 * caller-supplied layout, plus a divider and a drag image that are toggled on their own.
 * initHeaderWithView hides the text block, adds the caller's view to the content container and
 * stores a lambda that removes that view. initHeader runs that lambda first, so switching back to
 * text drops the custom view. The close button reads closeCallback only when clicked, so
 * initCloseCallback may be called before or after initHeader.
 */
package ru.evdenia.mobileapp.driver.ui.headers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.evdenia.mobileapp.databinding.ViewHeaderBottomSheetBinding
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class BottomSheetHeaderView : ConstraintLayout {

    private lateinit var binding: ViewHeaderBottomSheetBinding

    private var closeCallback: (() -> Unit)? = null
    /**
     * Set only by initHeaderWithView; it captures the most recently added view so that initHeader
     * can remove it again.
     */
    private var removeViewCallback: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        binding = ViewHeaderBottomSheetBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewHeaderBottomSheetBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewHeaderBottomSheetBinding.inflate(LayoutInflater.from(context), this)
    }

    fun init() {
    }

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

    fun initHeader(
        headerText: String? = null,
        headerSize: Float? = null,
        headerColor: Int? = null
    ) {
        removeViewCallback?.invoke()

        binding.headerWithTextLayout.show()
        binding.headerText.text = headerText
        headerSize?.let { binding.headerText.textSize = it }
        headerColor?.let { binding.headerText.setTextColor(it) }
        // The listener is rebound on every initHeader call, and a click does nothing until
        // initCloseCallback has stored a callback.
        binding.headerCloseButton.setOnClickListener {
            closeCallback?.invoke()
        }
    }

    fun initHeaderWithView(view: ConstraintLayout) {
        binding.headerWithTextLayout.hide()
        // Calling this twice adds both views, but the stored lambda removes only the latest one,
        // so earlier views stay in the container after initHeader.
        binding.headerContentLayout.addView(view)
        removeViewCallback = {
            binding.headerContentLayout.removeView(view)
        }
    }

    fun showDivider(show: Boolean) {
        if (show) binding.mainBlockSeparator.show()
        else binding.mainBlockSeparator.hide()
    }

    fun showDragImage(show: Boolean) {
        if (show) binding.bottomDragImage.show()
        else binding.bottomDragImage.hide()
    }
}
