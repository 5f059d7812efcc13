/*
 * Contract for the three stored authentication settings, each a read-write property.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.local

interface IAuthPreferences {
    var isOnBoardingEnabled: Boolean

    var isAuthFingerPrintEnabled: Boolean

    var countAppLoginAfterUpdate: Int
}
