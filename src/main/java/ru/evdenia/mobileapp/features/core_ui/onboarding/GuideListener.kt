/*
 * Callback for a guide being dismissed; the view passed may be null.
 */
package ru.evdenia.mobileapp.features.core_ui.onboarding

import android.view.View

interface GuideListener {
    fun onDismiss(view: View?)
}
