/*
 * Lists toggleable app features, each with a lookup key and a predicate that decides from the
 * config whether it is on.
 */
package ru.evdenia.mobileapp.features.feature_toggling.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ru.evdenia.mobileapp.features.feature_toggling.model.repository.AppFeatureConfig

// A feature is active while its config flag is set and its end date has not passed.
enum class AppFeature(val key: String, val predicate: (AppFeatureConfig) -> Boolean) {

    /**
     * Each predicate parses its end date on every call, using the default time zone. The parsed
     * value is midnight at the start of that day, so the feature is already off during the end day
     * itself.
     */
    EMPLOYEE_TRANSNEFT_BANNER("EMPLOYEE_TRANSNEFT_BANNER", { config ->
        config.employeeTransneftBanner && !Date().after(SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).parse("31/03/2023"))
    }),

    /**
     * The key differs from the constant name, so lookups by key must use the key string.
     */
    TEBOIL_BANNER("EMPLOYEE_TEBOIL_BANNER", { config ->
        config.teboilBanner && !Date().after(SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).parse("30/06/2023"))
    }),

    /**
     * Takes its end date from the shared constant rather than from a literal.
     */
    BENZUBER_LOYALTY_PROGRAM_BANNER("BENZUBER_LOYALTY_PROGRAM_BANNER", { config ->
        config.benzuberLoyaltyProgramBanner && !Date().after(SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).parse(BENZUBER_EXPIRATION_DATE))
    }),

    NEW_YEAR_PROMO_BANNER("NEW_YEAR_PROMO_BANNER", { config ->
        config.newYearPromoBanner && !Date().after(SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).parse("31/12/2023"))
    }),

}
