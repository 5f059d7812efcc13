/*
 * Functional interface whose one action takes no arguments and is invoked with call syntax.
 */
package ru.evdenia.mobileapp.features.core.use_case

fun interface IRestartAppUseCase {
    operator fun invoke()
}
