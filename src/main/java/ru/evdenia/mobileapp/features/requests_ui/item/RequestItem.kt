/*
 * Shows a summary row for one request: creation date, type name, id, state and an optional extra
 * status. Binding parses the server timestamp as UTC and reformats it to day precision, and the
 * extra status line is shown only when it has text.
 */
package ru.evdenia.mobileapp.features.requests_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemRequestBinding
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestDetailsDto
import ru.evdenia.mobileapp.utils.show

class RequestItem(
    val requestDto: RequestDetailsDto
) : AbstractBindingItem<ItemRequestBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemRequestBinding {
        return ItemRequestBinding.inflate(inflater, parent, false)
    }

    /**
     * Expects year-month-day, a literal T, then hours:minutes:seconds, read as UTC; parse ignores
     * any text after the seconds, and input that doesn't match throws ParseException out of
     * bindView.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    private fun getFormattedDate(serverDateString: String) : String {
        val date = dateFormatter.parse(serverDateString)
        // This formatter uses the device's default time zone, so a UTC time near midnight can show
        // as the previous or next day locally.
        return SimpleDateFormat("dd.MM.yyyy").format(date)
    }

    override fun bindView(binding: ItemRequestBinding, payloads: List<Any>) {
        binding.requestDateTextView.text = getFormattedDate(requestDto.createDateString)
        binding.requestTitleTextView.text = requestDto.typeName
        binding.requestNumberTextView.text = requestDto.id
        binding.requestStateTextView.text = requestDto.state.name
        // Null and empty additionalStatus both take the else branch and hide the extra line.
        if (requestDto.additionalStatus?.isNotEmpty() == true) {
            binding.requestAdditionalInfoTextView.text = requestDto.additionalStatus
            binding.requestAdditionalInfoTextView.show()
        } else {
            binding.requestAdditionalInfoTextView.gone()
        }
    }

    override fun unbindView(binding: ItemRequestBinding) {
        binding.requestDateTextView.text = ""
        binding.requestTitleTextView.text = ""
        binding.requestNumberTextView.text = ""
        binding.requestStateTextView.text = ""
    }

    override val type: Int = R.id.itemRequest
}
