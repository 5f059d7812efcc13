/*
 * Builds the order request sent to the server, either from a new OrderConfiguration or from an
 * existing OrderNew. Both mappers first fill card, type, region, points and coordinates. For any
 * type other than COMMON they then copy in the service map, amount, quantity, gas column and
 * dispenser id. Amount and quantity are rounded to two places with HALF_EVEN, so 10.125 becomes
 * "10.12".
 */
package ru.evdenia.mobileapp.features.payments.model.data_source.dto

import java.math.RoundingMode

import ru.evdenia.mobileapp.driver.main.petrolpay.model.GasColumn

data class OrderRequestNew(
	var requestState: String = "",
	var cardNumber: String,
	var orderType: String,
	var id: String? = null,
	var price: String? = null,

	var service: HashMap<String, Any?>? = null,
	var amount: String? = null,
	var quantity: String? = null,
	var gasColumn: GasColumn? = null,
	var region: String? = null,
	var points: List<String>? = null,
	var coordinates: HashMap<String, Any?>? = null,

	var dispenserId: String? = null,
	var extendedId: String? = null,

	var postpay: Boolean = false
) {
	companion object {
		fun mapFrom(orderConfiguration: OrderConfiguration): OrderRequestNew {
			// When terminals is non-null but no terminal has ppayBarcode, points ends up an empty
			// list and does not fall back to the point id.
			val terminals = orderConfiguration.selectedPoint?.terminals

			// Terminals accepting barcode payment, or the point itself when there are no terminals
			val idConts = terminals
				?.filter { it.ppayBarcode }
				?.map { it.idCont }
				?: listOf(orderConfiguration.selectedPoint?.id.orEmpty())

			val coordinates = hashMapOf<String, Any?>()
			val selectedPoint = orderConfiguration.selectedPoint
			// Without a selected point both coordinates are sent as the Int 0.
			coordinates["latitude"] = selectedPoint?.latitude ?: 0
			coordinates["longitude"] = selectedPoint?.longitude ?: 0

			var request = OrderRequestNew(
				cardNumber = orderConfiguration.cardNumber,
				orderType = orderConfiguration.orderType.name,
				region = orderConfiguration.region,
				points = idConts,
				coordinates = coordinates
			)

			// Only non-COMMON orders carry the fuel details; COMMON requests keep the base fields
			// and defaults.
			if(orderConfiguration.orderType != OrderType.COMMON) {
				val gasColumn = GasColumn()
				orderConfiguration.column?.let {
					gasColumn.id = it.id
					gasColumn.name = it.name
				}

				// With no service chosen, an empty map is still sent.
				val service = hashMapOf<String, Any?>()
				orderConfiguration.service?.let {
					service["id"] = it.id
					service["price"] = it.price.toString()
					service["name"] = it.name ?: ""
				}

				// copy keeps the base fields but replaces points with one entry: the first
				// terminal with ppayTRK, else the point id. A null postPay becomes false.
				request = request.copy(
					service = service,
					amount = orderConfiguration.amount.setScale(2, RoundingMode.HALF_EVEN).toString(),
					quantity = orderConfiguration.volume.setScale(2, RoundingMode.HALF_EVEN).toString(),
					gasColumn = gasColumn,
					points = listOf(terminals?.firstOrNull { it.ppayTRK }?.idCont ?: selectedPoint?.id.orEmpty()),
					dispenserId = orderConfiguration.service?.dispenserId,
					extendedId = orderConfiguration.extendedId,
					postpay = orderConfiguration.postPay == true
				)
			}
			return request
		}

		/**
		 * Rebuilds a request from an existing order, so id is set, and coordinates are taken as
		 * stored with no zero fallback.
		 */
		fun mapFrom(order: OrderNew): OrderRequestNew {
			val coordinates = hashMapOf<String, Any?>()
			coordinates["latitude"] = order.latitude
			coordinates["longitude"] = order.longitude

			var request = OrderRequestNew(
				cardNumber = order.cardNumber,
				orderType = order.orderType.name,
				id = order.id,
				region = order.region,
				points = listOf(order.point?.id.orEmpty()),
				coordinates = coordinates
			)

			if(order.orderType != OrderType.COMMON) {
				val service = hashMapOf<String, Any?>()
				order.service.let {
					service["id"] = it.id
					service["price"] = it.price.toString()
					service["name"] = it.name ?: ""
				}
				// Here points stays the order's point id, gasColumn is passed through unchanged,
				// and extendedId and postpay keep their defaults.
				request = request.copy(
					service = service,
					amount = order.amount.setScale(2, RoundingMode.HALF_EVEN).toString(),
					quantity = order.quantity.setScale(2, RoundingMode.HALF_EVEN).toString(),
					gasColumn = order.gasColumn,
					dispenserId = order.service.dispenserId
				)
			}
			return request
		}
	}
}
