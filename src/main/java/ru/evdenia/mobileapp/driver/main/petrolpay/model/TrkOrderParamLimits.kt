/*
 * Pairs optional limits for amount and quantity; either may be null.
 */
package ru.evdenia.mobileapp.driver.main.petrolpay.model

import java.io.Serializable

class TrkOrderParamLimits(
    var amount: TrkParamLimits?,
    var quantity: TrkParamLimits?
)  : Serializable
