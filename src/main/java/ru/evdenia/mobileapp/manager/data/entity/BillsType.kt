/*
 * Bill kinds: only BILL shows a payment status, and BILLA rows show delete.
 */
package ru.evdenia.mobileapp.manager.data.entity

enum class BillsType {
    BILL,
    BILLA
}
