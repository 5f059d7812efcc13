package ru.evdenia.mobileapp.manager.data.entity

import java.io.Serializable
import java.util.Date

/**
 * One bill (invoice) of the company, from firms/current/bills. docType is "BILL" for a PPR
 * invoice, anything else for one the user made.
 */
class Document : Serializable {
    var id: String? = null
        private set

    var docNum: String? = null
        private set

    var docType: String? = null
        private set

    var summa: Double? = null
        private set

    var docDate: Date? = null
        private set

    var docDateFull: Date? = null
        private set

    var durationDate: Date? = null
        private set

    var statusName: String? = null
        private set

    var canDelete: Boolean = false
        private set
}
