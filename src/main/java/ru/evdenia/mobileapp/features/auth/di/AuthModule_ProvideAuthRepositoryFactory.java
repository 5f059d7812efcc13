/*
 * Supplies an IAuthRepository from eight inputs: a device identifier string, three remote auth API
 * clients, the secure auth preferences, the token refresh service and two error factories. The
 * providers are stored at construction, and each get() asks every one of them once, in field
 * order, before calling AuthModule.provideAuthRepository. The repository returned is null-checked.
 * A new module call is made on every get(), because nothing is kept here.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthSecurePreferences;
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.IEmployeeAuthApi;
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.IManagerAuthApi;
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.IPetrolPayAuthApi;
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository;
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;
import ru.evdenia.mobileapp.features.core.error.IErrorFactory;
import ru.evdenia.mobileapp.features.core.model.auth.IRefreshAuthTokenService;

public final class AuthModule_ProvideAuthRepositoryFactory implements Factory<IAuthRepository> {
  private final AuthModule module;
  /**
   * Provider<String> accepts any string source, so unlike the other fields the compiler cannot
   * tell a device identifier from some other string. The provider passed to the constructor or to
   * create alone decides what arrives.
   */
  private final Provider<String> deviceUUIDProvider;
  private final Provider<IPetrolPayAuthApi> petrolPayAuthApiProvider;
  private final Provider<IManagerAuthApi> managerAuthApiProvider;
  private final Provider<IEmployeeAuthApi> employeeAuthApiProvider;
  private final Provider<IAuthSecurePreferences> authSecurePreferencesProvider;
  private final Provider<IRefreshAuthTokenService> refreshTokenServiceProvider;
  /**
   * Two error factories of different types, IErrorFactory and ICommonErrorFactory, reach the
   * module, so swapping them at a call site would not compile.
   */
  private final Provider<IErrorFactory> errorFactoryProvider;
  private final Provider<ICommonErrorFactory> commonErrorFactoryProvider;

  /**
   * The parameter order matches the fields and get(). Only the deviceUUID slot can take a wrongly
   * chosen provider without a type error.
   */
  public AuthModule_ProvideAuthRepositoryFactory(AuthModule module, Provider<String> deviceUUIDProvider, Provider<IPetrolPayAuthApi> petrolPayAuthApiProvider, Provider<IManagerAuthApi> managerAuthApiProvider, Provider<IEmployeeAuthApi> employeeAuthApiProvider, Provider<IAuthSecurePreferences> authSecurePreferencesProvider, Provider<IRefreshAuthTokenService> refreshTokenServiceProvider, Provider<IErrorFactory> errorFactoryProvider, Provider<ICommonErrorFactory> commonErrorFactoryProvider) {
    this.module = module;
    this.deviceUUIDProvider = deviceUUIDProvider;
    this.petrolPayAuthApiProvider = petrolPayAuthApiProvider;
    this.managerAuthApiProvider = managerAuthApiProvider;
    this.employeeAuthApiProvider = employeeAuthApiProvider;
    this.authSecurePreferencesProvider = authSecurePreferencesProvider;
    this.refreshTokenServiceProvider = refreshTokenServiceProvider;
    this.errorFactoryProvider = errorFactoryProvider;
    this.commonErrorFactoryProvider = commonErrorFactoryProvider;
  }

  @Override
  public IAuthRepository get() {
    // The device identifier is resolved first and the common error factory last. If the secure
    // preferences provider throws, neither the refresh service nor the error factories are
    // requested.
    return provideAuthRepository(module, deviceUUIDProvider.get(), petrolPayAuthApiProvider.get(), managerAuthApiProvider.get(), employeeAuthApiProvider.get(), authSecurePreferencesProvider.get(), refreshTokenServiceProvider.get(), errorFactoryProvider.get(), commonErrorFactoryProvider.get());
  }

  public static AuthModule_ProvideAuthRepositoryFactory create(AuthModule module, Provider<String> deviceUUIDProvider, Provider<IPetrolPayAuthApi> petrolPayAuthApiProvider, Provider<IManagerAuthApi> managerAuthApiProvider, Provider<IEmployeeAuthApi> employeeAuthApiProvider, Provider<IAuthSecurePreferences> authSecurePreferencesProvider, Provider<IRefreshAuthTokenService> refreshTokenServiceProvider, Provider<IErrorFactory> errorFactoryProvider, Provider<ICommonErrorFactory> commonErrorFactoryProvider) {
    return new AuthModule_ProvideAuthRepositoryFactory(module, deviceUUIDProvider, petrolPayAuthApiProvider, managerAuthApiProvider, employeeAuthApiProvider, authSecurePreferencesProvider, refreshTokenServiceProvider, errorFactoryProvider, commonErrorFactoryProvider);
  }

  public static IAuthRepository provideAuthRepository(AuthModule instance, String deviceUUID, IPetrolPayAuthApi petrolPayAuthApi, IManagerAuthApi managerAuthApi, IEmployeeAuthApi employeeAuthApi, IAuthSecurePreferences authSecurePreferences, IRefreshAuthTokenService refreshTokenService, IErrorFactory errorFactory, ICommonErrorFactory commonErrorFactory) {
    // A null identifier or API client reaches the module method as is. Only the repository it
    // returns must be non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepository(deviceUUID, petrolPayAuthApi, managerAuthApi, employeeAuthApi, authSecurePreferences, refreshTokenService, errorFactory, commonErrorFactory));
  }
}
