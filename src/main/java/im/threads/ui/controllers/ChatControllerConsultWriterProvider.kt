/*
 * Resolves a ConsultWriter from the service locator every time it is invoked, casting the stored
 * instance to ConsultWriter.
 */
package im.threads.ui.controllers

import im.threads.business.serviceLocator.core.getServiceLocator
import im.threads.business.utils.ConsultWriter

private object ChatControllerConsultWriterProvider : () -> ConsultWriter {
    override fun invoke(): ConsultWriter =
        getServiceLocator().resolveInstance(ConsultWriter::class).instance as ConsultWriter
}
