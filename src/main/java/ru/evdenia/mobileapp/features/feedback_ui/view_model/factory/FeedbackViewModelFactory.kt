/*
 * Builds either of the two feedback view models from one shared set of interactors and
 * preferences, so a ViewModelProvider can create them without its own wiring; create picks a
 * branch by the requested class and casts the result back to that type.
 */
package ru.evdenia.mobileapp.features.feedback_ui.view_model.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthPreferences
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.cms.interactor.ICmsInteractor
import ru.evdenia.mobileapp.features.feedback.model.interactor.IFeedbackInteractor
import ru.evdenia.mobileapp.features.feedback_ui.view_model.FeedbackViewModel
import ru.evdenia.mobileapp.features.feedback_ui.view_model.InAppReviewViewModel

class FeedbackViewModelFactory(
    private val feedbackInteractor: IFeedbackInteractor,
    private val accountInteractor: IAccountInteractor,
    private val cmsInteractor: ICmsInteractor,
    private val authPreferences: IAuthPreferences
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because a branch runs only when modelClass accepts the instance it
     * creates.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches supertypes, so a request for plain ViewModel gets a
            // FeedbackViewModel; a class matching neither branch throws IllegalArgumentException.
            modelClass.isAssignableFrom(FeedbackViewModel::class.java) -> {
                FeedbackViewModel(
                    feedbackInteractor = feedbackInteractor,
                    accountInteractor = accountInteractor,
                    cmsInteractor = cmsInteractor
                )
            }

            modelClass.isAssignableFrom(InAppReviewViewModel::class.java) -> {
                InAppReviewViewModel(
                    feedbackInteractor = feedbackInteractor,
                    authPreferences = authPreferences
                )
            }

            else -> throw IllegalArgumentException()
        } as T
    }
}
