/*
 * Observes a LiveData for a single delivered value, then removes the wrapper observer; if the
 * owner is already destroyed, the value is dropped without reaching the caller's observer.
 */
package ru.evdenia.mobileapp.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                removeObserver(this)
                return
            }

            observer.onChanged(value)
            removeObserver(this)
        }

    })
}
