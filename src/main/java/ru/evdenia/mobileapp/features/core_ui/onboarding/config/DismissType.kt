/*
 * Enumerates five dismissal options; the constants carry no data or behavior.
 */
package ru.evdenia.mobileapp.features.core_ui.onboarding.config

enum class DismissType {
    OUTSIDE,
    ANYWHERE,
    TARGET_VIEW,
    SELF_VIEW,
    OUTSIDE_OR_TARGET;
}
