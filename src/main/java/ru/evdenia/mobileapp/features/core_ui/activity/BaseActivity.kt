/*
 * Base activity that ties a dependency component to the activity's lifetime. initComponent runs
 * before super.onCreate, so the component exists before the framework restores state.
 * releaseComponent runs only when isFinishing, so recreation on a configuration change keeps the
 * component. The application context must implement IComponentStorageHolder, or the cast throws.
 */
package ru.evdenia.mobileapp.features.core_ui.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import ru.evdenia.mobileapp.features.core_ui.component_storage.IComponentStorageApi
import ru.evdenia.mobileapp.features.core_ui.component_storage.IComponentStorageHolder

abstract class BaseActivity : AppCompatActivity() {

    abstract fun initComponent()

    abstract fun releaseComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        if (isFinishing) {
            releaseComponent()
        }
        super.onDestroy()
    }

    fun getComponentStorage(): IComponentStorageApi = (applicationContext as IComponentStorageHolder).componentStorage

    val componentStorage: IComponentStorageApi
        @JvmName("componentStorage") get() = getComponentStorage()

    /**
     * These reified helpers turn the type argument into the KClass key that the storage methods
     * take.
     */
    inline fun <reified T : Any> IComponentStorageApi.getOrCreateComponent(): T = getOrCreateComponent(T::class)

    inline fun <reified T : Any> IComponentStorageApi.releaseComponent() = releaseComponent(T::class)

}
