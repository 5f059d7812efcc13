/*
 * Helpers that switch every TextView in a view tree to a sans-serif typeface when the system
 * default differs from a Roboto typeface, and that turn a boolean into localised yes or no text.
 */
package ru.evdenia.mobileapp.utils

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ru.evdenia.mobileapp.R

object TextUtils {
    private val defaultFont = Typeface.create("roboto", Typeface.NORMAL)

    fun setUserCustomFontIfNotDefault(view: View) {
        if (Typeface.DEFAULT != defaultFont) {
            Logger.log(view, "Custom font was applied!", "Font")
            (view as? ViewGroup)?.let { changeFont(it) }
        }
    }

    fun changeFont(viewGroup: ViewGroup) {
        (0..viewGroup.childCount.toZeroIfNull()).forEach {
            when (val child = viewGroup.getChildAt(it)) {
                is ViewGroup -> {
                    changeFont(child)
                }
                is TextView -> {
                    child.typeface = Typeface.SANS_SERIF
                }
            }
        }
    }

    fun booleanToString(context: Context, value: Boolean): String {
        return context.getString(if (value) R.string.yes else R.string.no)
    }
}
