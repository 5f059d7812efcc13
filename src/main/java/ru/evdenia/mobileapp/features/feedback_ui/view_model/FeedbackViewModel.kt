/*
 * Drives the feedback screen: sendFeedback and getFeedbackThemesList each launch a coroutine in
 * the view model's scope and publish Progress, then Success or Error, into their own LiveData,
 * which the screen subscribes to through the two observe methods. Sending chooses the manager or
 * employee route from the current account's role, while theme loading asks the CMS interactor for
 * the list matching a given service role.
 */
package ru.evdenia.mobileapp.features.feedback_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.cms.interactor.ICmsInteractor
import ru.evdenia.mobileapp.features.cms.model.response.ServiceRoles
import ru.evdenia.mobileapp.features.feedback.dto.FeedbackReasonDto
import ru.evdenia.mobileapp.features.feedback.dto.FeedbackThemesListResponseDto
import ru.evdenia.mobileapp.features.feedback.model.interactor.IFeedbackInteractor
import ru.evdenia.mobileapp.features.utils.debug

class FeedbackViewModel(
    private val feedbackInteractor: IFeedbackInteractor,
    private val accountInteractor: IAccountInteractor,
    private val cmsInteractor: ICmsInteractor
) : ViewModel() {
    /**
     * LiveData keeps its last value, so an observer registered after a call still receives the
     * latest state.
     */
    private val feedbackLiveData = MutableLiveData<FeedbackResult>()
    private val feedbackThemesLiveData = MutableLiveData<FeedbackThemesResult>()

    fun sendFeedback(feedbackText: String, reasonDto: FeedbackReasonDto) {
        viewModelScope.launch {
            try {
                // Progress is set inside the try, so a failure while reading the account is
                // reported as Error like a failed send.
                feedbackLiveData.value = FeedbackResult.Progress
                val account = accountInteractor.getCurrentAccount()
                // Only managers send their account name and phone along; every other role sends
                // just the text and reason.
                if (account.userRoleEnum == UserRole.MANAGER) {
                    feedbackInteractor.sendManagerFeedback(
                        feedbackText,
                        account.accountName,
                        account.phone,
                        reasonDto
                    )
                }
                else {
                    feedbackInteractor.sendEmployeeFeedback(feedbackText, reasonDto)
                }
                feedbackLiveData.value = FeedbackResult.Success
            } catch (t: Throwable) {
                feedbackLiveData.value = FeedbackResult.Error(t)
            }
        }
    }

    fun getFeedbackThemesList(userRole: ServiceRoles) {
        viewModelScope.launch {
            // Progress is emitted before the CMS request starts, and the catch below replaces it
            // with Error if the request throws.
            feedbackThemesLiveData.value = FeedbackThemesResult.Progress
            try {
                val response = cmsInteractor.getFeedbackThemesList(userRole)
                feedbackThemesLiveData.value = FeedbackThemesResult.Success(response)
            }
            catch (t: Throwable) {
                debug(t)
                feedbackThemesLiveData.value = FeedbackThemesResult.Error(t)
            }
        }
    }

    fun observeFeedbackResult(owner: LifecycleOwner, observer: Observer<FeedbackResult>) {
        feedbackLiveData.observe(owner, observer)
    }

    fun observeFeedbackThemesResult(owner: LifecycleOwner, observer: Observer<FeedbackThemesResult>) {
        feedbackThemesLiveData.observe(owner, observer)
    }

    /**
     * Progress and Success are singletons with no data, while Error carries the caught throwable
     * for the observer; being sealed, the states can be covered by an exhaustive when.
     */
    sealed class FeedbackResult {
        object Progress : FeedbackResult()
        object Success : FeedbackResult()
        class Error(val throwable: Throwable) : FeedbackResult()
    }

    sealed class FeedbackThemesResult {
        object Progress : FeedbackThemesResult()
        class Success(val response: FeedbackThemesListResponseDto) : FeedbackThemesResult()
        class Error(val throwable: Throwable) : FeedbackThemesResult()
    }
}
