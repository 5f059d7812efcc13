/*
 * Supplies a ChatUpdateProcessor on each call by resolving it from the service locator and casting
 * the resolved instance to that type.
 */
package im.threads.ui.controllers

import im.threads.business.chatUpdates.ChatUpdateProcessor
import im.threads.business.serviceLocator.core.getServiceLocator

private object ChatControllerChatUpdateProcessorProvider : () -> ChatUpdateProcessor {
    override fun invoke(): ChatUpdateProcessor =
        getServiceLocator().resolveInstance(ChatUpdateProcessor::class).instance as ChatUpdateProcessor
}
