/*
 * Fetches a user's A/B tests from the remote API, saves them to preferences and keeps them in an
 * in-memory list. loadAllAbTests refreshes both the saved copy and the list. getAllAbTests and
 * findAbTestByCode read preferences only while that list is still unset.
 */
package ru.evdenia.mobileapp.features.ab_tests.model.repository

import ru.evdenia.mobileapp.features.ab_tests.model.AbTest
import ru.evdenia.mobileapp.features.ab_tests.model.data_source.local.IAbTestPreferences
import ru.evdenia.mobileapp.features.ab_tests.model.data_source.remote.IAbTestServiceApi

/** Класс для общей логики между хранилищем AB тестов и сервисом A/B тестирования */
class AbTestRepository(
    private val abTestApi: IAbTestServiceApi,
    private val abTestPreferences: IAbTestPreferences
) : IAbTestRepository {
    override suspend fun loadAllAbTests(userId: String): List<AbTest> {
        val abTestList = abTestApi.getAbTests(userId).map {
            AbTest.mapFrom(it).apply {
                // Tags each mapped test with the user it was loaded for.
                this.userId = userId
            }
        }
        // Saving comes before the cache update, so if saving throws, the in-memory list keeps its
        // old contents.
        abTestPreferences.updateAbTests(abTestList)
        abTestListCache = abTestList
        return abTestList
    }

    override suspend fun getAllAbTests(): List<AbTest> {
        if (abTestListCache == null) {
            // Any non-null result, even an empty list, fills the cache, and later calls skip
            // preferences until loadAllAbTests replaces it.
            abTestListCache = abTestPreferences.getAllAbTests()
        }
        return abTestListCache ?: emptyList()
    }

    override suspend fun findAbTestByCode(code: String): AbTest? {
        // A linear scan, so with duplicate codes the first test in list order wins.
        return getAllAbTests().firstOrNull { it.code == code }
    }

    override suspend fun registerUserById(userId: String) {
        abTestApi.addUser(userId)
    }

    /**
     * Null means nothing has been loaded yet in this instance.
     */
    private var abTestListCache: List<AbTest>? = null
}
