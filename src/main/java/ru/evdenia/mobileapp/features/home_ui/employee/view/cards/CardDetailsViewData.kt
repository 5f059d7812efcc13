/*
 * Builds a serializable card view model from three sources: a login card, a transaction card and a
 * card DTO, each through its own mapFrom overload. All three derive blocking from the same state
 * code: any stateId other than IN_WORK's 1 marks the card blocked, while CardViewState keeps the
 * finer state. Only the login source fills headCompanyName, and only the other two fill
 * holderAdditionalInfo.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.view.cards

import java.io.Serializable

import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.features.cards.model.dto.CardDto

/**
 * isCardBlocked, headCompanyName and holderAdditionalInfo are var, so they can change after
 * mapping, while the other fields stay fixed.
 */
data class CardDetailsViewData(
    val cardNumber: String,
    val isPetrolPay: Boolean,
    val isVirtual: Boolean,
    val cardHolderName: String,
    val cardProductName: String,
    val carData: CardCarViewData?,
    var isCardBlocked: Boolean,
    var headCompanyName: String,
    val cardState: CardViewState,
    var holderAdditionalInfo: String = "",
) : Serializable {

    companion object {
        /**
         * Requires a non-null cardNumber, since a null one throws NullPointerException. Example:
         * stateId -2 gives isCardBlocked true and cardState IN_UNLOCKING_PROCESS.
         */
        fun mapFrom(card: Card): CardDetailsViewData {
            return CardDetailsViewData(
                cardNumber = card.cardNumber!!,
                isPetrolPay = card.isPetrolPay,
                isVirtual = card.isVirtual,
                cardHolderName = card.employee.name ?: "",
                cardProductName = card.productName ?: "",
                isCardBlocked = card.stateId != CardViewState.IN_WORK.value,
                carData = card.carInfo?.let { CardCarViewData.mapFrom(it) },
                headCompanyName = card.headCompanyName ?: "",
                cardState = CardViewState.mapFrom(card.stateId)
            )
        }

        /**
         * Also requires a non-null number; holders becomes holderAdditionalInfo, and
         * headCompanyName stays empty.
         */
        fun mapFrom(card: ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Card): CardDetailsViewData {
            return CardDetailsViewData(
                cardNumber = card.number!!,
                isPetrolPay = card.isHasPetrolPay,
                isVirtual = card.isVirtual,
                cardHolderName = card.employee?.name ?: "",
                cardProductName = card.productName ?: "",
                isCardBlocked = card.stateId != CardViewState.IN_WORK.value,
                carData = card.car?.let { CardCarViewData.mapFrom(it) },
                headCompanyName = "",
                cardState = CardViewState.mapFrom(card.stateId),
                holderAdditionalInfo = card.holders ?: ""
            )
        }

        /**
         * Same derivation from a DTO whose number needs no null check; an unknown stateId such as
         * 5 yields isCardBlocked true and cardState BLOCKED.
         */
        fun mapFrom(cardDto: CardDto): CardDetailsViewData {
            return CardDetailsViewData(
                cardNumber = cardDto.number,
                isPetrolPay = cardDto.isPetrolPay,
                isVirtual = cardDto.isVirtual,
                cardHolderName = cardDto.employeeDto?.name ?: "",
                cardProductName = cardDto.productName ?: "",
                isCardBlocked = cardDto.stateId != CardViewState.IN_WORK.value,
                carData = cardDto.car?.let { CardCarViewData.mapFrom(it) },
                headCompanyName = "",
                cardState = CardViewState.mapFrom(cardDto.stateId),
                holderAdditionalInfo = cardDto.holder ?: ""
            )
        }
    }
}
