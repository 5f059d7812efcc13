/*
 * Lists the employee and manager transaction interactors that the transactions component exposes
 * to code that retrieves it.
 */
package ru.evdenia.mobileapp.features.transactions.di

import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor
import ru.evdenia.mobileapp.features.transactions.model.interactor.IManagerTransactionsInteractor

interface TransactionsComponentApi {
    fun provideEmployeeTransactionsInteractor(): IEmployeeTransactionsInteractor
    fun provideManagerTransactionsInteractor(): IManagerTransactionsInteractor
}
