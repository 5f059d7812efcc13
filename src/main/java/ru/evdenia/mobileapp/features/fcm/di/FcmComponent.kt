/*
 * Declares the Dagger graph that injects FcmService; FcmModule builds its bindings from what the
 * core, auth and FCM-core APIs expose, one instance per component under FeatureScope.
 */
package ru.evdenia.mobileapp.features.fcm.di

import dagger.Component
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.fcm_core.di.FcmCoreComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

@[FeatureScope Component(
    modules = [
        FcmModule::class
    ],
    dependencies = [
        CoreComponentApi::class,
        AuthComponentApi::class,
        FcmCoreComponentApi::class
    ]
)]
internal interface FcmComponent : FcmComponentApi
