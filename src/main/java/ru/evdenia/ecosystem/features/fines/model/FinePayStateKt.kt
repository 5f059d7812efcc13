@file:JvmName("FinePayStateKt")

package ru.evdenia.ecosystem.features.fines.model

/**
 * Выставляет enum [FinePayState] по переданному числу.
 */
fun Int.mapToEnumPayState() =
    FinePayState.values().first { it.numberState == this }
