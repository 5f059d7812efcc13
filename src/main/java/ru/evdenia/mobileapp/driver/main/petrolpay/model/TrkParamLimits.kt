/*
 * Mutable, Serializable min and max bounds; either bound may be null.
 */
package ru.evdenia.mobileapp.driver.main.petrolpay.model

import java.io.Serializable
import java.math.BigDecimal

class TrkParamLimits (
    var min: BigDecimal?,
    var max: BigDecimal?
) : Serializable
