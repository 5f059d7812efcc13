/*
 * Shows a ready payment barcode for an order together with its expiry countdown. initialize
 * renders the order's track2 data as a barcode bitmap once, spells out the same text under it, and
 * wires a button that opens an enlarged barcode bottom sheet. It resets the remaining time on
 * every call. updateTimer is then called repeatedly to count that time down and to switch to an
 * expired message once it runs out.
 */
package ru.evdenia.mobileapp.features.payments_ui.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.google.zxing.WriterException

import java.util.Locale

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.BarcodeReadyViewBinding
import ru.evdenia.mobileapp.driver.main.petrolpay.mainFragment.EAN128CodeBuilderKt
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsViewData
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderNew
import ru.evdenia.mobileapp.features.payments_ui.fragment.barcode.PaymentsIncreasedBarcodeBottomSheet
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class BarcodeReadyView : FrameLayout {
    /**
     * Remaining lifetime in milliseconds. It starts at -1, which updateTimer treats as expired,
     * and each updateTimer call lowers it by one second.
     */
    private var millisToExpire: Long
    private var cardDetails: CardDetailsViewData? = null
    private var binding: BarcodeReadyViewBinding
    var barcode: Bitmap? = null
    var increasedBarcodeBottomSheet: PaymentsIncreasedBarcodeBottomSheet? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        binding = BarcodeReadyViewBinding.inflate(LayoutInflater.from(context), this, true)
        millisToExpire = -1
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    fun initialize(fragmentManager: FragmentManager, activeOrder: OrderNew) {
        // The barcode is rendered only once. If rendering failed or track2 was empty, barcode
        // stays null, so a later call tries again and updateTimer does nothing in the meantime.
        if (barcode == null) {
            binding.increaseBarcodeButton.show()
            if (activeOrder.track2.isNotEmpty()) {
                val barcodeEncoder = EAN128CodeBuilderKt(ResourceManager.appContext)
                try {
                    // If encoding throws, barcode stays null and the catch branches below only
                    // hide the enlarge button.
                    barcode = barcodeEncoder.textToImageEncode(activeOrder.track2, 750, 250)
                    binding.barcodeImage.setImageBitmap(barcode)
                    createJustifiedString(binding.barcodeText, activeOrder.track2)

                    binding.increaseBarcodeButton.setOnClickListener {
                        // Taps are ignored while a sheet is still visible or still added to the
                        // fragment manager, so repeated taps cannot stack several sheets.
                        if (increasedBarcodeBottomSheet != null &&
                            increasedBarcodeBottomSheet!!.isVisible
                        ) {
                            return@setOnClickListener
                        }
                        if (increasedBarcodeBottomSheet != null &&
                            increasedBarcodeBottomSheet!!.isAdded
                        ) {
                            return@setOnClickListener
                        }

                        // cardDetails is read when the button is tapped, so a value passed to
                        // initCardDetails after initialize is still used.
                        increasedBarcodeBottomSheet = PaymentsIncreasedBarcodeBottomSheet.createInstance(activeOrder, cardDetails)
                        increasedBarcodeBottomSheet?.show(fragmentManager, "IncreasedBarcode")
                    }
                } catch (e: WriterException) {
                    binding.increaseBarcodeButton.hide()
                } catch (illegalArgumentException: IllegalArgumentException) {
                    binding.increaseBarcodeButton.hide()
                }
            } else {
                binding.increaseBarcodeButton.hide()
            }
        }
        millisToExpire = activeOrder.getMillisToExpire()
    }

    /**
     * Lays out the text as one equally weighted TextView per character, so the characters spread
     * evenly across the row under the barcode. Existing children are removed first so that a
     * repeat call does not append a second copy.
     */
    private fun createJustifiedString(view: LinearLayout, barcodeText: String) {
        view.removeAllViews()
        val chars = barcodeText.toCharArray()
        for (ch in chars) {
            val child = TextView(context)
            child.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f
            )
            child.gravity = Gravity.CENTER
            child.text = ch.toString()
            child.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
            child.setTextColor(ResourceManager.getColor(R.color.driver_black_40))
            view.addView(child)
        }
    }

    fun updateTimer() {
        if (barcode == null) {
            return
        }

        // Example: 75500 ms gives 75 whole seconds, shown as 01:15 in the normal color, and the
        // next call shows 01:14. Below 60000 ms the digits turn orange. Once the value drops below
        // zero, the timer is hidden and the expired message is shown.
        if (millisToExpire >= 0) {
            binding.orderTimerLabel.text = "Активен ещё"
            binding.orderTimer.show()
            binding.orderTimerLabel.show()
            if (millisToExpire < 60 * 1000) {
                binding.orderTimer.setTextColor(ResourceManager.getColor(R.color.system_orange_light))
            } else {
                binding.orderTimer.setTextColor(ResourceManager.getColor(R.color.label_primary_light))
            }

            val totalSeconds = millisToExpire / 1000
            binding.orderTimer.text = String.format(Locale.CANADA_FRENCH, "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
            // A fixed 1000 is subtracted per call, so the display matches real time only if this
            // method is called once a second.
            millisToExpire -= 1000
            binding.orderTimerLabel.setTextColor(ResourceManager.getColor(R.color.system_grey7_light))
        } else {
            binding.orderTimer.hide()
            binding.orderTimerLabel.text = resources.getString(R.string.barcode_order_expired_message2)
            binding.orderTimerLabel.setTextColor(ResourceManager.getColor(R.color.system_orange_light))
        }
    }

    fun initCardDetails(cardDetails: CardDetailsViewData) {
        this.cardDetails = cardDetails
    }

    /**
     * Dismisses the enlarged barcode sheet if one was created. The reference is kept afterwards,
     * and the click guards check that sheet's visible and added state.
     */
    fun closeIncreasedBarcode() {
        increasedBarcodeBottomSheet?.dismiss()
    }
}
