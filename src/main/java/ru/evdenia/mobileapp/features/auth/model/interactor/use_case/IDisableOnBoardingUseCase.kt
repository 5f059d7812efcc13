/*
 * A single suspend invoke operator with no arguments and no result.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case

interface IDisableOnBoardingUseCase {
    suspend operator fun invoke()
}
