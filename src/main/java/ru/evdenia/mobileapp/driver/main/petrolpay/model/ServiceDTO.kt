/*
 * Serializable service record that can be built from an OrderService, with a factory that passes
 * null through.
 */
package ru.evdenia.mobileapp.driver.main.petrolpay.model

import java.io.Serializable
import java.math.BigDecimal

import ru.evdenia.mobileapp.driver.other.network.jsonData.service.OrderService

data class ServiceDTO (
    val id: Int,
    var name: String? = null,
    val unit: String? = null,
    var price: BigDecimal? = null,
    var active: Boolean = false,
    val dispenserId: String? = null,
    var group: Long? = null,
    var subGroup: Int? = null
) : Serializable {
    /**
     * The id is narrowed with toInt(), active is forced to true, and group and subGroup stay null.
     */
    constructor(service: OrderService) : this(service.id.toInt(), service.name, service.unit, service.price, true, service.dispenserId)

    companion object {
        // Returns null for null input; otherwise it delegates to the constructor above.
        fun mapFrom(orderService: OrderService?): ServiceDTO? {
            return orderService?.let { ServiceDTO(it) }
        }
    }
    /**
     * This is declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var onSelectedCard: Boolean = false
}
