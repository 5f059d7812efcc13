/*
 * Persists the full A/B test list as one Gson JSON string in SharedPreferences, so each update
 * replaces the stored list whole.
 */
package ru.evdenia.mobileapp.features.ab_tests.model.data_source.local

import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ru.evdenia.mobileapp.features.ab_tests.model.AbTest

class AbTestPreferences(
    private val preferences: SharedPreferences
): IAbTestPreferences {

    companion object {
        private const val AB_TESTS_DATA = "AB_TESTS_DATA"
    }

    private val gson = Gson()

    override fun getAllAbTests(): List<AbTest> {
        // A missing key or null value falls back to "[]", giving an empty list instead of null.
        val stringList = preferences.getString(AB_TESTS_DATA, "[]")?: "[]"
        // The anonymous TypeToken keeps the generic element type, so Gson builds AbTest objects.
        return gson.fromJson(stringList, object : TypeToken<List<AbTest>>(){}.type)
    }

    override fun updateAbTests(abTestList: List<AbTest>) {
        preferences.edit().putString(AB_TESTS_DATA, gson.toJson(abTestList)).apply()
    }


}
