/*
 * Enumerates three pointer styles; the constants carry no data or behavior.
 */
package ru.evdenia.mobileapp.features.core_ui.onboarding.config

enum class PointerType {
    CIRCLE,
    ARROW,
    NONE;
}
