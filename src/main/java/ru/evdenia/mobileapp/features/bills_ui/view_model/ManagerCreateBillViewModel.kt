/*
 * Loads company and contract details for a bill-creation screen and creates a bill for a sum the
 * caller supplies. The init block reads the current account, the first listed company, the
 * manager's account id and the head company id in one coroutine, then merges them into
 * CompanyInfoViewData. createBill moves the result stream from StartCondition to Progress, then to
 * a success holding the bill response or to an Error. Screens read both streams through the two
 * observe methods, which bind a lifecycle owner.
 */
package ru.evdenia.mobileapp.features.bills_ui.view_model

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.companies.interactor.ICompaniesInteractor
import ru.evdenia.mobileapp.features.companies.interactor.IManagerBillsInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.update
import ru.evdenia.mobileapp.features.utils.debug
import ru.evdenia.mobileapp.manager.data.entity.BillResponse

class ManagerCreateBillViewModel(
    private val managerBillsInteractor: IManagerBillsInteractor,
    private val accountInteractor: IAccountInteractor,
    private val companiesInteractor: ICompaniesInteractor,
    val deviceUuid: String
) : ViewModel() {

    //region LiveData
    private val billCreatedResultLiveData = MutableLiveData<CreateBillDataResult>()
    /**
     * Starts with all fields empty, so an observer gets a value before loading finishes or if
     * loading fails.
     */
    private val companyInfoViewData = MutableLiveData(CompanyInfoViewData())
    //endregion

    init {
        // Set before any coroutine runs, so the first observer always sees StartCondition.
        billCreatedResultLiveData.value = CreateBillDataResult.StartCondition
        viewModelScope.launch {
            try {
                val account = accountInteractor.getCurrentAccount()
                val company = companiesInteractor.loadCompaniesList().first()
                val contractDate = company.contractRegDate
                // A missing manager user or accountId yields an empty string instead of failing.
                val accountId = accountInteractor.getManagerUser().user?.accountId ?: ""
                val headCompanyId = companiesInteractor.loadHeadCompanyInfo().id
                // Applied once, after every load has returned, so a failure in any call leaves all
                // fields at their previous values.
                companyInfoViewData.update {
                    it.copy(
                        companyName = company.name ?: "",
                        contractName = company.contract ?: "",
                        contractDate = contractDate ?: "",
                        email = account.accountName,
                        customerKey = deviceUuid,
                        headCompanyId = headCompanyId,
                        accountId = accountId.toString()
                    )
                }
            } catch (e: Throwable) {
                // Load failures are only logged, and observers of the company data are not told of
                // them.
                debug("AccountTopUpTypeViewModel " + Log.getStackTraceString(e))
            }
        }
    }

    //region LiveData
    fun observeCompanyInfoViewData(owner: LifecycleOwner, observer: Observer<CompanyInfoViewData>) {
        companyInfoViewData.observe(owner, observer)
    }
    //endregion

    fun createBill(billSum: BigDecimal) {
        viewModelScope.launch {
            try {
                // viewModelScope runs on the main thread, so assigning value directly here is
                // allowed.
                billCreatedResultLiveData.value = CreateBillDataResult.Progress
                val result = managerBillsInteractor.createAndGetBill(billSum.toDouble())
                // Only a result with idBillValid exactly true is published as success; false or
                // null publishes an Error.
                if (result.idBillValid == true) {
                    billCreatedResultLiveData.value =
                        CreateBillDataResult.SuccessBillCreatedData(result)
                } else {
                    billCreatedResultLiveData.value =
                        CreateBillDataResult.Error(IllegalStateException("Bill result is not valid"))
                }
            } catch (e: Throwable) {
                // Any exception from the interactor, such as a failed request, becomes an Error
                // and is not rethrown.
                billCreatedResultLiveData.value = CreateBillDataResult.Error(e)
            }
        }
    }

    fun observeCreateBillDataResult(
        owner: LifecycleOwner,
        observer: Observer<CreateBillDataResult>
    ) {
        billCreatedResultLiveData.observe(owner, observer)
    }

    /**
     * The states the bill-creation stream can publish, in the order StartCondition, Progress, then
     * one of success or Error.
     */
    sealed class CreateBillDataResult {
        object StartCondition : CreateBillDataResult()
        object Progress : CreateBillDataResult()
        class SuccessBillCreatedData(val createdBillDate: BillResponse) : CreateBillDataResult()
        class Error(val throwable: Throwable) : CreateBillDataResult()
    }

    data class CompanyInfoViewData(
        val companyName: String = "",
        val contractName: String = "",
        val contractDate: String = "",
        val email: String = "",
        val customerKey: String = "",
        val headCompanyId: String = "",
        val accountId: String = ""
    )

}
