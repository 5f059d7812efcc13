/*
 * Reports whether onboarding is enabled by reading the flag directly from the injected auth
 * preferences, adding no logic of its own.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl

import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthPreferences
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IIsOnBoardingEnabledUseCase

internal class IsOnBoardingEnabledUseCase(
    val authPreferences: IAuthPreferences
) : IIsOnBoardingEnabledUseCase {

    override suspend operator fun invoke() = authPreferences.isOnBoardingEnabled
}
