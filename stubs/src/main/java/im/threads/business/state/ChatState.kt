// Stand-in for the chat SDK's im.threads.business.state (not served by any registry): called members only.
package im.threads.business.state

import im.threads.business.preferences.Preferences

class ChatState(val preferences: Preferences)
