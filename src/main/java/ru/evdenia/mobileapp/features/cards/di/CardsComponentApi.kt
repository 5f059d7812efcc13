/*
 * Lists the cards-feature objects that other code can obtain. CardsComponent extends this
 * interface, so Dagger generates each provision method from CardsModule's bindings. The manager
 * repository stays internal, and only the interactors built on it are exposed.
 */
package ru.evdenia.mobileapp.features.cards.di

import ru.evdenia.mobileapp.features.cards.model.interactor.ICardActivationInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardBindingInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardsOrderInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor
import ru.evdenia.mobileapp.features.cards.model.repository.IEmployeeCardsRepository

interface CardsComponentApi {

    fun provideEmployeeCardsRepository(): IEmployeeCardsRepository

    fun provideEmployeeCardsInteractor(): IEmployeeCardsInteractor

    fun provideManagerCardsInteractor(): IManagerCardsInteractor

    fun provideCardsOrderInteractor(): ICardsOrderInteractor

    fun provideCardActivationInteractor(): ICardActivationInteractor

    fun provideCardBindingInteractor(): ICardBindingInteractor

}
