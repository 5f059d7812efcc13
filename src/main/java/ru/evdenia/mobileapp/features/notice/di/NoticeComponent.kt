/*
 * Dagger component for notifications, combining NoticeModule with dependencies exposed by
 * CoreComponentApi and exposing NoticeComponentApi to callers.
 */
package ru.evdenia.mobileapp.features.notice.di

import dagger.Component
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi
import ru.evdenia.mobileapp.features.scope.FeatureScope

/**
 * [Component] модуля уведомлений
 */
@FeatureScope
@Component(
    dependencies = [
        CoreComponentApi::class
    ],
    modules = [
        NoticeModule::class
    ]
)
interface NoticeComponent : NoticeComponentApi
