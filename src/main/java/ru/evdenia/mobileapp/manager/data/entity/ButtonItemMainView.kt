/*
 * Message-style main item for a button, with an optional id and click listener.
 */
package ru.evdenia.mobileapp.manager.data.entity

import android.view.View

class ButtonItemMainView(
    title: String,
    id: String? = null,
    listener: View.OnClickListener? = null
) : MessageItemMainView(title, id, listener)
