/*
 * Holds one A/B test assignment for the app, built either from a server DTO or as a placeholder
 * with a chosen variant name. Both factories leave userId at its empty default; it is a var so it
 * can be filled in after mapping.
 */
package ru.evdenia.mobileapp.features.ab_tests.model

import ru.evdenia.mobileapp.features.ab_tests.model.dto.AbTestDto

data class AbTest(
    var userId: String = "",
    val code: String, //код AB теста
    val testName: String, //Наименование теста для апки
    val dateStart: String,
    val variantName: String,
    val variantNumber: Int,
    val variantsCount: Int
) {
    companion object {

        fun mapFrom(abTestDto: AbTestDto) =
            AbTest(
                code = abTestDto.code,
                testName = abTestDto.testName,
                dateStart = abTestDto.dateStart,
                variantName = abTestDto.variantName,
                variantNumber = abTestDto.variantNumber,
                variantsCount = abTestDto.variantsCount
            )


        /**
         * Builds a placeholder: only code and variantName carry values, while names and dates are
         * empty and variantNumber and variantsCount are 0.
         */
        fun default(code: String, defaultVariantName: String): AbTest =
            AbTest(
                code = code,
                testName = "",
                dateStart = "",
                variantName = defaultVariantName,
                variantNumber = 0,
                variantsCount = 0
            )
    }
}
