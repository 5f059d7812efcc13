/*
 * Holds the state for a manager's screen with two paged invoice lists, user bills and PPR bills,
 * fetched through the interactor. On creation it requests the first page of each list and
 * publishes both together on one LiveData. Later pages come from the load-more methods, which
 * record their offset in per-list LoadingParams and publish only the new page on a separate
 * LiveData per list. Deletion reports on its own LiveData. Views subscribe through the observe
 * methods, and every result is set from viewModelScope coroutines.
 */
package ru.evdenia.mobileapp.features.bills_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.companies.interactor.IManagerBillsInteractor
import ru.evdenia.mobileapp.manager.data.entity.Document

class ManagerInvoicesListViewModel(
    private val managerBillsInteractor: IManagerBillsInteractor
) : ViewModel() {

    /**
     * Offset and limit of the most recent user-bill request; it starts at offset 0 and limit 20,
     * which is what the initial load reads.
     */
    private var lastUserLoadingParams = LoadingParams()
    private var lastPprLoadingParams = LoadingParams()
    private val checkListsLiveData = MutableLiveData<ListSizeDataResult>()
    private val userDataResultLiveData =
        MutableLiveData<InvoiceListResult>()
    private val pprDataResultLiveData =
        MutableLiveData<InvoiceListResult>()
    private val deleteBillLiveData = MutableLiveData<DeleteInvoiceResult>()

    init {
        getInvoiceListsInformation()
    }

    private fun getInvoiceListsInformation() {
        viewModelScope.launch {
            try {
                checkListsLiveData.value = ListSizeDataResult.Progress
                // A failed request counts as an empty list
                val userInvoiceList = runCatching {
                    managerBillsInteractor.getUserBills(
                        limit = lastUserLoadingParams.limit,
                        offset = lastUserLoadingParams.offset
                    )
                }
                    .getOrNull()
                    ?.bills ?: emptyList()

                // The PPR request starts only after the user request has finished, so the two run
                // one after the other, not in parallel.
                val pprInvoiceList = runCatching {
                    managerBillsInteractor.getPprBills(
                        limit = lastPprLoadingParams.limit,
                        offset = lastPprLoadingParams.offset
                    )
                }
                    .getOrNull()
                    ?.bills ?: emptyList()

                // Both lists are delivered in a single Success, so an observer sees neither list
                // until both requests have ended.
                checkListsLiveData.value =
                    ListSizeDataResult.Success(
                        userInvoiceList = userInvoiceList,
                        pprInvoiceList = pprInvoiceList
                    )
            } catch (t: Throwable) {
                checkListsLiveData.value = ListSizeDataResult.Error(t)
            }
        }
    }

    /**
     * totalCount is used directly as the offset: with 40 items already shown, the request is
     * offset 40, limit 20. The new params are stored before the request, so they stay even if it
     * fails. Each call launches its own coroutine, so overlapping calls can finish in any order.
     */
    fun loadMoreUserInvoices(totalCount: Int) {
        viewModelScope.launch {
            lastUserLoadingParams = lastUserLoadingParams.copy(
                offset = totalCount,
                limit = LoadingParams.LOADING_LIMIT
            )
            try {
                val userInvoiceList = managerBillsInteractor.getUserBills(
                    limit = lastUserLoadingParams.limit,
                    offset = lastUserLoadingParams.offset
                ).bills ?: emptyList()

                // Success holds only the page just fetched, not the whole list loaded so far.
                userDataResultLiveData.value =
                    InvoiceListResult.Success(
                        invoices = userInvoiceList
                    )
            } catch (t: Throwable) {
                userDataResultLiveData.value = InvoiceListResult.Error(t)
            }
        }
    }

    /**
     * Mirrors loadMoreUserInvoices for PPR bills, keeping its own separate params and LiveData.
     */
    fun loadMorePprInvoices(totalCount: Int) {
        viewModelScope.launch {
            lastPprLoadingParams = lastPprLoadingParams.copy(
                offset = totalCount,
                limit = LoadingParams.LOADING_LIMIT
            )
            try {
                val pprInvoiceList = managerBillsInteractor.getPprBills(
                    limit = lastPprLoadingParams.limit,
                    offset = lastPprLoadingParams.offset
                ).bills ?: emptyList()

                pprDataResultLiveData.value =
                    InvoiceListResult.Success(
                        invoices = pprInvoiceList
                    )
            } catch (t: Throwable) {
                pprDataResultLiveData.value = InvoiceListResult.Error(t)
            }
        }
    }

    /**
     * No Progress is emitted here. Success echoes billId so the observer can tell which bill was
     * removed.
     */
    fun deleteBill(billId: String) {
        viewModelScope.launch {
            try {
                managerBillsInteractor.deleteBill(billId)
                deleteBillLiveData.value = DeleteInvoiceResult.Success(billId)
            } catch (t: Throwable) {
                deleteBillLiveData.value = DeleteInvoiceResult.Error(t)
            }
        }
    }

    /**
     * LiveData hands its current value to a newly active observer, so a view that subscribes after
     * init still receives the initial load result.
     */
    fun observeChekListsLiveDataDataResult(
        owner: LifecycleOwner,
        observer: Observer<ListSizeDataResult>
    ) {
        checkListsLiveData.observe(
            owner,
            observer,
        )
    }

    fun observeUserInvoiceListDataResult(
        owner: LifecycleOwner,
        observer: Observer<InvoiceListResult>
    ) {
        userDataResultLiveData.observe(
            owner,
            observer,
        )
    }

    fun observePprInvoiceListDataResult(
        owner: LifecycleOwner,
        observer: Observer<InvoiceListResult>
    ) {
        pprDataResultLiveData.observe(
            owner,
            observer,
        )
    }

    fun observeDeleteInvoicesDataResult(
        owner: LifecycleOwner,
        observer: Observer<DeleteInvoiceResult>
    ) {
        deleteBillLiveData.observe(
            owner,
            observer,
        )
    }

    /**
     * State of the initial two-list load: Progress, then either Success with both lists or Error.
     */
    sealed class ListSizeDataResult {
        object Progress : ListSizeDataResult()
        class Success(val userInvoiceList: List<Document>, val pprInvoiceList: List<Document>) :
            ListSizeDataResult()

        class Error(val throwable: Throwable) : ListSizeDataResult()
    }

    sealed class InvoiceListResult {
        object Progress : InvoiceListResult()
        class Success(
            val invoices: List<Document>
        ) :
            InvoiceListResult()

        class Error(val throwable: Throwable) : InvoiceListResult()
    }

    sealed class DeleteInvoiceResult {
        object Progress : DeleteInvoiceResult()
        class Success(val billId: String) : DeleteInvoiceResult()
        class Error(val throwable: Throwable) : DeleteInvoiceResult()
    }

    /**
     * The default values describe the first page, offset 0 with limit 20. Later requests replace
     * the offset but keep the same limit.
     */
    data class LoadingParams(val offset: Int = 0, val limit: Int = LOADING_LIMIT) {
        companion object {
            const val LOADING_LIMIT = 20
        }
    }
}
