/*
 * Serializable value describing a product network filter choice by its id plus product id and
 * name, built from a PosNetwork.
 */
package ru.evdenia.mobileapp.features.locator.model

import java.io.Serializable

import ru.evdenia.mobileapp.manager.data.entity.PosNetwork

data class ProductNetworkFilterData(
    val id: String,
    val productId: String,
    val productName: String
) : Serializable {

    companion object {
        /**
         * Copies only id, productId and productName from the given PosNetwork.
         */
        fun mapFrom(posNetwork: PosNetwork) = ProductNetworkFilterData(
            id = posNetwork.id,
            productId = posNetwork.productId,
            productName = posNetwork.productName
        )
    }
}
