/*
 * A parameterless suspend invoke operator that answers the onboarding flag as a Boolean.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case

interface IIsOnBoardingEnabledUseCase {
    suspend operator fun invoke(): Boolean
}
