/*
 * Supplies the manager card-filters API by pulling a Retrofit instance from the injected provider
 * on each get call, passing it to the module's provideManagerFiltersApi method, and rejecting a
 * null result. The static create and provideManagerFiltersApi methods let a component either build
 * the factory or call the provision directly.
 */
package ru.evdenia.mobileapp.features.cards.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.cards.model.data_source.remote.IManagerCardFiltersApi;

public final class CardsModule_ProvideManagerFiltersApiFactory implements Factory<IManagerCardFiltersApi> {
  private final CardsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CardsModule_ProvideManagerFiltersApiFactory(CardsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IManagerCardFiltersApi get() {
    return provideManagerFiltersApi(module, retrofitProvider.get());
  }

  public static CardsModule_ProvideManagerFiltersApiFactory create(CardsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CardsModule_ProvideManagerFiltersApiFactory(module, retrofitProvider);
  }

  public static IManagerCardFiltersApi provideManagerFiltersApi(CardsModule instance,
      Retrofit retrofit) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideManagerFiltersApi(retrofit));
  }
}
