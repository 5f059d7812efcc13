/*
 * Hands out the DatabaseHolder held by the service locator; each invoke resolves it again and
 * casts the instance to DatabaseHolder.
 */
package im.threads.ui.controllers

import im.threads.business.secureDatabase.DatabaseHolder
import im.threads.business.serviceLocator.core.getServiceLocator

private object ChatControllerDatabaseHolderProvider : () -> DatabaseHolder {

    override fun invoke(): DatabaseHolder =
        getServiceLocator().resolveInstance(DatabaseHolder::class).instance as DatabaseHolder
}
