// Stand-in for the payment SDK's ru.tinkoff.acquiring.sdk.models.enums (not served by any registry): called members only.
package ru.tinkoff.acquiring.sdk.models.enums

enum class Tax { NONE, VAT_0, VAT_10, VAT_20 }

enum class Taxation { OSN, USN_INCOME, USN_INCOME_OUTCOME, ESN, PATENT }

enum class CheckType { NO, HOLD, THREE_DS, THREE_DS_HOLD }

enum class ResponseStatus { NEW, FORM_SHOWED, AUTHORIZED, CONFIRMED, REJECTED, CANCELED, REFUNDED }
