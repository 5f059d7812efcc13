/*
 * Closed set of help cases for a PprPay bottom sheet: two carry a manager phone string, two are
 * plain objects, and all are Serializable.
 */
package ru.evdenia.mobileapp.features.home_ui.locator

import java.io.Serializable

sealed class PprPayBottomSheetHelpType : Serializable {
    class AddPprCardToAccount(val managerPhone: String) : PprPayBottomSheetHelpType()
    class NoCardsInAccount(val managerPhone: String) : PprPayBottomSheetHelpType()
    data object HowToActivatePprPayWithCards : PprPayBottomSheetHelpType()
    data object HowToActivatePprPay : PprPayBottomSheetHelpType()
}
