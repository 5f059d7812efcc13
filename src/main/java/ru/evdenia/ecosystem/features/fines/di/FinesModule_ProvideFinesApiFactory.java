/*
 * Produces the IFinesApi binding. get() fetches a Retrofit from the held provider and passes it,
 * with the FinesModule, to the static provideFinesApi, which calls the module method and throws on
 * a null result. Nothing is cached here; reuse depends on a wrapper such as DoubleCheck.
 */
package ru.evdenia.ecosystem.features.fines.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.ecosystem.features.fines.data_source.remote.IFinesApi;

public final class FinesModule_ProvideFinesApiFactory implements Factory<IFinesApi> {
  private final FinesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FinesModule_ProvideFinesApiFactory(FinesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IFinesApi get() {
    return provideFinesApi(module, retrofitProvider.get());
  }

  public static FinesModule_ProvideFinesApiFactory create(FinesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new FinesModule_ProvideFinesApiFactory(module, retrofitProvider);
  }

  public static IFinesApi provideFinesApi(FinesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideFinesApi(retrofit));
  }
}
