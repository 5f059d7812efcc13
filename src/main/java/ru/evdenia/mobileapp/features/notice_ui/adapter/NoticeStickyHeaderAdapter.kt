/*
 * Supplies sticky section headers for the notification list. Rows that share a headerId share one
 * header, whose view is inflated from a layout treated as a single TextView, and binding copies
 * the item's header text into it.
 */
package ru.evdenia.mobileapp.features.notice_ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.core_ui.item.StickyHeaderAdapter
import ru.evdenia.mobileapp.features.notice_ui.item.NotificationItem

class NoticeStickyHeaderAdapter : StickyHeaderAdapter<NotificationItem>() {

    override fun getHeaderId(position: Int): Long {
        // The cast assumes every item in the adapter is a NotificationItem.
        return (getItem(position) as NotificationItem).headerId
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_notification_sticky_header, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = getItem(position)?.header ?: (holder.itemView as TextView).text
    }
}
