/*
 * Enumerates four touch options; the constants carry no data or behavior.
 */
package ru.evdenia.mobileapp.features.core_ui.onboarding.config

enum class TouchType {
    OUTSIDE,
    ANYWHERE,
    TARGET,
    SELF_VIEW;
}
