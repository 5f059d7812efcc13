/*
 * Contract for reading A/B tests in suspend functions, where getAbTest always returns a non-null
 * test for the requested type.
 */
package ru.evdenia.mobileapp.features.ab_tests.model.interactor

import ru.evdenia.mobileapp.features.ab_tests.model.AbTest
import ru.evdenia.mobileapp.features.ab_tests.model.test_types.AbTestType

interface IAbTestServiceInteractor {
    suspend fun loadActiveAbTests(): List<AbTest>
    suspend fun getAbTest(abTestType: AbTestType): AbTest
}
