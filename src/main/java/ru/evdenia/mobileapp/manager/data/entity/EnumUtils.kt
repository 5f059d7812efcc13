/*
 * getByValue scans EventType values in declaration order and returns the first whose value equals
 * the given int, or null when none matches.
 */
package ru.evdenia.mobileapp.manager.data.entity

object EnumUtils {


    fun getByValue(value: Int): EventType? {
        val valuesArray = EventType.values()
        val valuesArrayLenght = valuesArray.size

        for (i in 0 until valuesArrayLenght) {
            if (valuesArray[i].value == value)
                return valuesArray[i]
        }
        return null
    }
}
