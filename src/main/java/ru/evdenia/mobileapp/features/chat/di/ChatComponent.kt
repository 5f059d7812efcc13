/*
 * Dagger component for the chat feature, combining ChatModule bindings with those exported by
 * CoreComponentApi, at feature scope.
 */
package ru.evdenia.mobileapp.features.chat.di

import dagger.Component
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

@FeatureScope
@Component(
    modules = [ChatModule::class],
    dependencies = [CoreComponentApi::class]
)
interface ChatComponent : ChatComponentApi
