/*
 * Shows a banner with an HTML-formatted description and an icon chosen by notification type, and
 * animates it in and out. Values come first from XML attributes and later from the inner Builder.
 * The Builder writes new values into the view and re-runs initUI before calling show. show and
 * hide each cancel the other's running animation, and each animator field is cleared only when its
 * animation finishes normally.
 */
package ru.evdenia.mobileapp.features.core_ui.view

import android.animation.Animator
import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ViewNotificationBannerBinding

/**
 * Кастомная вью для баннера с информаицей
 */
class NotificationBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : RelativeLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes,
) {

    private val binding: ViewNotificationBannerBinding = ViewNotificationBannerBinding.inflate(LayoutInflater.from(context), this)

    private var description: CharSequence = ""
    private var notificationType: Type = NotificationBannerView.Type.INFO

    private var showAnimator: ViewPropertyAnimator? = null
    private var hideAnimator: ViewPropertyAnimator? = null

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.NotificationBannerView,
        ).apply {
            description = getText(R.styleable.NotificationBannerView_description) ?: ""
            // The XML integer maps to a type through this when, not through the enum's ordinal, so
            // reordering the enum does not change the mapping. Any other value keeps the INFO
            // default.
            when (getInt(R.styleable.NotificationBannerView_notificationType, 0)) {
                0 -> notificationType = NotificationBannerView.Type.INFO
                1 -> notificationType = NotificationBannerView.Type.WARNING
                2 -> notificationType = NotificationBannerView.Type.ERROR
            }
        }.recycle()

        initUI()
    }

    fun show(withAnimation: Boolean) {
        // Cancelling a running hide keeps its end action from later setting the view to GONE.
        hideAnimator?.cancel()

        if (withAnimation) {
            // The animated path starts invisible at half size and grows to full size with a slight
            // overshoot over 200 ms.
            alpha = 0f
            scaleX = .5f
            scaleY = .5f

            showAnimator = animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .withEndAction {
                    showAnimator = null
                }
                .setDuration(200)
                .setInterpolator(OvershootInterpolator(1.1f))
                .setListener(null)
                .apply {
                    start()
                }
        } else {
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
        }

        visibility = View.VISIBLE
    }

    fun hide(animatorListener: Animator.AnimatorListener? = null) {
        // Only a visible banner is hidden. The view becomes GONE only after the 100 ms shrink and
        // fade finishes.
        if (visibility == View.VISIBLE) {
            showAnimator?.cancel()

            hideAnimator = animate()
                .alpha(0f)
                .scaleX(0f)
                .scaleY(0f)
                .withEndAction {
                    visibility = View.GONE
                    hideAnimator = null
                }
                .setDuration(100)
                .setInterpolator(LinearInterpolator())
                .apply {
                    // The caller's listener stays on the shared animator until a later show clears
                    // it.
                    setListener(animatorListener)
                    start()
                }
        }
    }

    private fun initUI() {
        initBackground()
        initDescription()
        initNotificationType()
        invalidate()
    }

    private fun initBackground() {
        binding.root.setBackgroundResource(R.drawable.bg_notification_banner_view)
    }

    private fun initNotificationType() {
        // INFO and ERROR each get their own icon. WARNING falls into the else branch and shows no
        // icon.
        when (notificationType) {
            Type.INFO -> binding.icInfo.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.ic_info_round_green_21,
                    null,
                ),
            )

            Type.ERROR -> binding.icInfo.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.ic_error_round_red_21,
                    null,
                ),
            )

            else -> binding.icInfo.setImageDrawable(null)
        }
    }

    private fun initDescription() {
        // The description is parsed as HTML, so markup in the text becomes styling. API 24 and
        // newer use compact mode.
        val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(description.toString(), Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION") // for compability with the API < 24
            Html.fromHtml(description.toString())
        }

        binding.descriptionTextView.text = text
    }

    /**
     * Collects a new description and type, starting from the view's current values, and applies
     * them when show is called.
     */
    inner class Builder {
        var description: CharSequence = this@NotificationBannerView.description
        var notificationType: Type = this@NotificationBannerView.notificationType

        fun show() {
            // changes must be checked before init() applies them to the view
            val changed = hasChanges(description, notificationType)
            // The banner animates only when the description or type actually changed. Otherwise it
            // appears at once without animation.
            init().show(changed)
        }

        private fun init(): NotificationBannerView {
            this@NotificationBannerView.apply {
                this.description = this@Builder.description
                this.notificationType = this@Builder.notificationType
            }.initUI()

            return this@NotificationBannerView
        }

        /**
         * Returns true when either value differs from what the view currently holds.
         */
        private fun hasChanges(description: CharSequence, notificationType: Type): Boolean {
            return this@NotificationBannerView.description != description ||
                this@NotificationBannerView.notificationType != notificationType
        }
    }

    enum class Type {
        WARNING,
        INFO,
        ERROR,
    }
}
