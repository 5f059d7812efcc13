/*
 * Starts one background server-status check whenever a response has a status of 500 or above, and
 * returns the response itself right away in every case. If the check yields a status object, it
 * opens TechnicalWorksWarningActivity and ends the process. The job is stored in the companion
 * object, so all instances share one check.
 */
package ru.evdenia.mobileapp.driver.other.network.networkClient

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.Response
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.features.core.model.interactor.IServerStatusInteractor
import ru.evdenia.mobileapp.features.server_status_ui.activity.TechnicalWorksWarningActivity

class InternalErrorInterceptor(private val serverStatusInteractor: IServerStatusInteractor) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // Locking on the companion object guards the shared job across threads and instances.
        if (response.code >= 500) synchronized(InternalErrorInterceptor) {
            // A check that is still running absorbs further errors, so a burst of 500s starts only
            // one check.
            if (checkServerStatusJob?.isActive == true) return@synchronized
            checkServerStatusJob = CoroutineScope(Dispatchers.IO).launch {
                serverStatusInteractor.checkServerStatusWork()?.let { serverModuleStatusDTO ->

                    App.get().applicationContext
                        .let { TechnicalWorksWarningActivity.getIntent(it, serverModuleStatusDTO) }
                        .let { intent ->
                            // Shows the maintenance screen and terminates the current process
                            withContext(Dispatchers.Main) {
                                App.get().startActivity(intent)
                                Runtime.getRuntime().exit(0)
                            }
                        }
                }
            }
        }

        return response
    }

    companion object {
        private var checkServerStatusJob: Job? = null
    }
}
