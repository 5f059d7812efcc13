/*
 * List item passing null for ItemMainView's third and fourth arguments.
 */
package ru.evdenia.mobileapp.manager.data.entity

import android.view.View

class OptionItemMainView(
    title: String,
    id: String?,
    listener: View.OnClickListener?
) : ItemMainView(title, id, null, null, listener)
