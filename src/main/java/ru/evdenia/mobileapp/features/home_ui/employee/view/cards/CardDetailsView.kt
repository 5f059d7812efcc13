/*
 * A card-shaped view that shows one card from CardDetailsViewData: the number (passed through a
 * mask watcher), the holder or a fallback line, the product name, two logos, the attached car and
 * a tinted status line. setData stores the data in cardData, fills the inflated binding, and
 * finally calls renderCardStatus. renderCardStatus reads cardData, so it only works after setData
 * has assigned it. The view can be filled again with a new setData call.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.cardview.widget.CardView
import androidx.core.widget.TextViewCompat

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ViewCardDetailsBinding
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.invisible
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.utils.text.MaskTextWatcher
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.utils.ViewUtilsKt

class CardDetailsView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : CardView(context, attr, defStyleAttrs) {

    /**
     * The two-argument inflate attaches the inflated views directly to this card.
     */
    private val binding: ViewCardDetailsBinding =
        ViewCardDetailsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Only setData assigns this, and renderCardStatus reads it; reading it before the first
     * setData throws UninitializedPropertyAccessException.
     */
    lateinit var cardData: CardDetailsViewData
        private set
    /**
     * The pattern has four and then six placeholder positions, and '#' is passed as the
     * placeholder character.
     */
    private val cardFormat = MaskTextWatcher("#### ######", '#')

    init {

        with(binding) {
            // The watcher is attached once here, so every later setText on the number in setData
            // goes through the mask.
            binding.cardNumberTextView.addTextChangedListener(cardFormat)
        }
        // By default the card spans its parent's width and wraps the height of its content.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        useCompatPadding = true
        // The corner radius is 16 passed through toDp with this context, then converted to the
        // Float that radius expects.
        radius = with(ViewUtilsKt) { 16.toDp(context) }.toFloat()
    }

    fun setData(data: CardDetailsViewData) {
        cardData = data
        with(binding) {
            cardNumberTextView.setText(data.cardNumber)
            // This is made visible again on every call because the holder-info branch below can
            // hide it, and the same view may be filled again.
            carDetailsLayout.visible()
            // A non-empty name wins. Otherwise non-blank additional info is shown. Otherwise the
            // not-attached text is shown. For example, name "" and info "  " fall to the last
            // branch, because trim leaves the info empty.
            if (data.cardHolderName.isNotEmpty()) {
                cardHolderNameTextView.setText(data.cardHolderName)
            } else if (data.cardHolderName.isEmpty() && data.holderAdditionalInfo.trim().isNotEmpty()) {
                cardHolderNameTextView.setText(data.holderAdditionalInfo)
                // INVISIBLE keeps the layout's space, so the card height stays the same as in the
                // other branches.
                carDetailsLayout.invisible()
            } else {
                cardHolderNameTextView.setText(context.getString(R.string.employee_not_attached))
            }
            cardProductNameTextView.setText(data.cardProductName)
            // The petrol-pay logo passes INVISIBLE as its hidden state, while the virtual-card
            // logo relies on resolveVisibility's default.
            this.pprPayLogo.resolveVisibility(cardData.isPetrolPay, View.INVISIBLE)
            this.virtualCardLogo.resolveVisibility(cardData.isVirtual)

            if (data.carData != null) {
                carRegistrationNumberTextView.visible()
                // Only non-empty parts are joined. For example, number A123BC with region 77 gives
                // "A123BC|77", and a lone region gives "77". If both are empty, the text is empty
                // but the view stays visible.
                val list = mutableListOf<String>()
                if (data.carData.carNumber.isNotEmpty()) {
                    list.add(data.carData.carNumber)
                }
                if (data.carData.carRegion.isNotEmpty()) {
                    list.add(data.carData.carRegion)
                }
                carRegistrationNumberTextView.setText(list.joinToString(separator = "|"))
                carModelNameTextView.setText(data.carData.carModelName)
            } else {
                // GONE removes the plate line's space when no car is attached.
                carRegistrationNumberTextView.gone()
                carModelNameTextView.setText(context.getString(R.string.car_not_attached))
            }
            // This runs last because it depends on cardData, which was assigned at the top.
            renderCardStatus()
        }
    }

    private fun renderCardStatus(){
        // Each listed state sets a text and a drawable tint: primary for in work, light grey for
        // both pending processes, and red for blocked. Any other state changes nothing, so text
        // and tint from an earlier setData remain.
        when(cardData.cardState){
            CardViewState.IN_WORK -> {
                with(binding) {
                    cardStatusTextView.text = context.getString(R.string.status_in_work)
                    TextViewCompat.setCompoundDrawableTintList(
                        cardStatusTextView,
                        context.getColorStateList(R.color.primary)
                    )
                }
            }
            CardViewState.IN_BLOCKING_PROCESS -> {
                with(binding) {
                    cardStatusTextView.text = context.getString(R.string.card_in_blocking_process)
                    TextViewCompat.setCompoundDrawableTintList(
                        cardStatusTextView,
                        context.getColorStateList(R.color.system_grey_light)
                    )
                }
            }
            CardViewState.IN_UNLOCKING_PROCESS -> {
                with(binding) {
                    cardStatusTextView.text = context.getString(R.string.card_in_unlocking_process)
                    TextViewCompat.setCompoundDrawableTintList(
                        cardStatusTextView,
                        context.getColorStateList(R.color.system_grey_light)
                    )
                }
            }
            CardViewState.BLOCKED -> {
                with(binding) {
                    cardStatusTextView.text = context.getString(R.string.card_is_blocked)
                    TextViewCompat.setCompoundDrawableTintList(
                        cardStatusTextView,
                        context.getColorStateList(R.color.mt_red)
                    )
                }
            }
            else ->{}
        }
    }
}
