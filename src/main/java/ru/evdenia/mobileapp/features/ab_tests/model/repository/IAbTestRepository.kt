/*
 * Contract for A/B test data; only loading takes a user id, and a code lookup returns null on no
 * match.
 */
package ru.evdenia.mobileapp.features.ab_tests.model.repository

import ru.evdenia.mobileapp.features.ab_tests.model.AbTest

interface IAbTestRepository {
    suspend fun loadAllAbTests(userId: String): List<AbTest>
    suspend fun getAllAbTests(): List<AbTest>
    suspend fun findAbTestByCode(code: String): AbTest?
    suspend fun registerUserById(userId: String)
}
