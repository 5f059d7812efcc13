/*
 * Saves a card's edited limits. Each form limit is paired with the card's current balance, then
 * all limits are bundled into one request, serialized to JSON and sent under the card number.
 */
package ru.evdenia.mobileapp.features.cards.model.repository.impl

import com.google.gson.GsonBuilder

import org.json.JSONObject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import ru.evdenia.mobileapp.features.cards.model.ChangeLimitsFromData
import ru.evdenia.mobileapp.features.cards.model.dto.CardDto
import ru.evdenia.mobileapp.features.cards.model.dto.ChangeLimitDto
import ru.evdenia.mobileapp.features.cards.model.dto.ChangeLimitsRequestDto
import ru.evdenia.mobileapp.features.cards.model.dto.ChangeSumLimitDto

suspend fun ManagerCardsRepository.saveLimits(
    currentFromData: ChangeLimitsFromData,
    cardDto: CardDto
) {
    // Each form limit takes the balance of the card limit with the same service id. The balance is
    // null when the card lacks that limit or the whole list.
    val offlineLimits = currentFromData.limitViewData.offlineLimits.map { limitEntry ->
        val availableVolume =
            cardDto.offlineLimits?.find { it.service.serviceId == limitEntry.id }?.balance
        ChangeLimitDto.mapFrom(limitEntry, availableVolume)
    }
    val onlineLimits = currentFromData.limitViewData.onlineLimits.map { limitEntry ->
        val availableVolume =
            cardDto.onlineLimits?.find { it.service.serviceId == limitEntry.id }?.balance
        ChangeLimitDto.mapFrom(limitEntry, availableVolume)
    }
    // Bank limits come from the card, not the form, and the whole field is null when the card has
    // none.
    val bankLimits = cardDto.bankLimits?.map { ChangeLimitDto.mapFrom(it) }
    val sumLimits =
        listOf(
            ChangeSumLimitDto.mapFrom(
                currentFromData.limitViewData.totalLimit,
                cardDto.sumLimit?.balance
            )
        )
    val changeLimitsRequestDto =
        ChangeLimitsRequestDto(
            offlineLimits = offlineLimits,
            onlineLimits = onlineLimits,
            bankLimits = bankLimits,
            financialConstraints = sumLimits
        )

    // serializeNulls writes null fields, such as bankLimits or missing balances, into the JSON as
    // explicit nulls instead of dropping them.
    val gson = GsonBuilder().serializeNulls().create()
    val json =
        JSONObject(gson.toJson(changeLimitsRequestDto)).toString()

    val requestBody = json.toRequestBody(
        "application/json; charset=utf-8".toMediaTypeOrNull()
    )
    managerCardsApi.saveLimits(cardDto.number, requestBody)
}
