/*
 * Describes a simple order by column number and service name; amount and volume default to zero
 * when not given.
 */
package ru.evdenia.mobileapp.features.payments.model.data_source.dto

import java.math.BigDecimal

data class SimpleOrderConfiguration(var columnNumber: String, var serviceName: String, var amount: BigDecimal = BigDecimal(0), var volume: BigDecimal = BigDecimal(0));
