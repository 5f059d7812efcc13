/*
 * Switches a fine to autopay and loads a fine's photos through the interactor, then publishes each
 * outcome as a sealed Success or Error result on its own LiveData. Each public action starts a
 * coroutine in viewModelScope and wraps the interactor call in runCatching, so failures become
 * Error values instead of crashing. LiveData is set through value, which works here because
 * viewModelScope runs on the main dispatcher. The UI subscribes through the two observe methods,
 * tied to a lifecycle owner.
 */
package ru.evdenia.ecosystem.features.fines_ui.view_models

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.launch
import ru.evdenia.ecosystem.features.fines.interactor.IFinesInteractor
import ru.evdenia.ecosystem.features.fines_ui.model.FinesDto
import ru.evdenia.ecosystem.features.fines_ui.model.mapTo

class FinesDetailsViewModel(
    private val finesInteractor: IFinesInteractor
) : ViewModel() {
    private val finePaymentMutableLiveData: MutableLiveData<FinePaymentsResult> = MutableLiveData()
    private val bitmapFineMutableLiveData: MutableLiveData<FineImagesResult> = MutableLiveData()

    fun sendFineForPayments(idFine: String) {
        viewModelScope.launch {
            runCatching {
                val data = finesInteractor.setAutoPayStateToFine(idFine)
                // An exception thrown by mapTo is also caught and reported as Error.
                finePaymentMutableLiveData.value = FinePaymentsResult.Success(data.mapTo())
            }.onFailure { exception ->
                finePaymentMutableLiveData.value = FinePaymentsResult.Error(exception)
            }
        }
    }

    fun getFineImages(idFine: String) {
        viewModelScope.launch {
            runCatching {
                val photosBase64 = finesInteractor.getFinePhotos(idFine)
                // Each string is decoded on its own, so the list keeps the same order and size as
                // photosBase64. Valid Base64 that is not an image gives null, but malformed Base64
                // throws and fails the whole call.
                val bitmaps = photosBase64.map { base64 ->
                    decodeBase64ToBitmap(base64)
                }
                bitmapFineMutableLiveData.value =
                    FineImagesResult.Success(images = bitmaps, base64StringList = photosBase64)
            }.onFailure {
                bitmapFineMutableLiveData.value = FineImagesResult.Error(it)
            }
        }
    }

    @OptIn(ExperimentalEncodingApi::class)
    fun decodeBase64ToBitmap(base64String: String): Bitmap? {
        // Uses the standard Base64 alphabet and throws IllegalArgumentException on malformed
        // input.
        val decodedBytes = Base64.decode(base64String)
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }

    fun observeFinePaymentsResult(
        owner: LifecycleOwner,
        observer: Observer<FinePaymentsResult>
    ) {
        finePaymentMutableLiveData.observe(owner, observer)
    }

    fun observeBitmapFineResult(
        owner: LifecycleOwner,
        observer: Observer<FineImagesResult>
    ) {
        bitmapFineMutableLiveData.observe(owner, observer)
    }

    sealed class FinePaymentsResult {
        data class Success(val fine: FinesDto) : FinePaymentsResult()
        data class Error(val throwable: Throwable) : FinePaymentsResult()
    }

    sealed class FineImagesResult {
        /**
         * Position i in images was decoded from position i in base64StringList.
         */
        data class Success(val images: List<Bitmap?>, val base64StringList: List<String>) : FineImagesResult()
        data class Error(val throwable: Throwable) : FineImagesResult()
    }
}
