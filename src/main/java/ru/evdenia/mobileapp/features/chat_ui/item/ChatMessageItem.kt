/*
 * Renders one chat message as a FastAdapter binding item. bindView fills in the body, an HH:mm
 * time and the sender name. It styles the bubble by whether the sender matches the current account
 * name and inflates one row per attachment. unbindView clears what bindView added, so a recycled
 * view starts empty. A tap on an attachment row goes to fileClickListener, which the owner can set
 * after creating the item.
 */
package ru.evdenia.mobileapp.features.chat_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemChatMessageBinding
import ru.evdenia.mobileapp.databinding.LayoutAttachmentFileBinding
import ru.evdenia.mobileapp.features.chat.model.dto.ChatMessageAttachmentsDto
import ru.evdenia.mobileapp.features.chat.model.dto.ChatMessageDto
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.utils.DateTimeConverter
import ru.evdenia.mobileapp.utils.ViewUtilsKt

class ChatMessageItem(
    val chatMessageDto: ChatMessageDto,
    private val currentAccountName: String
): AbstractBindingItem<ItemChatMessageBinding>() {

    /**
     * Read when a row is tapped, not when it is bound, so setting it later still works; while it
     * is null, taps do nothing.
     */
    var fileClickListener: ((ChatMessageAttachmentsDto) -> Unit)? = null

    override val type: Int = R.id.itemChatMessage
    /**
     * Always taken from the message id and assignments are ignored, so the adapter tells items
     * apart by message id.
     */
    override var identifier: Long
        get() = chatMessageDto.id
        set(value) {}

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemChatMessageBinding = ItemChatMessageBinding.inflate(inflater, parent, false)

    override fun bindView(binding: ItemChatMessageBinding, payloads: List<Any>) {
        binding.messageBodyTextView.text = chatMessageDto.body
        // An empty or whitespace-only body hides the text view instead of leaving a blank line.
        binding.messageBodyTextView.resolveVisibility(chatMessageDto.body.isNotBlank())

        // Parses the server timestamp, which carries a zone offset, and keeps only hours and
        // minutes.
        binding.messageCreateDateTextView.text = DateTimeConverter.fromServerStringToLocalString(
            chatMessageDto.createDateString,
            "yyyy-MM-dd'T'HH:mm:ssZZZZ",
            "HH:mm",
        )

        binding.messageSenderTextView.text = chatMessageDto.fromName

        // A message gets the own-message style only when fromName equals currentAccountName
        // exactly; every other message gets the incoming style.
        if (currentAccountName == chatMessageDto.fromName) {
            binding.itemChatMessage.setBackgroundResource(R.drawable.bg_chat_message_from_user)
            binding.messageSenderTextView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorWhite))
            binding.messageBodyTextView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorWhite))
            binding.messageCreateDateTextView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorWhite))
            // The cast needs margin-capable layout params from the parent; own messages get the
            // 48dp gap on the left and incoming ones get it on the right.
            val params = binding.itemChatMessage.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                ViewUtilsKt.toDp(48),
                ViewUtilsKt.toDp(8),
                ViewUtilsKt.toDp(16),
                ViewUtilsKt.toDp(8)
            )
            binding.itemChatMessage.layoutParams = params
        } else {
            binding.itemChatMessage.setBackgroundResource(R.drawable.bg_chat_message_to_user)
            binding.messageSenderTextView.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.cta_light
                )
            )
            binding.messageCreateDateTextView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.label_secondary_light))
            binding.messageBodyTextView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.label_primary_light))
            val params = binding.itemChatMessage.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                ViewUtilsKt.toDp(16),
                ViewUtilsKt.toDp(8),
                ViewUtilsKt.toDp(48),
                ViewUtilsKt.toDp(8)
            )
            binding.itemChatMessage.layoutParams = params
        }

        if (chatMessageDto.attachments.isNotEmpty()) {
            binding.filesContainer.visible()
            val inflater = LayoutInflater.from(binding.root.context)
            // Rows are attached straight into filesContainer. The inner binding shadows the item
            // binding, but the inflate argument still reads the outer one, since the new name only
            // comes into scope after its initializer.
            chatMessageDto.attachments.forEach { dto ->
                val binding = LayoutAttachmentFileBinding.inflate(
                    inflater,
                    binding.filesContainer,
                    true
                )
                binding.fileNameTextView.text = dto.fileName
                val colorRes = if (currentAccountName == chatMessageDto.fromName) {
                    R.color.white
                } else {
                    R.color.label_primary_light
                }
                binding.attachedFileImageView.setColorFilter(
                    binding.root.context.getColor(colorRes)
                )
                binding.fileNameTextView.setTextColor(
                    binding.root.context.getColor(colorRes)
                )
                // Captures this row's dto, so a tap reports the attachment that the row shows.
                binding.root.setOnClickListener {
                    fileClickListener?.invoke(dto)
                }
            }
        } else {
            binding.filesContainer.gone()
        }
    }

    override fun unbindView(binding: ItemChatMessageBinding) {
        // Text and visibility are reset here; colors and margins are not, because bindView sets
        // them on every bind.
        binding.messageBodyTextView.text = ""
        binding.messageBodyTextView.gone()

        binding.messageCreateDateTextView.text = ""

        // Needed because bindView appends rows without clearing, so otherwise a reused view would
        // stack attachments from earlier messages.
        binding.filesContainer.removeAllViews()
        binding.filesContainer.gone()
    }
}
