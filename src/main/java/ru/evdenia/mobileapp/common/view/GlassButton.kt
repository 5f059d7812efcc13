/*
 * A RelativeLayout that inflates its own layout into a button with a header, an optional
 * description and thumbnail, and a progress bar. At construction init reads the GlassButton styled
 * attributes and, if a mode is given, calls updateStyles, which stores mode. disableButton and
 * enableButton later read mode to pick which visuals to swap, and isButtonEnabled makes each of
 * them act only on a real change of state. progressBarStart and progressBarEnd drive the bar
 * through setProgressBar, which reuses the single objectAnimator field and its shared listener.
 */
package ru.evdenia.mobileapp.common.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.GlassButtonBinding

class GlassButton @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this button; it
     * must be declared above the init block, because initializers run in declaration order and
     * init uses it.
     */
    private val binding: GlassButtonBinding = GlassButtonBinding
        .inflate(LayoutInflater.from(getContext()),this, true)

    var isButtonEnabled = true
    /**
     * Starts as an empty animator so that setProgressBar can check isRunning before any real
     * animation exists.
     */
    var objectAnimator: ObjectAnimator = ObjectAnimator()
    /**
     * Once an animation ends with the bar at its maximum, the bar drops back to 0, so a full run
     * leaves it empty; a run that stops below max, such as the 70% run, keeps its value.
     */
    private var animationListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationEnd(animator: Animator) {
            if (binding.progressLoadingBar.progress == binding.progressLoadingBar.max) {
                binding.progressLoadingBar.setProgress(0)
            }
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }

    /**
     * Only "1" and "4" get their own handling; any other value, including this default, takes the
     * else branches below.
     */
    var mode: String = "2"

    init {
        init(context, attrs)
    }

    fun setHeaderText(text: String) {
        binding.header.text = text
    }

    /**
     * Converts the percentage to bar units and animates from the bar's current progress; for
     * example 70 with a max of 1000 gives 700. Any value below 100 disables the button and 100 or
     * more enables it.
     */
    private fun setProgressBar(percentProgress: Int, time: Long = 3000) {
        if (percentProgress < 100) disableButton() else enableButton()

        val finalProgress = (percentProgress / 100.0f * binding.progressLoadingBar.max)
            .roundToInt()
        // Cancelled first so that two animators never write progress at once; the new run starts
        // from wherever the cancelled one stopped.
        if (objectAnimator.isRunning) {
            objectAnimator.cancel()
        }
        objectAnimator = ObjectAnimator.ofInt(
            binding.progressLoadingBar, "progress", binding.progressLoadingBar.progress, finalProgress
        ).setDuration(time)
        objectAnimator.addListener(animationListener)
        objectAnimator.start()
    }

    fun progressBarStart() {
        // Both calls use values below 100 and so disable the button, which means the disableButton
        // call after them finds isButtonEnabled already false.
        setProgressBar(0,0)
        setProgressBar(70, 3000)
        disableButton()
    }

    fun progressBarEnd(time: Long = 1000) {
        // Reaching 100 enables the button, and the shared listener then empties the bar when the
        // animation ends at max.
        setProgressBar(100,time)
        enableButton()
    }

    private fun init(context: Context?, attrs: AttributeSet?) {
        // With a null context no attributes are read and the layout keeps its inflated defaults.
        if (context != null) {
            binding.glassButtonLayout.background = ResourceManager.getDrawable(R.drawable.shadow_nine_patch)

            // Styleable indices: 0 all caps, 1 description, 2 header, 3 font size, 4 mode, 5 thumbnail
            val ta = context.obtainStyledAttributes(attrs, R.styleable.GlassButton)
            // The header keeps its layout text unless the attribute is set.
            if (ta.getString(2) != null) binding.header.text = ta.getString(
                2
            )
            if (ta.getString(1) != null) {
                binding.description.text = ta.getString(1)
            } else {
                binding.description.visibility = GONE
            }

            // All-caps is applied only when the attribute is present and defaults to false
            // otherwise.
            if (ta.getString(0) != null) binding.header.isAllCaps = ta.getBoolean(
                0, false
            )

            // The thumbnail background comes from the attribute's resource id; without it both
            // thumbnail and icon are hidden.
            if (ta.getDrawable(5) != null) {
                binding.thumbnail.background = ResourceManager.getDrawable(ta
                    .getResourceId(5, 0))
            } else {
                binding.thumbnail.visibility = GONE
                binding.icon.visibility = GONE
            }

            // With only a header left, it fills the whole button, centred and without margins; the
            // font size attribute, 12 by default, is read only in this case.
            if (binding.description.visibility == GONE && binding.thumbnail.visibility == GONE) {
                binding.header.gravity = Gravity.CENTER
                binding.header.textAlignment = TEXT_ALIGNMENT_CENTER
                binding.header.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
                )
                val layoutParams = binding.header.layoutParams as LayoutParams
                layoutParams.setMargins(0, 0, 0, 0)
                binding.header.layoutParams = layoutParams

                binding.header.textSize = ta.getFloat(3, 12.0f)
            }

            // Without a mode attribute, updateStyles never runs, so mode stays "2" and the 16sp
            // start margin of its else branch is never applied.
            if (ta.getString(4) != null) ta.getString(4)
                ?.let { updateStyles(it) }

            // Recycled only after every attribute has been read, since the array cannot be used
            // afterwards.
            ta.recycle()
        }
    }

    /**
     * Mode "1" gives the white bar drawable and mode "4" the turquoise one with turquoise header
     * text, and both clear the layout background. Other modes give the header a 16sp start margin
     * converted to pixels, for example 32px at a scaled density of 2.
     */
    private fun updateStyles(mode: String) {
        this.mode = mode
        if (mode == "1") {
            binding.progressLoadingBar.progressDrawable = AppCompatResources.getDrawable(
                context, R.drawable.glass_button_white1
            )
            binding.glassButtonLayout.background = null
        } else if(mode =="4"){
            binding.progressLoadingBar.progressDrawable = AppCompatResources.getDrawable(
                context, R.drawable.glass_button_turq1
            )
            binding.glassButtonLayout.background = null
            binding.header.setTextColor(context.getColor(R.color.new_turquoise_light_alpha_hundred))
        } else {
            val layoutParams = binding.header.layoutParams as LayoutParams
            layoutParams.setMargins(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics
                ).toInt(), 0, 0, 0
            )
            binding.header.layoutParams = layoutParams
            binding.header.textAlignment = TEXT_ALIGNMENT_VIEW_START
        }
    }

    /**
     * In mode "1" the bar and header are dimmed; every other mode, "4" included, swaps the layout
     * background to the faded shadow.
     */
    fun disableButton() {
        if (isButtonEnabled) {
            if (mode == "1") {
                binding.progressLoadingBar.progressDrawable = AppCompatResources.getDrawable(
                    context, R.drawable.glass_button_white_inactive1
                )
                binding.header.setTextColor(
                    ContextCompat.getColor(context, R.color.manager_white_text_alpha_sixty)
                )
            } else {
                binding.glassButtonLayout.background = AppCompatResources.getDrawable(
                    context, R.drawable.shadow_nine_patch_40
                )
            }
            isButtonEnabled = false
        }
    }

    /**
     * Reverses disableButton for the same mode split and restores the normal shadow background
     * outside mode "1".
     */
    fun enableButton() {
        if (!isButtonEnabled) {
            if (mode == "1") {
                binding.progressLoadingBar.progressDrawable = AppCompatResources.getDrawable(
                    context, R.drawable.glass_button_white1
                )
                binding.header.setTextColor(ContextCompat.getColor(context, R.color.manager_white_text))
            } else {
                binding.glassButtonLayout.background = AppCompatResources.getDrawable(
                    context, R.drawable.shadow_nine_patch
                )
            }
            isButtonEnabled = true
        }
    }

    /**
     * Takes a color resource id, not a color value, and resolves it against this view's context.
     */
    fun setTextColor(@ColorRes id: Int) {
        binding.header.setTextColor(ContextCompat.getColor(context, id))
    }
}
