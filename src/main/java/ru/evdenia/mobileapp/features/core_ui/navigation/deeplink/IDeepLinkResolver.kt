/*
 * Navigation operations a command may call on top of running commands; openFragmentInHomeFlow
 * reports whether it actually opened the fragment.
 */
package ru.evdenia.mobileapp.features.core_ui.navigation.deeplink

import androidx.fragment.app.Fragment
import ru.evdenia.mobileapp.features.auth.model.UserRole

interface IDeepLinkResolver : IDeepLinkSupplier {
    fun openFragmentInHomeFlow(targetFragment: Fragment): Boolean
    fun openFragmentAsRoot(targetFragment: Fragment)
    fun getUserRole(): UserRole
}
