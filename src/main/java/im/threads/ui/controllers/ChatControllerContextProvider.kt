/*
 * Returns the Context registered in the service locator, resolved anew on each invocation and cast
 * to Context.
 */
package im.threads.ui.controllers

import android.content.Context

import im.threads.business.serviceLocator.core.getServiceLocator

internal object ChatControllerContextProvider : () -> Context {
    override fun invoke(): Context =
        getServiceLocator().resolveInstance(Context::class).instance as Context
}
