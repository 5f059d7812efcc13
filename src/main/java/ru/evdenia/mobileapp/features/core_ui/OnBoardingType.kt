/*
 * Lists onboarding hints, each with a preferences key and a predicate that gives the default
 * visibility before the hint is disabled. Each predicate returns true always, defers to
 * App.isAppUpdated, or returns true only up to a fixed cutoff date.
 */
package ru.evdenia.mobileapp.features.core_ui

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ru.evdenia.mobileapp.App

enum class OnBoardingType(
    val key: String,
    val predicate: () -> Boolean
) {
    // В случае если состояние предиката в зависимости от актуальная/новая версия -
    // следует переопределить логику предиката таким образом,
    // чтоб эта логика понимала, что приложение обновлено
    ACCOUNT_CHOICE_MAIN_SCREEN(
        key = "ACCOUNT_CHOICE_MAIN_SCREEN",
        predicate = { App.get().isAppUpdated() }
    ),
    /**
     * Shown until disabled, since the default is always true.
     */
    CARGO_INSURANCE(key = "CARGO_INSURANCE", predicate = { true }),
    /**
     * The cutoff is parsed on each call as midnight in the default time zone;
     * Date().after(it).not() stays true up to and including that instant, then false.
     */
    BONUS_PROGRAM(
        key = "BONUS_PROGRAM",
        predicate = { SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).parse("10/12/2021")
            .let { Date().after(it).not() } }
    ),
    CARDS_ORDER_REMOVE_LIMIT(
        key = "CARDS_ORDER_REMOVE_LIMIT",
        predicate = { true }
    ),
    /**
     * The stored key differs from the constant name, so renaming the constant keeps saved flags,
     * while changing the key string would lose them.
     */
    CARDS_ACTIVATING_MAIN_SCREEN(
        key = "CARDS_ACTIVATING_CARD_MAIN_SCREEN",
        predicate = { App.get().isAppUpdated() }
    ),
    CARDS_ACTIVATING_CARD_LIST(
        key = "CARDS_ACTIVATING_CARD_LIST",
        predicate = { App.get().isAppUpdated() }
    ),
    CARD_SWIPE_ACTIONS(
        key = "CARD_SWIPE_ACTIONS",
        predicate = { App.get().isAppUpdated() }
    ),
    /**
     * Same cutoff check as BONUS_PROGRAM, with its own date.
     */
    TEBOIL_BANNER(
        key = "TEBOIL_BANNER",
        predicate = { SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).parse("30/06/2023")
            .let { Date().after(it).not() } }
    ),
    BENZUBER_LOYALTY_PROGRAM(
        key = "BENZUBER_LOYALTY_PROGRAM",
        predicate = { SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).parse("31/05/2024")
            .let { Date().after(it).not() } }
    ),
    SWIPE_TO_CHANGE_LIMIT(
        key = "SWIPE_TO_CHANGE_LIMIT",
        predicate = { true }
    ),
}
