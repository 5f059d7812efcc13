/*
 * Holds the UI state of an app update check. checkAppUpdates collects the interactor's flow in
 * viewModelScope and stores each AppUpdateAvailabilityResult in a private LiveData. Screens
 * subscribe to that LiveData through observeAppUpdates. requestForUpdate passes a chosen update
 * back to the interactor along with the calling Activity. A failed check is dropped, so observers
 * simply receive no value.
 */
package ru.evdenia.mobileapp.features.updates_ui.view_model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.updates.AppUpdateAvailabilityResult
import ru.evdenia.mobileapp.features.updates.IAppUpdatesInteractor

class AppUpdatesViewModel(
    private val appUpdatesInteractor: IAppUpdatesInteractor
) : ViewModel() {

    private val updateAppLiveData: MutableLiveData<AppUpdateAvailabilityResult> = MutableLiveData()

    // Errors are swallowed
    val errorHandler = CoroutineExceptionHandler { _, _ -> }

    fun checkAppUpdates() {
        // Each call starts a new collection, and earlier ones keep running until the ViewModel is
        // cleared.
        viewModelScope.launch(errorHandler) {
            try {
                appUpdatesInteractor.checkForUpdates().collect {
                    // viewModelScope runs on the main dispatcher, so setting value directly is
                    // allowed here, and each emission replaces the previous result.
                    updateAppLiveData.value = it
                }
            } catch (e: Throwable) {
                // A failed update check is ignored
            }
        }
    }

    fun observeAppUpdates(owner: LifecycleOwner,
                          observer: Observer<AppUpdateAvailabilityResult>) {
        updateAppLiveData.observe(owner, observer)
    }

    fun requestForUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo) {
        appUpdatesInteractor.requestForUpdate(activity, appUpdateInfo)
    }
}
