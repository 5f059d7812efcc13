// Stand-in for the payment SDK's ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions and its option groups (not served by any registry): called members only.
package ru.tinkoff.acquiring.sdk.models.options.screen

import ru.tinkoff.acquiring.sdk.localization.AsdkSource
import ru.tinkoff.acquiring.sdk.models.Receipt
import ru.tinkoff.acquiring.sdk.utils.Money

class OrderOptions {
    var orderId: String = ""
    var amount: Money = Money(0)
    var title: String? = null
    var description: String? = null
    var isRecurrentPayment = false
    var additionalData: Map<String, String>? = null
    var receipt: Receipt? = null
}

class CustomerOptions {
    var checkType: String? = null
    var customerKey: String? = null
    var email: String? = null
}

class FeaturesOptions {
    var handleErrorsInSdk = true
    var useSecureKeyboard = false
    /**
     * A theme of 0 means no style in this stub, unlike the payment SDK, which defaults to its own
     * acquiring theme.
     */
    var theme = 0
    var localizationSource: AsdkSource? = null
}

class PaymentOptions {
    val order = OrderOptions()
    val customer = CustomerOptions()
    val features = FeaturesOptions()

    fun setOptions(block: PaymentOptions.() -> Unit) = apply(block)

    fun orderOptions(block: OrderOptions.() -> Unit) = order.block()

    fun customerOptions(block: CustomerOptions.() -> Unit) = customer.block()

    fun featuresOptions(block: FeaturesOptions.() -> Unit) = features.block()
}
