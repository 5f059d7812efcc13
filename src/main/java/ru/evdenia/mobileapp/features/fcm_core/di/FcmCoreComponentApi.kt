/*
 * Lists what the FCM-core graph lends dependent components such as FcmComponent: the repository
 * and the registration use case.
 */
package ru.evdenia.mobileapp.features.fcm_core.di

import ru.evdenia.mobileapp.features.fcm_core.model.IFcmRepository
import ru.evdenia.mobileapp.features.fcm_core.model.use_case.IRegisterFcmTokenUseCase

interface FcmCoreComponentApi {
    fun provideFcmRepository(): IFcmRepository
    fun provideRegisterFcmTokenUseCase(): IRegisterFcmTokenUseCase
}
