/*
 * Local storage contract for reading and replacing the saved list of A/B tests.
 */
package ru.evdenia.mobileapp.features.ab_tests.model.data_source.local

import ru.evdenia.mobileapp.features.ab_tests.model.AbTest

interface IAbTestPreferences {

    fun getAllAbTests(): List<AbTest>

    fun updateAbTests(abTestList: List<AbTest>)

}
