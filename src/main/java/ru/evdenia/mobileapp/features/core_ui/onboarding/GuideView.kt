/*
 * Places a full-window layer on the activity's decor view and dims everything except the target's
 * shape. It lays a white message box above or below the target, with an optional circle or line
 * between the two. Builder collects the options, build() creates the view, show() attaches it and
 * dismiss() detaches it. Each layout pass recomputes targetRect from the target's window position.
 * Both onDraw and onTouchEvent read that rect, so the hole, the pointer and the hit tests follow
 * where the target was at the last layout.
 */
package ru.evdenia.mobileapp.features.core_ui.onboarding

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import ru.evdenia.mobileapp.features.core_ui.onboarding.config.DismissType
import ru.evdenia.mobileapp.features.core_ui.onboarding.config.Gravity
import ru.evdenia.mobileapp.features.core_ui.onboarding.config.PointerType
import ru.evdenia.mobileapp.features.core_ui.onboarding.config.TouchType
import ru.evdenia.mobileapp.utils.ViewUtilsKt

/**
 * Onboarding hint: dims the activity's window except for the target view and shows a title next
 * to it. A touch closes it as its DismissType allows and is reported as a TouchType.
 */
@SuppressLint("ViewConstructor")
class GuideView private constructor(
    private val activity: Activity,
    private val targetView: View,
    title: String?,
    private val dismissType: DismissType,
    private val pointerType: PointerType,
    private val gravity: Gravity,
    private val onDismiss: ((TouchType) -> Unit)?
) : FrameLayout(activity) {

    /**
     * Target bounds in this view's own coordinates, filled by updateTargetRect on each layout;
     * stays empty until the first layout.
     */
    private val targetRect = RectF()
    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = DIM_COLOR }
    private val pointerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = ViewUtilsKt.toDp(2, activity).toFloat()
    }
    /**
     * Added as a child, so it is drawn after onDraw and sits above the dim layer rather than under
     * it.
     */
    private val messageView = TextView(activity).apply {
        text = title
        setTextColor(Color.BLACK)
        val padding = ViewUtilsKt.toDp(12, activity)
        setPadding(padding, padding, padding, padding)
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = ViewUtilsKt.toDp(8, activity).toFloat()
        }
    }

    init {
        // ViewGroups skip onDraw by default; without this the dim layer and the pointer would
        // never be painted.
        setWillNotDraw(false)
        // Together with onTouchEvent returning true for every event, this keeps taps from reaching
        // the activity's views under the layer while it is shown.
        isClickable = true
        addView(messageView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun show() {
        // Added last with MATCH_PARENT, the layer covers the whole window above the activity's
        // content.
        val decorView = activity.window.decorView as ViewGroup
        decorView.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * Does nothing once the view is detached, since parent is then null.
     */
    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        updateTargetRect()
        // Worked case for AUTO: with a window width of 1080, a box width of 300 and a margin of
        // 24, left is clamped to [24, 756]. A target centred at x=100 gives 100-150=-50, which
        // becomes 24. If the box is wider than the window, coerceAtLeast keeps the upper bound
        // from falling below the lower one, which would make coerceIn throw.
        val margin = ViewUtilsKt.toDp(PADDING_DP, activity)
        val width = messageView.measuredWidth
        val height = messageView.measuredHeight
        val messageLeft = when (gravity) {
            Gravity.CENTER -> (right - left - width) / 2
            Gravity.AUTO -> (targetRect.centerX() - width / 2f).toInt()
                .coerceIn(margin, (right - left - width - margin).coerceAtLeast(margin))
        }
        // Below the target when it is in the upper half of the window, above it otherwise.
        val messageTop = if (targetRect.centerY() < (bottom - top) / 2f) {
            // Two margins of gap: a target bottom of 400 with a margin of 16 puts the box's top at
            // 432.
            targetRect.bottom.toInt() + margin * 2
        } else {
            // The box's bottom edge ends two margins above the target's top.
            targetRect.top.toInt() - margin * 2 - height
        }
        messageView.layout(messageLeft, messageTop, messageLeft + width, messageTop + height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val path = Path().apply {
            // The window rectangle and the target outline overlap only inside the target, and
            // EVEN_ODD leaves areas covered twice unfilled, so the dim paint leaves a hole there.
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            val target = targetView as? Targetable
            if (target != null) {
                val outline = target.guidePath()
                // Shifts the outline so that the top-left corner of the target's boundingRect
                // lands on targetRect's top-left corner.
                outline.offset(targetRect.left - target.boundingRect().left, targetRect.top - target.boundingRect().top)
                addPath(outline)
            } else {
                addRect(targetRect, Path.Direction.CW)
            }
        }
        canvas.drawPath(path, dimPaint)
        val messageCenterX = messageView.left + messageView.width / 2f
        // When the box lies below the target, the pointer runs from the target's bottom edge down
        // to the box's top. Otherwise it runs from the target's top edge up to the box's bottom.
        // The circle marks only the start point on the target's edge.
        val pointerStartY = if (messageView.top > targetRect.bottom) targetRect.bottom else targetRect.top
        val pointerEndY = if (messageView.top > targetRect.bottom) messageView.top.toFloat() else messageView.bottom.toFloat()
        when (pointerType) {
            PointerType.CIRCLE -> canvas.drawCircle(messageCenterX, pointerStartY, ViewUtilsKt.toDp(4, activity).toFloat(), pointerPaint)
            PointerType.ARROW -> canvas.drawLine(messageCenterX, pointerStartY, messageCenterX, pointerEndY, pointerPaint)
            PointerType.NONE -> Unit
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event is consumed, and accepting ACTION_DOWN is what lets the later ACTION_UP
        // arrive; only the release is classified.
        if (event.action != MotionEvent.ACTION_UP) return true
        val touchType = when {
            // The target is tested before the message box, so a release where the two overlap
            // counts as TARGET.
            targetRect.contains(event.x, event.y) -> TouchType.TARGET
            event.x >= messageView.left && event.x <= messageView.right &&
                event.y >= messageView.top && event.y <= messageView.bottom -> TouchType.SELF_VIEW
            else -> TouchType.OUTSIDE
        }
        val dismisses = when (dismissType) {
            DismissType.OUTSIDE -> touchType == TouchType.OUTSIDE
            DismissType.ANYWHERE -> true
            DismissType.TARGET_VIEW -> touchType == TouchType.TARGET
            DismissType.SELF_VIEW -> touchType == TouchType.SELF_VIEW
            DismissType.OUTSIDE_OR_TARGET -> touchType == TouchType.OUTSIDE || touchType == TouchType.TARGET
        }
        // The view is removed before the callback runs, so the callback sees it already detached
        // and may show the next hint.
        if (dismisses) {
            dismiss()
            onDismiss?.invoke(touchType)
        }
        return true
    }

    /**
     * Converts window coordinates to this view's coordinates. A target at (100, 500) with the
     * layer at (0, 63) gives a rect starting at (100, 437).
     */
    private fun updateTargetRect() {
        val targetLocation = IntArray(2)
        val ownLocation = IntArray(2)
        targetView.getLocationInWindow(targetLocation)
        getLocationInWindow(ownLocation)
        val left = (targetLocation[0] - ownLocation[0]).toFloat()
        val top = (targetLocation[1] - ownLocation[1]).toFloat()
        targetRect.set(left, top, left + targetView.width, top + targetView.height)
    }

    /**
     * Defaults: dismissal on any release with no callback, a circle pointer and AUTO placement;
     * the title may stay null.
     */
    class Builder(private val activity: Activity) {
        private var title: String? = null
        private var targetView: View? = null
        private var dismissType: DismissType = DismissType.ANYWHERE
        private var onDismiss: ((TouchType) -> Unit)? = null
        private var pointerType: PointerType = PointerType.CIRCLE
        private var gravity: Gravity = Gravity.AUTO

        fun setTitle(title: String) = apply { this.title = title }

        fun setTargetView(view: View) = apply { this.targetView = view }

        /**
         * Each call replaces the callback as well, so calling it again without one clears the
         * earlier callback.
         */
        fun setDismissType(dismissType: DismissType, onDismiss: ((TouchType) -> Unit)? = null) = apply {
            this.dismissType = dismissType
            this.onDismiss = onDismiss
        }

        fun setPointerType(pointerType: PointerType) = apply { this.pointerType = pointerType }

        fun setGravity(gravity: Gravity) = apply { this.gravity = gravity }

        /**
         * Throws IllegalStateException when setTargetView was never called.
         */
        fun build(): GuideView = GuideView(
            activity,
            checkNotNull(targetView) { "GuideView needs a target view" },
            title,
            dismissType,
            pointerType,
            gravity,
            onDismiss
        )
    }

    private companion object {
        const val DIM_COLOR = 0xB3000000.toInt()
        /**
         * Passed through toDp; onLayout keeps the box this far from the side edges and twice this
         * far from the target.
         */
        const val PADDING_DP = 8
    }
}
