/*
 * Tells whether the code runs in the app's main process by comparing the current process name with
 * the package name, so a process declared as, say, "pkg:remote" gives false.
 */
package ru.evdenia.mobileapp.features.core

import android.app.Application
import android.content.Context
import android.os.Build
import java.lang.reflect.InvocationTargetException

object ProcessHelper {
    fun isMainProcess(context: Context): Boolean {
        return context.packageName == getProcessName()
    }

    private fun getProcessName(): String {
        // API 28 and up expose the name publicly, while older releases read it reflectively from
        // ActivityThread and wrap any reflection failure in RuntimeException.
        return if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName()
        } else try {
            Class.forName("android.app.ActivityThread").getDeclaredMethod("currentProcessName")
                .invoke(null) as String
        } catch (e: ClassNotFoundException) {
            throw RuntimeException(e)
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e)
        }
    }
}
