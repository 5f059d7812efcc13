// Stand-in for the chat SDK's im.threads.business.transport.threadsGate (not served by any registry): called members only.
package im.threads.business.transport.threadsGate

import im.threads.business.transport.MessageParser

class ThreadsGateMessageParser(val messageParser: MessageParser)
