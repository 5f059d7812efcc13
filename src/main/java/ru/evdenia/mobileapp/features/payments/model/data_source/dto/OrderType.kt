/*
 * Order types with numeric codes; parse throws NoSuchElementException on any unknown code.
 */
package ru.evdenia.mobileapp.features.payments.model.data_source.dto

enum class OrderType(val code: Int, val typeName: String) {
	COMMON(0, "COMMON"),
	TRK(1, "TRK");

	companion object {
		fun parse(code: Int): OrderType {
			return values().first { it.code == code }
		}
	}
}
