package ru.evdenia.mobileapp.manager.presentation

import ru.evdenia.mobileapp.manager.data.entity.ItemMainView

/**
 * A list adapter that is given its first items and then updated with new ones.
 */
interface IListViewAdapter {
    fun setInitialItems(items: MutableList<ItemMainView>)
    fun updateView(items: List<ItemMainView>)
}
