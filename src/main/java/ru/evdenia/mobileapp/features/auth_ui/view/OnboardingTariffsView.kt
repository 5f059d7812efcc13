/*
 * A full-size view for the tariffs onboarding step. It inflates its layout into itself and asks
 * the app's AuthUiComponent to inject it, except in the layout editor. Taps on the detailed-terms
 * text and the next button become calls on one OnActionClickListener that the host supplies later.
 */
package ru.evdenia.mobileapp.features.auth_ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.databinding.ViewOnboardingTariffsBottomsheetBinding
import ru.evdenia.mobileapp.features.auth_ui.di.AuthUiComponent

class OnboardingTariffsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflated with this view as parent, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding: ViewOnboardingTariffsBottomsheetBinding =
        ViewOnboardingTariffsBottomsheetBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null until setActionClickListener is called; the safe calls below ignore taps made before
     * then.
     */
    private var actionClickListener: OnActionClickListener? = null

    init {
        // Injection is skipped in the layout editor preview
        if (!isInEditMode) {
            App.get()
                .componentStorage
                .getOrCreateComponent(AuthUiComponent::class)
                .inject(this)
        }
        // By default the view asks to fill its parent in both directions.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setOnClickListeners()
    }

    private fun setOnClickListeners() {
        with(binding) {
            detailedTermsTextView.setOnClickListener {
                actionClickListener?.onShowDetailedTerms()
            }

            nextButton.setOnClickListener {
                actionClickListener?.onNextStep()
            }
        }
    }

    /**
     * Replaces any earlier listener, so only the most recent one receives clicks.
     */
    fun setActionClickListener(actionClickListener: OnActionClickListener) {
        this.actionClickListener = actionClickListener
    }

    interface OnActionClickListener {
        fun onNextStep()

        fun onShowDetailedTerms()
    }
}
