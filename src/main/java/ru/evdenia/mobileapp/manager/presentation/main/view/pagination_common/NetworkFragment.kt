/*
 * Base fragment that turns network and server error events into snackbars, toasts and dialogs, and
 * tracks connectivity changes. onCreate builds a broadcast receiver, which is registered in
 * onStart and unregistered in onStop; it ignores its first delivery and passes later ones to
 * onNetworkAppeared. Subclasses call initErrorHandling once the view exists: it stores the root
 * ViewGroup in contentView and sends each view model event to a show method. The was...Shown flags
 * stop a message from stacking while it is up. They are cleared on resume and by dismissSnackbar,
 * and the single snackbar field lets lifecycle callbacks remove the indefinite snackbar.
 */
package ru.evdenia.mobileapp.manager.presentation.main.view.pagination_common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.NetworkViewModel
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth_ui.AppActivity
import ru.evdenia.mobileapp.manager.ui.ClickSnackbarCallback
import ru.evdenia.mobileapp.manager.ui.CustomSnackbar
import ru.evdenia.mobileapp.utils.ProgressBar
import ru.evdenia.mobileapp.utils.isAvailable
import ru.evdenia.mobileapp.utils.ViewUtils

abstract class NetworkFragment : CustomFragment(), NetworkFragmentView {

    /**
     * Set once by initProgressBar. Every use checks isInitialized first, so showing or hiding
     * before setup does nothing.
     */
    lateinit var progressBar: ProgressBar
    var networkReceiver: BroadcastReceiver? = null

    /**
     * Holds only the indefinite no-network or bad-request snackbar. Short snackbars are shown
     * without being stored.
     */
    private var snackbar: Snackbar? = null

    /**
     * Each flag blocks repeats of its message. wasSessionTimeMessageShown is never cleared by
     * resetErrorMessagesStatus, so the session-time relogin runs at most once per fragment
     * instance.
     */
    var wasNetworkMessageShown = false
    var wasBadRequestMessageShown = false
    var wasUnauthorizedMessageShown = false
    var wasInternalMessageShown = false
    var wasSessionTimeMessageShown = false
    /**
     * Anchor for snackbars, set by initErrorHandling and cleared in onFragmentDestroyed. Show
     * methods check isAvailable before dereferencing it with !!.
     */
    var contentView: ViewGroup? = null

    /**
     * Never set back to false, so only the first broadcast after the first registration is
     * ignored. After a stop and restart, every delivery reaches onNetworkAppeared.
     */
    var wasBroadcastInitiallyReceived = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The receiver is created here, before onStart registers it, so it already exists when
        // registration happens.
        networkReceiver = object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                if (!wasBroadcastInitiallyReceived) {
                    wasBroadcastInitiallyReceived = true
                } else {
                    this@NetworkFragment.onNetworkAppeared()
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Releases view-bound state. Cancelling uiScope's children also stops a pending flag reset
     * started by showInternalErrorMessage.
     */
    override fun onFragmentDestroyed() {
        contentView = null

        snackbar?.dismiss()
        snackbar = null

        uiScope.cancelChildren()
        super.onFragmentDestroyed()
    }

    /**
     * Runs on connectivity changes in both directions, so it dismisses only when a connection
     * exists now. Subclasses can override it to reload data.
     */
    open fun onNetworkAppeared() {
        context?.let {
            if (ViewUtils.hasConnection(context)) dismissSnackbar()
        }
    }

    override fun onDestroy() {
        snackbar?.dismiss()
        snackbar = null
        super.onDestroy()
    }

    /**
     * Returns early without a context or when a bar already exists, so repeated calls keep the
     * first bar. With no argument it casts the fragment's root view to ViewGroup.
     */
    fun initProgressBar(view: ViewGroup? = null) {
        if (context == null || ::progressBar.isInitialized) return
        val view = view ?: this.view as ViewGroup
        progressBar = ProgressBar(requireContext(), view)
    }

    /**
     * Clearing the flags on resume lets messages suppressed before the pause show again.
     */
    override fun onResume() {
        resetErrorMessagesStatus()
        super.onResume()
    }

    /**
     * Needs a created view, since it reads view and viewLifecycleOwner. Each observer acts only
     * when contentIfNotHandled returns non-null.
     */
    fun initErrorHandling(networkViewModel: NetworkViewModel) {
        contentView = (view as ViewGroup)

        networkViewModel.showUnauthorizedMessageEvent.observe(viewLifecycleOwner) { isUnauthorized ->
            if (isUnauthorized.contentIfNotHandled != null) {
                showUnauthorizedMessage()
            }
        }

        networkViewModel.showUnauthorizedForPPayMessageEvent.observe(viewLifecycleOwner) { isUnauthorizedForPP ->
            if (isUnauthorizedForPP.contentIfNotHandled != null) {
                // Shows a fixed text; the event's payload is not used.
                showUnauthorizedForPetrolPay(ResourceManager.getString(R.string.unauthorized_error_without_question))
            }
        }

        networkViewModel.showBadRequestMessageEvent.observe(viewLifecycleOwner) { isBadRequest ->
            if (isBadRequest.contentIfNotHandled != null) {
                showBadRequestMessageSnackbar()
            }
        }

        networkViewModel.showInternalErrorMessageEvent.observe(viewLifecycleOwner) { isInternalError ->
            if (isInternalError.contentIfNotHandled != null) {
                showInternalErrorMessage()
            }
        }

        networkViewModel.showNoNetworkMessageEvent.observe(viewLifecycleOwner) { isNoNetwork ->
            if (isNoNetwork.contentIfNotHandled != null) {
                showNoNetworkMessage()
            }
        }

        // The payload is a pair: first is the dialog text, second is a callback run after OK.
        networkViewModel.showMessageForPetrolPayEvent.observe(viewLifecycleOwner) { message ->
            message.contentIfNotHandled?.let {
                showMessageForPetrolPay(it.first, doAfterMessage = it.second)
            }
        }
    }

    /**
     * Отображает сообщение об отсутствии интернета
     */
    override fun showNoNetworkMessage() {
        // Acts only when the anchor is usable, the message isn't already up, and an activity is
        // attached. The progress bar is hidden so it doesn't stay under the message.
        if (contentView.isAvailable() && !wasNetworkMessageShown && activity != null) {
            wasNetworkMessageShown = true
            hideProgressBar()
            snackbar =
                Snackbar
                    .make(contentView!!, ResourceManager.getString(R.string.No_Internet), Snackbar.LENGTH_INDEFINITE)
            // The click handler dismisses only if a connection exists again, so tapping while
            // offline leaves the message in place.
            CustomSnackbar().create(
                snackbar!!,
                R.layout.no_wifi_snackbar,
                object : ClickSnackbarCallback {
                    override fun onClick() {
                        if (ViewUtils.hasConnection(context)) {
                            dismissSnackbar()
                            wasNetworkMessageShown = false
                        }
                    }
                },
            )
        }
    }

    /**
     * Releases all components, opens the auth screen in a fresh task and finishes every activity
     * in this task's affinity. Without a context it exits the process instead.
     */
    override fun goToRelogin() {
        if (context != null) {
            App
                .get()
                .componentStorage
                .releaseAllComponents()
            val i = AppActivity.createIntent(App.get(), AppActivity.Screen.AUTH)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            App.get().startActivity(i)
            requireActivity().finishAffinity()
        } else {
            System.exit(0)
        }
    }

    /**
     * Same pattern as the no-network snackbar, but a click always dismisses it and clears its
     * flag.
     */
    override fun showBadRequestMessageSnackbar() {
        if (contentView.isAvailable() && !wasBadRequestMessageShown && activity != null) {
            wasBadRequestMessageShown = true
            snackbar =
                Snackbar
                    .make(
                        contentView!!,
                        ResourceManager.getString(R.string.server_error_warning),
                        Snackbar.LENGTH_INDEFINITE,
                    )
            CustomSnackbar().create(
                snackbar!!,
                R.layout.bad_request_snackbar,
                object : ClickSnackbarCallback {
                override fun onClick() {
                    dismissSnackbar()
                    wasBadRequestMessageShown = false
                }
            },
            )
        }
    }

    /**
     * The flag blocks repeats for 2.5 s. Two internal errors 1 s apart give one snackbar; a third
     * at 3 s gives another.
     */
    override fun showInternalErrorMessage() {
        if (contentView.isAvailable() && !wasInternalMessageShown && activity != null) {
            Snackbar
                .make(contentView!!, ResourceManager.getString(R.string.Server_Error), Snackbar.LENGTH_SHORT)
                .setActionTextColor(
                    ResourceManager.getColor(
                        R.color.manager_white_text,
                    ),
                ).show()
            wasInternalMessageShown = true
            // Built on uiScope's context, so cancelling uiScope's children drops the pending
            // reset.
            CoroutineScope(uiScope + Dispatchers.IO).launch {
                delay(2500L)
                wasInternalMessageShown = false
            }
        }
    }

    /**
     * Отображает Snackbar сообщение с заданным текстом
     */
    fun showSnackbarMessage(text: String) {
        // No guard here: contentView must already be set by initErrorHandling, or the !! throws.
        Snackbar
            .make(contentView!!, text, Snackbar.LENGTH_SHORT)
            .setActionTextColor(
                ResourceManager.getColor(
                    R.color.manager_white_text,
                ),
            ).show()
    }

    fun showSnackbarMessage(textId: Int) {
        Snackbar
            .make(contentView!!, getString(textId), Snackbar.LENGTH_SHORT)
            .setActionTextColor(
                ResourceManager.getColor(
                    R.color.manager_white_text,
                ),
            ).show()
    }

    /**
     * Убирает Snackbar с экрана
     */
    fun dismissSnackbar() {
        // Clears every flag first, so the next error of any kind can show. The stored snackbar is
        // dismissed, but the reference is kept.
        resetErrorMessagesStatus()
        snackbar?.let {
            snackbar!!.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        registerBroadcastReceiver()
    }

    /**
     * The snackbar is dismissed but the flags stay set until onResume clears them.
     */
    override fun onStop() {
        snackbar?.dismiss()
        unregisterBroadcastReceiver()
        super.onStop()
    }

    /**
     * Выполняет действие при наличии интернета
     */
    fun performActionWithInternetCheck(action: (() -> Any)) {
        // Runs the action only with a connection; its return value is discarded.
        if (ViewUtils.hasConnection(context)) {
            action.invoke()
        } else {
            showNoNetworkMessage()
        }
    }

    /**
     * Вызывает registerReceiver() для BroadcastListener
     */
    private fun registerBroadcastReceiver() {
        if (activity != null) {
            // Registered against the activity, not the fragment. RECEIVER_NOT_EXPORTED keeps other
            // apps from sending to it.
            ContextCompat.registerReceiver(
                activity!!,
                networkReceiver,
                IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"),
                ContextCompat.RECEIVER_NOT_EXPORTED,
            )
        }
    }

    /**
     * Вызывает unregisterReceiver() для BroadcastListener
     */
    private fun unregisterBroadcastReceiver() {
        val receiver = networkReceiver
        if (receiver != null) {
            activity?.unregisterReceiver(receiver)
        }
    }

    /**
     * Показывает анимацию загрузки
     */
    fun showProgressBar(isBackgroundTransparent: Boolean? = false) {
        // Blocks the calling thread while it reads the current account. With no account the role
        // defaults to MANAGER, and every other role starts the bar with true as a second argument.
        val userType =
            runBlocking {
                val auth =
                    App
                        .get()
                        .componentStorage
                        .getOrCreateComponent(
                            AuthComponentApi::class,
                        ).provideAccountRepository()
                return@runBlocking auth.getCurrentAccount()?.userRoleEnum ?: UserRole.MANAGER
            }
        if (userType == UserRole.MANAGER && ::progressBar.isInitialized) {
            progressBar.start(isBackgroundTransparent)
        } else if (::progressBar.isInitialized) {
            progressBar.start(isBackgroundTransparent, true)
        }
    }

    /**
     * Прячет анимацию загрузки
     */
    open fun hideProgressBar() {
        if (::progressBar.isInitialized) progressBar.stop()
    }

    /**
     * Отображает сообщение о неавторизованном входе
     */
    override fun showUnauthorizedMessage() {
        // The toast uses the application context, so it still shows after goToRelogin finishes the
        // activities.
        if (view != null && !wasUnauthorizedMessageShown) {
            Toast
                .makeText(App.get(), ResourceManager.getString(R.string.unauthorized_error_without_question), Toast.LENGTH_LONG)
                .show()
            wasUnauthorizedMessageShown = true
            goToRelogin()
        }
    }

    /**
     * Shares wasBadRequestMessageShown with showBadRequestMessageSnackbar, so whichever shows
     * first blocks the other until the flags reset.
     */
    fun showBadRequestMessage() {
        if (view != null && !wasBadRequestMessageShown) {
            Snackbar
                .make(
                    requireView(),
                    ResourceManager.getString(R.string.Error_App),
                    Snackbar.LENGTH_SHORT,
                ).show()
            wasBadRequestMessageShown = true
        }
    }

    /**
     * Its flag is never reset, so a second session-time error in the same instance is ignored.
     */
    override fun showSessionTimeErrorMessage() {
        if (view != null && !wasSessionTimeMessageShown) {
            Toast
                .makeText(App.get(), ResourceManager.getString(R.string.Unauthorized_Error2), Toast.LENGTH_LONG)
                .show()
            wasSessionTimeMessageShown = true
            goToRelogin()
        }
    }

    /**
     * Вызывает внешний intent для открытия файла
     */
    fun openFile(
        intent: Intent,
        requestCode: Int? = 1,
    ) {
        // With no app to handle the intent, a snackbar reports it; otherwise it starts for a
        // result with request code 1 by default.
        if (intent.resolveActivity(requireContext().packageManager) == null) {
            Snackbar
                .make(
                    requireView(),
                    ResourceManager.getString(R.string.error_no_app),
                    Snackbar.LENGTH_LONG,
                ).show()
        } else {
            startActivityForResult(intent, requestCode!!)
        }
    }

    /**
     * Сбрасывает статусы ошибок (кроме истечения сессии) в значение false
     */
    private fun resetErrorMessagesStatus() {
        // wasSessionTimeMessageShown is left out on purpose, as the doc comment says.
        wasInternalMessageShown = false
        wasNetworkMessageShown = false
        wasUnauthorizedMessageShown = false
        wasBadRequestMessageShown = false
    }

    /**
     * The dialog can't be cancelled, so only OK closes it. OK also sets
     * wasUnauthorizedMessageShown, which blocks showUnauthorizedMessage until the next reset.
     */
    fun showMessageForPetrolPay(
        text: String?,
        title: String = ResourceManager.getString(R.string.warnings),
        okButtonText: String = ResourceManager.getString(R.string.close),
        doAfterMessage: (() -> Unit)? = null,
    ) {
        if (view != null && requireContext() != null && text != null) {
            // Launched in a new Main scope, not uiScope, so cancelChildren in onFragmentDestroyed
            // does not cancel it.
            CoroutineScope(Dispatchers.Main).launch {
                MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.MonochromeAlertDialogTheme,
                )
                    .setTitle(title)
                    .setMessage(text)
                    .setPositiveButton(okButtonText) { di, _ ->
                        di.dismiss()
                        doAfterMessage?.invoke()
                        wasUnauthorizedMessageShown = true
                    }
                    .setCancelable(false)
                    .show()
            }
        }
    }

    /**
     * The view check runs inside the coroutine. OK does the same reset as goToRelogin, but
     * finishes the affinity before starting the auth screen.
     */
    fun showUnauthorizedForPetrolPay(
        text: String?,
        title: String = ResourceManager.getString(R.string.warnings),
        okButtonText: String = ResourceManager.getString(R.string.close),
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            if (view != null && text != null) {
                MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.MonochromeAlertDialogTheme,
                )
                    .setTitle(title)
                    .setMessage(text)
                    .setPositiveButton(okButtonText) { di, _ ->
                        di.dismiss()
                        App
                            .get()
                            .componentStorage
                            .releaseAllComponents()
                        requireActivity().finishAffinity()
                        val i = AppActivity.createIntent(App.get(), AppActivity.Screen.AUTH)
                        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        App.get().startActivity(i)
                    }
                    .setCancelable(false)
                    .show()
            }
        }
    }
}
