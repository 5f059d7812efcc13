/*
 * Fetches an AB test through the feature component kept in the app's component storage, either as
 * a suspend call or launched on the main thread with a callback.
 */
package ru.evdenia.mobileapp.features.ab_tests

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.features.ab_tests.di.AbTestComponentApi
import ru.evdenia.mobileapp.features.ab_tests.model.AbTest
import ru.evdenia.mobileapp.features.ab_tests.model.test_types.AbTestType

suspend fun getAbTest(abTestType: AbTestType): AbTest {
    return App.get().componentStorage.getOrCreateComponent(AbTestComponentApi::class)
        .provideAbTestServiceInteractor().getAbTest(abTestType)
}

/**
 * Launches in a new main-dispatcher scope that is not tied to any lifecycle, so the returned Job
 * is the only way to cancel it. The callback receives the same type instance that was passed in,
 * together with the result.
 */
fun <T : AbTestType> getAbTestWithJob(abTestType: T, onAbTest: (T, AbTest) -> Unit): Job {
    return CoroutineScope(Dispatchers.Main).launch {
        val test = getAbTest(abTestType)
        onAbTest(abTestType, test)
    }
}
