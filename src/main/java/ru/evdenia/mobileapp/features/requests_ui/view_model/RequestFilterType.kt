/*
 * Lists the three request filter kinds; Serializable so values can be stored in serialized form.
 */
package ru.evdenia.mobileapp.features.requests_ui.view_model

import java.io.Serializable

enum class RequestFilterType : Serializable {
    TYPE,
    AUTHOR,
    STATUS
}
