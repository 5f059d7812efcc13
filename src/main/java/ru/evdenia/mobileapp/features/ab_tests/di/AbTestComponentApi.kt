/*
 * Public surface of the AB test feature, reached through component storage. Both bindings are
 * feature-scoped, so each built component hands out one instance of each.
 */
package ru.evdenia.mobileapp.features.ab_tests.di

import ru.evdenia.mobileapp.features.ab_tests.model.interactor.IAbTestServiceInteractor
import ru.evdenia.mobileapp.features.ab_tests.model.repository.IAbTestRepository

interface AbTestComponentApi {

    fun provideAbTestServiceInteractor(): IAbTestServiceInteractor

    fun provideAbTestRepository(): IAbTestRepository
}
