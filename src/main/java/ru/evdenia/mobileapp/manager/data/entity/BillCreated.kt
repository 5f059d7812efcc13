package ru.evdenia.mobileapp.manager.data.entity

/**
 * The answer to firms/bills: the id of the bill just created.
 */
class BillCreated {
    var id: String? = null
        private set
}
