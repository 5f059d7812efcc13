/*
 * Shows one card activation request as a list row: a plural card count, a notification text chosen
 * from payment and card kind, the request date and the request number. ViewData.mapFrom turns the
 * server DTO into the flat values the row binds, replacing missing card lists with empty ones.
 * bindView fills every text view and unbindView clears them, so a recycled row never shows the
 * previous request's text.
 */
package ru.evdenia.mobileapp.features.cards_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemCardActivationRequestBinding
import ru.evdenia.mobileapp.features.cards.model.dto.CardActivationRequestState
import ru.evdenia.mobileapp.features.cards.model.dto.CardActivationResponseDto

class CardActivationRequestItem(val viewData: ViewData) : AbstractBindingItem<ItemCardActivationRequestBinding>() {
	/**
	 * View type id the adapter uses to tell this row apart from other item kinds.
	 */
	override val type: Int = R.id.cardActivationRequestItem

	override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemCardActivationRequestBinding {
		return ItemCardActivationRequestBinding.inflate(inflater, parent, false)
	}

	/**
	 * The server string has no zone, so it is read as UTC.
	 */
	private val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
		.apply {
			timeZone = TimeZone.getTimeZone("UTC")
		}

	/**
	 * Parsing uses UTC but the output formatter uses the device's zone, so the shown day can
	 * shift; 23:30 UTC shows as the following day at UTC+3. A string not matching the pattern
	 * makes parse throw.
	 */
	private fun getFormattedDate(serverDateString: String): String {
		val date = dateFormatter.parse(serverDateString)
		val formatter = SimpleDateFormat("dd.MM.yyyy")
		return formatter.format(date)
	}

	override fun bindView(binding: ItemCardActivationRequestBinding, payloads: List<Any>) {
		val context = binding.root.context

		// The count is not activated plus not received cards, used both to pick the plural form
		// and as its number; 2 plus 1 selects the form for 3 and prints 3.
		if (viewData.isVirtual) {
			binding.descriptionTextView.text = context.resources.getQuantityString(
				R.plurals.cards_order_virtual_card_activation_pattern,
				(viewData.notActivatedCards.size + viewData.notReceivedCards.size),
				(viewData.notActivatedCards.size + viewData.notReceivedCards.size)
			)
		} else {
			binding.descriptionTextView.text = context.resources.getQuantityString(
				R.plurals.cards_order_plastic_card_activation_pattern,
				(viewData.notActivatedCards.size + viewData.notReceivedCards.size),
				(viewData.notActivatedCards.size + viewData.notReceivedCards.size)
			)
		}

		// Payment takes priority over card kind; without it, virtual requests ask for activation
		// and plastic ones for confirmation.
		val notificationStringResId = when {
			viewData.needPayment -> R.string.cards_order_need_payments
			viewData.isVirtual -> R.string.cards_order_activation_required
			else -> R.string.cards_order_confirmation_required
		}

		binding.notificationTextView.setText(notificationStringResId)

		binding.requestDateTextView.text = getFormattedDate(viewData.createDate)
		binding.requestNumberTextView.text = "№${viewData.requestNumber}"
	}

	override fun unbindView(binding: ItemCardActivationRequestBinding) {
		binding.descriptionTextView.text = null
		binding.notificationTextView.text = null
		binding.requestDateTextView.text = null
		binding.requestNumberTextView.text = null
	}

	data class ViewData(
		val requestId: String,
		val createDate: String,
		val requestNumber: String,
		val isVirtual: Boolean,
		val notReceivedCards: List<CardActivationResponseDto.CardData>,
		val notActivatedCards: List<CardActivationResponseDto.CardData>,
		val needPayment: Boolean
	) {
		companion object {
			/**
			 * A null cardDataList gives two empty lists, so the count becomes 0; needPayment is
			 * true only when the parsed state equals NEED_PAYMENT.
			 */
			fun mapFrom(activationRequest: CardActivationResponseDto): ViewData {
				return ViewData(
					requestId = (activationRequest.requestId),
					createDate = (activationRequest.createDate),
					requestNumber = (activationRequest.requestNumber),
					isVirtual = (activationRequest.isVirtual),
					notReceivedCards = (activationRequest.cardDataList?.notReceivedCards
						?: emptyList()),
					notActivatedCards = (activationRequest.cardDataList?.notActivatedCards
						?: emptyList()),
					needPayment = (CardActivationRequestState.parse(activationRequest.requestState) ==
							CardActivationRequestState.NEED_PAYMENT)
				)
			}
		}
	}
}
