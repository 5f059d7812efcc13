/*
 * An open base for view items. Only id has no default, and items lets an item hold nested child
 * items.
 */
package ru.evdenia.mobileapp.manager.data.entity

import android.view.View
import java.util.Date

open class ItemMainView(
    var title: String? = null,
    var id: String?,
    var date: Date? = null,
    var items: List<ItemMainView>? = null,
    var listener: View.OnClickListener? = null,
    var checked: Boolean = false
)
