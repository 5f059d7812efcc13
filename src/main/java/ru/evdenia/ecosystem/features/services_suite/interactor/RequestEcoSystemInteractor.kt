/*
 * Builds plain-text support requests from an account's details plus request-specific data and
 * submits each through the requests repository with a fixed type id and subject. Every method
 * follows the same path: switch to the injected dispatcher (Dispatchers.IO by default), run inside
 * the error factory's executeSuspend, build the message by string concatenation, then return the
 * repository's CreatedRequestResponse. The class keeps no mutable state, so calls need no
 * particular order. Only the general service request forwards attached file URIs; the others send
 * an empty list.
 */
package ru.evdenia.ecosystem.features.services_suite.interactor

import android.net.Uri
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.domain.Account
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.CreatedRequestResponse
import ru.evdenia.mobileapp.features.requests.model.repository.IRequestsRepository
import ru.evdenia.mobileapp.features.services.model.data_source.remote.dto.RepairRequestContactsDto

/**
 * Интерактор для отправки заявок подключения доп. услуг
 */
internal class RequestEcoSystemInteractor(
    private val requestsRepository: IRequestsRepository,
    private val errorFactory: ICommonErrorFactory,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : IRequestEcoSystemInteractor {

    /**
     * The caller's URI list is passed on as given, so an empty list sends the request with no
     * attachments.
     */
    override suspend fun createServiceConnectionRequest(
        serviceName: String,
        account: Account,
        fileUriList: List<Uri>
    ): CreatedRequestResponse = withContext(defaultDispatcher) {
        errorFactory.executeSuspend {
            // Account properties go into string templates directly; if any of them is nullable and
            // null, the template writes the word null into the message.
            val requestText =
                "Подключение дополнительной услуги\n" +
                        "Название услуги: $serviceName" +
                        "\n\nОтправитель запроса: Мобильное приложение" +
                        "\nАккаунт: ${account.accountName}" +
                        "\nФИО: ${account.name}" +
                        "\nНомер телефона: ${account.phone}"
            requestsRepository.createRequest(
                message = requestText,
                typeId = REQUEST_TYPE_CONNECTING_SERVICE,
                subject = "Заявка на подключение дополнительной услуги",
                fileUriList = fileUriList
            )
        }
    }

    /**
     * Takes no files and uses its own type constant; otherwise the message layout matches the
     * general service request.
     */
    override suspend fun createCascoRequest(
        serviceName: String,
        account: Account,
    ): CreatedRequestResponse = withContext(defaultDispatcher) {
        errorFactory.executeSuspend {
            val requestText =
                "Заявка на расчет стоимости КАСКО\n" +
                        "Название услуги: $serviceName" +
                        "\n\nОтправитель запроса: Мобильное приложение" +
                        "\nАккаунт: ${account.accountName}" +
                        "\nФИО: ${account.name}" +
                        "\nНомер телефона: ${account.phone}"
            requestsRepository.createRequest(
                message = requestText,
                typeId = REQUEST_TYPE_CONNECTING_CASCO,
                subject = "Заявку на расчет стоимости КАСКО",
                fileUriList = emptyList()
            )
        }
    }

    /**
     * The service name is fixed in the text rather than taken from a parameter, and a second block
     * after a blank line carries the contact details from requestData.
     */
    override suspend fun createRepairConnectionRequest(
        requestData: RepairRequestContactsDto,
        account: Account
    ): CreatedRequestResponse = withContext(defaultDispatcher) {
        errorFactory.executeSuspend {
            val requestText =
                "Подключение дополнительной услуги\n" +
                        "Название услуги: Ремонт и ТО" +
                        "\n\nОтправитель запроса: Мобильное приложение" +
                        "\nАккаунт: ${account.accountName}" +
                        "\nФИО: ${account.name}" +
                        "\nНомер телефона: ${account.phone}" +
                        "\n\nКонтакты администратора сервиса" +
                        "\nФИО: ${requestData.name}" +
                        "\nНомер телефона: ${requestData.phone}" +
                        "\nЭлектронная почта: ${requestData.email}"
            // Uses the same type id and subject as createServiceConnectionRequest, so the two
            // requests differ only in their message body.
            requestsRepository.createRequest(
                message = requestText,
                typeId = REQUEST_TYPE_CONNECTING_SERVICE,
                subject = "Заявка на подключение дополнительной услуги",
                fileUriList = emptyList()
            )
        }
    }

    /**
     * textSrn is appended verbatim as the last line, so any separation between several entries
     * must already be in the caller's string.
     */
    override suspend fun sendUserSrn(
        textSrn: String,
        account: Account,
    ): CreatedRequestResponse = withContext(defaultDispatcher) {
        errorFactory.executeSuspend {
            val theme = "Добавление ГРН в реестр РАТ"
            val requestDescription =
                " Услуга уже подключена. " +
                        "Необходимо добавить перечисленные ниже ГРН в реестр РАТ." +
                        "\nНазвание услуги: Помощь на дорогах" +
                        "\n\nОтправитель запроса: Мобильное приложение" +
                        "\nАккаунт: ${account.accountName}" +
                        "\nФИО: ${account.name}" +
                        "\nНомер телефона: ${account.phone}" +
                        "\n\nГРН автомобилей: $textSrn"
            // Arguments are positional here, so they must stay in the order message, type id,
            // subject, files, matching the named calls above.
            requestsRepository.createRequest(
                requestDescription,
                REQUEST_TYPE_OTHER,
                theme,
                emptyList()
            )
        }
    }

    /**
     * Type ids sent to the repository; changing a value changes the typeId of every request that
     * uses it.
     */
    companion object {
        private const val REQUEST_TYPE_OTHER = 99
        /**
         * Shared by createServiceConnectionRequest and createRepairConnectionRequest.
         */
        private const val REQUEST_TYPE_CONNECTING_SERVICE = 7
        private const val REQUEST_TYPE_CONNECTING_CASCO = 30
    }
}
