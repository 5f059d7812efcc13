/*
 * Gson maps the JSON keys id, productId and productName onto matching string properties.
 */
package ru.evdenia.mobileapp.manager.data.entity

import com.google.gson.annotations.SerializedName

class PosNetwork (
    @SerializedName("id")
    val id: String,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("productName")
    val productName: String
)
