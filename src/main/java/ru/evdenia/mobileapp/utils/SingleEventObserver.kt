/*
 * Observer that fires once: it detaches from liveData before running executable, and isProcessed,
 * cleared during the callback, makes a nested onChanged call do nothing.
 */
package ru.evdenia.mobileapp.utils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventObserver<T>(
    val liveData: MutableLiveData<T>,
    val executable: () -> Unit
) : Observer<T> {
    var isProcessed = AtomicBoolean(true)


    override fun onChanged(t: T) {
        if (isProcessed.get()) {
            isProcessed.set(false)
            liveData.removeObserver(this)
            executable.invoke()
            isProcessed.set(true)
        }
    }
}
