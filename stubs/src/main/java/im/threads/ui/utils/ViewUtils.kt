// Stand-in for the chat SDK's im.threads.ui.utils view helpers (not served by any registry): called members only.
package im.threads.ui.utils

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
