/*
 * Lets a view be dragged sideways by touch between up to three resting positions: centred, shifted
 * left by maxTranslation, or shifted right by it. attach makes the helper the view's touch
 * listener. On press, onTouch records the start point. On move, it sets translationX to follow the
 * finger within the bounds the current state allows. On release or cancel, it reports a direction
 * to swipeListener and animates to the settled position through startCloserAnimation. The state
 * field changes only there or in attach and reset, so a drag is always measured from the state
 * held at the press.
 */
package ru.evdenia.mobileapp.features.core_ui.view

import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.features.utils.debug
import kotlin.math.abs

/**
 * allowedStates lists the side positions a swipe may reach besides MIDDLE; an empty set leaves
 * only MIDDLE, so moves never translate the view. maxTranslation is the side distance in pixels,
 * and closerThreshold is the horizontal travel a release needs to count as a swipe.
 */
class SwipeLayoutHelper(var maxTranslation: Int = 0, var closerThreshold: Int = 0, allowedStates: Set<State> = setOf(State.MIDDLE, State.LEFT)): View.OnTouchListener {

    /**
     * translationX at the press; each move sets the translation from this base plus or minus the
     * total travel, rather than adding per event.
     */
    private var lastViewTranslation = 0f
    /**
     * x1 and y1 hold the raw screen point of the press, x2 and y2 the latest one; raw coordinates
     * do not shift when the view itself is translated under the finger.
     */
    private var x1 = 0f
    private var x2 = 0f
    private val scaledTouchSlop = ViewConfiguration.get(App.get()).scaledTouchSlop
    /**
     * Absolute horizontal travel from the press, never negative; the direction comes separately
     * from the sign of x2 - x1.
     */
    private var movementDistance = 0f
    private var swipeDirection = SwipeDirection.NONE
    private var swipeLayout: View? = null
    private var y1 = 0f
    private var y2 = 0f
    /**
     * Resting position the view was in before the current gesture.
     */
    private var state: State = State.MIDDLE
    /**
     * Always contains MIDDLE, whatever allowedStates was passed.
     */
    private var allowedState: Set<State> = setOf(State.MIDDLE)
    /**
     * Set once travel reaches the touch slop, and cleared on release; while set, the release does
     * not produce a click.
     */
    private var isSwipe: Boolean = false

    /**
     * Invoked on every release or cancel; it receives NONE when travel was zero or below
     * closerThreshold.
     */
    var swipeListener: ((direction: SwipeDirection) -> (Unit))? = null

    init {
        if (allowedStates.isNotEmpty()) {
            this.allowedState = setOf(State.MIDDLE, *allowedStates.toTypedArray())
        }
    }

    /**
     * Assumes MIDDLE even when the view's current translationX is non-zero, although
     * lastViewTranslation takes that translation.
     */
    fun attach(swipeLayout: View) {
        this.swipeLayout = swipeLayout
        swipeLayout.setOnTouchListener(this)
        lastViewTranslation = swipeLayout.translationX
        movementDistance = 0f
        x1 = 0f
        x2 = 0f
        y1 = 0f
        y2 = 0f
        swipeDirection = SwipeDirection.NONE
        state = State.MIDDLE
    }

    fun detach() {
        // The elvis branch runs only when no view is attached.
        swipeLayout?.setOnTouchListener(null) ?: debug("SwipeLayoutHelper is not attached to any view")
        swipeLayout = null
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            ACTION_DOWN -> {
                // Reading the live translation lets a drag start from wherever a running animation
                // has put the view.
                lastViewTranslation = view.translationX
                movementDistance = 0f
                y1 = motionEvent.rawY
                // Seeding x2 and y2 with the press point makes a release with no move read as zero
                // travel, so the direction is NONE and a click is possible.
                y2 = y1
                x1 = motionEvent.rawX
                x2 = x1
            }
            ACTION_UP, ACTION_CANCEL -> {
                when {
                    x2 - x1 > 0 -> swipeDirection = SwipeDirection.RIGHT
                    x2 - x1 < 0 -> swipeDirection = SwipeDirection.LEFT
                    else -> swipeDirection = SwipeDirection.NONE
                }

                // Example: with closerThreshold 100 and 60 px of travel, 100 - 60 > 0, so the
                // release counts as NONE and the view returns to its current state's position.
                if (closerThreshold - abs(movementDistance) > 0) swipeDirection = SwipeDirection.NONE
                swipeListener?.invoke(swipeDirection)
                // startCloserAnimation reads the swipeDirection set above and resets it to NONE.
                startCloserAnimation(view)
                // a tap without a swipe and with little vertical movement counts as a click on the view
                if (motionEvent.action == ACTION_UP && !isSwipe && abs(y2 - y1) < scaledTouchSlop) view.performClick()
                isSwipe = false
            }
            ACTION_MOVE -> {
                x2 = motionEvent.rawX
                y2 = motionEvent.rawY
                movementDistance = abs(x2 - x1)
                // Past the slop, the parent is asked not to intercept the rest of this gesture.
                if (movementDistance >= scaledTouchSlop) {
                    isSwipe = true
                    (view.parent as? ViewGroup)?.requestDisallowInterceptTouchEvent(true)
                }
                // Direction of this move only; it can flip during one drag.
                val direction = if (x2 - x1 > 0) {
                    SwipeDirection.RIGHT
                } else if (x2 - x1 < 0) {
                    SwipeDirection.LEFT
                } else {
                    SwipeDirection.NONE
                }
                when(direction) {
                    SwipeDirection.LEFT -> {
                        when(state) {
                            State.RIGHT -> {
                                // A drag back from RIGHT stops at the centre: lastViewTranslation
                                // 200 with 250 px of travel gives -50, so translation is clamped
                                // to 0.
                                if (lastViewTranslation - movementDistance <= 0) {
                                    view.translationX = 0f
                                    return true
                                }
                                view.translationX = lastViewTranslation - movementDistance
                                return true
                            }

                            State.MIDDLE -> {
                                if (allowedState.contains(State.LEFT)) {
                                    // Clamps at -maxTranslation: with maxTranslation 200, a start
                                    // at 0 and 230 px of travel give 200 - 230 <= 0, so the view
                                    // stops at -200.
                                    if (maxTranslation - abs(lastViewTranslation - movementDistance) <= 0) {
                                        view.translationX = -maxTranslation.toFloat()
                                        return true
                                    }
                                    view.translationX = lastViewTranslation - movementDistance
                                }
                                // If LEFT is not allowed, the view stays put, but the event is
                                // still consumed.
                                return true
                            }

                            else -> return true
                        }
                    }
                    SwipeDirection.RIGHT -> {
                        when (state) {
                            State.LEFT -> {
                                // Mirror of the RIGHT case: a drag back from LEFT is clamped at 0.
                                if (lastViewTranslation + movementDistance >= 0) {
                                    view.translationX = 0f
                                    return true
                                }
                                view.translationX = lastViewTranslation + movementDistance
                                return true
                            }
                            State.MIDDLE -> {
                                if (allowedState.contains(State.RIGHT)) {
                                    // Mirror of the left clamp, stopping at +maxTranslation.
                                    if (maxTranslation - abs(lastViewTranslation + movementDistance) <= 0) {
                                        view.translationX = maxTranslation.toFloat()
                                        return true
                                    }
                                    view.translationX = lastViewTranslation + movementDistance
                                }
                                return true
                            }

                            else -> return true
                        }
                    }

                    else -> return true
                }
            }
            else -> Unit
        }

        // Every event is consumed, so the view's own touch handling never runs; clicks come only
        // from the performClick call on release.
        return true
    }

    /**
     * Animates to the target over 100 ms with deceleration; callers set state at once, not when
     * the animation ends.
     */
    private fun startTranslationAnimation(v: View, translation: Float) {
        v.clearAnimation()
        val animation = v.animate()
        animation.duration = 100
        animation.interpolator = DecelerateInterpolator()
        animation.translationX(translation)
        animation.start()
    }

    /**
     * Puts the view back in MIDDLE without a gesture, re-installing this listener afterwards; with
     * no view attached, it only calls debug.
     */
    fun reset() {
        swipeLayout?.run {
            setOnTouchListener(null)
            movementDistance = 0f
            x1 = 0f
            x2 = 0f
            y1 = 0f
            y2 = 0f
            swipeDirection = SwipeDirection.NONE
            state = State.MIDDLE
            startTranslationAnimation(this, 0f)
            setOnTouchListener(this@SwipeLayoutHelper)
        } ?: debug("SwipeLayoutHelper is not attached to any view")
    }

    /**
     * Only a released drag reaches here; a swipe toward the opposite side from LEFT or RIGHT stops
     * at MIDDLE, never crossing both steps in one gesture.
     */
    private fun startCloserAnimation(v: View) {
        v.clearAnimation()
        when {
            // A swipe moves the state one step toward its direction, and only if the target state
            // is allowed. Otherwise the state is kept and the view returns to its resting position.
            swipeDirection == SwipeDirection.LEFT && state == State.RIGHT -> {
                // MIDDLE is always allowed, so this branch always animates to the centre.
                if (allowedState.contains(State.MIDDLE)) {
                    startTranslationAnimation(v, 0f)
                    state = State.MIDDLE
                }
            }
            swipeDirection == SwipeDirection.LEFT && state == State.MIDDLE -> {
                if (allowedState.contains(State.LEFT)) {
                    startTranslationAnimation(v, -maxTranslation.toFloat())
                    state = State.LEFT
                } else startTranslationAnimation(v, 0f)
            }
            swipeDirection == SwipeDirection.RIGHT && state == State.LEFT -> {
                if (allowedState.contains(State.MIDDLE)) {
                    startTranslationAnimation(v, 0f)
                    state = State.MIDDLE
                }
            }
            swipeDirection == SwipeDirection.RIGHT && state == State.MIDDLE -> {
                if (allowedState.contains(State.RIGHT)) {
                    startTranslationAnimation(v, maxTranslation.toFloat())
                    state = State.RIGHT
                } else startTranslationAnimation(v, 0f)
            }
            // A release below the threshold snaps back to the current state's position and undoes
            // a partial drag.
            swipeDirection == SwipeDirection.NONE && state == State.LEFT -> startTranslationAnimation(v, -maxTranslation.toFloat())
            swipeDirection == SwipeDirection.NONE && state == State.MIDDLE -> startTranslationAnimation(v, 0f)
            swipeDirection == SwipeDirection.NONE && state == State.RIGHT -> startTranslationAnimation(v, maxTranslation.toFloat())
        }
        // Cleared so the next gesture starts with no direction carried over.
        swipeDirection = SwipeDirection.NONE
    }

    /**
     * Net direction of the finger on release; NONE covers zero travel and travel below
     * closerThreshold.
     */
    enum class SwipeDirection {
        LEFT,
        RIGHT,
        NONE
    }

    /**
     * LEFT rests at -maxTranslation, RIGHT at +maxTranslation and MIDDLE at 0.
     */
    enum class State {
        LEFT,
        RIGHT,
        MIDDLE
    }
}
