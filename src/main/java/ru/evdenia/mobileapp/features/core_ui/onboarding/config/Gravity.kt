/*
 * Enumerates two placement options; the constants carry no data or behavior.
 */
package ru.evdenia.mobileapp.features.core_ui.onboarding.config

enum class Gravity {
    AUTO,
    CENTER;
}
