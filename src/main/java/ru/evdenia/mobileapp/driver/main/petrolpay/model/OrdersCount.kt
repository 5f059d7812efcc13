/*
 * Holds an order count and the order ids grouped by OrderType, both nullable.
 */
package ru.evdenia.mobileapp.driver.main.petrolpay.model

import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderType

class OrdersCount {
    var count: Int? = null
    var ids: Map<OrderType, List<String>>? = null
}
