/*
 * Returns a float in [0, 100); the fixed seed 42 makes every call return the same value.
 */
package ru.evdenia.mobileapp.utils

import kotlin.random.Random

object RandomUtils {

    fun getRandomNumber(): Float {
        return Random(42).nextFloat() * 100
    }
}
