/*
 * Wraps EmployeesModule.provideEmployeesApi as a Factory. get() takes a Retrofit from its provider
 * and hands it to the module. Whether the API instance is reused depends on the wrapper around
 * this factory, not on the factory itself.
 */
package ru.evdenia.mobileapp.features.employees.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.employees.model.data_source.remote.IEmployeesApi;

public final class EmployeesModule_ProvideEmployeesApiFactory implements Factory<IEmployeesApi> {
  private final EmployeesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EmployeesModule_ProvideEmployeesApiFactory(EmployeesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IEmployeesApi get() {
    // Reads the Retrofit provider on every call, so each get() builds a new API object unless the
    // caller caches it.
    return provideEmployeesApi(module, retrofitProvider.get());
  }

  public static EmployeesModule_ProvideEmployeesApiFactory create(EmployeesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new EmployeesModule_ProvideEmployeesApiFactory(module, retrofitProvider);
  }

  public static IEmployeesApi provideEmployeesApi(EmployeesModule instance, Retrofit retrofit) {
    // A null from the module throws NullPointerException instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeesApi(retrofit));
  }
}
