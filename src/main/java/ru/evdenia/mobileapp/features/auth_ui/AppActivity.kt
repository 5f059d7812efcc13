/*
 * Hosts one of three flows (auth, PIN change, add account) as a single fragment in
 * android.R.id.content, chosen on first creation from a Screen extra that defaults to AUTH.
 * Deep-link commands arrive either as a serializable extra or are built from the intent data by
 * DeepLinkCommandFactory. onNewIntent either restarts the auth flow with the new command or hands
 * the command to a current fragment that implements IDeepLinkSupplier. On API 33 and above, each
 * resume asks for the notification permission, and a denial sets a flag that skips exactly one
 * later request.
 */
package ru.evdenia.mobileapp.features.auth_ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.accounts_ui.AddAccountFlowFragment
import ru.evdenia.mobileapp.features.core_ui.activity.BaseActivity
import ru.evdenia.mobileapp.features.core_ui.activity.IAllowAnonymous
import ru.evdenia.mobileapp.features.core_ui.alert.PermissionAlert
import ru.evdenia.mobileapp.features.core_ui.navigation.AppNavigator
import ru.evdenia.mobileapp.features.core_ui.navigation.INavigator
import ru.evdenia.mobileapp.features.core_ui.navigation.INavigatorHolder
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.DeepLinkCommandFactory
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.IDeepLinkCommandFactory
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.IDeepLinkSupplier
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.DeepLinkCommand
import ru.evdenia.mobileapp.features.utils.debug
import java.io.Serializable

/**
 * Implements INavigatorHolder by returning the navigator built in onCreate, so hosted fragments
 * can reach it through this activity.
 */
class AppActivity : BaseActivity(), INavigatorHolder, IAllowAnonymous {

    companion object {
        const val EXT_DEEPLINK_COMMAND: String = "EXT_DEEPLINK_COMMAND"

        private const val EXT_SCREEN: String = "EXT_SCREEN"

        /**
         * Screen is an enum and so Serializable, which lets getScreen read it back with
         * serializableExtra.
         */
        fun createIntent(context: Context, screen: Screen): Intent {
            return Intent(context, AppActivity::class.java).apply {
                putExtra(EXT_SCREEN, screen)
            }
        }

        /**
         * A null command still stores the key, but getDeepLinkCommand then falls back to the
         * command built from the intent data.
         */
        fun createIntent(context: Context, deepLinkCommand: DeepLinkCommand?): Intent {
            return Intent(context, AppActivity::class.java).apply {
                putExtra(EXT_DEEPLINK_COMMAND, deepLinkCommand)
            }
        }
    }

    enum class Screen {
        AUTH,
        CHANGE_PIN,
        ADD_ACCOUNT,
    }

    override fun initComponent() {}

    override fun releaseComponent() {}

    /**
     * appNavigator is lateinit and set in onCreate, so a call before onCreate throws
     * UninitializedPropertyAccessException.
     */
    override fun getNavigator(): INavigator {
        return appNavigator
    }

    private val deepLinkCommandFactory: IDeepLinkCommandFactory = DeepLinkCommandFactory()

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val postNotificationPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        skipNextPermissionRequest = !isGranted
        if (isGranted) {
            debug("POST_NOTIFICATION permission granted")
        } else if (!shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
            PermissionAlert.showRationalePostNotificationPermissionAlert(this) { di, _ ->
                di.dismiss()
                openAppSettings()
            }
        } else {
            // In the remaining case the user can still be asked again, so only a short toast is
            // shown.
            Toast.makeText(
                App.get(), "Для отображения уведомлений о различных операциях необходимо дать разрешение", Toast.LENGTH_SHORT
            ).show()
        }
        debug(isGranted)
    }

    private var skipNextPermissionRequest = false

    private lateinit var appNavigator: INavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so it applies to any views the base class
        // creates.
        setTheme(R.style.MaterialAppTheme)
        super.onCreate(savedInstanceState)
        // Built again on every onCreate, including recreation, because the navigator holds this
        // activity and its fragment manager.
        appNavigator = AppNavigator(this, supportFragmentManager)
        // On recreation the FragmentManager restores the fragment itself, and adding another one
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            val screen = getScreen()
            when (screen) {
                Screen.AUTH -> {
                    val fragment = AuthFlowFragment.createInstance(getDeepLinkCommand(intent))
                    // As primary navigation fragment, this fragment's child fragment manager
                    // receives back-stack pops. The CHANGE_PIN branch does not set one.
                    supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment)
                        .setPrimaryNavigationFragment(fragment).commit()
                }

                Screen.CHANGE_PIN -> {
                    val fragment = AuthChangePinFragment.createInstance()
                    supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
                }

                Screen.ADD_ACCOUNT -> {
                    val fragment = AddAccountFlowFragment.createInstance()
                    supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment)
                        .setPrimaryNavigationFragment(fragment).commit()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        debug("Intent data: ${intent?.data}", "DEEPLINK")
        val currentFragment = supportFragmentManager.findFragmentById(android.R.id.content)
        val deepLinkCommand = getDeepLinkCommand(intent)
        if (deepLinkCommand != null) {
            if (currentFragment is AuthFlowFragment) {
                val fragment = AuthFlowFragment.createInstance(deepLinkCommand)
                // Clears every back-stack entry so the restarted auth flow does not sit above
                // screens from the previous run.
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                supportFragmentManager.beginTransaction().apply {
                    replace(android.R.id.content, fragment)
                    setPrimaryNavigationFragment(fragment)
                }.commit()
            } else if (currentFragment is IDeepLinkSupplier) {
                currentFragment.processDeepLinkCommand(deepLinkCommand)
            }
        }
        // Clears the stored intent so getIntent no longer returns this one. This happens even when
        // no command was found.
        setIntent(null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the app settings screen, except the
        // resume that follows a denied permission result.
        if (skipNextPermissionRequest) {
            skipNextPermissionRequest = false
        } else {
            requestNotificationsPermission()
        }
    }

    private fun openAppSettings() {
        try {
            val intentOpenAppSetting = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The package URI points the settings screen at this app's own details page. Any
                // failure to start it is caught and only logged.
                data = Uri.fromParts("package", packageName, null)
            }
            startActivity(intentOpenAppSetting)
        } catch (e: Throwable) {
            debug(e)
        }
    }

    private fun requestNotificationsPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so nothing is requested on
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // True after an earlier denial that can still be asked again: the explanation dialog
            // is shown first, and the request is launched from its button.
            if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                PermissionAlert.showRationalePostNotificationPermissionAlert(this) { di, _ ->
                    di.dismiss()
                    postNotificationPermissionRequest.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                }
            } else {
                postNotificationPermissionRequest.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    // A command passed in the extras takes precedence over one built from the intent data
    private fun getDeepLinkCommand(incomingIntent: Intent?): DeepLinkCommand? {
        val commandFromFactory = deepLinkCommandFactory.createDeepLinkCommand(incomingIntent?.data)
        val anotherCommand = incomingIntent?.serializableExtra<DeepLinkCommand>(EXT_DEEPLINK_COMMAND)
        return anotherCommand ?: commandFromFactory
    }

    private fun getScreen(): Screen {
        // A missing extra, or one of another type, falls back to AUTH.
        return intent.serializableExtra<Screen>(EXT_SCREEN) ?: Screen.AUTH
    }

    /**
     * The reified T supplies the Class that the typed API 33 getter needs. Older versions use the
     * deprecated getter, and the safe cast turns a type mismatch into null.
     */
    private inline fun <reified T : Serializable> Intent.serializableExtra(name: String): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializableExtra(name, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getSerializableExtra(name) as? T
        }
    }
}
