package ru.evdenia.mobileapp.driver.main.petrolpay.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The fuel column of an order, as the server sends it and as a new order request carries it.
 */
class GasColumn : Serializable {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null
}
