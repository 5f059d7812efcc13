/*
 * Shows a full-screen dialog with a transparent background that wraps a caller-supplied view above
 * an action button. The object keeps one shared Dialog. Each create builds a new one, puts the
 * view at the top of the dialogParent container and sizes that container to 91% of the screen
 * width. It then shows the dialog and keeps it, so close acts on the most recently created one.
 * The button cancels its own dialog, or is hidden on request.
 */
package ru.evdenia.mobileapp.manager.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.utils.TextUtils

object CustomInfoDialog {

    /**
     * Set by create; calling close before any create throws, because the lateinit field is still
     * unset.
     */
    lateinit var dialog: Dialog

    fun create(view: View, buttonText: String, hideCloseButton: Boolean = false): CustomInfoDialog {
        dialog = Dialog(view.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val mainView =
            dialog.layoutInflater.inflate(R.layout.dialog_custom_info, null) as ViewGroup
        TextUtils.setUserCustomFontIfNotDefault(mainView)
        // Index 0 puts the caller's view before the container's existing children, above the
        // button.
        mainView.findViewById<LinearLayout>(R.id.dialogParent).addView(view, 0)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(mainView)

        dialog.findViewById<Button>(R.id.dialogButton).text = buttonText

        // Captured locally so the listener cancels this dialog even after a later create reassigns
        // the shared field.
        val shownDialog = dialog
        dialog.findViewById<Button>(R.id.dialogButton).setOnClickListener {
            shownDialog.cancel()
        }

        val lp =
            WindowManager.LayoutParams().apply {
                // Copies the current window attributes and changes only width and height, to match
                // the parent.
                copyFrom(dialog.window?.attributes)
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        val params =
            dialog.findViewById<LinearLayout>(R.id.dialogParent).layoutParams
        val display = ResourceManager.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        display.defaultDisplay.getSize(size)
        val leftRightOffset = 0.09
        // The container keeps 91% of the screen width; for a 1080 px wide display this is 1080 *
        // 0.91 = 982.8, truncated to 982 px.
        val layoutParamWidth = size.x * (1.0 - leftRightOffset)
        params.width = layoutParamWidth.toInt()

        dialog.show()
        // The copied attributes are applied to the window after show().
        dialog.window?.attributes = lp

        // The button is hidden only after the dialog is visible, and GONE removes it from the
        // layout.
        if (hideCloseButton){
            mainView.findViewById<Button?>(R.id.dialogButton)?.visibility = View.GONE
        }

        return this
    }

    fun close() {
        dialog.dismiss()
    }

}
