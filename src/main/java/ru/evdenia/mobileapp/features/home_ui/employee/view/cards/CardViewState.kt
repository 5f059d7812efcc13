/*
 * Maps numeric card state codes to view states; any code other than 1, -1, -2 or -1000 resolves to
 * BLOCKED.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.view.cards

enum class CardViewState(val value: Int) {
    IN_WORK(1),
    IN_BLOCKING_PROCESS(-1),
    IN_UNLOCKING_PROCESS(-2),
    BLOCKED(-1000);

    companion object {
        fun mapFrom(stateId: Int): CardViewState {
            return values().find { viewState ->
                viewState.value == stateId
            } ?: BLOCKED
        }
    }

}
