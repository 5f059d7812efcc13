/*
 * Turns a Retrofit provider into the location points API through the module, resolving Retrofit
 * only when get runs and rejecting a null result.
 */
package ru.evdenia.mobileapp.features.locator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.locator.model.data_source.remote.ILocationPointsApi;

public final class LocatorModule_ProvideLocationPointsApiFactory implements Factory<ILocationPointsApi> {
  private final LocatorModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LocatorModule_ProvideLocationPointsApiFactory(LocatorModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ILocationPointsApi get() {
    // Retrofit is fetched on each call and no instance is kept here; caching comes from the
    // DoubleCheck wrapper in the component.
    return provideLocationPointsApi(module, retrofitProvider.get());
  }

  public static LocatorModule_ProvideLocationPointsApiFactory create(LocatorModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LocatorModule_ProvideLocationPointsApiFactory(module, retrofitProvider);
  }

  /**
   * Lets the module method run with an existing Retrofit without a factory; a null return throws
   * NullPointerException.
   */
  public static ILocationPointsApi provideLocationPointsApi(LocatorModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationPointsApi(retrofit));
  }
}
