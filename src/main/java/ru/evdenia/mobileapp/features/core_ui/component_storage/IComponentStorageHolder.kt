package ru.evdenia.mobileapp.features.core_ui.component_storage

/**
 * Gives owners a way to expose the storage only through IComponentStorageApi.
 */
interface IComponentStorageHolder {
    val componentStorage: IComponentStorageApi
}
