/*
 * Loads chat items off the main thread, passes them to the fragment and then optionally hides its
 * progress bar.
 */
package im.threads.ui.controllers

import im.threads.ui.fragments.ChatFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

private suspend fun CoroutineScope.loadItemsFromDb(
    fragment: ChatFragment,
    hideProgressBar: Boolean,
    controller: ChatController
) {
    // The load runs on Dispatchers.IO and is awaited at once, so addChatItems runs in the caller's
    // context only after loading has finished.
    fragment.addChatItems(
        async(Dispatchers.IO) { loadItemsDef(controller) }.await(),
        true
    )
    if (hideProgressBar) fragment.hideProgressBar()
}
