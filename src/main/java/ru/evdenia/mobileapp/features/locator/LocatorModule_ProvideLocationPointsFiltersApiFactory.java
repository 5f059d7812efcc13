/*
 * Turns a Retrofit provider into the location point filters API through the module, resolving
 * Retrofit lazily and rejecting a null result.
 */
package ru.evdenia.mobileapp.features.locator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.locator.model.data_source.remote.ILocationPointFiltersApi;

public final class LocatorModule_ProvideLocationPointsFiltersApiFactory implements Factory<ILocationPointFiltersApi> {
  private final LocatorModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LocatorModule_ProvideLocationPointsFiltersApiFactory(LocatorModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ILocationPointFiltersApi get() {
    // Resolves Retrofit anew on each call; in the locator component the same Retrofit provider
    // also feeds the points API factory.
    return provideLocationPointsFiltersApi(module, retrofitProvider.get());
  }

  /**
   * Only stores its arguments, so it is safe to call before the Retrofit source can supply a
   * value.
   */
  public static LocatorModule_ProvideLocationPointsFiltersApiFactory create(LocatorModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LocatorModule_ProvideLocationPointsFiltersApiFactory(module, retrofitProvider);
  }

  /**
   * Direct path for an existing Retrofit; a null from the module method throws
   * NullPointerException.
   */
  public static ILocationPointFiltersApi provideLocationPointsFiltersApi(LocatorModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationPointsFiltersApi(retrofit));
  }
}
