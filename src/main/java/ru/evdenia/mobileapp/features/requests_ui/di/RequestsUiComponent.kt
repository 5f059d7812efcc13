/*
 * Declares the Dagger graph for the requests screens, built from four feature APIs (auth, core UI,
 * requests, chat) plus RequestsUiModule and held in UiScope. Each fragment calls the inject
 * overload for its own type from initComponent to receive its fields. The two provision methods
 * expose the error resolver and the shared view model factory to anyone holding the component.
 */
package ru.evdenia.mobileapp.features.requests_ui.di

import dagger.Component

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.chat.di.ChatComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.requests.di.RequestsComponentApi
import ru.evdenia.mobileapp.features.requests_ui.fragment.CreateRequestFragment
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestAttachmentsFragment
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestDetailsFragment
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestFullDescriptionFragment
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestListFragment
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestsFlowFragment
import ru.evdenia.mobileapp.features.requests_ui.fragment.filters.RequestFilterChooserFragment
import ru.evdenia.mobileapp.features.requests_ui.fragment.filters.RequestsFiltersFragment
import ru.evdenia.mobileapp.features.requests_ui.view_model.factory.RequestsViewModelFactory
import ru.evdenia.mobileapp.features.scope.UiScope

/**
 * UiScope makes each scoped binding, such as the view model factory, a single instance per built
 * component.
 */
@UiScope
@Component(
    dependencies = [
        AuthComponentApi::class,
        CoreUiComponentApi::class,
        RequestsComponentApi::class,
        ChatComponentApi::class
    ],
    modules = [RequestsUiModule::class]
)
interface RequestsUiComponent {
    /**
     * Dagger picks the overload by static type, so a new fragment needs its own inject method here
     * before it can be injected.
     */
    fun inject(fragment: RequestListFragment)
    fun inject(fragment: RequestDetailsFragment)
    fun inject(fragment: CreateRequestFragment)
    fun inject(fragment: RequestsFiltersFragment)
    fun inject(fragment: RequestsFlowFragment)
    fun inject(fragment: RequestFullDescriptionFragment)
    fun inject(fragment: RequestAttachmentsFragment)
    fun inject(fragment: RequestFilterChooserFragment)

    /**
     * RequestsUiModule does not provide this, so it comes from a dependency API or an injectable
     * constructor.
     */
    fun provideErrorUiResolver(): ErrorUiResolver
    fun provideRequestsViewModelFactory(): RequestsViewModelFactory
}
