/*
 * Dagger factory that produces IAbTestServiceApi by handing a Retrofit instance from its provider
 * to AbTestModule.provideAbTestServiceApi. The get method fetches Retrofit on each call and
 * delegates to the static method, which rejects a null result.
 */
package ru.evdenia.mobileapp.features.ab_tests.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.ab_tests.model.data_source.remote.IAbTestServiceApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbTestModule_ProvideAbTestServiceApiFactory implements Factory<IAbTestServiceApi> {
  private final AbTestModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AbTestModule_ProvideAbTestServiceApiFactory(AbTestModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IAbTestServiceApi get() {
    // Not cached. DaggerAbTestComponent wraps this factory in DoubleCheck, so the API object is
    // built once per component.
    return provideAbTestServiceApi(module, retrofitProvider.get());
  }

  public static AbTestModule_ProvideAbTestServiceApiFactory create(AbTestModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AbTestModule_ProvideAbTestServiceApiFactory(module, retrofitProvider);
  }

  public static IAbTestServiceApi provideAbTestServiceApi(AbTestModule instance,
      Retrofit retrofit) {
    // A null return from the module method raises NullPointerException here rather than reaching
    // the repository factory.
    return Preconditions.checkNotNullFromProvides(instance.provideAbTestServiceApi(retrofit));
  }
}
