/*
 * Company-switch request body; aggregated is the string "true" unless the two-argument constructor
 * sets it.
 */
package ru.evdenia.mobileapp.manager.data.RequestObjects

class ChangeCompanyRequest(var currentCompanyId: String) {

    var aggregated: String = "true"

    constructor(currentCompanyId: String, aggregated: String) : this(currentCompanyId) {
        this.aggregated = aggregated
    }
}
