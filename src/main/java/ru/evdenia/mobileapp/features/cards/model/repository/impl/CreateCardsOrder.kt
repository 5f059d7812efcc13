/*
 * Builds and submits a cards order from the limits form and the order form, and returns the order
 * number the API assigns. The limit with service id 0 becomes the group's sum limit, and every
 * other limit is sent as a per-service limit. A delivery address is attached only for physical
 * cards.
 */
package ru.evdenia.mobileapp.features.cards.model.repository.impl

import java.math.BigDecimal

import ru.evdenia.mobileapp.features.cards.model.CardsOrderFormData
import ru.evdenia.mobileapp.features.cards.model.CardsOrderLimitsFromData
import ru.evdenia.mobileapp.features.cards.model.dto.CardOrderAddressDto
import ru.evdenia.mobileapp.features.cards.model.dto.CardOrderItemGroupDto
import ru.evdenia.mobileapp.features.cards.model.dto.CardOrderRequestDto
import ru.evdenia.mobileapp.features.cards.model.dto.SumLimitDto
import ru.evdenia.mobileapp.features.utils.debug

suspend fun ManagerCardsRepository.createCardsOrder(
    limitsFormData: CardsOrderLimitsFromData,
    cardOrderFormData: CardsOrderFormData
): String {
    // The sum limit is kept only when its size is above 0 and below 999999. A size of 500 is sent,
    // while 0 or the 999999 default from loadCustomDefaultLimits yields null, so no sum limit goes
    // out.
    val moneyLimit: SumLimitDto? =
        (limitsFormData.limits.find { it.service.id == 0L })?.let { fuelLimit ->
            if (fuelLimit.size < BigDecimal(999_999) && fuelLimit.size.compareTo(BigDecimal(0)) != 0) {
                SumLimitDto(
                    service = fuelLimit.service,
                    size = fuelLimit.size.toPlainString(),
                    periodId = fuelLimit.periodId,
                    false
                )
            } else {
                null
            }
        }
    val services = limitsFormData.limits.filter { it.service.id != 0L }
    // The order always has a single group at position 1. cardProduct must be non-null, or the !!
    // throws.
    val groups: List<CardOrderItemGroupDto> = listOf(
        CardOrderItemGroupDto(
            limits = services,
            idProduct = cardOrderFormData.cardProduct!!.id,
            productName = cardOrderFormData.cardProduct.name,
            count = cardOrderFormData.cardsCount.toString(),
            position = 1,
            sumLimit = moneyLimit
        )
    )
    // Virtual cards get a null address. For other cards the phone gets a +7 prefix, so the form
    // field holds the number without a country code.
    val address = if (!cardOrderFormData.isVirtual) {
        CardOrderAddressDto(
            receiver = cardOrderFormData.receiverFullName,
            receiverPhone = "+7${cardOrderFormData.receiverPhone}",
            postCode = cardOrderFormData.postCode,
            cityId = cardOrderFormData.cityId,
            city = cardOrderFormData.cityName,
            street = cardOrderFormData.streetName
        )
    } else null

    val createCardRequest = CardOrderRequestDto(
        cardOrderItemGroups = groups,
        cardOrderAddress = address,
        isVirtual = cardOrderFormData.isVirtual
    ).also { debug(it) }

    return managerCardsApi.createCardsOrder(
        createCardRequest
    ).orderNumber
}
