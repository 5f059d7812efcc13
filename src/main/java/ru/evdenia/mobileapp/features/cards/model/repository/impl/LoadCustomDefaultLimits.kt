/*
 * Supplies the default limits for a new cards order: a single daily sum limit under service id 0
 * with a size of 999999. createCardsOrder treats that value as no limit and drops it.
 */
package ru.evdenia.mobileapp.features.cards.model.repository.impl

import java.math.BigDecimal

import ru.evdenia.mobileapp.features.cards.model.LimitPeriod
import ru.evdenia.mobileapp.features.cards.model.dto.CardOrderLimitDto
import ru.evdenia.mobileapp.features.cards.model.dto.CardOrderLimitServiceDto

suspend fun loadCustomDefaultLimits(): List<CardOrderLimitDto> {
    return listOf(
        CardOrderLimitDto(
            BigDecimal(999_999),
            0L,
            false,
            CardOrderLimitServiceDto(
                id = 0,
                name = "Суммарный лимит",
                unit = "руб",
                product = ""
            ),
            true,
            LimitPeriod.DAILY.serverValue
        )
    )
}
