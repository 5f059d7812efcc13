// Stand-in for the payment SDK's ru.tinkoff.acquiring.sdk.models (not served by any registry): called members only.
package ru.tinkoff.acquiring.sdk.models

import java.io.Serializable
import ru.tinkoff.acquiring.sdk.models.enums.Tax
import ru.tinkoff.acquiring.sdk.models.enums.Taxation

/** One receipt line; price and amount in kopecks. */
class Item(val name: String?, val price: Long?, val quantity: Double?, val amount: Long?, val tax: Tax?) : Serializable

class Receipt(val items: ArrayList<Item>, val email: String?, val taxation: Taxation) : Serializable
