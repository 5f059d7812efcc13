package ru.evdenia.mobileapp.driver.main.petrolpay.model

import com.google.gson.annotations.SerializedName

/**
 * One page of v2 orders: the page's orders, their count and the total count matching the filters.
 */
class OrderResponse(
    @SerializedName("totalCount") val totalCount: Int = 0,
    @SerializedName("count") val count: Int = 0,
    @SerializedName("orders") val orders: List<Order>? = null
)
