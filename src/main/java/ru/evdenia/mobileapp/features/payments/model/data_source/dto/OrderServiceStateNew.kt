/*
 * Lists service states, each constant carrying its own name as state.
 */
package ru.evdenia.mobileapp.features.payments.model.data_source.dto

enum class OrderServiceStateNew(val state: String? = null) {
	NOT_READY("NOT_READY"),
	READY("READY"),
	IN_PROGRESS("IN_PROGRESS"),
	COMPLETED("COMPLETED"),
	CANCELED("CANCELED")
}
