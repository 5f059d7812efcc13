/*
 * Progress dialog whose layout depends on mode. DRIVER shows the bound driver layout, while any
 * other value shows the manager layout resource. The binding is inflated in every case, and show,
 * dismiss, setText and setImage always act on the binding's views. An optional transparent window
 * background is applied at construction.
 */
package ru.evdenia.mobileapp.common.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.common.data.DRIVER
import ru.evdenia.mobileapp.databinding.ProgressDialogDriverBinding
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class ProgressBarDialog(context: Context, mode: String, isBackgroundTransparent: Boolean = false) : Dialog(context) {

    private val binding = ProgressDialogDriverBinding.inflate(LayoutInflater.from(context))

    init {
        if (mode == DRIVER) {
            // Only in driver mode is the bound view the content view.
            setContentView(binding.root)
        } else {
            setContentView(R.layout.progress_dialog_manager)
        }

        if (isBackgroundTransparent) {
            // window can be null, so the background is set only when it exists.
            window?.setBackgroundDrawableResource(R.color.transparent)
        }
    }

    override fun show() {
        // The dialog is shown first; the progress indicators are then switched on.
        super.show()
        with(binding) {
            circularProgressBar.indeterminateMode = true
            // logoProgressBar is turned on here and turned off again in dismiss.
            logoProgressBar.show()
        }
    }

    override fun dismiss() {
        super.dismiss()
        binding.logoProgressBar.hide()
    }

    fun setText(messageText: String) {
        binding.messageText.setText(messageText)
    }

    /**
     * SRC_IN keeps the drawable's shape and paints it entirely in the given color.
     */
    fun setImage(@DrawableRes drawable: Int, @ColorRes color: Int) {
        with(binding) {
            logo.setImageDrawable(ResourceManager.getDrawable(drawable))
            logo.setColorFilter(ResourceManager.getColor(color), PorterDuff.Mode.SRC_IN)
        }
    }
}
