/*
 * Exception whose message is the app's check_internet string resource, read at construction.
 */
package ru.evdenia.mobileapp.features.core.error

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R

class NoConnectivityError : Exception(App.get().getString(R.string.check_internet))
