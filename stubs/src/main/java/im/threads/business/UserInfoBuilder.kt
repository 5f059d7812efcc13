// Stand-in for the chat SDK's im.threads.business.UserInfoBuilder (not served by any registry): called members only.
package im.threads.business

/** The chat user: its client id plus optional client data and display name. */
class UserInfoBuilder(val clientId: String) {
    var clientData: String? = null
        private set
    var userName: String? = null
        private set

    fun setClientData(clientData: String?) = apply { this.clientData = clientData }

    fun setUserName(userName: String?) = apply { this.userName = userName }
}
