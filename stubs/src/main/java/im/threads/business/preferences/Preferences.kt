// Stand-in for the chat SDK's im.threads.business.preferences (not served by any registry): called members only.
package im.threads.business.preferences

import android.content.Context
import android.content.SharedPreferences

/** The chat library's own settings file. */
class Preferences(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("im.threads.preferences", Context.MODE_PRIVATE)
}
