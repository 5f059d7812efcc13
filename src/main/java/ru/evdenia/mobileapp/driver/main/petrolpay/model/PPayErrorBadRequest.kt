/*
 * Carries a bad-request error's code, its message and an optional field name.
 */
package ru.evdenia.mobileapp.driver.main.petrolpay.model

class PPayErrorBadRequest (
    var code: String,
    var msg: String,
    var field: String? = ""

)
