/*
 * Keeps the Application as a process-wide singleton for resource lookups, a root-detection flag,
 * Russian date symbols and in-memory card and transaction caches. init must run before anything
 * else. Every lookup goes through check(), which throws UninitializedPropertyAccessException when
 * the context is missing. The two maps are shared mutable state, replaced entry by entry as server
 * responses arrive.
 */
package ru.evdenia.mobileapp.common

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.scottyab.rootbeer.RootBeer

import java.text.DateFormatSymbols
import java.util.Locale

import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Card
import ru.evdenia.mobileapp.manager.data.entity.ManagerTransaction

/**
 * The stored context is the Application, which lives as long as the process.
 */
@SuppressLint("StaticFieldLeak")
object ResourceManager {
    private lateinit var context: Application
    /**
     * Stays false until init runs the root check.
     */
    var isRooted = false
    var dateFormatSymbols = DateFormatSymbols(Locale("ru"))
    /**
     * Keyed by ManagerTransaction.idTrans; filled only through fillTransactionMap.
     */
    val transactions = HashMap<String, ManagerTransaction>()
    /**
     * Keyed by Card.number; entries are replaced by fillCardsMap.
     */
    val cards = HashMap<String, Card>()
    fun check(): Boolean {
        if (!this::context.isInitialized) {
            throw UninitializedPropertyAccessException("context")
        }
        return true
    }

    fun init(app: Application) {
        // The context must be set before the next line, because channel creation reads it back
        // through this object.
        context = app
        NotificationManager.initNotificationChannels()
        // Uses RootBeer's root check that skips the BusyBox test.
        isRooted = RootBeer(app).isRootedWithoutBusyBoxCheck
        // Replaces the locale's short month names with fixed three-letter forms.
        dateFormatSymbols.shortMonths = arrayOf(
            "янв", "фев", "мар", "апр", "май", "июн", "июл", "авг", "сен", "окт", "ноя", "дек"
        )
    }

    fun getString(id: Int): String {
        return if (check()) {
            context.getString(id)
        } else {
            ""
        }
    }

    /**
     * formatArgs is passed as a single vararg element, so only one format placeholder is filled
     * even if an array is given.
     */
    fun getFormatString(id: Int, formatArgs: Any): String {
        return if (check()) {
            context.getString(id, formatArgs)
        } else {
            ""
        }
    }

    fun getColor(id: Int): Int {
        return if (check()) {
            ContextCompat.getColor(context, id)
        } else {
            0
        }
    }

    fun getDrawable(id: Int): Drawable? {
        return if (check()) {
            AppCompatResources.getDrawable(context, id)
        } else null
    }

    val appContext: Context
        get() = context

    /**
     * Безопасно присваивает по идентификатору карты доступные услуги
     *
     * @param managerCards Карты на которые пришёл новый ответ
     */
    fun fillCardsMap(managerCards: List<Card?>?) {
        // Null entries are skipped. If card "X" is already cached, the new object takes over the
        // old availableServices and serviceGroups; if it is not cached, both become null.
        managerCards?.forEach { card ->
            card ?: return@forEach

            //Если у нас есть такая же карта, то скопируем не обновляемые данные
            card.availableServices = cards[card.number]?.availableServices
            card.serviceGroups = cards[card.number]?.serviceGroups

            cards[card.number] = card
        }
    }

    /**
     * Безопасно присваивает по идентификатору транзакции обновлённый объект
     *
     * @param managerTransactions Транзакции на которые пришёл новый ответ
     */
    fun fillTransactionMap(managerTransactions: List<ManagerTransaction?>?) {
        managerTransactions?.forEach { transaction ->
            transaction ?: return@forEach

            // Later duplicates in the same list overwrite earlier ones, and transactions missing
            // from the list stay cached.
            transactions[transaction.idTrans] = transaction
        }
    }
}
