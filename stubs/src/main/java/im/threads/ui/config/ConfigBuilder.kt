// Stand-in for the chat SDK's im.threads.ui.config.ConfigBuilder (not served by any registry): called members only.
package im.threads.ui.config

import android.content.Context

/** The chat library's settings: server addresses and which input buttons to show. */
class ConfigBuilder(context: Context) {
    val context: Context = context.applicationContext ?: context
    var serverBaseUrl: String? = null
        private set
    var datastoreUrl: String? = null
        private set
    var threadsGateUrl: String? = null
        private set
    var threadsGateProviderUid: String? = null
        private set
    var isAttachmentsEnabled = false
        private set

    fun serverBaseUrl(url: String) = apply { serverBaseUrl = url }

    fun datastoreUrl(url: String) = apply { datastoreUrl = url }

    fun threadsGateUrl(url: String) = apply { threadsGateUrl = url }

    fun threadsGateProviderUid(uid: String) = apply { threadsGateProviderUid = uid }

    fun showAttachmentsButton() = apply { isAttachmentsEnabled = true }
}
