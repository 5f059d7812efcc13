/*
 * Supplies the IManagerCardsInteractor binding. get() fetches an IManagerCardsRepository from its
 * provider and passes it to CardsModule.provideManagerCardsInteractor. The static provide method
 * does the same for a repository the caller already holds.
 */
package ru.evdenia.mobileapp.features.cards.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor;
import ru.evdenia.mobileapp.features.cards.model.repository.IManagerCardsRepository;

public final class CardsModule_ProvideManagerCardsInteractorFactory implements Factory<IManagerCardsInteractor> {
  private final CardsModule module;

  private final Provider<IManagerCardsRepository> repositoryProvider;

  public CardsModule_ProvideManagerCardsInteractorFactory(CardsModule module,
      Provider<IManagerCardsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IManagerCardsInteractor get() {
    // The repository provider is asked on every call, so the interactor receives whatever instance
    // that provider returns at this moment.
    return provideManagerCardsInteractor(module, repositoryProvider.get());
  }

  public static CardsModule_ProvideManagerCardsInteractorFactory create(CardsModule module,
      Provider<IManagerCardsRepository> repositoryProvider) {
    return new CardsModule_ProvideManagerCardsInteractorFactory(module, repositoryProvider);
  }

  public static IManagerCardsInteractor provideManagerCardsInteractor(CardsModule instance,
      IManagerCardsRepository repository) {
    // Rejects a null return with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideManagerCardsInteractor(repository));
  }
}
