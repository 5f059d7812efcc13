/*
 * Turns a fuel-delivery order into one request: the user's fields, plus the account's name, login
 * name and phone, are joined into a single labelled text body. That body is sent through the
 * requests repository with a fixed request type, a title and an empty list. The work runs on the
 * injected dispatcher, which defaults to IO, inside the error factory's executeSuspend.
 */
package ru.evdenia.ecosystem.features.delivery_fuel.interactor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.domain.Account
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.CreatedRequestResponse
import ru.evdenia.mobileapp.features.requests.model.repository.IRequestsRepository

class DeliveryFuelInteractor(
    private val requestsRepository: IRequestsRepository,
    private val errorFactory: ICommonErrorFactory,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : IDeliveryFuelInteractor {

    override suspend fun sendRequestToOrderFuel(
        deliveryAddress: String,
        typeAndVolumeFuel: String,
        deliveryDate: String,
        contact: String,
        aboutCar: String,
        orderComment: String,
        account: Account
    ): CreatedRequestResponse = withContext(defaultDispatcher) {
        // The value produced inside executeSuspend becomes the method's CreatedRequestResponse.
        errorFactory.executeSuspend {
            // Every label line is written even for empty fields, so an orderComment of "" still
            // ends the body with "Комментарий: ".
            requestsRepository.createRequest(
                "Заявка на доставку топлива\n" +
                    "Название услуги: Доставка топлива\n\n" +
                    "Отправитель запроса: Мобильное приложение\n" +
                    "Аккаунт: ${account.accountName}\n" +
                    "ФИО: ${account.name}\n" +
                    "Номер телефона: ${account.phone}\n\n" +
                    "Адрес доставки: $deliveryAddress\n" +
                    "Топливо и объем: $typeAndVolumeFuel\n" +
                    "Дата и время: $deliveryDate\n" +
                    "Контакты: $contact\n" +
                    "Данные об авто: $aboutCar\n" +
                    "Комментарий: $orderComment",
                REQUEST_TYPE_ORDER_FUEL,
                "Заявка на доставку топлива",
                emptyList()
            )
        }
    }

    companion object {
        /**
         * Request type passed to createRequest for every fuel order.
         */
        const val REQUEST_TYPE_ORDER_FUEL = 26
    }
}
