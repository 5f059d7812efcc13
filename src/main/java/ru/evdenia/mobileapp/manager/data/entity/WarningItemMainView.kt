/*
 * Attention item passing every argument unchanged to AttentionItemMainView; its items list and
 * click listener default to null.
 */
package ru.evdenia.mobileapp.manager.data.entity

import android.view.View
import java.util.Date

class WarningItemMainView(
    title: String,
    id: String?,
    date: Date?,
    description: String,
    items: List<MessageItemMainView>? = null,
    onClickListener: View.OnClickListener? = null
) : AttentionItemMainView(title, id, date, description, items, onClickListener)
