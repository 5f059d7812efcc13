/*
 * Holds the balance figures for one entry in the event list: title, id, date, operations and click
 * listener go to ItemMainView, and the account balance, overdraft, held sum, ek and universal card
 * flag stay here; the secondary constructor fills these from a Balance.
 */
package ru.evdenia.mobileapp.manager.data.entity

import android.view.View
import java.util.Date
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager

/**
 * Структура для отображения информации по балансу в списке событий
 */
class MainViewBalance(
    title: String?,
    id: String?,
    date: Date?,
    /**
     * Размер средств на счете
     */
    val accountBalance: Double?,

    /**
     * Размер нецелевого овердрафта
     */
    val overdraft: Long?,

    /**
     * сумма средств в пользовании
     */
    val holdSum: Long?,
    val ek: Int?,
    val hasContUniversalCards: HasContUniversalCards?,
    items: MutableList<Operation>? = null,
    listener: View.OnClickListener? = null
) :
    ItemMainView(title, id, date, items, listener) {

    /**
     * Builds the entry from a possibly null Balance: the title comes from the balance string
     * resource, id and listener are null, and a null balance leaves the date and all money fields
     * null; holdSum is converted with toLong() to fit the Long field.
     */
    constructor(
        balance: Balance?,
        ek: Int?,
        operations: MutableList<Operation>
    ) : this(
        ResourceManager.getString(R.string.balance),
        null,
        balance?.balanceDate,
        balance?.balance,
        balance?.overdraftSum,
        balance?.holdSum?.toLong(),
        ek,
        balance?.hasContUniversalCards, operations,
        null
    )
}
