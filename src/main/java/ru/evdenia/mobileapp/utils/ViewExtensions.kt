package ru.evdenia.mobileapp.utils

import android.content.Context
import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

@JvmName("isVisibleView")
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * True while the view is there to show something on (it is set to null once its screen is gone).
 */
fun View?.isAvailable(): Boolean = this != null

fun Int.toDp(context: Context? = null): Int = ViewUtilsKt.toDp(this, context)
