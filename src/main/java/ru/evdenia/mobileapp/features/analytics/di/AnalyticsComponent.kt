/*
 * Singleton-scoped Dagger component that builds the analytics graph from AnalyticsModule plus
 * bindings exposed by CoreComponentApi.
 */
package ru.evdenia.mobileapp.features.analytics.di

import dagger.Component

import javax.inject.Singleton

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi

@Singleton
@Component(
    modules = [AnalyticsModule::class],
    dependencies = [CoreComponentApi::class]
)
internal interface AnalyticsComponent : AnalyticsComponentApi
