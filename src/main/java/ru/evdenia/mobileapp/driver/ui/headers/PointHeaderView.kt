/*
 * Renders the header of a map point: the brand name, an optional distance label, an optional
 * address and a warning block shown when every payment terminal of the point is virtual. Each
 * constructor inflates the layout and wires three click handlers. The root gets an empty handler,
 * the distance label forwards to the route callback, and the address label copies its current text
 * to the clipboard and shows a short toast. init fills the text fields from a Point, while
 * initTerminalWarning must be called separately for the warning block to update.
 */
package ru.evdenia.mobileapp.driver.ui.headers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.ViewHeaderPointBinding
import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.driver.data.entity.Terminal
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class PointHeaderView : ConstraintLayout {

    private lateinit var binding: ViewHeaderPointBinding

    private var clickRouteCallback: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        binding = ViewHeaderPointBinding.inflate(LayoutInflater.from(context), this)
        // An empty listener makes the root clickable, so taps on the header are consumed and do
        // not reach views beneath it.
        binding.root.setOnClickListener { }
        binding.distanceText.setOnClickListener {
            clickRouteCallback?.invoke()
        }
        // Copies whatever the address label shows at tap time, so it reflects the latest init
        // call; the clip label is empty and the toast uses the application context.
        binding.addressText.setOnClickListener { view ->
            val clipboard =
                view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("", binding.addressText.text.toString())
            // If the clipboard service is unavailable, the copy is skipped but the toast still
            // appears.
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(
                App.get(),
                ResourceManager.getString(R.string.point_address_copied),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewHeaderPointBinding.inflate(LayoutInflater.from(context), this)
        binding.root.setOnClickListener { }
        binding.distanceText.setOnClickListener {
            clickRouteCallback?.invoke()
        }
        binding.addressText.setOnClickListener { view ->
            val clipboard =
                view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("", binding.addressText.text.toString())
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(
                App.get(),
                ResourceManager.getString(R.string.point_address_copied),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewHeaderPointBinding.inflate(LayoutInflater.from(context), this)
        binding.root.setOnClickListener { }
        binding.distanceText.setOnClickListener {
            clickRouteCallback?.invoke()
        }
        binding.addressText.setOnClickListener { view ->
            val clipboard =
                view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("", binding.addressText.text.toString())
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(
                App.get(),
                ResourceManager.getString(R.string.point_address_copied),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * A null point leaves every field as the previous call set it, including the distance label,
     * even though distanceToPoint is passed.
     */
    fun init(point: Point?, distanceToPoint: String) {
        point?.let {
            binding.brandName.text = it.brand
            with(distanceToPoint) {
                // Inside with, this is distanceToPoint: "" hides the label, while "2 km" is shown
                // as is.
                if (isNotEmpty()) {
                    binding.distanceText.text = this
                    binding.distanceText.show()
                } else {
                    binding.distanceText.hide()
                }
            }

            // A null or empty address hides the label; the hidden label keeps its old text.
            if (!point.address.isNullOrEmpty()) {
                binding.addressText.text = point.address
                binding.addressText.show()
            } else {
                binding.addressText.hide()
            }

            point.terminals?.let { terminals -> }
        }
    }

    fun initRouteButton(callback: () -> Unit) {
        clickRouteCallback = callback
    }

    /**
     * Shows the warning only for a non-empty list in which every terminal is virtual; a null,
     * empty or mixed list hides it.
     */
    fun initTerminalWarning(terminals: List<Terminal>?) {
        //Проверка на виртуальность терминалов
        terminals?.let {
            if (terminals.isNotEmpty()) {
                // Compares the count of virtual terminals with the total: with 3 terminals of
                // which 2 are virtual, 2 != 3, so the warning is hidden; with all 3 virtual it is
                // shown.
                if (terminals.filter { it.virtual }.size == terminals.size) {
                    val headerText = ResourceManager.appContext.getString(
                        R.string.point_only_ppay_payments_header
                    )
                    val primaryText = ResourceManager.appContext.getString(
                        R.string.point_only_ppay_payments_warning,
                    )
                    // Colors the first headerText.length characters of the warning text red, which
                    // relies on the warning string starting with the header string and being at
                    // least as long.
                    val spannableString = SpannableString(primaryText).apply {
                        setSpan(
                            ForegroundColorSpan(
                                ResourceManager.getColor(R.color.system_red_light)
                            ),
                            0,
                            headerText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    binding.warningHeader.text = spannableString
                    binding.warningAboutVirtualCard.show()
                } else {
                    binding.warningAboutVirtualCard.hide()
                }
            } else {
                binding.warningAboutVirtualCard.hide()
            }
        } ?: binding.warningAboutVirtualCard.hide()
    }
}
