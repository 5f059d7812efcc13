/*
 * Enumerates the fields a list can be sorted by and turns each one into three things: the token
 * sent in a request (forRequest), a localized field label (entityName), and a localized direction
 * label for a given SortOrder. SortItem pairs a value with a SortOrder and joins both forRequest
 * tokens into its query string. The two description methods supply the text shown for each option.
 * Every label is read through ResourceManager each time it is accessed, with no caching.
 */
package ru.evdenia.mobileapp.manager.ui.listDialog.sortDialog

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager

enum class SortBy {
    DATE,
    AUTHOR,
    TRUE_DATE,
    WARNING,
    SUM,
    PRICE,
    AMOUNT,
    STATUS,
    LAST_TRANSACTION,
    CARD_NUMBER,
    DATE_CARDS,
    DATE_UPDATING,
    REQUEST_NUMBER,
    STATE,
    DATE_CREATING;

    /**
     * Computed on every read. Several values share a token: TRUE_DATE and DATE_CARDS both send
     * DATE, and STATUS and STATE both send STATE, so requests built from either of a pair are
     * identical and only the label text differs. Example: SortItem(SUM, DESCENDING) gives
     * sortBy=SUM&sortOrder=DESC.
     */
    val forRequest: String get() {
        return when (this) {
            DATE -> "creationDate"
            AUTHOR -> "author"
            TRUE_DATE, DATE_CARDS -> "DATE"
            WARNING -> "WARNING"
            SUM -> "SUM"
            PRICE -> "PRICE"
            AMOUNT -> "AMOUNT"
            STATUS, STATE -> "STATE"
            LAST_TRANSACTION -> "LAST_TRANSACTION"
            CARD_NUMBER -> "CARD_NUMBER"
            DATE_UPDATING -> "DATE_CREATING"
            REQUEST_NUMBER -> "NUMBER"
            DATE_CREATING -> "DATE_CREATING"
        }
    }

    /**
     * Field label shown in the sort list, fetched from string resources on each read. DATE and
     * TRUE_DATE share the same date label, while DATE_CARDS uses a separate date-of-change label.
     */
    val entityName: String get() {
        return when (this) {
            DATE -> ResourceManager.getString(R.string.date)
            AUTHOR -> ResourceManager.getString(R.string.author)
            TRUE_DATE -> ResourceManager.getString(R.string.date)
            WARNING -> ResourceManager.getString(R.string.warnings)
            SUM -> ResourceManager.getString(R.string.summ)
            PRICE -> ResourceManager.getString(R.string.price)
            AMOUNT -> ResourceManager.getString(R.string.amount)
            STATUS -> ResourceManager.getString(R.string.status)
            LAST_TRANSACTION -> ResourceManager.getString(R.string.last_transaction)
            CARD_NUMBER -> ResourceManager.getString(R.string.number)
            DATE_CARDS -> ResourceManager.getString(R.string.date_of_change)
            DATE_UPDATING -> ResourceManager.getString(R.string.date_updating)
            REQUEST_NUMBER -> ResourceManager.getString(R.string.request_number)
            STATE -> ResourceManager.getString(R.string.state)
            DATE_CREATING -> ResourceManager.getString(R.string.date_creating)
        }
    }

    /**
     * Picks the direction text by matching the order first and the field second; a null order is
     * handled like ASCENDING. Example: PRICE with DESCENDING returns firstly_low, and PRICE with
     * null returns firstly_high. The DESCENDING branch has no else, so any new enum value must be
     * added there for the code to compile, while the ASCENDING branch would fall back to an empty
     * string.
     */
    fun getSortByDescription(sortOrder: SortOrder?): String {
        return when(sortOrder) {
            SortOrder.ASCENDING, null -> {
                when (this) {
                    DATE -> ResourceManager.getString(R.string.firstly_old)
                    AUTHOR -> ResourceManager.getString(R.string.z_to_a)
                    TRUE_DATE -> ResourceManager.getString(R.string.firstly_old)
                    WARNING -> ResourceManager.getString(R.string.firstly_new)
                    SUM -> ResourceManager.getString(R.string.firstly_high)
                    PRICE -> ResourceManager.getString(R.string.firstly_high)
                    AMOUNT -> ResourceManager.getString(R.string.firstly_a_lot)
                    STATUS -> ResourceManager.getString(R.string.firstly_active)
                    LAST_TRANSACTION -> ResourceManager.getString(R.string.firstly_old)
                    CARD_NUMBER -> ResourceManager.getString(R.string.by_ascending)
                    DATE_CARDS -> ResourceManager.getString(R.string.firstly_old)
                    DATE_UPDATING -> ResourceManager.getString(R.string.firstly_old)
                    REQUEST_NUMBER -> ResourceManager.getString(R.string.by_ascending)
                    STATE -> ResourceManager.getString(R.string.by_ascending)
                    DATE_CREATING -> ResourceManager.getString(R.string.firstly_old)
                    else -> ""
                }
            }
            SortOrder.DESCENDING -> {
                return when (this) {
                    DATE -> ResourceManager.getString(R.string.firstly_new)
                    AUTHOR -> ResourceManager.getString(R.string.a_to_z)
                    TRUE_DATE -> ResourceManager.getString(R.string.firstly_new)
                    WARNING -> ResourceManager.getString(R.string.firstly_old)
                    SUM -> ResourceManager.getString(R.string.firstly_low)
                    PRICE -> ResourceManager.getString(R.string.firstly_low)
                    AMOUNT -> ResourceManager.getString(R.string.firstly_few)
                    STATUS -> ResourceManager.getString(R.string.firstly_inactive)
                    LAST_TRANSACTION -> ResourceManager.getString(R.string.firstly_new)
                    CARD_NUMBER -> ResourceManager.getString(R.string.by_descending)
                    DATE_CARDS -> ResourceManager.getString(R.string.firstly_new)
                    DATE_UPDATING -> ResourceManager.getString(R.string.firstly_new)
                    REQUEST_NUMBER -> ResourceManager.getString(R.string.by_descending)
                    STATE -> ResourceManager.getString(R.string.by_descending)
                    DATE_CREATING -> ResourceManager.getString(R.string.firstly_new)
                }
            }
        }
    }

    // For requests the labels are the reverse of getSortByDescription
    fun getSortByDescriptionForRequests(sortOrder: SortOrder?): String {
        // Only the four request fields (DATE_UPDATING, REQUEST_NUMBER, STATE, DATE_CREATING) have
        // text here; any other value returns an empty string in both directions. A null order
        // again counts as ASCENDING. Example: DATE_UPDATING with ASCENDING, the preselected
        // request option, returns firstly_new.
        return when(sortOrder) {
            SortOrder.ASCENDING, null -> {
                when (this) {
                    DATE_UPDATING -> ResourceManager.getString(R.string.firstly_new)
                    REQUEST_NUMBER -> ResourceManager.getString(R.string.by_descending)
                    STATE -> ResourceManager.getString(R.string.by_descending)
                    DATE_CREATING -> ResourceManager.getString(R.string.firstly_new)
                    else -> ""
                }
            }
            // Covers the same four fields, each mapped to the opposite text of the ASCENDING
            // branch; for example, REQUEST_NUMBER returns by_ascending.
            SortOrder.DESCENDING -> {
                return when (this) {
                    DATE_UPDATING -> ResourceManager.getString(R.string.firstly_old)
                    REQUEST_NUMBER -> ResourceManager.getString(R.string.by_ascending)
                    STATE -> ResourceManager.getString(R.string.by_ascending)
                    DATE_CREATING -> ResourceManager.getString(R.string.firstly_old)
                    else -> ""
                }
            }
        }
    }
}
