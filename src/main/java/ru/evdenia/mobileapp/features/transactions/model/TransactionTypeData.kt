package ru.evdenia.mobileapp.features.transactions.model

import com.google.gson.annotations.SerializedName

/**
 * A transaction type from filters/trans-types; its id goes into the "transactionTypes" filter.
 */
data class TransactionTypeData(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)
