package ru.evdenia.mobileapp.manager.ui.listDialog.cardDialog

import android.content.Context
import ru.evdenia.mobileapp.manager.ui.CustomInfoDialog
import ru.evdenia.mobileapp.manager.ui.FinishCallback
import ru.evdenia.mobileapp.manager.ui.listDialog.ListDialog
import ru.evdenia.mobileapp.utils.ViewUtils

/**
 * Card Change Type Dialog creator class.
 */
class CardChangeTypeDialog {

    /**
     * Main function that creates Card Change Type Dialog.
     *
     * @param items List of card items, an empty list is used when null.
     * @param position The selected position.
     * @param context Context the dialog is shown in.
     * @param cardChangedCallback Callback invoked with the selected card type, its count string id
     * and position.
     *
     */
    fun create(
        context: Context,
        cardChangedCallback: CardChangedCallback,
        position: Int,
        items: MutableList<CardItem>? = null
    ) {

        // With non-null items the adapter and ListDialog share one list. With null items each gets
        // its own empty list.
        val adapter = CardChangeAdapter(
            cardChangedCallback,
            object : FinishCallback {
                // Closes CustomInfoDialog once a row is chosen.
                override fun onClick() {
                    CustomInfoDialog.close()
                }
            },
            items ?: mutableListOf()

        )
        // 58.5 dp becomes pixels for the screen density, e.g. 117 at density 2.0. toInt() drops
        // any fraction.
        ListDialog().create(context, adapter, position, items ?: mutableListOf(), ViewUtils.dpToPx(context, 58.5f).toInt())
    }
}
