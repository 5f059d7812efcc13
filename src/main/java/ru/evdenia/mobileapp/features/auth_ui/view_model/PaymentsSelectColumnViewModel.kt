/*
 * Keeps a shared order configuration in sync with the fuel column the user picks, and loads the
 * station's column configs for the screen. The interactor holds that order configuration.
 * getColumnsConfig fetches the column configs and publishes them through loadColumnsLiveData,
 * which observeColumns exposes. The caller then passes one column and its config to selectColumn.
 * selectColumn merges the config's prices into the column and starts coroutines that each read the
 * current configuration, change one part of it and apply the result.
 */
package ru.evdenia.mobileapp.features.auth_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.driver.main.petrolpay.model.GasColumnDTO
import ru.evdenia.mobileapp.driver.main.petrolpay.model.PointConfigDTO
import ru.evdenia.mobileapp.driver.main.petrolpay.model.ServiceDTO
import ru.evdenia.mobileapp.driver.main.petrolpay.model.TrkColumnConfig
import ru.evdenia.mobileapp.driver.main.petrolpay.model.TrkProduct
import ru.evdenia.mobileapp.driver.main.petrolpay.model.TrkUnpaidOrder
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderConfiguration
import ru.evdenia.mobileapp.features.payments.model.interactor.IPaymentsInteractor

class PaymentsSelectColumnViewModel(
    private val paymentsInteractor: IPaymentsInteractor,
) : ViewModel() {


    /**
     * Holds only the latest load result, so an observer that subscribes later still gets it.
     */
    private val loadColumnsLiveData = MutableLiveData<LoadColumnListResult>()

    val orderConfiguration: OrderConfiguration
        get() {
            return paymentsInteractor.getOrderConfiguration()
        }

    val pointConfiguration: PointConfigDTO?
        get() {
            return paymentsInteractor.getPointConfiguration()
        }

    /**
     * Changes the services of gasColumn in place. A service takes price and active from the
     * product whose transitId equals the service id, and services with no match keep their values.
     * Returns false only when there is an unpaid order but no service matches its product;
     * otherwise returns true.
     */
    fun selectColumn(gasColumn: GasColumnDTO, columnConfig: TrkColumnConfig?): Boolean {

        for (service: ServiceDTO in gasColumn.services) {
            val orderService: TrkProduct? = columnConfig
                ?.products
                ?.firstOrNull { it.transitId == service.id }

            if (orderService != null) {
                service.price = orderService.productPrice
                service.active = orderService.active
            }
        }

        setColumnForOrder(gasColumn)

        // Example: unpaidOrder.productId 7 matches the product with productId 7 and transitId 3,
        // so the service with id 3 becomes the postpay service.
        if (columnConfig != null && columnConfig.unpaidOrder != null) {
            setPostpayValueForOrder(true)

            val productForPostPay =
                columnConfig.products.firstOrNull { it.productId == columnConfig.unpaidOrder.productId }
            val postPayService: ServiceDTO? =
                gasColumn.services.firstOrNull { productForPostPay != null && it.id == productForPostPay.transitId }

            if (postPayService != null) {
                setPostpayOrderInfo(columnConfig.unpaidOrder, postPayService)
            }
            return postPayService != null
        } else {
            setPostpayValueForOrder(false)
            return true
        }
    }

    /**
     * Copies the whole current configuration and replaces only the column, so fields set by other
     * coroutines are kept as long as they were applied first.
     */
    private fun setColumnForOrder(column: GasColumnDTO) {
        viewModelScope.launch {

            val newOrderConfig = paymentsInteractor.getOrderConfiguration().copy(column = column)
            paymentsInteractor.applyOrderConfiguration(newOrderConfig)

        }
    }

    private fun setPostpayValueForOrder(postpay: Boolean) {
        viewModelScope.launch {

            val newOrderConfig = paymentsInteractor.getOrderConfiguration().copy(postPay = postpay)
            paymentsInteractor.applyOrderConfiguration(newOrderConfig)

        }
    }

    private fun setPostpayOrderInfo(unpaidOrder: TrkUnpaidOrder, service: ServiceDTO) {
        viewModelScope.launch {
            try {
                // Example with price 52.345 and litre 10.5 and no sum: HALF_EVEN gives a price of
                // 52.34, and the sum is 10.5 × 52.34 = 549.570, which rounds to 549.57.
                val price = BigDecimal(unpaidOrder.price)
                    .setScale(2, RoundingMode.HALF_EVEN)

                val sum = unpaidOrder.sum?.setScale(2, RoundingMode.HALF_EVEN)
                    ?: BigDecimal(unpaidOrder.litre).multiply(price).setScale(2, RoundingMode.HALF_EVEN)

                var orderConfig = paymentsInteractor.getOrderConfiguration()
                // Builds a new ServiceDTO with the rounded price instead of changing the service
                // passed in.
                val serviceData = ServiceDTO(
                    id = service.id,
                    name = service.name,
                    unit = service.unit,
                    price = price,
                    active = service.active,
                    dispenserId = service.dispenserId,
                    group = service.group,
                    subGroup = service.subGroup
                )

                orderConfig = orderConfig.copy(
                    service = serviceData,
                    amount = sum,
                    volume = BigDecimal(unpaidOrder.litre).setScale(2, RoundingMode.HALF_EVEN),
                    extendedId = unpaidOrder.extendedId
                )

                paymentsInteractor.applyOrderConfiguration(orderConfig)
            } catch (ex: Exception) {
            }
        }
    }


    fun getColumnsConfig(needDelay: Boolean? = false) {

        // Uses the idCont of the first terminal of the selected point that has ppayTRK set. If
        // there is none, nothing is requested and observers get no new value.
        val idCont = paymentsInteractor.getOrderConfiguration()
            .selectedPoint
            ?.terminals
            ?.find { it.ppayTRK }
            ?.idCont

        if (idCont != null) {
            viewModelScope.launch {
                try {
                    // When needDelay is true, waits five seconds before the request.
                    if (needDelay == true) {
                        delay(5000)
                    }
                    val configs: List<TrkColumnConfig> = paymentsInteractor.getColumnsByStationId(idCont)
                    loadColumnsLiveData.value = LoadColumnListResult.Success(configs)
                } catch (ex: Throwable) {
                    loadColumnsLiveData.value = LoadColumnListResult.Error(ex)
                }
            }
        }
    }

    fun observeColumns(owner: LifecycleOwner, observer: Observer<LoadColumnListResult>) {
        loadColumnsLiveData.observe(owner, observer)
    }


    /**
     * Success carries the fetched column configs, and Error carries whatever the request threw.
     */
    sealed class LoadColumnListResult {
        class Success(val trkColumnConfig: List<TrkColumnConfig>) : LoadColumnListResult()
        class Error(val throwable: Throwable) : LoadColumnListResult()
    }

}
