package ru.evdenia.mobileapp.features.core_ui.view_model

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Delivers each set value at most once: the pending flag is cleared by the first callback, so
 * redelivery after a lifecycle restart is dropped.
 */
class SingleEventLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)
    private val observerWrapper = ObserverWrapper()

    @Suppress("HasPlatformType")
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.d("ViewModel", "Multiple observers registered but only one will be notified of changes.")
        }

        // There is one shared wrapper, so a new observe replaces the delegate and earlier
        // observers stop being called. It is unregistered from the earlier owner first, as
        // LiveData rejects one observer under two lifecycles.
        observerWrapper.baseObserver = observer
        removeObserver(observerWrapper)
        super.observe(owner, observerWrapper)
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    @MainThread
    fun call() {
        value = null
    }

    private inner class ObserverWrapper(
        var baseObserver: Observer<in T>? = null
    ) : Observer<T> {

        override fun onChanged(data: T) {
            // Only the first callback after setValue passes.
            if (pending.compareAndSet(true, false)) {
                baseObserver?.onChanged(data)
            }
        }
    }
}
