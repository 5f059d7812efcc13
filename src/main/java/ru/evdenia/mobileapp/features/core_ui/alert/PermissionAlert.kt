/*
 * Shows Material dialogs that ask the user for location, storage or notification permission, all
 * styled with MulticoloredAlertDialogTheme. Each method builds a new dialog and shows it at once.
 * The caller supplies the context, an optional message and the listener for the positive button,
 * so the real permission request or the move to settings stays with the caller. The negative
 * button only dismisses the dialog and reports nothing back.
 */
package ru.evdenia.mobileapp.features.core_ui.alert

import android.content.Context
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.evdenia.mobileapp.R

/**
 * Holds no state, so calls from different screens share nothing, and each call opens another
 * dialog even if one is already showing.
 */
object PermissionAlert {

    /**
     * First-ask form. The listener runs when the user taps the positive button. The default
     * message can be replaced for each screen.
     */
    fun showLocationPermissionAlert(
        context: Context,
        message: String = "Для работы карты необходимо разрешение на доступ к геолокации.",
        onAllowButtonClick: DialogInterface.OnClickListener
    ) {
        // show() creates and displays the dialog in one step, so the context must be able to host
        // a window, such as an Activity. With an application context, Android refuses to add the
        // dialog window.
        MaterialAlertDialogBuilder(context, R.style.MulticoloredAlertDialogTheme)
            .setMessage(message)
            .setNegativeButton("Нет, спасибо") { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setPositiveButton("Разрешить", onAllowButtonClick)
            .show()
    }

    /**
     * Rationale form. Its positive button carries the settings label, and whatever
     * onGoToSettingsClick does runs when it is tapped.
     */
    fun showRationaleLocationPermissionAlert(
        context: Context,
        message: String = "Для работы с картой необходимо разрешение на доступ к геолокации. Перейдите в настройки приложения и дайте разрешение.",
        onGoToSettingsClick: DialogInterface.OnClickListener
    ) {
        MaterialAlertDialogBuilder(context, R.style.MulticoloredAlertDialogTheme)
            .setMessage(message)
            .setNegativeButton("Нет, спасибо") { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setPositiveButton("Настройки", onGoToSettingsClick)
            .show()
    }

    /**
     * Same layout as the location pair, with storage texts. The caller decides which of the two
     * storage dialogs fits the current permission state.
     */
    fun showWriteStoragePermissionAlert(
        context: Context,
        message: String = "Для работы с файлами необходимо разрешение на доступ к хранилищу.",
        onAllowButtonClick: DialogInterface.OnClickListener
    ) {
        MaterialAlertDialogBuilder(context, R.style.MulticoloredAlertDialogTheme)
            .setMessage(message)
            .setNegativeButton("Нет, спасибо") { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setPositiveButton("Разрешить", onAllowButtonClick)
            .show()
    }

    fun showRationaleWriteStoragePermissionAlert(
        context: Context,
        message: String = "Для работы с файлами необходимо разрешение на доступ к хранилищу. Перейдите в настройки приложения и дайте разрешение.",
        onGoToSettingsClick: DialogInterface.OnClickListener
    ) {
        MaterialAlertDialogBuilder(context, R.style.MulticoloredAlertDialogTheme)
            .setMessage(message)
            .setNegativeButton("Нет, спасибо") { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setPositiveButton("Настройки", onGoToSettingsClick)
            .show()
    }

    /**
     * This is the only notification dialog here. It keeps the same negative-dismiss behaviour as
     * the others.
     */
    fun showRationalePostNotificationPermissionAlert(
        context: Context,
        message: String = "Для отображения уведомлений о различных операциях необходимо дать разрешение.",
        onGoToSettingsClick: DialogInterface.OnClickListener
    ) {
        MaterialAlertDialogBuilder(context, R.style.MulticoloredAlertDialogTheme)
            .setMessage(message)
            .setNegativeButton("Нет, спасибо") { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setPositiveButton("Разрешить", onGoToSettingsClick)
            .show()
    }

}
