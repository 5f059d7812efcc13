// Stand-in for the chat SDK's im.threads.business.chatUpdates (not served by any registry): called members only.
package im.threads.business.chatUpdates

class ChatUpdateProcessor
