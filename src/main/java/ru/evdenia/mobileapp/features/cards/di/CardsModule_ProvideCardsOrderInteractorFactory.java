/*
 * Creates an ICardsOrderInteractor by passing a manager cards repository to CardsModule's
 * provideCardsOrderInteractor. get() resolves the repository and routes it through the static
 * helper, which refuses a null result.
 */
package ru.evdenia.mobileapp.features.cards.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards.model.interactor.ICardsOrderInteractor;
import ru.evdenia.mobileapp.features.cards.model.repository.IManagerCardsRepository;

public final class CardsModule_ProvideCardsOrderInteractorFactory implements Factory<ICardsOrderInteractor> {
  private final CardsModule module;

  private final Provider<IManagerCardsRepository> repositoryProvider;

  public CardsModule_ProvideCardsOrderInteractorFactory(CardsModule module,
      Provider<IManagerCardsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ICardsOrderInteractor get() {
    // Every call fetches the repository again and runs the module method again; this class keeps
    // no instance.
    return provideCardsOrderInteractor(module, repositoryProvider.get());
  }

  public static CardsModule_ProvideCardsOrderInteractorFactory create(CardsModule module,
      Provider<IManagerCardsRepository> repositoryProvider) {
    // Same as the constructor; no argument is checked here.
    return new CardsModule_ProvideCardsOrderInteractorFactory(module, repositoryProvider);
  }

  public static ICardsOrderInteractor provideCardsOrderInteractor(CardsModule instance,
      IManagerCardsRepository repository) {
    // Throws a NullPointerException if the module returns null rather than passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideCardsOrderInteractor(repository));
  }
}
