/*
 * An open list item for messages that forwards title, id and listener to ItemMainView, passing
 * null for its other two arguments.
 */
package ru.evdenia.mobileapp.manager.data.entity

import android.view.View

open class MessageItemMainView(title: String,
                               id: String? = null,
                               listener: View.OnClickListener? = null) :
        ItemMainView(title, id, null, null, listener)
