/*
 * The fines feature's outward contract, which hands other code only the interactor.
 */
package ru.evdenia.ecosystem.features.fines.di

import ru.evdenia.ecosystem.features.fines.interactor.IFinesInteractor

interface FinesComponentApi {

    fun provideFinesInteractor(): IFinesInteractor

}
