/*
 * Main-screen item that adds a required description to ItemMainView; title, id, date, items and
 * listener pass straight to the parent.
 */
package ru.evdenia.mobileapp.manager.data.entity

import android.view.View
import java.util.Date

open class AttentionItemMainView(
    title: String,
    id: String?,
    date: Date?,
    val description: String,
    items: List<MessageItemMainView>? = null,
    listener: View.OnClickListener? = null
) : ItemMainView(title, id, date, items, listener)
