/*
 * Card status filters, each with a numeric id, a title and a comma-separated string of status
 * codes for requests. AllExceptReturnedStatus contains every code of InWorkStatus and
 * BlockedStatus but neither of ReturnedStatus's codes 100 and 101.
 */
package ru.evdenia.mobileapp.features.cards.model

sealed class StatusCardFilter(val id: Int, val requestIds: String, val title: String) {
    class ReturnedStatus : StatusCardFilter(
        id = 4,
        requestIds = "100,101",
        title = "Возвращена"
    )

    class InWorkStatus : StatusCardFilter(
        id = 2,
        requestIds = "1",
        title = "В работе"
    )

    class BlockedStatus : StatusCardFilter(
        id = 3,
        requestIds = "2,3,5,6,7,102,103,104,105,106,-2,-1",
        title = "Заблокирована"
    )

    class AllExceptReturnedStatus : StatusCardFilter(
        id = 1,
        requestIds = "0,1,2,3,4,5,6,7,102,103,104,105,106,-2,-1",
        title = "Все, кроме возвращенных"
    )

}
