package ru.evdenia.mobileapp.manager.data.entity

import java.io.Serializable

/**
 * One company (contract) the manager works with; id is what currentFirm switches to.
 */
class Company : Serializable {
    var id: String? = null
        private set

    var name: String? = null
        private set

    var contract: String? = null
        private set

    var category: String? = null
        private set

    var contractRegDate: String? = null
        private set
}
