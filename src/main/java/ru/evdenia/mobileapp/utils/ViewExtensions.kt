package ru.evdenia.mobileapp.utils

import android.content.Context
import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * The same for callers that pass the views instead of calling on one.
 */
fun show(vararg views: View) = views.forEach { it.show() }

fun hide(vararg views: View) = views.forEach { it.hide() }

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

@JvmName("isVisibleView")
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * True while the view is there to show something on (it is set to null once its screen is gone).
 */
fun View?.isAvailable(): Boolean = this != null

fun Int.toDp(context: Context? = null): Int = ViewUtilsKt.toDp(this, context)
