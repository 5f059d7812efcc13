/*
 * Dagger component for the notification UI. It takes its bindings from NoticeUiModule and from the
 * notice, auth and core UI component APIs, and exposes them through NoticeUiComponentApi.
 */
package ru.evdenia.mobileapp.features.notice_ui.di

import dagger.Component

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.notice.di.NoticeComponentApi
import ru.evdenia.mobileapp.features.scope.UiScope

@Component(
    modules = [
        NoticeUiModule::class
    ],
    dependencies = [
        NoticeComponentApi::class,
        AuthComponentApi::class,
        CoreUiComponentApi::class
    ]
)
/**
 * UiScope bindings, such as the view model factory, are kept as one instance per component.
 */
@UiScope
internal interface NoticeUiComponent : NoticeUiComponentApi
