/*
 * Runs a two-minute countdown job and, only while that job is alive, fetches car insurance offers
 * through the interactor and publishes Progress, Success or Error states in LiveData.
 * startChronometerJob must be called before loadCarOfferList, which otherwise does nothing. When
 * the countdown ends, the job is cleared and true is posted to the close LiveData, which stops
 * further searches.
 */
package ru.evdenia.mobileapp.features.insurance_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoCarDto
import ru.evdenia.mobileapp.features.insurance.model.interactor.IOsagoInsuranceInteractor
import ru.evdenia.mobileapp.features.utils.debug

class OsagoOfferListViewModel(
    private val insuranceInteractor: IOsagoInsuranceInteractor
): ViewModel() {

    private var chronometerJob: Job? = null
    private var searchJob: Job? = null

    private val insuranceOfferListLiveData = MutableLiveData<SearchOfferResult>()
    private val closeChronometerLivedata: MutableLiveData<Boolean> = MutableLiveData()

    fun loadCarOfferList(carId: String, firstRequest: Boolean) {
        // Searches are gated by the countdown: a null job means it was never started or has
        // already closed.
        if(chronometerJob == null) return
        // Only the newest search may post a result; the cancelled one ends with a
        // CancellationException that is swallowed below.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                if (firstRequest)
                    insuranceOfferListLiveData.value = SearchOfferResult.Progress
                else {
                    // Repeated requests wait before querying again
                    delay(CONST_5_SECONDS_IN_MS)
                }
                val carWithOffers = insuranceInteractor.getCarOffersRequest(carId)
                insuranceOfferListLiveData.value = SearchOfferResult.Success(carWithOffers)
            }catch (er: Throwable){
                debug(er)
                // Cancellation from a newer search or a cleared ViewModel is not reported as
                // Error.
                if(er is CancellationException) return@launch
                insuranceOfferListLiveData.value = SearchOfferResult.Error(er)
            }
        }
    }

    fun observeOfferList(owner: LifecycleOwner, observer: Observer<SearchOfferResult>) {
        insuranceOfferListLiveData.observe(owner, observer)
    }

    fun observeCloseChronometer(owner: LifecycleOwner, observer: Observer<Boolean>) {
        closeChronometerLivedata.observe(owner, observer)
    }

    private fun closeChronometer(observer: Observer<Boolean>? = null) {
        chronometerJob?.cancel()
        chronometerJob = null
        // Posted on every close; the optional observer lets a one-shot listener detach itself.
        closeChronometerLivedata.value = true
        observer?.let { closeChronometerLivedata.removeObserver(it) }
    }

    // Counts down once a second, then emits zero and closes the chronometer
    private suspend fun initChronometer(): Flow<Long> = (CONST_2_MINUTES downTo 0).asFlow()
        .onEach { delay(1000L) }
        .onStart { emit(CONST_2_MINUTES) }
        .onCompletion {
            // Timing example: 120 is emitted at once, then 120 down to 0 one per second, so this
            // final 0 arrives after about 121 seconds.
            emit(0L)
            closeChronometer()
        }

    /**
     * The flow is cold, so the IO dispatcher only covers building it; collection runs in the
     * caller's coroutine.
     */
    private suspend fun getChronometer(): Flow<Long> = withContext(Dispatchers.IO){
        initChronometer()
    }

    fun startChronometerJob(){
        chronometerJob?.cancel()
        chronometerJob = viewModelScope.launch {
            // Emitted values are discarded; only the job's lifetime matters, because it gates
            // loadCarOfferList.
            getChronometer().onCompletion {
                closeChronometer()
            }.collect()
        }
    }

    sealed class SearchOfferResult {
        class Success(
            val osagoCarDto: OsagoCarDto?
        ) : SearchOfferResult()

        /**
         * Posted only for the first request of a series; repeated requests keep the previous state
         * during their delay.
         */
        object Progress : SearchOfferResult()

        class Error(
            val throwable: Throwable
        ) : SearchOfferResult()
    }

    companion object{
        /**
         * A count of seconds, since each step waits 1000 ms.
         */
        private const val CONST_2_MINUTES = 120L
        private const val CONST_5_SECONDS_IN_MS = 5000L
    }
}
