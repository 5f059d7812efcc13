/*
 * Dagger component for the payments feature in FeatureScope. It takes the core and auth component
 * APIs as dependencies and PaymentsModule for its own bindings.
 */
package ru.evdenia.mobileapp.features.payments.di.remote

import dagger.Component

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Component(
    dependencies = [CoreComponentApi::class, AuthComponentApi::class],
    modules = [PaymentsModule::class]
)
@FeatureScope
interface PaymentsComponent : PaymentsComponentApi
