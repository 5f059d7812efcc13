// Stand-in for the chat SDK's im.threads.business.secureDatabase (not served by any registry): called members only.
package im.threads.business.secureDatabase

import android.content.Context

class DatabaseHolder(val context: Context)
