/*
 * A FastAdapter row for one numbered instruction step whose text is HTML, rendered through
 * Html.fromHtml with a MovementMethod supplied by the caller.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.item

import android.os.Build
import android.text.Html
import android.text.method.MovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.RowStepBinding

class StepItem(
    val numberStep: Int, val textStep: String, val movementMethod: MovementMethod
): AbstractBindingItem<RowStepBinding>() {

    override val type = R.id.rowStep

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        RowStepBinding.inflate(inflater, parent, false)

    override fun bindView(binding: RowStepBinding, payloads: List<Any>) {
        binding.numberStepTextView.text = numberStep.toString()
        // On API 24 and above the compact mode flag is passed, while older versions use the
        // single-argument fromHtml.
        binding.textStepTextView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(textStep, Html.FROM_HTML_MODE_COMPACT) else Html.fromHtml(textStep)
        binding.textStepTextView.movementMethod = movementMethod
    }

    /**
     * movementMethod is not reset here because every bind sets it again.
     */
    override fun unbindView(binding: RowStepBinding) {
        binding.numberStepTextView.text = ""
        binding.textStepTextView.text = ""
    }
}
