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
            // Service id 0 marks the common (total) limit. Only the first such entry is used, and
            // any further id-0 entries are dropped.
            val commonLimit = cardOrderLimits.firstOrNull { it.service.id == 0L }

            // If no id-0 entry exists, a fixed placeholder total is used instead, so mapFrom never
            // returns a null totalLimit.
            val totalLimit = commonLimit?.let {
                EditableLimitViewData(
                    serviceName = commonLimit.service.name,
                    serviceSize = commonLimit.size,
                    periodId = commonLimit.periodId,
                    serviceUnit = commonLimit.service.unit,
                    fuelQuantity = commonLimit.commonLimit,
                    isTotalLimit = true,
                    commonLimitId = commonLimit.service.id,
                )
            } ?: EditableLimitViewData(
                serviceName = "Суммарный лимит",
                serviceSize = BigDecimal(999999),
                periodId = 0,
                serviceUnit = "₽",
                fuelQuantity = 0,
                isTotalLimit = true,
                commonLimitId = 0,
            )

            // Id-0 entries are excluded, so the total limit never appears again inside the group
            // list.
            val limitsList = cardOrderLimits.filter {
                it.service.id != 0L
            }.map { cardOrderLimit ->
                EditableLimitViewData(
                    serviceName = cardOrderLimit.service.name,
                    serviceSize = cardOrderLimit.size,
                    periodId = cardOrderLimit.periodId,
                    serviceUnit = cardOrderLimit.service.unit,
                    fuelQuantity = cardOrderLimit.commonLimit,
                    isTotalLimit = IndividualServiceIds.values.contains(cardOrderLimit.service.id) || cardOrderLimit.commonLimit == 0L,
                    commonLimitId = cardOrderLimit.service.id
                )
            }.sortedBy { it.commonLimitId }

            // There is always exactly one group, even when limitsList is empty.
            return EditableLimitsViewData(
                totalLimit = totalLimit,
                limitGroupList = listOf(
                    EditableLimitGroupViewData(
                        groupName = "Лимиты Северная Заправка",
                        limitItemList = limitsList
                    )
                )
            )
        }

        /**
         * Fixed sample data that does not depend on any DTOs.
         */
        fun mock() =
            EditableLimitsViewData(
                totalLimit = EditableLimitViewData(
                    serviceName = "Суммарный лимит",
                    serviceSize = BigDecimal(999999),
                    periodId = 3,
                    serviceUnit = "₽",
                    fuelQuantity = 0,
                    isTotalLimit = true,
                    commonLimitId = 0,
                ),
                limitGroupList = listOf(
                    EditableLimitGroupViewData(
                        groupName = "",
                        limitItemList = listOf(
                            EditableLimitViewData(
                                serviceName = "ДТ",
                                serviceSize = BigDecimal(8000),
                                periodId = 3,
                                serviceUnit = "л",
                                fuelQuantity = 1,
                                isTotalLimit = false,
                                commonLimitId = 1000L,
                            ),
                            EditableLimitViewData(
                                serviceName = "АИ-92",
                                serviceSize = BigDecimal(8000),
                                periodId = 3,
                                serviceUnit = "л",
                                fuelQuantity = 2,
                                isTotalLimit = false,
                                commonLimitId = 1001L
                            ),
                            EditableLimitViewData(
                                serviceName = "АИ-95",
                                serviceSize = BigDecimal(8000),
                                periodId = 3,
                                serviceUnit = "л",
                                fuelQuantity = 2,
                                isTotalLimit = false,
                                commonLimitId = 1002L,
                            ),
                        ),
                        null
                    )
                )
            )
    }

    /**
     * A null total limit counts as not unlimited.
     */
    fun isTotalLimitUnlimited() = totalLimit?.isUnlimited ?: false
}
