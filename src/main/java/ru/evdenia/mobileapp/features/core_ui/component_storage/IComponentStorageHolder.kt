package ru.evdenia.mobileapp.features.core_ui.component_storage

/**
 * Gives owners a way to expose the storage only through IComponentStorageApi.
 */
interface IComponentStorageHolder {
    val componentStorage: IComponentStorageApi

    // The same storage for callers that ask for it as a function; its own JVM name keeps it
    // apart from the property's getter.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("componentStorageOf")
    fun getComponentStorage(): IComponentStorageApi = componentStorage
}
