/*
 * A serializable transaction record whose setters are private. posNameWithoutJunk cleans posName
 * by removing one trailing '>' and a trailing "; <posTown>" part.
 */
package ru.evdenia.mobileapp.manager.data.entity

import java.io.Serializable
import java.util.Date

class LastTransaction : Serializable {

    var transType: Int? = null
        private set

    var date: Date? = null
        private set

    var sum: Double? = null
        private set

    var amount: Double? = null
        private set

    var posName: String? = null
        private set

    var posAddress: String? = null
        private set

    var posBrand: String? = null
        private set

    var carNum: String? = null
        private set

    var carModel: String? = null
        private set

    var grafnum: String? = null
        private set

    var serviceName: String? = null
        private set

    var serviceUnit: String? = null
        private set

    var unit: String? = null
        private set

    var ownerCard: String? = null
        private set

    var bankTrn: Boolean? = null
        private set

    var productName: String? = null
        private set

    var posTown: String? = null
        private set

    var employeeName: String? = null
        private set

    var employee: EmployeeTest? = null
        private set

    /**
     * Дополнительно проверяет название АЗС на наличие какого-либо мусора в конце.
     * @return название АЗС
     */
    fun posNameWithoutJunk(): String? {
        var rightName: String? = posName
        // A null or blank name is returned unchanged and untrimmed.
        if (rightName.isNullOrBlank()) return posName
        rightName = rightName.trim()
        // After the blank check, the trimmed name has at least one character, so the last index is
        // valid. Only a single trailing '>' is removed.
        if (rightName[rightName.length - 1] == '>') rightName = rightName.substring(0, rightName.length - 1)
        // Example: posName " Station 5; Moscow> " with posTown "Moscow" trims to "Station 5;
        // Moscow>", then drops the '>', then finds "; Moscow" at index 9 and returns "Station 5".
        // If the town appears without the "; " prefix, indexOf returns -1 and the name is kept.
        if (posTown?.let { rightName.contains(it) } == true) {
            val townIndex = rightName.indexOf("; $posTown")
            if (townIndex >= 0) rightName = rightName.substring(0, townIndex)
        }
        return rightName
    }
}
