package ru.evdenia.mobileapp.manager.objects

/**
 * Verification levels of a manager; value is what the profile sends as degreeOfTrust. A user at
 * MIDDLE or above counts as verified.
 */
enum class DegreeOfTrust(val value: Int) {
    MIDDLE(1),
    HIGH(2)
}
