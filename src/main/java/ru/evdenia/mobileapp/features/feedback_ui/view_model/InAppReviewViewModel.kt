/*
 * Decides whether to ask the user for an in-app review and reports when that request is made.
 * checkNeedInAppReview counts a login after update while InAppReviewManager's flag is set, then
 * posts true only when the interactor allows a review and the count has reached three; it never
 * posts false. Both calls swallow every error, so a failure just means no prompt.
 */
package ru.evdenia.mobileapp.features.feedback_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthPreferences
import ru.evdenia.mobileapp.features.feedback.model.interactor.IFeedbackInteractor
import ru.evdenia.mobileapp.features.feedback_ui.InAppReviewManager

class InAppReviewViewModel(
    private val feedbackInteractor: IFeedbackInteractor,
    private val authPreferences: IAuthPreferences
) : ViewModel() {
    private val needInAppReviewLiveData = MutableLiveData<Boolean>()

    fun observeNeedAppReview(owner: LifecycleOwner, observer: Observer<Boolean>) {
        needInAppReviewLiveData.observe(owner, observer)
    }

    fun checkNeedInAppReview() {
        viewModelScope.launch {
            try {
                // Clearing the shared flag right after incrementing means repeated checks add at
                // most one to the stored count until the flag is set again.
                if (InAppReviewManager.needIncreaseCountAppLoginAfterUpdate) {
                    authPreferences.countAppLoginAfterUpdate = authPreferences.countAppLoginAfterUpdate + 1
                    InAppReviewManager.needIncreaseCountAppLoginAfterUpdate = false
                }
                val needShow = feedbackInteractor.needShowAppReview()
                // Example: with the count at 2 nothing is posted even if the interactor says yes;
                // the third counted login lets it through.
                if (needShow && authPreferences.countAppLoginAfterUpdate >= COUNT_APP_LOGIN_AFTER_UPDATE) {
                    needInAppReviewLiveData.value = true
                }
            } catch (e: Throwable) {
                // Игнорируем ошибку
            }
        }
    }

    fun sendLogInAppReviewRequest() {
        viewModelScope.launch {
            try {
                feedbackInteractor.reviewRequestLog()
            } catch (e: Throwable) {
                // Игнорируем ошибку
            }
        }
    }

    companion object {
        private const val COUNT_APP_LOGIN_AFTER_UPDATE = 3
    }
}
