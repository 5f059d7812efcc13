/*
 * Shows a result block with an image, a title, a description and up to two action buttons. The
 * init block reads the XML attributes into fields and routes them through the same public setters
 * that callers use later. As a result, every text is written to its view together with a
 * visibility decision based on whether the text is blank.
 */
package ru.evdenia.mobileapp.features.core_ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ViewSuccessResultBinding
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility

class SuccessResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: ViewSuccessResultBinding = ViewSuccessResultBinding.inflate(LayoutInflater.from(context), this, true)

    private var title: CharSequence = ""
    private var description: CharSequence = ""
    private var rightActionButtonText: CharSequence = ""
    private var leftActionButtonText: CharSequence = ""
    private var imageResId: Int = 0

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.SuccessResultView,
        ).apply {
            // Attributes are read by raw styleable index. A missing text becomes an empty string,
            // and a missing image gives resource id 0.
            title = getText(4) ?: ""
            description = getText(0) ?: ""
            leftActionButtonText = getText(2) ?: ""
            rightActionButtonText = getText(3) ?: ""
            imageResId = getResourceId(1, 0)
        }.recycle()

        setTitleText(title)
        setDescriptionText(description)
        setRightActionText(rightActionButtonText)
        setLeftActionText(leftActionButtonText)
        setImageResId(imageResId)
    }

    fun setOnRightActionClickListener(onClick: () -> Unit) {
        // Each call replaces the previous listener on the button.
        binding.rightActionButton.setOnClickListener { onClick() }
    }

    fun setOnLeftActionClickListener(onClick: () -> Unit) {
        binding.leftActionButton.setOnClickListener { onClick() }
    }

    fun setTitleText(title: CharSequence) {
        this.title = title

        binding.titleTextView.text = title
        // resolveVisibility receives isNotBlank, so empty or whitespace-only text such as "  "
        // passes false.
        binding.titleTextView.resolveVisibility(title.isNotBlank())
    }

    fun setDescriptionText(description: CharSequence) {
        this.description = description

        binding.descriptionTextView.text = description
        binding.descriptionTextView.resolveVisibility(description.isNotBlank())
    }

    fun setLeftActionText(actionText: CharSequence) {
        leftActionButtonText = actionText

        binding.leftActionButton.text = actionText
        binding.leftActionButton.resolveVisibility(actionText.isNotBlank())
    }

    fun setRightActionText(actionText: CharSequence) {
        rightActionButtonText = actionText

        binding.rightActionButton.text = actionText
        binding.rightActionButton.resolveVisibility(actionText.isNotBlank())
    }

    fun setImageResId(imageResId: Int) {
        // Unlike the text setters, this does not store the id in imageResId, so that field keeps
        // the value read from XML.
        binding.imageView.setImageResource(imageResId)
    }
}
