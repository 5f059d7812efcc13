/*
 * Runs a per-second countdown for technical works and a one-off server status check for the view,
 * publishing both through LiveData. startTimerJob cancels any running countdown and collects a new
 * one, pushing each second into the timer LiveData. checkTechnicalWork either publishes the
 * returned status or restarts the app when none comes back.
 */
package ru.evdenia.mobileapp.features.server_status_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.evdenia.mobileapp.common.data.ServerModuleStatusDTO
import ru.evdenia.mobileapp.features.core.model.interactor.IServerStatusInteractor
import ru.evdenia.mobileapp.features.core.use_case.IRestartAppUseCase

internal class ServerStatusViewModel(
    private val serverStatusInteractor: IServerStatusInteractor,
    private val restartAppUseCase: IRestartAppUseCase,
) : ViewModel() {

    companion object {
        private const val ONE_SECOND_AS_MILLIS = 1000L
    }

    /**
     * At most one countdown runs at a time; startTimerJob and closeTimer both cancel it first.
     */
    private var job: Job? = null

    private val technicalWorksTimerLivedata = MutableLiveData<Long>()

    private val restartTimerLivedata = MutableLiveData<ServerModuleStatusDTO>()

    fun closeTimer() {
        job?.cancel()
        job = null
    }

    fun startTimerJob(totalSeconds: Long) {
        job?.cancel()

        job = viewModelScope.launch {
            // Captured so onCompletion can tell whether this coroutine is still the current job.
            val currentJob = coroutineContext[Job]
            // onCompletion also runs when the job is cancelled, so the job reference is cleared
            // either way, unless a newer job has already replaced it.
            getTimer(totalSeconds)
                .onCompletion { if (job === currentJob) closeTimer() }
                .collect { technicalWorksTimerLivedata.value = it }
        }
    }

    /**
     * Only building the cold flow runs on Dispatchers.IO; delays and emissions run in the
     * collector's context.
     */
    private suspend fun getTimer(remainingSeconds: Long): Flow<Long> {
        return withContext(Dispatchers.IO) {
            initTimer(remainingSeconds)
        }
    }

    /**
     * For example, 3 emits 3 at once, then 2, 1 and 0, each after one second; 0 emits only 0,
     * since the range is empty.
     */
    private fun initTimer(remainingTime: Long): Flow<Long> {
        // Emits the start value first, then counts down to zero, one step per second
        val oneSecondFlow = (remainingTime - 1 downTo 0)
            .asFlow()
            .onEach { delay(ONE_SECOND_AS_MILLIS) }
            .onStart { emit(remainingTime) }
        return flow {
            oneSecondFlow.collect { emit(it) }
        }
    }

    fun checkTechnicalWork() {
        viewModelScope.launch {
            val response = serverStatusInteractor.checkServerStatusWork()
            // A null status means the app is restarted instead of showing a restart timer.
            if (response != null) {
                restartTimerLivedata.value = response
            } else {
                restartAppUseCase.invoke()
            }
        }
    }

    fun observeTechnicalWorksTimer(owner: LifecycleOwner, observer: Observer<Long>) {
        technicalWorksTimerLivedata.observe(owner, observer)
    }

    fun observeRestartTimer(owner: LifecycleOwner, observer: Observer<ServerModuleStatusDTO>) {
        restartTimerLivedata.observe(owner, observer)
    }
}
