package ru.evdenia.mobileapp.features.notice_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemNotificationBinding
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.domain.Notice
import ru.evdenia.mobileapp.utils.DatePattern
import ru.evdenia.mobileapp.utils.toDate
import ru.evdenia.mobileapp.utils.toString

/**
 * One notice in the list. header is the day the notice was created ("dd MMMM"); the list gives
 * consecutive notices of the same day the same headerId, so they share one sticky header.
 */
class NotificationItem(val notice: Notice) : AbstractBindingItem<ItemNotificationBinding>() {

    private val createDate = try {
        notice.dateCreate?.toDate(DatePattern.yyyy_MM_dd_T_HH_mm_ss_dot_SSSZ)
    } catch (ignored: Throwable) {
        null
    }

    val header: String = createDate?.toString(DatePattern.dd_MMMM).orEmpty()

    var headerId: Long = 0

    override val type: Int
        get() = R.id.notificationItem

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemNotificationBinding {
        return ItemNotificationBinding.inflate(inflater, parent, false)
            .also { it.detailsButton.tag = it.detailsButton.text }
    }

    override fun bindView(binding: ItemNotificationBinding, payloads: List<Any>) {
        binding.notificationHeaderTextView.text = notice.title.orEmpty()
        binding.notificationBodyTextView.text = notice.text.orEmpty()
        binding.notificationTimeTextView.text = createDate?.toString(DatePattern.HH_mm).orEmpty()
        // The details button shows only for a notice that carries a URL to open.
        if (notice.url != null) {
            binding.detailsButton.text = notice.openUrlActionName ?: binding.detailsButton.tag as? CharSequence
            binding.detailsButton.visible()
        } else {
            binding.detailsButton.gone()
        }
    }

    override fun unbindView(binding: ItemNotificationBinding) {
        binding.notificationHeaderTextView.text = ""
        binding.notificationBodyTextView.text = ""
        binding.notificationTimeTextView.text = ""
    }
}
