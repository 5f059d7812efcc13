/*
 * Serves A/B tests to callers by running repository reads on a background dispatcher, with
 * Dispatchers.IO as the default. When the repository holds no test for a type's code, it builds a
 * default test from that type instead.
 */
package ru.evdenia.mobileapp.features.ab_tests.model.interactor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.evdenia.mobileapp.features.ab_tests.model.AbTest
import ru.evdenia.mobileapp.features.ab_tests.model.repository.IAbTestRepository
import ru.evdenia.mobileapp.features.ab_tests.model.test_types.AbTestType

class AbTestTestServiceInteractor(
    private val repository: IAbTestRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : IAbTestServiceInteractor {

    /**
     * Returns only what the repository already holds, from its cache or stored copy; nothing is
     * fetched from the remote service here.
     */
    override suspend fun loadActiveAbTests(): List<AbTest> = withContext(defaultDispatcher) {
        repository.getAllAbTests()
    }

    override suspend fun getAbTest(abTestType: AbTestType): AbTest = withContext(defaultDispatcher) {
        // Example: a type whose code is absent yields AbTest.default with that code and the type's
        // default variant name, so callers never get null.
        repository.findAbTestByCode(abTestType.code)
            ?: AbTest.default(abTestType.code, abTestType.defaultVariantName)
    }
}
