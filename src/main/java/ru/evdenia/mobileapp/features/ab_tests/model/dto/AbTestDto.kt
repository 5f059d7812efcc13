/*
 * Gson shape of one A/B test assignment from the remote service. AbTest.mapFrom copies the code,
 * names, start date and variant numbers, and drops idTest, idSource, active and idVariant.
 */
package ru.evdenia.mobileapp.features.ab_tests.model.dto

import com.google.gson.annotations.SerializedName

data class AbTestDto (
    @SerializedName("idTest")
    val idTest: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("idSource")
    val idSource: String,
    @SerializedName("testName")
    val testName: String,
    @SerializedName("dateStart")
    val dateStart: String,
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("idVariant")
    val idVariant : String,
    @SerializedName("variantName")
    val variantName: String,
    @SerializedName("variantNumber")
    val variantNumber: Int,
    @SerializedName("variantsCount")
    val variantsCount: Int
)
