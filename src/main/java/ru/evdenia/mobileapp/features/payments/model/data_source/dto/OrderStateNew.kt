/*
 * Order states paired with a numeric id and the name used to match them.
 */
package ru.evdenia.mobileapp.features.payments.model.data_source.dto

enum class OrderStateNew(val stateId: Int, val orderStateName: String) {
	IN_PROCESS(0, "IN_PROCESS"),
	READY(1, "READY"),
	REFUSED(2, "REFUSED"),
	COMPLETED(3, "COMPLETED"),
	CANCELED(4, "CANCELED"),
	EXPIRED(5, "EXPIRED"),
	NOT_READY(6, "NOT_READY"),
	SYSTEM_ERROR(999, "SYSTEM_ERROR");

	companion object {
		/**
		 * Matches on the name, so a null or unknown name yields NOT_READY instead of throwing.
		 */
		fun parse(orderStateName: String?): OrderStateNew {
			return values().firstOrNull { it.orderStateName == orderStateName } ?: NOT_READY
		}
	}
}
