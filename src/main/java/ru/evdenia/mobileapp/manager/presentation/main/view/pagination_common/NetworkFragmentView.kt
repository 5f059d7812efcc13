/*
 * Lets a presenter tell its screen about network, session and request errors, or send the user to
 * re-login.
 */
package ru.evdenia.mobileapp.manager.presentation.main.view.pagination_common

interface NetworkFragmentView
{
    fun goToRelogin()
    fun showNoNetworkMessage()
    fun showSessionTimeErrorMessage()
    fun showInternalErrorMessage()
    fun showUnauthorizedMessage()
    fun showBadRequestMessageSnackbar()
}
