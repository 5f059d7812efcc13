/*
 * Contract for a target that supplies its bounding RectF and a guide Path.
 */
package ru.evdenia.mobileapp.features.core_ui.onboarding

import android.graphics.Path
import android.graphics.RectF

interface Targetable {
    fun boundingRect(): RectF
    fun guidePath(): Path
}
