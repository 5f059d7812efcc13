/*
 * Supplies an IEmployeeAuthApi by passing the employee Retrofit instance to
 * AuthModule.provideEmployeeAuthApi; get() resolves the provider and delegates to the static
 * method.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.IEmployeeAuthApi;

public final class AuthModule_ProvideEmployeeAuthApiFactory implements Factory<IEmployeeAuthApi> {
  private final AuthModule module;
  private final Provider<Retrofit> employeeRetrofitProvider;

  public AuthModule_ProvideEmployeeAuthApiFactory(AuthModule module, Provider<Retrofit> employeeRetrofitProvider) {
    this.module = module;
    this.employeeRetrofitProvider = employeeRetrofitProvider;
  }

  @Override
  public IEmployeeAuthApi get() {
    // The Retrofit provider is consulted on each call and the result is not stored, so each get()
    // re-runs the module method.
    return provideEmployeeAuthApi(module, employeeRetrofitProvider.get());
  }

  public static AuthModule_ProvideEmployeeAuthApiFactory create(AuthModule module, Provider<Retrofit> employeeRetrofitProvider) {
    return new AuthModule_ProvideEmployeeAuthApiFactory(module, employeeRetrofitProvider);
  }

  public static IEmployeeAuthApi provideEmployeeAuthApi(AuthModule instance, Retrofit employeeRetrofit) {
    // A null from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeeAuthApi(employeeRetrofit));
  }
}
