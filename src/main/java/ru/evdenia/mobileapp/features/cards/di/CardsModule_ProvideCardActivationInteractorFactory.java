/*
 * Produces an ICardActivationInteractor by handing a manager cards repository to CardsModule's
 * provideCardActivationInteractor. get() reads the repository provider each time and passes the
 * value through the static helper, which rejects a null result from the module.
 */
package ru.evdenia.mobileapp.features.cards.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards.model.interactor.ICardActivationInteractor;
import ru.evdenia.mobileapp.features.cards.model.repository.IManagerCardsRepository;

public final class CardsModule_ProvideCardActivationInteractorFactory implements Factory<ICardActivationInteractor> {
  private final CardsModule module;

  private final Provider<IManagerCardsRepository> cardsRepositoryProvider;

  /**
   * Only stores the module and provider; neither is used until get().
   */
  public CardsModule_ProvideCardActivationInteractorFactory(CardsModule module,
      Provider<IManagerCardsRepository> cardsRepositoryProvider) {
    this.module = module;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
  }

  @Override
  public ICardActivationInteractor get() {
    // No caching: two get() calls run the module method twice and may return two different
    // interactors.
    return provideCardActivationInteractor(module, cardsRepositoryProvider.get());
  }

  public static CardsModule_ProvideCardActivationInteractorFactory create(CardsModule module,
      Provider<IManagerCardsRepository> cardsRepositoryProvider) {
    return new CardsModule_ProvideCardActivationInteractorFactory(module, cardsRepositoryProvider);
  }

  public static ICardActivationInteractor provideCardActivationInteractor(CardsModule instance,
      IManagerCardsRepository cardsRepository) {
    // A null from the module becomes a NullPointerException here instead of a null interactor
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideCardActivationInteractor(cardsRepository));
  }
}
