/*
 * Dagger graph for the shared FCM pieces (the repository, its Retrofit APIs and the
 * token-registration use case), built on CoreComponentApi.
 */
package ru.evdenia.mobileapp.features.fcm_core.di

import dagger.Component
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

@[FeatureScope Component(
    modules = [
        FcmCoreModule::class,
        FcmCoreUseCaseModule::class
    ],
    dependencies = [
        CoreComponentApi::class
    ]
)]
internal interface FcmCoreComponent : FcmCoreComponentApi
