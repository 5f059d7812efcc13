/*
 * Pairs an order service state with an optional text description; both are read-only, set once by
 * the constructor, and either may be null.
 */
package ru.evdenia.mobileapp.features.payments.model.data_source.dto

import java.io.Serializable

class PpayOrderServiceState : Serializable {

    constructor(
        state: OrderServiceStateNew? = null,
        description: String? = null) {
        this.state = state
        this.description = description
    }

    val state: OrderServiceStateNew?
    val description: String?

}
