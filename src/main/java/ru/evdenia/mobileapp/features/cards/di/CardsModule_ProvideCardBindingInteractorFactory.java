/*
 * Builds an ICardBindingInteractor from a manager cards repository by delegating to CardsModule.
 * get() fetches the repository from its provider on every call and hands it to the static helper,
 * which calls the module method and throws if that returns null.
 */
package ru.evdenia.mobileapp.features.cards.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards.model.interactor.ICardBindingInteractor;
import ru.evdenia.mobileapp.features.cards.model.repository.IManagerCardsRepository;

public final class CardsModule_ProvideCardBindingInteractorFactory implements Factory<ICardBindingInteractor> {
  private final CardsModule module;

  /**
   * Same repository type as the other card interactors take, supplied through its own provider.
   */
  private final Provider<IManagerCardsRepository> managerCardsRepositoryProvider;

  public CardsModule_ProvideCardBindingInteractorFactory(CardsModule module,
      Provider<IManagerCardsRepository> managerCardsRepositoryProvider) {
    this.module = module;
    this.managerCardsRepositoryProvider = managerCardsRepositoryProvider;
  }

  @Override
  public ICardBindingInteractor get() {
    // The repository is fetched before the module is called, so a failing provider stops
    // construction before the module method runs.
    return provideCardBindingInteractor(module, managerCardsRepositoryProvider.get());
  }

  public static CardsModule_ProvideCardBindingInteractorFactory create(CardsModule module,
      Provider<IManagerCardsRepository> managerCardsRepositoryProvider) {
    return new CardsModule_ProvideCardBindingInteractorFactory(module, managerCardsRepositoryProvider);
  }

  public static ICardBindingInteractor provideCardBindingInteractor(CardsModule instance,
      IManagerCardsRepository managerCardsRepository) {
    // checkNotNullFromProvides turns a null result into an exception, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideCardBindingInteractor(managerCardsRepository));
  }
}
