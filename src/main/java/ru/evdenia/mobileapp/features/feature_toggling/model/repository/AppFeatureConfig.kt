package ru.evdenia.mobileapp.features.feature_toggling.model.repository

/**
 * Текущая конфигурация доступных фич
 */
data class AppFeatureConfig(
    val employeeTransneftBanner: Boolean,
    val teboilBanner: Boolean,
    val benzuberLoyaltyProgramBanner: Boolean,
    val newYearPromoBanner: Boolean
)
