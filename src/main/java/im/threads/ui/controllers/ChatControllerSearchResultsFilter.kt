/*
 * Predicate over a page of chat items that yields false only when the page is non-empty, starts at
 * or after dateTimestamp and lacks the UUID.
 */
package im.threads.ui.controllers

import im.threads.business.models.ChatItem

internal class ChatControllerSearchResultsFilter(
    private val dateTimestamp: Long,
    private val controller: ChatController,
    private val uuid: String
) : (List<ChatItem>) -> Boolean {

    @Suppress("ReturnCount")
    override fun invoke(items: List<ChatItem>): Boolean {
        // Example: with dateTimestamp 1000 and a first item at 1200, the result is whether the
        // UUID is present; an empty list or a first item at 900 gives true.
        if (items.isNotEmpty() && items.first().timeStamp >= dateTimestamp) {
            val index = controller.getItemPositionByUuid(items, uuid)
            return index >= 0
        }
        return true

    }
}
