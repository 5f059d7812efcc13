package ru.evdenia.mobileapp.features.auth_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.payments.di.local.IPaymentsPreferences
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderConfiguration
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderRequestNew
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderType
import ru.evdenia.mobileapp.features.payments.model.interactor.IPaymentsInteractor

/**
 * Модель представления создания заказа.
 *
 * @param paymentsInteractor Интерфейс работы с заказами.
 * @param paymentsPreferences Локальное хранилище параметров последнего заказа.
 */
class CreateOrderViewModel(
    private val paymentsInteractor: IPaymentsInteractor,
    private val paymentsPreferences: IPaymentsPreferences
) : ViewModel() {

    /** [LiveData] со статусом заказа. */
    private val createdOrderLiveData = MutableLiveData<CreateOrderResult>()

    /** Результат заказа. */
    sealed class CreateOrderResult {

        /** Заказ в процессе создания. */
        class Progress(
            val orderConfiguration: OrderConfiguration
        ) : CreateOrderResult()

        /**
         * Заказ создан.
         *
         * @param cardNumber Номер карты, с которой создали заказ.
         * @param orderId Идентификатор заказа.
         */
        class SuccessOrderCreated(
            val cardNumber: String,
            val orderId: String,
            val orderConfiguration: OrderConfiguration? = null
        ) : CreateOrderResult()

        /** Ошибка во время создания заказа. */
        class Error(
            val cardNumber: String,
            val orderType: OrderType,
            val throwable: Throwable
        ) : CreateOrderResult()

        /** Ошибка в данных, без которых создание заказа невозможно (например, выбранная карта). */
        object DataError : CreateOrderResult()
    }

    /**
     * Создать заказ по данным, указанным в конфигурации.
     *
     * @see [observeCreateOrderResults] для получения результата создания заказа.
     */
    fun createOrder() {
        val order = paymentsInteractor.getOrderConfiguration()
        // Every type other than TRK takes the barcode path.
        if (order.orderType == OrderType.TRK) {
            createTrkOrder(order)
        } else {
            createBarcode(order)
        }
    }

    /**
     * Создать баркод. Из параметров заказа сохраняется только номер карты.
     *
     * @param orderConfiguration Конфигурация заказа.
     */
    private fun createBarcode(orderConfiguration: OrderConfiguration) {
        val cardNumber =
            orderConfiguration.selectedCard?.cardNumber ?: run {
                // The return leaves createBarcode itself, not only the run block, so nothing is
                // saved and no request is started.
                createdOrderLiveData.value = CreateOrderResult.DataError
                return
            }
        // The card is saved before the request is sent, so it stays stored even when creation then
        // ends in Error or DataError.
        paymentsPreferences.updateLastOrderCard(cardNumber)
        viewModelScope.launch {
            try {
                // viewModelScope runs on the main thread, which setting value requires. Progress
                // is set inside the coroutine, so it arrives after any earlier result.
                createdOrderLiveData.value = CreateOrderResult.Progress(orderConfiguration = orderConfiguration)
                val body = paymentsInteractor.createBarcodeOrder(
                    OrderRequestNew.mapFrom(orderConfiguration)
                )
                // A response without "id" is reported as DataError, not Error, so observers see
                // the same state as for a missing card.
                val id = body["id"]
                if (id != null) {
                    createdOrderLiveData.value = CreateOrderResult.SuccessOrderCreated(
                        cardNumber = cardNumber,
                        orderId = id,
                        orderConfiguration = orderConfiguration
                    )
                } else {
                    createdOrderLiveData.value = CreateOrderResult.DataError
                }
            } catch (e: Throwable) {
                // The card number is taken before the request, so it is always present in the
                // error.
                createdOrderLiveData.value = CreateOrderResult.Error(
                    cardNumber = cardNumber,
                    orderType = orderConfiguration.orderType,
                    throwable = e
                )
            }
        }
    }

    /**
     * Создать заказ на выбранной колонке. Параметры заказа сохраняются.
     *
     * @param orderConfiguration Конфигурация заказа.
     */
    private fun createTrkOrder(orderConfiguration: OrderConfiguration) {
        val cardNumber =
            orderConfiguration.selectedCard?.cardNumber
        val dsId = orderConfiguration.service?.dispenserId
        // All three values are needed before anything is saved or sent. Any of them missing gives
        // DataError right away.
        if (cardNumber == null || dsId == null || orderConfiguration.column == null) {
            createdOrderLiveData.value = CreateOrderResult.DataError
            return
        }
        // Saved only after all three checks pass. The column is required but is not among the
        // stored values.
        paymentsPreferences.updateLastOrderParameters(
            cardNumber, dsId, orderConfiguration.volume, orderConfiguration.amount
        )
        viewModelScope.launch {
            try {
                createdOrderLiveData.value = CreateOrderResult.Progress(orderConfiguration = orderConfiguration)
                val body = paymentsInteractor.createTrkOrder(
                    OrderRequestNew.mapFrom(orderConfiguration)
                )
                val id = body["id"]
                if (id != null) {
                    createdOrderLiveData.value = CreateOrderResult.SuccessOrderCreated(
                        cardNumber = cardNumber,
                        orderId = id,
                        orderConfiguration = orderConfiguration
                    )
                } else {
                    createdOrderLiveData.value = CreateOrderResult.DataError
                }
            } catch (e: Throwable) {
                createdOrderLiveData.value = CreateOrderResult.Error(
                    cardNumber = cardNumber,
                    orderType = orderConfiguration.orderType,
                    throwable = e
                )
            }
        }
    }

    /**
     * Подписаться на обновление статуса заказа.
     *
     * @param owner хоть фрагмент, хоть активити.
     * @param observer Обработчик обновления статуса.
     *
     * @see CreateOrderResult
     */
    fun observeCreateOrderResults(
        owner: LifecycleOwner,
        observer: Observer<CreateOrderResult>
    ) {
        // LiveData hands its latest value to each new observer, so re-subscribing, for example
        // after the screen is recreated, delivers the last result again.
        createdOrderLiveData.observe(owner, observer)
    }
}
