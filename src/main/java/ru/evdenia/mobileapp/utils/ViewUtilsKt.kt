package ru.evdenia.mobileapp.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View

/**
 * Size helpers for Kotlin callers that name them through ViewUtilsKt, either as plain calls
 * (ViewUtilsKt.toDp(8), ViewUtilsKt.getScreenHeight(view)) or as imported extensions.
 */
object ViewUtilsKt {

    /**
     * Converts a size in dp to pixels, using the context's display metrics, or the system's when
     * no context is given.
     */
    fun toDp(value: Int, context: Context? = null): Int {
        val metrics = (context?.resources ?: Resources.getSystem()).displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), metrics).toInt()
    }

    @JvmName("toDpExtension")
    fun Int.toDp(context: Context? = null): Int = toDp(this, context)

    /**
     * Height of the screen the view is shown on, in pixels.
     */
    fun getScreenHeight(view: View): Int = view.resources.displayMetrics.heightPixels

    @JvmName("getScreenHeightExtension")
    fun View.getScreenHeight(): Int = getScreenHeight(this)
}
