/*
 * Builds a static banner with a header, a description, an optional icon and a background, all
 * taken from XML attributes. The init block first reads the attributes into fields and only then
 * pushes them into the inflated layout. The class offers no way to change them afterwards.
 */
package ru.evdenia.mobileapp.features.core_ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.properties.Delegates
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ViewInformationBannerBinding

/**
 * Кастомное вью для баннера с информаицей
 */
class InformationBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyle,
) {
    private val binding: ViewInformationBannerBinding = ViewInformationBannerBinding.inflate(LayoutInflater.from(context), this)

    private var bannerHeaderText: CharSequence = ""
    private var bannerDescriptionText: CharSequence = ""
    private var bannerIconResource: Drawable? = null
    /**
     * Delegates.notNull throws if this is read before it is assigned, so getAttrsFromXML must run
     * before initBackground. getAttrsFromXML always assigns it, falling back to a default drawable
     * when the attribute is absent.
     */
    private var bannerBackgroundResource: Int by Delegates.notNull()

    init {
        getAttrsFromXML(attrs)
        initBackground()
        initBannerIcon()
        initBannerText()
    }

    private fun getAttrsFromXML(attributeSet: AttributeSet?) {
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.InformationBannerView,
        ).apply {
            // A missing header or description becomes an empty string instead of null.
            bannerHeaderText = getText(R.styleable.InformationBannerView_bannerHeader) ?: ""
            bannerDescriptionText = getText(R.styleable.InformationBannerView_bannerDescription) ?: ""
            bannerIconResource = getDrawable(R.styleable.InformationBannerView_bannerIcon)
            bannerBackgroundResource =
                getResourceId(R.styleable.InformationBannerView_backgroundDrawable, R.drawable.background_system_primary_light_curve_12)
        }.recycle()
    }

    private fun initBackground() {
        binding.root.setBackgroundResource(bannerBackgroundResource)
    }

    private fun initBannerIcon() {
        // Without an icon attribute, the badge keeps whatever image the inflated layout gives it.
        bannerIconResource?.let {
            binding.badge.setImageDrawable(it)
        }
    }

    private fun initBannerText() {
        binding.textHeader.text = bannerHeaderText
        binding.textDescription.text = bannerDescriptionText
    }
}
