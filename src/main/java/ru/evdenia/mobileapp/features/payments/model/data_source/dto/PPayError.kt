/*
 * Holds a nullable numeric error code and a text description, which Gson maps to and from the JSON
 * keys "code" and "description"; it is also Java-serializable.
 */
package ru.evdenia.mobileapp.features.payments.model.data_source.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * общая информация об ошибке
 */
class PPayError : Serializable {

    /**
     * This body runs after the "= null" property initializers below, so the values passed in
     * replace those defaults.
     */
    constructor(code: Int? = null, description: String? = null) {
        this.code = code
        this.description = description
    }

    /**
     * код ошибки
     */
    @SerializedName("code")
    var code: Int? = null

    /**
     * текстовое описание ошибки
     */
    @SerializedName("description")
    var description: String? = null

}
