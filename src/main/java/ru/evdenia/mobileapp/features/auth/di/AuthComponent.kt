/*
 * Declares the Dagger component for the auth feature under FeatureScope. It takes five other
 * feature APIs as dependencies, builds its bindings from AuthModule and AuthUseCaseModule, and
 * exposes them through AuthComponentApi.
 */
package ru.evdenia.mobileapp.features.auth.di

import dagger.Component

import ru.evdenia.mobileapp.features.ab_tests.di.AbTestComponentApi
import ru.evdenia.mobileapp.features.analytics.di.AnalyticsComponentApi
import ru.evdenia.mobileapp.features.chat.di.ChatComponentApi
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.fcm_core.di.FcmCoreComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

/**
 * Bindings marked with FeatureScope are created once per instance of this component.
 */
@FeatureScope
@Component(
    dependencies = [
        CoreComponentApi::class,
        FcmCoreComponentApi::class,
        AnalyticsComponentApi::class,
        AbTestComponentApi::class,
        ChatComponentApi::class
    ],
    modules = [
        AuthModule::class,
        AuthUseCaseModule::class
    ]
)
interface AuthComponent : AuthComponentApi
