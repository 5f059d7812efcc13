/*
 * Waits 500 ms, then scrolls the fragment to the item with the given UUID, or shows a failure
 * balloon if there is none.
 */
package im.threads.ui.controllers

import im.threads.R

import kotlinx.coroutines.delay

internal suspend fun ChatController.scrollToSearchResult(uuid: String) {
    delay(500)

    val elements = fragment?.get()?.elements
    val index = getItemPositionByUuid(elements, uuid)
    if (index >= 0) {
        fragment?.get()?.scrollToPosition(index, true)
    } else {
        fragment?.get()?.showBalloon(R.string.ecc_request_failed)
    }
}
