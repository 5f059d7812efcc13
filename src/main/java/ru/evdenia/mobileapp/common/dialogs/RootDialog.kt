/*
 * Shows a non-cancelable Material alert about a rooted device. Its single button dismisses the
 * alert and, when closeApp is true, finishes the given activity. Builder only collects the
 * activity and the flag; build() creates the dialog and shows it at once.
 */
package ru.evdenia.mobileapp.common.dialogs

import android.app.Activity

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager

class RootDialog (
    val context: Activity,
    val closeApp: Boolean,
){

    fun dialogController(){

        MaterialAlertDialogBuilder(context, R.style.MulticoloredAlertDialogTheme)
        .setTitle(ResourceManager.getString(R.string.root_error_header))
        .setMessage(ResourceManager.getString(R.string.root_error_text))
        .setPositiveButton(ResourceManager.getString(R.string.close_app)) { dialog, _ ->
            dialog.dismiss()
            // With closeApp false, the button only closes the alert and the activity keeps
            // running.
            if (closeApp) context.finish()
        }
        .setCancelable(false)
        .show()
    }

    /**
     * closeApp defaults to true, so a plain Builder(activity).build() finishes the activity.
     */
    data class Builder(
        var activity: Activity,
        var closeApp: Boolean = true,
    ) {

        fun build() {
            RootDialog(activity, closeApp).dialogController()
        }
    }
}
