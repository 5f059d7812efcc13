/*
 * Turns confirmed single taps on an EditText into left-drawable, right-drawable or plain view
 * clicks, which subclasses handle by overriding the open hooks. Attach it as the EditText's touch
 * listener. A hook that returns false lets the tap fall through to the next check.
 */
package ru.evdenia.mobileapp.features.core_ui.utils.inputs

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

open class DrawableClickListener(private val editText: EditText) : View.OnTouchListener {
    // Indices into EditText.compoundDrawables (left, top, right, bottom)
    private var DRAWABLE_LEFT = 0
    private val DRAWABLE_TOP = 1
    private val DRAWABLE_RIGHT = 2
    private val DRAWABLE_BOTTOM = 3
    private val gestureDetector: GestureDetector = GestureDetector(editText.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val compoundDrawables = editText.compoundDrawables
            // Right zone means x is at or past the width minus the drawable width minus the
            // padding; for example, width 300, drawable 24 and padding 8 give x >= 268. This zone
            // is checked first, so it wins over the left zone.
            val onRightDrawableClicked = (compoundDrawables[DRAWABLE_RIGHT] != null
                    && (e.x
                    >= editText.width - compoundDrawables[DRAWABLE_RIGHT]!!.bounds.width() - editText.compoundDrawablePadding)
                    && onRightDrawableClicked())
            if (onRightDrawableClicked) return true
            val onLeftDrawableClicked = (compoundDrawables[DRAWABLE_LEFT] != null
                    && (e.x
                    <= compoundDrawables[DRAWABLE_LEFT]!!.bounds.width() + editText.compoundDrawablePadding)
                    && onLeftDrawableClicked())
            if (onLeftDrawableClicked) return true
            // Reached when no drawable claimed the tap; the method still returns false.
            onViewClicked()
            return false
        }
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    open fun onLeftDrawableClicked(): Boolean {
        return false
    }

    open fun onRightDrawableClicked(): Boolean {
        return false
    }

    open fun onViewClicked() {}

}
