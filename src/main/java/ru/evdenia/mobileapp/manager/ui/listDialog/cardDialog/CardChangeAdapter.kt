/*
 * Shows CardItem rows in a list dialog for picking a card type and reports which one the user
 * picked. onCreateViewHolder inflates each row, applies the user font and attaches one click
 * listener per holder. onBindViewHolder fills in the label and icon and marks the row whose item
 * is flagged as selected. A click on a row that is not currentSelectedView goes through the base
 * adapter's setSelectedView together with finishCallback. It then hands the item's entityName,
 * countEntityStringId and position to cardChangedCallback.
 */
package ru.evdenia.mobileapp.manager.ui.listDialog.cardDialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.ItemChangeCardTypeBinding
import ru.evdenia.mobileapp.manager.ui.FinishCallback
import ru.evdenia.mobileapp.manager.ui.listDialog.ListDialogAdapter
import ru.evdenia.mobileapp.utils.StringUtils
import ru.evdenia.mobileapp.utils.TextUtils

/**
 * Adapter for entity card type selection.
 */
class CardChangeAdapter(
    val cardChangedCallback: CardChangedCallback,
    val finishCallback: FinishCallback,
    items: MutableList<CardItem>
) : ListDialogAdapter<CardItem>(items) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as CardChangeViewHolder) {
            // The name and cardCount are joined through the word_and_number string resource, then
            // passed with a grey colour resource and a space separator to
            // StringUtils.setTextColor.
            cardTypeTextView.text = StringUtils.setTextColor(
                R.color.manager_grey_text_lvl_3,
                ResourceManager.appContext.getString(R.string.word_and_number, items[position].name, items[position].cardCount),
                " "
            )
            sortImageView.setImageResource(items[position].cardTypeDrawable)
            // isSelected is nullable, so null and false are both treated as not selected and only
            // an explicit true marks this row.
            if (items[position].isSelected == true) {
                setSelectedView(parentLayout, cardTypeRadioButton, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CardChangeViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_change_card_type,
                parent,
                false
            )
                .apply {
                    TextUtils.setUserCustomFontIfNotDefault(this)
                }
        ).apply {
            // The listener is set once per holder, so it reads adapterPosition when the click
            // happens rather than the position the holder was created for.
            parentLayout.setOnClickListener { view ->
                if (currentSelectedView != view) {
                    // The currentSelectedView check means that clicking the row already selected
                    // neither reselects it nor fires the callback again.
                    setSelectedView(
                        parentLayout,
                        cardTypeRadioButton,
                        adapterPosition,
                        finishCallback
                    )
                    // This runs only after setSelectedView, with the entity key and count string
                    // id of the clicked item.
                    cardChangedCallback.onCardChanged(
                        items[adapterPosition].entityName,
                        items[adapterPosition].countEntityStringId,
                        adapterPosition
                    )
                }
            }
        }
    }

    /**
     * Looks the row views up once through view binding so that binding a row does not search for
     * them again.
     */
    class CardChangeViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemChangeCardTypeBinding = ItemChangeCardTypeBinding.bind(view)
        val cardTypeTextView: TextView = binding.cardTypeTextView
        val cardTypeRadioButton: RadioButton = binding.cardTypeRadioButton
        val sortImageView: ImageView = binding.cardTypeImageView
        val parentLayout: ViewGroup = binding.parentLayout
    }
}
