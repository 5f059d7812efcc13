/*
 * Extensions that replace a MutableLiveData value with the result of a function applied to it.
 */
package ru.evdenia.mobileapp.features.core_ui.view_model

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.update(body: (T) -> T) {
    value?.let { value = body(it) }
}

@Suppress("UNCHECKED_CAST")
fun <T> MutableLiveData<T>.postUpdate(body: (T) -> T) {
    postValue(body(value as T))
}
