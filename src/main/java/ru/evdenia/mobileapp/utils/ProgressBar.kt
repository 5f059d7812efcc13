/*
 * Overlays a circular progress indicator on a screen's root ViewGroup. Two layouts, a normal one
 * and a driver one, are inflated up front. start shows one of them and calls showBackground; on
 * the first call this builds a full-size LinearLayout that absorbs touches, attaches it to
 * contentView with layout params that suit the parent type, and puts the progress layout inside
 * it. Later calls reuse that background and only show it again, and stop hides both progress
 * layouts and the background. Only the parent types listed in the class comment are accepted.
 */
package ru.evdenia.mobileapp.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.EmbeddedProgressbarBinding
import ru.evdenia.mobileapp.databinding.EmbeddedProgressbarDriverBinding

/**
 * Embedded progressbar.
 *
 * Available view to show progress:
 * Linearlayout
 * RelativeLayout
 * Constraintlayout
 * Coordinatorlayout
 * SwipeRefreshLayout
 * NestedScrollView
 */
class ProgressBar (val context: Context, private val contentView : ViewGroup){
    // Progressbar view reference in inflated binding form
    private val binding = EmbeddedProgressbarBinding.inflate(LayoutInflater.from(context))
    /**
     * Driver variant; it is added to the background the first time start runs with isDriver set.
     */
    private val bindingDriver = EmbeddedProgressbarDriverBinding.inflate(LayoutInflater.from(context))

    // Background view of progressbar which should be added to contentView
    private var background: LinearLayout? = null

    /**
     * Hide progressbar
     */
    fun stop() {
        // Both layouts are hidden, whichever one start showed.
        binding.embeddedProgressBarLayout.hide()
        bindingDriver.embeddedProgressBarLayout.hide()
        background?.let { it.hide() }
    }

    /**
     * Show progressbar
     * @param isBackgroundTransparent true if background should be transparent
     */
    fun start(isBackgroundTransparent: Boolean? = false, isDriver: Boolean = false) {
        if(isDriver) {
            bindingDriver.circularProgressBar.setProgressWithAnimation(0f)
            bindingDriver.embeddedProgressBarLayout.show()
        } else {
            binding.circularProgressBar.setProgressWithAnimation(0f)
            binding.embeddedProgressBarLayout.show()
        }
        // Passing null for isBackgroundTransparent throws a NullPointerException at this point.
        showBackground(contentView, isBackgroundTransparent!!, isDriver)
    }

    /**
     * show background of progressbar
     */
    private fun showBackground(parentViewGroup: ViewGroup, isBackgroundTransparent: Boolean, isDriver: Boolean) {
        // The background is built only once, so the transparency and colour chosen on the first
        // call stay for all later calls.
        if (background == null) {
            // Init background view as linear layout
            val sharedResourceId = View.generateViewId() // We will use this id to set shared layout constraints for background and  progressbar layout
            // The height of 0 is a placeholder; each parent branch below either replaces these
            // params or converts them.
            background = LinearLayout(context).apply {
                layoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0)
                gravity = Gravity.CENTER
                // Inside apply, background resolves to the LinearLayout's own drawable property,
                // not to the ProgressBar field that is being assigned.
                if (!isBackgroundTransparent) {
                    background = if(isDriver) {
                        ResourceManager.getDrawable(R.color.shadow_color)
                    } else {
                        ResourceManager.getDrawable(R.color.manager_black_text_ninety_alpha_70)
                    }
                }
                // A clickable view consumes touches, so the views under the overlay cannot be
                // tapped while it shows.
                isClickable = true
                isFocusable = true
                id = sharedResourceId
            }
            when (parentViewGroup) {
                is LinearLayout -> {
                    parentViewGroup.addView(background)
                    background!!.layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                        )
                    background!!.addView(binding.embeddedProgressBarLayout)
                }
                is RelativeLayout -> {
                    // addView converts the LinearLayout params to RelativeLayout params, which
                    // makes the cast below valid. Aligning to both parent edges stretches the
                    // height of 0 to the full parent.
                    parentViewGroup.addView(background)
                    (background!!.layoutParams as RelativeLayout.LayoutParams).apply {
                        addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                    }
                    background!!.addView(binding.embeddedProgressBarLayout)
                }
                is ConstraintLayout -> {
                    parentViewGroup.addView(background)
                    val constraintSet = ConstraintSet()
                    // Cloning first copies the current constraints of all children so that applyTo
                    // keeps them. The height of 0 acts as match-constraint once top and bottom are
                    // connected.
                    constraintSet.clone(parentViewGroup)
                    constraintSet.connect(sharedResourceId, TOP, parentViewGroup.id, TOP)
                    constraintSet.connect(
                        sharedResourceId, BOTTOM,
                        parentViewGroup.id, BOTTOM
                    )
                    constraintSet.applyTo(parentViewGroup)
                    background!!.addView(binding.embeddedProgressBarLayout)
                }
                is CoordinatorLayout -> {
                    parentViewGroup.addView(background)
                    background!!.layoutParams =
                        CoordinatorLayout.LayoutParams(
                            CoordinatorLayout.LayoutParams.MATCH_PARENT,
                            CoordinatorLayout.LayoutParams.MATCH_PARENT
                        )
                    background!!.addView(binding.embeddedProgressBarLayout)
                }
                is SwipeRefreshLayout -> {
                    // Only a CoordinatorLayout at child index 1 is used. getChildAt returns null
                    // when there is no such child, so the check fails and the background is
                    // created but never attached.
                    if (parentViewGroup.childCount > 0 && parentViewGroup.getChildAt(1) is CoordinatorLayout) {
                        val childAt: CoordinatorLayout =
                                (parentViewGroup.getChildAt(1) as CoordinatorLayout)
                        childAt.addView(background)
                        background!!.layoutParams =
                                CoordinatorLayout.LayoutParams(
                                        CoordinatorLayout.LayoutParams.MATCH_PARENT,
                                        CoordinatorLayout.LayoutParams.MATCH_PARENT
                                )
                        background!!.addView(binding.embeddedProgressBarLayout)
                    }
                }
                is NestedScrollView -> {
                    // NestedScrollView takes a single direct child, so this branch needs an empty
                    // scroll view.
                    parentViewGroup.addView(background)
                    background!!.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    background!!.addView(binding.embeddedProgressBarLayout)
                }
                else -> throw NotImplementedError("This layout is not supported by progressbar now")
            }
        } else {
            // The reused background keeps the parent it got on the first call; only its visibility
            // changes.
            background!!.show()
        }
        // Checking parent keeps the driver layout from being added twice, which would throw. The
        // normal layout is hidden only on that first driver call.
        if (isDriver && bindingDriver.embeddedProgressBarLayout.parent == null) {
            binding.embeddedProgressBarLayout.hide()
            background!!.addView(bindingDriver.embeddedProgressBarLayout)
        }
    }
}
