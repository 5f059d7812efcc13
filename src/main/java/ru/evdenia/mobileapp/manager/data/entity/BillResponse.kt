/*
 * Bills list with its count; the two-argument constructor leaves idBillValid null.
 */
package ru.evdenia.mobileapp.manager.data.entity

class BillResponse() {
    var count: Int = 0
    var bills: List<Document>? = null
    var idBillValid: Boolean? = null

    constructor(count: Int, bills: List<Document>?) : this() {
        this.count = count
        this.bills = bills
    }
}
