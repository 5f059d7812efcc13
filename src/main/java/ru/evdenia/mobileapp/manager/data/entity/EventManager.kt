/*
 * Chooses a view item for an event by its idSubType. Code 5 gives a notification view and 16 a
 * payment view, and any other code, null included, throws.
 */
package ru.evdenia.mobileapp.manager.data.entity

object EventManager {

    @Throws(Exception::class)
    fun getEvent(event: Event): ItemMainView {
        when (event.idSubType) {
            5 -> return NotificationMainView(event)
            16 -> return PaymentMainView(event)

            else -> throw Exception("Unknown event type")
        }

    }
}
