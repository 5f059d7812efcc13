/*
 * Request with a required message; typeId and subject have defaults.
 */
package ru.evdenia.mobileapp.manager.data.entity

class ResetPinRequest(
    val message: String,
    val typeId: Int? = 99,
    val subject: String? = "Заявка из ЛК",
)
