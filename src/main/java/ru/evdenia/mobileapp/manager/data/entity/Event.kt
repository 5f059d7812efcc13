/*
 * Holds one event record whose fields have private setters, so only code inside the class or
 * reflection can fill them. text starts as an empty list in init and stays the same list object.
 * sum derives a whole-number amount from text's first entry. equals and hashCode both use all
 * twenty fields, so two events are equal only when every field matches.
 */
package ru.evdenia.mobileapp.manager.data.entity

import ru.evdenia.mobileapp.manager.utils.NumberFormatUtils
import java.util.Date
import kotlin.math.roundToInt

class Event() {

    var idEvent: String? = null
        private set

    var idCont: String? = null
        private set

    var idEntity: String? = null
        private set

    var idFleet: String? = null
        private set

    var idSubType: Int? = null
        private set

    var idOldValue: String? = null
        private set

    var idNewValue: String? = null
        private set

    var typeTitle: String? = null
        private set

    var title: String? = null
        private set

    var parentTypeTitle: String? = null
        private set

    var fleetName: String? = null
        private set

    var template: String? = null
        private set

    /**
     * The reference is fixed, but the list stays mutable, so callers can add or remove entries
     * after construction.
     */
    val text: MutableList<String>

    /**
     * The key and value types are star-projected, so readers get entries only as Any?.
     */
    var textBody: MutableMap<*, *>? = null
        private set

    var changeDate: Date? = null
        private set

    var isMobile: Boolean? = null
        private set

    var isIem: Boolean? = null
        private set

    var priority: EventPriority? = null
        private set

    /**
     * Unlike the nullable flags above, wasRead and inHistory are non-null and start as false.
     */
    var wasRead: Boolean = false
        private set

    var inHistory: Boolean = false
        private set

    init {
        text = ArrayList()
    }

    /**
     * Parses the "payment" value out of the first text entry, read as raw JSON-like text. For
     * text[0] = {"payment": "1500.50", ...} it takes the part between `payment": "` and the next
     * `",`, so "1500.50", which rounds to 1501. An empty list gives 0. If the marker is missing,
     * substringAfter returns the whole string.
     */
    val sum: Int get() {
        val textToSum = text?.firstOrNull()?.substringAfter("payment\": \"")?.substringBefore("\",")
        // When text is empty, textToSum is null, and toString() then hands the literal string
        // "null" to the parser.
        return NumberFormatUtils.parseBigDecimal(textToSum.toString()).toDouble().roundToInt()
    }

    /**
     * The javaClass comparison means an Event never equals an instance of a subclass, even one
     * with the same fields. text and textBody are compared by their contents, not by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Event

        if (idEvent != other.idEvent) return false
        if (idCont != other.idCont) return false
        if (idEntity != other.idEntity) return false
        if (idFleet != other.idFleet) return false
        if (idSubType != other.idSubType) return false
        if (idOldValue != other.idOldValue) return false
        if (idNewValue != other.idNewValue) return false
        if (typeTitle != other.typeTitle) return false
        if (title != other.title) return false
        if (parentTypeTitle != other.parentTypeTitle) return false
        if (fleetName != other.fleetName) return false
        if (template != other.template) return false
        if (text != other.text) return false
        if (textBody != other.textBody) return false
        if (changeDate != other.changeDate) return false
        if (isMobile != other.isMobile) return false
        if (isIem != other.isIem) return false
        if (priority != other.priority) return false
        if (wasRead != other.wasRead) return false
        if (inHistory != other.inHistory) return false

        return true
    }

    /**
     * Each field is folded in as result = 31 * result + fieldHash, and null fields add 0.
     * idSubType adds its own int value rather than calling hashCode.
     */
    override fun hashCode(): Int {
        var result = idEvent?.hashCode() ?: 0
        result = 31 * result + (idCont?.hashCode() ?: 0)
        result = 31 * result + (idEntity?.hashCode() ?: 0)
        result = 31 * result + (idFleet?.hashCode() ?: 0)
        result = 31 * result + (idSubType ?: 0)
        result = 31 * result + (idOldValue?.hashCode() ?: 0)
        result = 31 * result + (idNewValue?.hashCode() ?: 0)
        result = 31 * result + (typeTitle?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (parentTypeTitle?.hashCode() ?: 0)
        result = 31 * result + (fleetName?.hashCode() ?: 0)
        result = 31 * result + (template?.hashCode() ?: 0)
        // The list hash comes from its elements, so changing text after storing the event in a
        // hash-based collection changes its hash.
        result = 31 * result + text.hashCode()
        result = 31 * result + (textBody?.hashCode() ?: 0)
        result = 31 * result + (changeDate?.hashCode() ?: 0)
        result = 31 * result + (isMobile?.hashCode() ?: 0)
        result = 31 * result + (isIem?.hashCode() ?: 0)
        result = 31 * result + (priority?.hashCode() ?: 0)
        result = 31 * result + wasRead.hashCode()
        result = 31 * result + inHistory.hashCode()
        return result
    }

}
