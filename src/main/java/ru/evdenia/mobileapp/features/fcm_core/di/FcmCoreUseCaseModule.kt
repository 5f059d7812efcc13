/*
 * Binds the token-registration use case to RegisterFcmTokenUseCase, fed with the repository that
 * FcmCoreModule provides in the same component.
 */
package ru.evdenia.mobileapp.features.fcm_core.di

import dagger.Module
import dagger.Provides
import ru.evdenia.mobileapp.features.fcm_core.model.IFcmRepository
import ru.evdenia.mobileapp.features.fcm_core.model.use_case.IRegisterFcmTokenUseCase
import ru.evdenia.mobileapp.features.fcm_core.model.use_case.impl.RegisterFcmTokenUseCase
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Module
internal class FcmCoreUseCaseModule {
    @[Provides FeatureScope]
    /**
     * Scoped, so FcmCoreComponent hands out one use case per component instance.
     */
    fun provideRegisterFcmTokenUseCase(fcmRepository: IFcmRepository): IRegisterFcmTokenUseCase =
        RegisterFcmTokenUseCase(fcmRepository)
}
