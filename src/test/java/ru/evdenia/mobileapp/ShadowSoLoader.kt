package ru.evdenia.mobileapp

import android.content.Context
import com.facebook.soloader.SoLoader
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Host stand-in for SoLoader under Robolectric: the JVM host gives the app no native library
 * folder and loads no Android .so files, so initialising the native loader does nothing here.
 */
@Implements(SoLoader::class)
class ShadowSoLoader {
    companion object {
        @JvmStatic
        @Implementation
        fun init(context: Context, nativeExopackage: Boolean) {
        }
    }
}
