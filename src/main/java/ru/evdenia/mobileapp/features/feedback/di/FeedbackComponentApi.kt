/*
 * Exposes the feedback interactor to code outside the feedback component.
 */
package ru.evdenia.mobileapp.features.feedback.di

import ru.evdenia.mobileapp.features.feedback.model.interactor.IFeedbackInteractor

interface FeedbackComponentApi {

    fun provideFeedbackInteractor(): IFeedbackInteractor
}
