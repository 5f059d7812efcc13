/*
 * Supplies an IAccountRepository by resolving the app database, two remote API clients, the
 * web-view cookie handler and the common error factory from their providers and passing them to
 * AuthModule.provideAccountRepository. The providers are stored at construction and asked only
 * when get() runs, once each per call. The module's result is rejected if it is null.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.driver.other.network.interceptor.WebViewCookieHandler;
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.IEmployeeAuthApi;
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.IManagerUserApi;
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository;
import ru.evdenia.mobileapp.features.core.di.database.AppDatabase;
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;

public final class AuthModule_ProvideAccountRepositoryFactory implements Factory<IAccountRepository> {
  private final AuthModule module;
  private final Provider<AppDatabase> appDatabaseProvider;
  private final Provider<IManagerUserApi> managerUserApiProvider;
  private final Provider<IEmployeeAuthApi> employeeAuthApiProvider;
  private final Provider<WebViewCookieHandler> cookieHandlerProvider;
  private final Provider<ICommonErrorFactory> commonErrorFactoryProvider;

  public AuthModule_ProvideAccountRepositoryFactory(AuthModule module, Provider<AppDatabase> appDatabaseProvider, Provider<IManagerUserApi> managerUserApiProvider, Provider<IEmployeeAuthApi> employeeAuthApiProvider, Provider<WebViewCookieHandler> cookieHandlerProvider, Provider<ICommonErrorFactory> commonErrorFactoryProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
    this.managerUserApiProvider = managerUserApiProvider;
    this.employeeAuthApiProvider = employeeAuthApiProvider;
    this.cookieHandlerProvider = cookieHandlerProvider;
    this.commonErrorFactoryProvider = commonErrorFactoryProvider;
  }

  @Override
  public IAccountRepository get() {
    // The providers are asked left to right, database first. IEmployeeAuthApi and
    // ICommonErrorFactory are also inputs of the auth repository factory, so whether the two
    // repositories share those objects depends on the providers each factory was given.
    return provideAccountRepository(module, appDatabaseProvider.get(), managerUserApiProvider.get(), employeeAuthApiProvider.get(), cookieHandlerProvider.get(), commonErrorFactoryProvider.get());
  }

  public static AuthModule_ProvideAccountRepositoryFactory create(AuthModule module, Provider<AppDatabase> appDatabaseProvider, Provider<IManagerUserApi> managerUserApiProvider, Provider<IEmployeeAuthApi> employeeAuthApiProvider, Provider<WebViewCookieHandler> cookieHandlerProvider, Provider<ICommonErrorFactory> commonErrorFactoryProvider) {
    return new AuthModule_ProvideAccountRepositoryFactory(module, appDatabaseProvider, managerUserApiProvider, employeeAuthApiProvider, cookieHandlerProvider, commonErrorFactoryProvider);
  }

  public static IAccountRepository provideAccountRepository(AuthModule instance, AppDatabase appDatabase, IManagerUserApi managerUserApi, IEmployeeAuthApi employeeAuthApi, WebViewCookieHandler cookieHandler, ICommonErrorFactory commonErrorFactory) {
    // Only the returned repository is null-checked. A null database or API client from a provider
    // passes straight into the module method.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountRepository(appDatabase, managerUserApi, employeeAuthApi, cookieHandler, commonErrorFactory));
  }
}
