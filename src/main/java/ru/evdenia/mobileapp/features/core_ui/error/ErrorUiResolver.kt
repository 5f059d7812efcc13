package ru.evdenia.mobileapp.features.core_ui.error

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.auth_ui.AppActivity
import ru.evdenia.mobileapp.features.core.error.ApiError
import ru.evdenia.mobileapp.features.core.error.NoConnectivityError
import ru.evdenia.mobileapp.features.core.error.UnauthorizedError
import ru.evdenia.mobileapp.features.utils.debug

/**
 * Shows an error to the user. A screen may pass a handler that gets the error first and returns
 * true when it has shown it itself.
 */
class ErrorUiResolver {

    fun resolveError(fragment: Fragment, throwable: Throwable?, handler: ((Throwable) -> Boolean)? = null) {
        if (throwable == null) return
        debug(throwable)
        if (handler?.invoke(throwable) == true) return
        val activity = fragment.activity ?: return
        resolveError(activity, throwable)
    }

    /**
     * An unauthorized session drops every component and goes back to the sign-in screen; any
     * other error is shown as a message.
     */
    fun resolveError(activity: Activity, throwable: Throwable?) {
        if (throwable == null) return
        debug(throwable)
        if (throwable is UnauthorizedError) {
            Toast.makeText(App.get(), R.string.unauthorized_error_without_question, Toast.LENGTH_LONG).show()
            App.get().componentStorage.releaseAllComponents()
            val intent = AppActivity.createIntent(App.get(), AppActivity.Screen.AUTH)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            App.get().startActivity(intent)
            activity.finishAffinity()
            return
        }
        Toast.makeText(App.get(), getMessage(throwable), Toast.LENGTH_LONG).show()
    }

    /**
     * The server's own text where there is one; otherwise a general message.
     */
    private fun getMessage(throwable: Throwable): String = when (throwable) {
        is NoConnectivityError -> throwable.message.orEmpty()
        is ApiError -> throwable.errorMessage?.takeIf { it.isNotBlank() }
            ?: throwable.message?.takeIf { it.isNotBlank() }
            ?: App.get().getString(R.string.Server_Error)
        else -> App.get().getString(R.string.Error_App)
    }
}
