/*
 * Describes each downloadable document as a display file name plus a URL split into a base host
 * and a path. Each subclass fixes the host, the path pattern and the naming rule for one kind of
 * document. All values are computed at construction, and the class is Serializable so that it can
 * travel inside DownloadFileArgs.
 */
package ru.evdenia.mobileapp.features.files.model

import java.io.Serializable
import ru.evdenia.mobileapp.BuildConfig
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The two transaction cheques share one naming rule but use different hosts and paths.
 * RequestDocument sends its id as the fileId query parameter. InsuranceAdditionalAgreement puts
 * the creation date, formatted yyyy_MM_dd in the device's default zone, into its name.
 */
sealed class AppDocument(
    val fileName: String,
    val baseUrl: String,
    val filePath: String
) : Serializable {

    /**
     * Plain concatenation with no separator added; for Custom the base is empty, so fileUrl is
     * exactly the full URL passed in.
     */
    @Suppress("unused")
    val fileUrl = baseUrl + filePath

    // Пользовательский файл
    class Custom(fileName: String, fullFileUrl: String) : AppDocument(fileName, "", fullFileUrl),
        Serializable

    // Чек операции водителя
    class EmployeeTransactionCheque(
        transactionId: String
    ) : AppDocument(
            fileName = "Чек_транзакции_$transactionId.pdf",
            baseUrl = BuildConfig.API_EMPLOYEE,
            filePath = "v2/transactions/$transactionId/receipt"
        )

    // Чек операции менеджера
    class ManagerTransactionCheque(
        transactionId: String
    ) : AppDocument(
            fileName = "Чек_транзакции_$transactionId.pdf",
            baseUrl = BuildConfig.API_MANAGER,
            filePath = "transactions/transaction/$transactionId"
        )

    // Документ конкретного запроса
    class RequestDocument(
        requestId: String,
        requestDocument: String
    ) : AppDocument(
            fileName = requestDocument,
            baseUrl = BuildConfig.API_MANAGER,
            filePath = "request/getFile?fileId=$requestId"
        )

    // Дополнительное соглашение по страхованию грузов
    class InsuranceAdditionalAgreement : AppDocument(
        fileName = "ДС_Страхование_грузов_${SimpleDateFormat("yyyy_MM_dd").format(Date())}.pdf",
        baseUrl = BuildConfig.API_MANAGER,
        filePath = "documents/cargo-insurance/supp-agreement"

    ), Serializable

    // Счет пользователя
    class ManagerBill(billId: String, billNumber: String) : AppDocument(
        fileName = "Счет_$billNumber.pdf",
        baseUrl = BuildConfig.API_MANAGER,
        filePath = "bills/$billId"
    )
}
