/*
 * Extension helpers for Android views. They cover plain show and hide by visibility, marking a
 * TextInputLayout as in error without any message text, animated text swaps, focusing a view and
 * raising the keyboard, and stripping leading zeros from EditText input. animateTextChange chains
 * animateInvisible and animateVisible through their onEnd callbacks, so the new text is set while
 * the view is hidden.
 */
package ru.evdenia.mobileapp.features.core_ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout

import java.util.Locale

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * The same for callers that pass the views instead of calling on one.
 */
fun visible(vararg views: View) = views.forEach { it.visible() }

fun gone(vararg views: View) = views.forEach { it.gone() }

/**
 * When isVisible is false, invisibleState is applied; it defaults to GONE, so pass View.INVISIBLE
 * to keep the view's layout space.
 */
fun View.resolveVisibility(isVisible: Boolean, invisibleState: Int = View.GONE) {
    visibility = if (isVisible) View.VISIBLE else invisibleState
}

fun TextInputLayout.errorHighlight(enabled: Boolean) {
    if (enabled) {
        // A blank error marks the field; the error text view itself is hidden
        error = " "
        getChildAt(1).gone()
    } else {
        error = null
    }
}

/**
 * The comparison lowercases both texts with the default locale, so changing "Abc" to "ABC" does
 * nothing. An INVISIBLE view gets the text at once and fades in. Otherwise the view fades out
 * first, and the text is swapped in the end action before fading back in.
 */
fun <T : TextView>T.animateTextChange(targetText: CharSequence) {
    val target = targetText.toString().lowercase(Locale.getDefault())
    val current = text.toString().lowercase(Locale.getDefault())
    if (target != current) {
        if (visibility == View.INVISIBLE) {
            setText(targetText)
            animateVisible()
        } else animateInvisible {
            setText(targetText)
            animateVisible()
        }
    }
}

/**
 * If the view is already VISIBLE, nothing happens and onEnd is never called. Otherwise the view
 * grows from 0.7 scale and zero alpha to full size over duration ms, overshooting with tension
 * 1.2.
 */
fun View.animateVisible(duration: Long = 250, onEnd: () -> Unit = { }) {
    if (this.visibility != View.VISIBLE) {
        visible()
        scaleX = 0.7f
        scaleY = 0.7f
        alpha = 0.0f
        animate().scaleX(1f).scaleY(1f).alpha(1f).apply {
            setDuration(duration)
            interpolator = OvershootInterpolator(1.2f)
            withEndAction { onEnd() }
        }.start()
    }
}

/**
 * If the view is already INVISIBLE, this is skipped along with onEnd. A GONE view still animates
 * and ends INVISIBLE. Visibility changes only in the end action, so the shrink stays on screen.
 */
fun View.animateInvisible(duration: Long = 250, onEnd: () -> Unit = { }) {
    if (this.visibility != View.INVISIBLE) {
        scaleX = 1f
        scaleY = 1f
        alpha = 1f
        animate().scaleX(0.7f).scaleY(0.7f).alpha(0.0f).apply {
            setDuration(duration)
            withEndAction {
                invisible()
                onEnd()
            }
        }.start()
    }
}

/**
 * This replaces any focus listener already on the view. The keyboard request is posted so that it
 * runs after the focus change has been handled.
 */
fun View.requestSoftInput() {
    setOnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            v.post {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
    requestFocus()
}

fun EditText.disableLeadZero() {
    addTextChangedListener(
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Editing the Editable here fires this watcher again, so each pass drops one leading
            // zero. For example, "007" becomes "07" and then "7"; "0" becomes empty and "0.5"
            // becomes ".5".
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val str = s.toString()
                    if (str.startsWith("0")) {
                        s.replace(0, s.length, str.substringAfter("0"))
                    }
                }
            }
        }
    )
}
