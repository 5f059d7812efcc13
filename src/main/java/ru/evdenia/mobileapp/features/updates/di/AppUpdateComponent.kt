/*
 * Declares the Dagger component for the update feature. It is built from AppUpdateModule plus the
 * core and auth component APIs it depends on, and exposes AppUpdateComponentApi.
 */
package ru.evdenia.mobileapp.features.updates.di

import dagger.Component
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Component(
    modules = [
        AppUpdateModule::class
    ],
    dependencies = [
        //Core
        CoreComponentApi::class,
        //Auth
        AuthComponentApi::class,
    ]
)
@FeatureScope
internal interface AppUpdateComponent : AppUpdateComponentApi
