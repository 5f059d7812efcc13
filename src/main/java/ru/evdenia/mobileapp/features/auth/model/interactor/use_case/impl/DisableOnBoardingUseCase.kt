/*
 * Turns off onboarding by writing false to the isOnBoardingEnabled preference. It takes no input
 * and returns nothing.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl

import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthPreferences
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IDisableOnBoardingUseCase

class DisableOnBoardingUseCase(
    val authPreferences: IAuthPreferences
) : IDisableOnBoardingUseCase {

    override suspend operator fun invoke() {
        authPreferences.isOnBoardingEnabled = false
    }
}
