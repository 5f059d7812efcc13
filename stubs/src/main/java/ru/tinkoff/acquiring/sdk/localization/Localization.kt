// Stand-in for the payment SDK's ru.tinkoff.acquiring.sdk.localization (not served by any registry): called members only.
package ru.tinkoff.acquiring.sdk.localization

enum class Language { RU, EN }

/** Texts of the payment screen taken from the SDK's own strings in [language]. */
class AsdkSource(val language: Language)
