/*
 * Turns a list of card order limits into the view model of an editable limits screen: one total
 * limit plus a single group holding every other limit. The entry whose service id is 0 becomes the
 * total limit, and a fixed default is used when no such entry exists. The remaining entries are
 * flagged as individual or shared and sorted by their common limit id. A fixed sample instance is
 * also available, and the whole structure is Serializable so it can be passed between screens.
 */
package ru.evdenia.mobileapp.features.home_ui.manager.view.limits

import java.io.Serializable
import java.math.BigDecimal

import ru.evdenia.mobileapp.features.cards.model.IndividualServiceIds
import ru.evdenia.mobileapp.features.cards.model.dto.CardOrderLimitDto

data class EditableLimitsViewData(
    val totalLimit: EditableLimitViewData?,
    val limitGroupList: List<EditableLimitGroupViewData>,
) : Serializable {

    companion object {
        fun mapFrom(cardOrderLimits: List<CardOrderLimitDto>): EditableLimitsViewData {
            // Service id 0 marks the total limit; firstOrNull means that if several entries have
            // id 0, only the first becomes the total.
            val commonLimit = cardOrderLimits.firstOrNull { it.service.id == 0L }

            // When no id-0 entry is present, the elvis branch builds a default total with size
            // 999999, periodId 0 and commonLimitId 0, so totalLimit is never null after mapFrom.
            val totalLimit = commonLimit?.let {
                EditableLimitViewData(
                    name = commonLimit.service.name,
                    size = commonLimit.size,
                    periodId = commonLimit.periodId,
                    unitName = commonLimit.service.unit,
                    commonLimitId = commonLimit.commonLimit,
                    isIndividual = true,
                    id = commonLimit.service.id,
                )
            } ?: EditableLimitViewData(
                name = "Суммарный лимит",
                size = BigDecimal(999999),
                periodId = 0,
                unitName = "₽",
                commonLimitId = 0,
                isIndividual = true,
                id = 0,
            )

            // Id-0 entries are dropped so the total does not also appear in the group. A limit
            // counts as individual when its service id is in IndividualServiceIds.values or its
            // commonLimit is 0. sortedBy is stable, so limits with the same commonLimitId stay
            // together in input order; for example, ids 2, 0, 2, 1 come out as 0, 1, 2, 2.
            val limitsList = cardOrderLimits.filter {
                it.service.id != 0L
            }.map { cardOrderLimit ->
                EditableLimitViewData(
                    name = cardOrderLimit.service.name,
                    size = cardOrderLimit.size,
                    periodId = cardOrderLimit.periodId,
                    unitName = cardOrderLimit.service.unit,
                    commonLimitId = cardOrderLimit.commonLimit,
                    isIndividual = IndividualServiceIds.values.contains(cardOrderLimit.service.id) || cardOrderLimit.commonLimit == 0L,
                    id = cardOrderLimit.service.id
                )
            }.sortedBy { it.commonLimitId }

            // Every non-total limit goes into one group with a fixed name, so limitGroupList
            // always has exactly one element here.
            return EditableLimitsViewData(
                totalLimit = totalLimit,
                limitGroupList = listOf(
                    EditableLimitGroupViewData(
                        name = "Лимиты Северная Заправка",
                        additionalLimits = limitsList
                    )
                )
            )
        }

        /**
         * Fixed sample data: one total and three limits, two of which share commonLimitId 2 and
         * one uses 1.
         */
        fun mock() =
            EditableLimitsViewData(
                totalLimit = EditableLimitViewData(
                    name = "Суммарный лимит",
                    size = BigDecimal(999999),
                    periodId = 3,
                    unitName = "₽",
                    commonLimitId = 0,
                    isIndividual = true,
                    id = 0,
                ),
                limitGroupList = listOf(
                    EditableLimitGroupViewData(
                        name = "",
                        additionalLimits = listOf(
                            EditableLimitViewData(
                                name = "ДТ",
                                size = BigDecimal(8000),
                                periodId = 3,
                                unitName = "л",
                                commonLimitId = 1,
                                isIndividual = false,
                                id = 1000L,
                            ),
                            EditableLimitViewData(
                                name = "АИ-92",
                                size = BigDecimal(8000),
                                periodId = 3,
                                unitName = "л",
                                commonLimitId = 2,
                                isIndividual = false,
                                id = 1001L
                            ),
                            EditableLimitViewData(
                                name = "АИ-95",
                                size = BigDecimal(8000),
                                periodId = 3,
                                unitName = "л",
                                commonLimitId = 2,
                                isIndividual = false,
                                id = 1002L,
                            ),
                        ),
                        null
                    )
                )
            )
    }

    /**
     * Returns false both when the total is not unlimited and when totalLimit is null, which the
     * constructor allows even though mapFrom never produces it.
     */
    fun isTotalLimitUnlimited() = totalLimit?.isUnlimited ?: false
}
