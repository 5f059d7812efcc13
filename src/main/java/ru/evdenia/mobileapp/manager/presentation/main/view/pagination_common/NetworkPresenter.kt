/*
 * Base presenter that turns repository error entities into messages on its view.
 */
package ru.evdenia.mobileapp.manager.presentation.main.view.pagination_common

import java.net.ProtocolException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.evdenia.mobileapp.manager.data.repositories.error_handling.ErrorEntity

abstract class NetworkPresenter(open val view: NetworkFragmentView?)
{
    /**
     * Switches to the main dispatcher and handles the entries in order, so several errors produce
     * several messages. Null entries are skipped, and a null view makes every call a no-op.
     */
    open suspend fun handleErrors(errorEntities: Array<ErrorEntity?>)
    {
        val ctx = Dispatchers.Main
        withContext(ctx)
        {
            for (e in errorEntities)
            {
                when (e)
                {
                    null -> {}
                    is ErrorEntity.InternalError ->
                    {
                        // An internal error caused by ProtocolException is shown as a session-time
                        // error. Any other internal error is shown as a generic one.
                        if (e.originalException is ProtocolException)
                        {
                            view?.showSessionTimeErrorMessage()
                        }
                        else
                        {
                            view?.showInternalErrorMessage()
                        }
                    }
                    is ErrorEntity.Unauthorized -> view?.showUnauthorizedMessage()
                    else -> view?.showBadRequestMessageSnackbar()
                }
            }
        }
    }
}
