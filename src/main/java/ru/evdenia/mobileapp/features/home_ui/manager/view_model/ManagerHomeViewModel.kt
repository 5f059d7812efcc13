/*
 * Drives the manager home screen by loading the company list, the current company's balances,
 * cards, permissions and service flags, and publishing each stage as a LiveData result for the UI.
 * Control runs in a loop: loadCompanies or applyCompany switches the company through the companies
 * interactor and calls notifyCompanyChanged, the collector in subscribeToCompanyChanges catches
 * the matching CompanyChanged event, and loadCompanyData fetches everything and posts a single
 * success or error. Service info and active card orders are loaded on their own coroutines and
 * reported through separate observables. All work runs in viewModelScope, so it stops when the
 * ViewModel is cleared.
 */
package ru.evdenia.mobileapp.features.home_ui.manager.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.features.analytics.trackAppError
import ru.evdenia.mobileapp.features.auth.model.BusinessType
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.companies.interactor.ICompaniesInteractor
import ru.evdenia.mobileapp.features.companies.model.dto.InitialPaymentDto
import ru.evdenia.mobileapp.features.companies.model.events.CompanyEvent
import ru.evdenia.mobileapp.features.core_ui.view_model.SingleEventLiveData
import ru.evdenia.mobileapp.features.locator.model.SearchPointFilter
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor
import ru.evdenia.mobileapp.features.services.model.data_source.remote.response.ServiceInfo
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor
import ru.evdenia.mobileapp.features.utils.debug
import ru.evdenia.mobileapp.manager.data.RequestObjects.ChangeCompanyRequest
import ru.evdenia.mobileapp.manager.data.entity.Balance
import ru.evdenia.mobileapp.manager.data.entity.Company
import ru.evdenia.mobileapp.manager.data.entity.Ek

/**
 * The screen only reads state through the observe methods; the mutable LiveData fields stay
 * private.
 */
class ManagerHomeViewModel(
    private val companiesInteractor: ICompaniesInteractor,
    private val employeeCardsInteractor: IEmployeeCardsInteractor,
    private val accountInteractor: IAccountInteractor,
    private val servicesInteractor: IServicesInteractor,
    private val locationPointsFilterInteractor: ILocationPointsFilterInteractor,
    private val activePaymentsInteractor: IActivePaymentsInteractor,
) : ViewModel() {
    /**
     * Set once and never reset, so HasActiveOrders is posted at most once for the life of this
     * ViewModel, however many times the publisher emits.
     */
    private var activeOrdersChecked = false
    private val companyDataLiveData = MutableLiveData<CompanyDataResult>()
    private val serviceInfoLiveData = SingleEventLiveData<ServiceInfoResult>()
    private val checkActiveOrdersLiveData = SingleEventLiveData<CheckActiveOrdersResult>()
    /**
     * Holds the current company-data load so that a newer company change can cancel it.
     */
    private var companyDataJob: Job? = null

    /**
     * The company-change collector is launched before loadCompanies, so a collector is already set
     * up when the first company is reported.
     */
    init {
        subscribeToCompanyChanges()
        loadCompanies()
        // Fixed service identifier; its result feeds observeServiceInfo only.
        loadServiceInfo("78D2BD38A00359DCE053044A14ACC8CF")
        subscribeToActiveOrders()
    }

    private fun subscribeToActiveOrders() {
        viewModelScope.launch {
            try {
                // Only the first non-empty emission counts; later emissions, and any emission with
                // an empty list, are ignored.
                activePaymentsInteractor.getActiveOrdersPublisher()
                    .collect { activeOrders ->
                        if (activeOrders.isNotEmpty() && !activeOrdersChecked) {
                            activeOrdersChecked = true
                            checkActiveOrdersLiveData.value = CheckActiveOrdersResult.HasActiveOrders
                        }
                    }
            } catch (e: Throwable) {
                e.trackAppError("EmployeeHomeViewModel:subscribeToActiveOrders")
            }
        }
    }

    /**
     * The only caller of loadCompanyData, so company data is reloaded only when a CompanyChanged
     * event arrives and never directly from loadCompanies or applyCompany.
     */
    private fun subscribeToCompanyChanges() {
        viewModelScope.launch {
            try {
                companiesInteractor.changeCompanyPublisher
                    .filterIsInstance<CompanyEvent.CompanyChanged>()
                    .collect {
                        loadCompanyData(it.currentCompany)
                    }
            } catch (e: Throwable) {
                debug(e)
            }
        }
    }

    /**
     * Defaults to the first company returned. An empty list makes first() throw, and a null id
     * makes the !! throw; both are caught and reach the UI as CompanyDataResult.Error.
     */
    fun loadCompanies() {
        viewModelScope.launch {
            try {
                companyDataLiveData.value = CompanyDataResult.Progress
                val companies = companiesInteractor.loadCompaniesList()
                val firstCompany = companies.first()

                // The change request is sent only when there is a choice: with exactly one
                // company, the local notification alone triggers the reload.
                if (companies.size > 1) {
                    val request = ChangeCompanyRequest(firstCompany.id!!)
                    companiesInteractor.changeCompany(request)
                }

                companiesInteractor.notifyCompanyChanged(firstCompany)
            } catch (e: Throwable) {
                e.trackAppError("ManageHomeViewModel: loadCompanies")
                companyDataLiveData.value = CompanyDataResult.Error(e)
            }
        }
    }

    /**
     * Switches to a user-picked company. The list is fetched again just to decide whether a change
     * request is needed, using the same more-than-one rule as loadCompanies.
     */
    fun applyCompany(company: Company) {
        viewModelScope.launch {
            try {
                val companies = companiesInteractor.loadCompaniesList()

                if (companies.size > 1) {
                    val request = ChangeCompanyRequest(company.id!!)
                    companiesInteractor.changeCompany(request)
                }

                companiesInteractor.notifyCompanyChanged(company)
            } catch (e: Throwable) {
                // Unlike loadCompanies, this error is not tracked and no Progress state is posted
                // beforehand.
                companyDataLiveData.value = CompanyDataResult.Error(e)
            }
        }
    }

    fun observeCompanyData(
        owner: LifecycleOwner,
        observer: Observer<CompanyDataResult>,
    ) {
        companyDataLiveData.observe(owner, observer)
    }

    fun observeServiceInfo(
        owner: LifecycleOwner,
        observer: Observer<ServiceInfoResult>,
    ) {
        serviceInfoLiveData.observe(owner, observer)
    }

    /**
     * Gathers all data for the home screen in sequence and posts one SuccessCompaniesListData, so
     * the UI never sees a partly filled state.
     */
    private fun loadCompanyData(currentCompany: Company) {
        // Cancelling the earlier load keeps a slow load for an older company from overwriting the
        // result for the newer one.
        companyDataJob?.cancel()
        companyDataJob = viewModelScope.launch {
            try {
                companyDataLiveData.value = CompanyDataResult.Progress
                val companies = companiesInteractor.loadCompaniesList()
                val accountName = accountInteractor.getCurrentAccount().accountName
                val permissionsStorage = accountInteractor.getManagerUser()
                val hasMainPagePermission = permissionsStorage.checkPermission("MAIN_PAGE")
                val hasCardsPermission = permissionsStorage.checkPermission("CARDS")
                val hasBillsPermission = permissionsStorage.checkPermission("BILLS")
                // A missing user or business type sends -1 to BusinessType.parse.
                val userBusinessType =
                    BusinessType.parse(permissionsStorage.user?.businessType ?: -1)
                // Another fixed service identifier; only its enabled flag is kept.
                val hasManagerPprService =
                    servicesInteractor.getService("6B9F5B30CE661896E053066914AC5029").enabled
                val managerPhone = accountInteractor.getManagerUser().fleet?.phone ?: ""
                val personalCards = employeeCardsInteractor.loadCards()
                // True when at least one card is a Petrol Pay card; for example, three cards with
                // one isPetrolPay give a count of 1 and so true.
                val hasEmployeePprPayCards = personalCards.count { it.isPetrolPay } > 0
                // Runs on its own coroutine and does not wait here, so a failure in it does not
                // stop this load.
                checkActivePPayOrders(personalCards)
                var digitalWalletSum = Ek()
                val balance: Balance

                // Without the main page permission, an empty Balance is shown and the digital
                // wallet stays at its default Ek(). The wallet is requested only when both the
                // main page and cards permissions are present.
                if (hasMainPagePermission) {
                    balance = companiesInteractor.loadBalance()

                    if (hasCardsPermission) {
                        // A wallet failure is tracked and swallowed, so the page still loads with
                        // the default wallet value.
                        try {
                            digitalWalletSum = companiesInteractor.loadDigitalWalletBalance()
                        } catch (e: Throwable) {
                            e.trackAppError("ManageHomeViewModel: loadCompanyData: companyDigitalWalletBalance")
                        }
                    }
                } else {
                    balance = Balance()
                }
                val initialPayment = companiesInteractor.getInitPayment()
                companyDataLiveData.value = CompanyDataResult.SuccessCompaniesListData(companies,
                                                                                       currentCompany,
                                                                                       personalCards,
                                                                                       balance,
                                                                                       digitalWalletSum,
                                                                                       hasMainPagePermission,
                                                                                       hasBillsPermission,
                                                                                       hasEmployeePprPayCards,
                                                                                       userBusinessType,
                                                                                       hasManagerPprService,
                                                                                       managerPhone,
                                                                                       initialPayment,
                                                                                       accountName)
            } catch (e: Throwable) {
                // Cancellation from a newer company change is thrown on, so a replaced load never
                // posts Error over the newer one's Progress or result.
                if (e is CancellationException) throw e
                e.trackAppError("ManageHomeViewModel: loadCompanyData")
                companyDataLiveData.value = CompanyDataResult.Error(e)
            }
        }
    }

    /**
     * Passes the card numbers to the active payments interactor; an empty card list skips the call
     * entirely.
     */
    private fun checkActivePPayOrders(cardList: List<Card>) {
        viewModelScope.launch {
            try {
                if (cardList.isNotEmpty()) {
                    activePaymentsInteractor.initialize(cardList.map { card -> card.cardNumber })
                }
            } catch (e: Throwable) {
                e.trackAppError("ManagerHomeViewModel: checkActiveOrders")
            }
        }
    }

    fun observeActiveOrders(
        owner: LifecycleOwner,
        observer: Observer<CheckActiveOrdersResult>,
    ) {
        checkActiveOrdersLiveData.observe(owner, observer)
    }

    /**
     * Posts Progress, then Success or Error, on a channel separate from company data.
     */
    private fun loadServiceInfo(serviceId: String) {
        viewModelScope.launch {
            try {
                serviceInfoLiveData.value = ServiceInfoResult.Progress
                val manager = accountInteractor.getManagerUser()
                val serviceInfo = servicesInteractor.getService(serviceId)
                // The service can be connected only when the manager's fleet is a master fleet; a
                // null fleet counts as false.
                serviceInfoLiveData.value = ServiceInfoResult.Success(serviceInfo, manager.fleet?.isMaster == true)
            } catch (e: Throwable) {
                e.trackAppError("ManageHomeViewModel: loadServiceInfo")
                serviceInfoLiveData.value = ServiceInfoResult.Error(e)
            }
        }
    }

    /**
     * Turns on both the PPR car pay and barcode pay filters in the locator; failures are only
     * tracked and are not reported to the UI.
     */
    fun applyPpayLocatorFilters() {
        viewModelScope.launch {
            try {
                locationPointsFilterInteractor.applyFilter(SearchPointFilter.Builder()
                                                                   .setPprCarPay(true)
                                                                   .setBarCodePay(true)
                                                                   .build())
            } catch (e: Throwable) {
                e.trackAppError("ManagerHomeViewModel:applyPpayLocatorFilters")
            }
        }
    }

    /**
     * States posted by loadServiceInfo, in order Progress and then Success or Error.
     */
    sealed class ServiceInfoResult {
        object Progress : ServiceInfoResult()

        class Error(val throwable: Throwable) : ServiceInfoResult()

        class Success(val serviceInfo: ServiceInfo, val canConnectService: Boolean) :
            ServiceInfoResult()
    }

    /**
     * Has a single case, because the UI is told only that active orders exist, never that there
     * are none.
     */
    sealed class CheckActiveOrdersResult {
        data object HasActiveOrders : CheckActiveOrdersResult()
    }

    sealed class CompanyDataResult {
        object Progress : CompanyDataResult()

        class Error(val throwable: Throwable) : CompanyDataResult()

        /**
         * The single success payload of loadCompanyData. isBalanceAvailable carries the main page
         * permission and isBillingAvailable carries the bills permission.
         */
        class SuccessCompaniesListData(
            val companiesList: List<Company>,
            val currentCompany: Company,
            val personalCards: List<Card>,
            val companyBalanceViewData: Balance,
            val digitalWalletViewData: Ek,
            val isBalanceAvailable: Boolean = false,
            val isBillingAvailable: Boolean = false,
            val hasEmployeePprPayCards: Boolean = false,
            val userBusinessType: BusinessType = BusinessType.UNKNOWN,
            val hasManagerPprService: Boolean = false,
            val managerPhone: String,
            val initialPayment: InitialPaymentDto?,
            val accountName: String? = null,
        ) : CompanyDataResult()
    }
}
