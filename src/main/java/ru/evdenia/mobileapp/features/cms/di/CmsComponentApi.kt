package ru.evdenia.mobileapp.features.cms.di

import ru.evdenia.mobileapp.features.cms.interactor.ICmsInteractor

/**
 * API для доступа к готовым сервисам в [CmsComponent]
 */
interface CmsComponentApi {

    /**
     * Предоставляет интерактор для работы с CMS
     */
    fun provideCmsInteractor(): ICmsInteractor
}
