/*
 * Runs manager bill operations from IManagerBillsRepository on a coroutine dispatcher,
 * Dispatchers.IO unless another is passed in. Except downloadBill, each method forwards its
 * arguments to the matching repository call inside withContext and returns the result.
 * createAndGetBill chains a create and a one-bill fetch.
 */
package ru.evdenia.mobileapp.features.companies.interactor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import ru.evdenia.mobileapp.features.companies.model.dto.LogPaymentRequestDto
import ru.evdenia.mobileapp.features.companies.model.repository.IManagerBillsRepository
import ru.evdenia.mobileapp.manager.data.entity.BillCreated
import ru.evdenia.mobileapp.manager.data.entity.BillResponse

class ManagerBillsInteractor(
    private val managerBillsRepository: IManagerBillsRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : IManagerBillsInteractor {

    override suspend fun getUserBills(limit: Int, offset: Int): BillResponse =
        withContext(defaultDispatcher) {
            managerBillsRepository.getUserBills(limit, offset)
        }

    override suspend fun createBill(sum: Double): BillCreated =
        withContext(defaultDispatcher) {
            managerBillsRepository.createBill(sum)
        }

    override suspend fun getPprBills(limit: Int, offset: Int): BillResponse =
        withContext(defaultDispatcher) {
            managerBillsRepository.getPprBills(limit, offset)
        }

    /**
     * Both repository calls run in order on the same dispatcher, so the fetch starts only after
     * the create has returned.
     */
    override suspend fun createAndGetBill(sum: Double): BillResponse = withContext(defaultDispatcher) {
        val billResponse = managerBillsRepository.createBill(sum)
        // The newest bill is expected to be the one just created
        val response = managerBillsRepository.getUserBills(1)
        // The flag is true only when the first fetched bill's id equals the created bill's id;
        // with null bills, the created id is compared with null.
        response.idBillValid = billResponse.id == response.bills?.get(0)?.id
        response
    }

    override suspend fun downloadBill(id: String): ResponseBody =
        TODO("Not yet implemented")

    override suspend fun deleteBill(id: String): Unit = withContext(defaultDispatcher) {
        managerBillsRepository.deleteBill(id)
    }

    override suspend fun logPayment(logPaymentDto: LogPaymentRequestDto): Unit = withContext(defaultDispatcher) {
        managerBillsRepository.logPayment(logPaymentDto)
    }
}
