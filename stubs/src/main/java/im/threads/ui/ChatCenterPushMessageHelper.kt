// Stand-in for the chat SDK's im.threads.ui.ChatCenterPushMessageHelper (not served by any registry): called members only.
package im.threads.ui

class ChatCenterPushMessageHelper
