/*
 * Builds Operation list items from payment and transaction records. Each companion create call
 * maps its source to an Operation whose description is Russian display text assembled piece by
 * piece. Payments become REFILL operations keyed by payment id. Transactions become WRITE_OFF
 * operations keyed by grafnum, with wording chosen by transaction type and, for types 1 and 2, by
 * service name. A null source still yields an Operation, with a null id and date and an empty
 * description.
 */
package ru.evdenia.mobileapp.manager.data.entity

import android.view.View
import java.util.Date
import ru.evdenia.mobileapp.manager.utils.DataGenerator
import ru.evdenia.mobileapp.utils.formatNumber

/**
 * Passes null as the title and as the fourth ItemMainView argument; type and description are kept
 * here for the list to show.
 */
class Operation(
    id: String?,
    val type: Operations,
    date: Date?,
    val description: String?,
    listener: View.OnClickListener? = null
) : ItemMainView(null, id, date, null, listener) {

    companion object {

        /**
         * Describes an incoming payment ("Поступил платеж") as the sum formatted by formatNumber
         * followed by the currency symbol from DataGenerator. With null data the description stays
         * empty.
         */
        fun create(data: Payment?, listener: View.OnClickListener): Operation? {

            var description = ""
            if (data != null)
                description =
                        "Поступил платеж ${data.sum.formatNumber()} ${DataGenerator.getCurrencySymbol(data.currency)}"

            return Operation(
                data?.id,
                Operations.REFILL,
                data?.paymentDate,
                description,
                listener
            )
        }

        /**
         * Builds the description by appending fragments in a fixed order. Each optional field is
         * added only when it is not null or blank, so absent fields simply drop out of the text.
         */
        fun create(data: LastTransaction?, listener: View.OnClickListener): Operation? {

            var description = ""
            if (data != null) {
                // transType picks the template. Types 1 and 2 share one case that branches on
                // serviceName. Any value other than 1 to 7 leaves the description empty.
                when (data.transType) {
                    1, 2 -> {
                        // An exact, case-sensitive match on the car-wash service name selects the
                        // wash wording. In this branch the currency symbol is followed by ", " and
                        // then the service name.
                        if (data.serviceName == "Мойка") {

                            description = "Транзакция по карте"
                            // The product name is appended only after a non-blank grafnum, so a
                            // blank grafnum hides both.
                            if (!data.grafnum.isNullOrBlank()) {
                                description += " ${data.grafnum}"
                                if (!data.productName.isNullOrBlank()) {
                                    description += " ${data.productName}"
                                }
                            }
                            description += ": "

                            // For example, grafnum "12", productName "P", sum 500 and posTown "T"
                            // yield "Транзакция по карте 12 P: 500 <symbol>, Мойка. T. ". The
                            // employee name and car details are appended after that.
                            if (data.sum != null) {
                                description += "${data.sum} "
                                description += "${DataGenerator.getCurrencySymbol(data.unit)}, "
                            }
                            // In this branch the check always passes, because serviceName equals
                            // "Мойка".
                            if (!data.serviceName.isNullOrBlank()) description += "${data.serviceName}"
                            description += ". "

                            if (!data.posTown.isNullOrBlank()) {
                                description += "${data.posTown}. "
                            }

                            // The employee name is appended with no leading separator, directly
                            // after the town's ". ".
                            if (!data.employee?.name.isNullOrBlank()) {
                                description += "${data.employee?.name}"

                            }

                            if (!data.carModel.isNullOrBlank()) {
                                description += ", ${data.carModel} "
                                description += "${data.carNum}"
                            }
                        } else if (data.serviceName?.let {
                                it.contains("Соп товары") ||
                                        it.contains("Сопутствующие") ||
                                        it.contains("Сопут.тов.")
                            } == true) {

                            description = "Транзакция по карте"
                            if (!data.grafnum.isNullOrBlank()) {
                                description += " ${data.grafnum}"
                                if (!data.productName.isNullOrBlank()) {
                                    description += " ${data.productName}"
                                }
                            }
                            description += ": "

                            if (data.sum != null) {
                                description += "${data.sum} "
                                // Unlike the wash branch, no comma follows the currency symbol
                                // here; the service name brings its own ", " prefix.
                                description += "${DataGenerator.getCurrencySymbol(data.unit)}"
                            }
                            if (!data.serviceName.isNullOrBlank()) description += ", ${data.serviceName}"
                            description += ". "

                            // The station name is shown after "АЗС:" through posNameWithoutJunk.
                            // The town is appended with ", " and ". " even when no station name
                            // was written.
                            if (!data.posName.isNullOrBlank()) {
                                description += "АЗС: ${data.posNameWithoutJunk()}"
                            }
                            if (!data.posTown.isNullOrBlank()) {
                                description += ", ${data.posTown}. "
                            }

                            if (!data.employee?.name.isNullOrBlank()) {
                                description += "${data.employee?.name}"

                            }

                            if (!data.carModel.isNullOrBlank()) {
                                description += ", ${data.carModel} "
                                description += "${data.carNum}"
                            }
                        } else {
                            // This default covers every other service. It adds the quantity and
                            // unit before the service name and nests the town inside the station
                            // check.
                            description = "Транзакция по карте"
                            if (!data.grafnum.isNullOrBlank()) {
                                description += " ${data.grafnum}"
                                if (!data.productName.isNullOrBlank()) {
                                    description += " ${data.productName}"
                                }
                            }
                            description += ": "

                            if (data.sum != null) {
                                description += "${data.sum} "
                                description += "${DataGenerator.getCurrencySymbol(data.unit)}"
                            }
                            // Only serviceName is checked; amount and serviceUnit are interpolated
                            // as they are.
                            if (!data.serviceName.isNullOrBlank()) description += ", ${data.amount} ${data.serviceUnit} ${data.serviceName}"
                            description += ". "

                            if (!data.posName.isNullOrBlank()) {
                                description += "АЗС: ${data.posNameWithoutJunk()}"
                                // Here the town is shown only together with a station name. A lone
                                // town is dropped, and "." closes the station part.
                                if (!data.posTown.isNullOrBlank()) {
                                    description += ", ${data.posTown}"
                                }
                                description += "."
                            }

                            // Unlike the first two branches, the employee name gets a leading
                            // space here.
                            if (!data.employee?.name.isNullOrBlank()) {
                                description += " ${data.employee?.name}"

                            }

                            if (!data.carModel.isNullOrBlank()) {
                                description += ", ${data.carModel} "
                                description += "${data.carNum}"
                            }
                        }
                    }
                    // Type 3 has no service part. The station name and town follow the ". " after
                    // the sum.
                    3 -> {
                        description = "Транзакция по карте"
                        if (!data.grafnum.isNullOrBlank()) {
                            description += " ${data.grafnum}"
                            if (!data.productName.isNullOrBlank()) {
                                description += " ${data.productName}"
                            }
                        }
                        description += ": "

                        if (data.sum != null) {
                            description += "${data.sum} "
                            description += "${DataGenerator.getCurrencySymbol(data.unit)}"
                        }

                        description += ". "

                        if (!data.posName.isNullOrBlank()) description += "${data.posNameWithoutJunk()}"

                        // ", " joins the name and town only when both exist; otherwise "." is
                        // written. Name "A" with town "T" gives "A, T.". Name "A" alone gives
                        // "A.". With neither, the text ends ". .".
                        if (!data.posName.isNullOrBlank() && !data.posTown.isNullOrBlank())
                            description += ", "
                        else description += "."

                        if (!data.posTown.isNullOrBlank()) {
                            description += "${data.posTown}."
                        }

                        if (!data.employee?.name.isNullOrBlank()) {
                            description += " ${data.employee?.name}"

                        }

                        if (!data.carModel.isNullOrBlank()) {
                            description += ", ${data.carModel} "
                            description += "${data.carNum}"
                        }

                    }
                    4 -> {
                        // Contract write-off ("Списание по договору"): the sum is converted to
                        // Double so it can go through formatNumber. Without a sum only the label
                        // remains, and the service name is then appended after ", ".
                        description = if (data.sum != null) {
                            "Списание по договору: ${data.sum!!.toDouble().formatNumber()} ${DataGenerator.getCurrencySymbol(
                                data.unit
                            )}"
                        } else {
                            "Списание по договору"
                        }
                        if (!data.serviceName.isNullOrBlank()) description += ", ${data.serviceName}"

                    }
                    5 -> {
                        // Traffic-fine payment ("Оплата штрафа ГИБДД"): the label is written only
                        // when a sum exists. Without a sum, the text may start with the employee's
                        // leading space or go straight to the car.
                        if (data.sum != null) description += "Оплата штрафа ГИБДД${data.sum} ${DataGenerator.getCurrencySymbol(
                            data.unit
                        )};"
                        if (!data.employee?.name.isNullOrBlank()) description += " ${data.employee?.name};"

                        if (!data.carModel.isNullOrBlank()) {
                            description += " ${data.carModel} "
                            description += "${data.carNum}"
                        }
                    }
                    // Electronic coupon ("Электронный талон"): the same quantity, station and town
                    // layout as the default card branch, with the label first instead of grafnum.
                    6 -> {
                        description = if (data.sum != null) {
                            "Электронный талон. " +
                                    "${data.sum} ${DataGenerator.getCurrencySymbol(data.unit)}"
                        } else {
                            "Электронный талон. "
                        }

                        if (!data.serviceName.isNullOrBlank()) description += ", ${data.amount} ${data.serviceUnit} ${data.serviceName}"
                        description += ". "

                        if (!data.posName.isNullOrBlank()) {
                            description += "АЗС: ${data.posNameWithoutJunk()}"

                            if (!data.posTown.isNullOrBlank()) {
                                description += ", ${data.posTown}"
                            }
                            description += "."
                        }

                        if (!data.employee?.name.isNullOrBlank()) {
                            description += " ${data.employee?.name}"

                        }

                        if (!data.carModel.isNullOrBlank()) {
                            description += ", ${data.carModel} "
                            description += "${data.carNum}"
                        }

                    }
                    // Parking payment ("Оплата парковки"): like type 5, each part is separated by
                    // semicolons. The car part still starts with ", ".
                    7 -> {

                        if (data.sum != null) description += "Оплата парковки ${data.sum} ${DataGenerator.getCurrencySymbol(data.unit)}; "
                        if (!data.employee?.name.isNullOrBlank()) description += " ${data.employee?.name};"

                        if (!data.carModel.isNullOrBlank()) {
                            description += ", ${data.carModel} "
                            description += "${data.carNum}"
                        }

                    }
                }
            }

            // grafnum serves as the id and data.date as the date; both are null when data is null.
            return Operation(
                data?.grafnum,
                Operations.WRITE_OFF,
                data?.date,
                description,
                listener
            )
        }
    }
}
