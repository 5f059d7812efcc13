package ru.evdenia.mobileapp.manager.ui.listDialog.cardDialog

/**
 * Callback interface, needed for calling Card Change Type Dialog from another classes.
 */
interface CardChangedCallback {

    /**
     * Called when a card type item is selected.
     */
    fun onCardChanged(
        listType: String,
        countEntityStringId: Int,
        position: Int
    )
}
