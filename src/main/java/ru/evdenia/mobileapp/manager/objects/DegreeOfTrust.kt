package ru.evdenia.mobileapp.manager.objects

/**
 * How far the manager's identity is verified; MIDDLE and above count as verified.
 */
enum class DegreeOfTrust(val value: Int) {
    MIDDLE(1),
    HIGH(2)
}
