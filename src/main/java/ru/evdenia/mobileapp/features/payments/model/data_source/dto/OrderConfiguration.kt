/*
 * Holds the order choices as a mutable, Serializable object. Because it is Serializable, it can be
 * passed between screens and filled in step by step.
 */
package ru.evdenia.mobileapp.features.payments.model.data_source.dto

import java.io.Serializable
import java.math.BigDecimal
import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.driver.main.petrolpay.model.GasColumnDTO
import ru.evdenia.mobileapp.driver.main.petrolpay.model.ServiceDTO
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsViewData

data class OrderConfiguration(
  var cardNumber: String = "",
  var orderType: OrderType = OrderType.COMMON,
  var region: String = "",
  var selectedCard: CardDetailsViewData? = null,
  var selectedPoint: Point? = null,
  var column: GasColumnDTO? = null,
  var service: ServiceDTO? = null,
  var amount: BigDecimal = BigDecimal(0),
  var volume: BigDecimal = BigDecimal(0),
  var extendedId: String? = "",
  var postPay: Boolean? = false
) : Serializable {
    /**
     * Resets the card, column, service and amounts, but keeps orderType, region, selectedPoint,
     * extendedId and postPay. A following order at the same point reuses those kept values.
     */
    fun clear() {
        cardNumber = ""
        selectedCard = null
        column = null
        service = null
        amount = BigDecimal(0)
        volume = BigDecimal(0)
    }
}
