/*
 * Turns an Event into a notification list item. The secondary constructor fills defaults for
 * missing fields. The getters then choose an icon by priority and shorten long text for display.
 */
package ru.evdenia.mobileapp.manager.data.entity

import android.view.View
import java.util.Date
import ru.evdenia.mobileapp.R

class NotificationMainView(title: String,
                           id: String?,
                           date: Date?,
                           val text: String,
                           val priority: EventPriority,
                           var onClickListener: View.OnClickListener? = null) :
        ItemMainView(title, id, date, null, onClickListener) {

    /**
     * A null title or text becomes an empty string, and only the first element of the event text
     * is kept. A missing priority counts as USUAL.
     */
    constructor(event: Event) : this(event.title ?: "",
                                     event.idEvent,
                                     event.changeDate,
                                     event.text?.firstOrNull() ?: "",
                                     event.priority ?: EventPriority.USUAL)

    fun getImageResourceId(): Int {
        return when (priority) {
            EventPriority.USUAL -> R.drawable.ic_nav_events
            EventPriority.IMPORTANT -> R.drawable.ic_attention
            EventPriority.CRITICAL -> R.drawable.ic_critic
        }
    }

    fun getTextWithoutTags(): String {

        var textWithoutTags = text
        // Text of 100 characters or fewer is returned unchanged, tags included. Longer text has
        // every <...> span removed, is cut to at most 100 characters and always gets "..."
        // appended. For example, 150 characters containing 60 characters of tags leaves 90, which
        // are returned whole plus "...".
        if (text.length > 100) {
            val stripped = text.replace(("(<[^>]+)>").toRegex(), "")
            textWithoutTags = stripped.substring(0, if (stripped.length > 100) 100 else stripped.length) + "..."
        }
        return textWithoutTags
    }

}
