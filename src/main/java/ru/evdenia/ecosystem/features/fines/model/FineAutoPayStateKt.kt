@file:JvmName("FineAutoPayStateKt")

package ru.evdenia.ecosystem.features.fines.model

/**
 * Выставляет enum [FineAutoPayState] по переданному числу.
 */
fun Int.mapToAutoPayState() =
    FineAutoPayState.values().first { it.numberState == this }
