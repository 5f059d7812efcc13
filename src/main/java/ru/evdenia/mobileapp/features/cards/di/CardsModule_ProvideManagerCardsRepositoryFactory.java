/*
 * Supplies the IManagerCardsRepository binding from four inputs: the manager cards API, the
 * manager card filters API, local card preferences and the common error factory. get() resolves
 * all four providers and hands the values to CardsModule.provideManagerCardsRepository. Unlike the
 * employee repository factory, this one also passes in a local preferences source. The static
 * provide method takes ready values and applies the same null check.
 */
package ru.evdenia.mobileapp.features.cards.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards.model.data_source.local.ICardsPreferences;
import ru.evdenia.mobileapp.features.cards.model.data_source.remote.IManagerCardFiltersApi;
import ru.evdenia.mobileapp.features.cards.model.data_source.remote.IManagerCardsApi;
import ru.evdenia.mobileapp.features.cards.model.repository.IManagerCardsRepository;
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;

public final class CardsModule_ProvideManagerCardsRepositoryFactory implements Factory<IManagerCardsRepository> {
  private final CardsModule module;

  private final Provider<IManagerCardsApi> managerCardsApiProvider;

  private final Provider<IManagerCardFiltersApi> managerFiltersApiProvider;

  /**
   * Local data source; its provider is resolved on every get(), like the remote and error inputs.
   */
  private final Provider<ICardsPreferences> cardsPreferencesProvider;

  private final Provider<ICommonErrorFactory> errorFactoryProvider;

  public CardsModule_ProvideManagerCardsRepositoryFactory(CardsModule module,
      Provider<IManagerCardsApi> managerCardsApiProvider,
      Provider<IManagerCardFiltersApi> managerFiltersApiProvider,
      Provider<ICardsPreferences> cardsPreferencesProvider,
      Provider<ICommonErrorFactory> errorFactoryProvider) {
    this.module = module;
    this.managerCardsApiProvider = managerCardsApiProvider;
    this.managerFiltersApiProvider = managerFiltersApiProvider;
    this.cardsPreferencesProvider = cardsPreferencesProvider;
    this.errorFactoryProvider = errorFactoryProvider;
  }

  @Override
  public IManagerCardsRepository get() {
    // Arguments are evaluated left to right, so the providers run in this order: API, filters,
    // preferences, error factory. If any provider throws, the later ones are not asked and no
    // repository is built.
    return provideManagerCardsRepository(module, managerCardsApiProvider.get(), managerFiltersApiProvider.get(), cardsPreferencesProvider.get(), errorFactoryProvider.get());
  }

  public static CardsModule_ProvideManagerCardsRepositoryFactory create(CardsModule module,
      Provider<IManagerCardsApi> managerCardsApiProvider,
      Provider<IManagerCardFiltersApi> managerFiltersApiProvider,
      Provider<ICardsPreferences> cardsPreferencesProvider,
      Provider<ICommonErrorFactory> errorFactoryProvider) {
    return new CardsModule_ProvideManagerCardsRepositoryFactory(module, managerCardsApiProvider, managerFiltersApiProvider, cardsPreferencesProvider, errorFactoryProvider);
  }

  public static IManagerCardsRepository provideManagerCardsRepository(CardsModule instance,
      IManagerCardsApi managerCardsApi,
      IManagerCardFiltersApi managerFiltersApi,
      ICardsPreferences cardsPreferences,
      ICommonErrorFactory errorFactory) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // missing repository fails at injection time instead of later.
    return Preconditions.checkNotNullFromProvides(instance.provideManagerCardsRepository(managerCardsApi, managerFiltersApi, cardsPreferences, errorFactory));
  }
}
