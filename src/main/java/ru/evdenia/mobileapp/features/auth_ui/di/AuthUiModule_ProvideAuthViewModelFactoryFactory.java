/*
 * Builds the view-model factory for the auth screens by gathering eight dependencies and passing
 * them to AuthUiModule. The constructor, or create, stores the module and one provider per
 * dependency. get() resolves them all and hands the values to the static
 * provideAuthViewModelFactory, which calls the module's method and refuses a null result. Nothing
 * is cached, so each get() runs the module method again and yields whatever it builds.
 */
package ru.evdenia.mobileapp.features.auth_ui.di;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAppMigrationInteractor;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor;
import ru.evdenia.mobileapp.features.auth.model.interactor.IBiometricInteractor;
import ru.evdenia.mobileapp.features.companies_catalog.interactor.IAddressCatalogInteractor;
import ru.evdenia.mobileapp.features.companies_catalog.interactor.ICompaniesCatalogInteractor;
import ru.evdenia.mobileapp.features.core.model.interactor.IServerStatusInteractor;
import ru.evdenia.mobileapp.features.payments.di.local.IPaymentsPreferences;

public final class AuthUiModule_ProvideAuthViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * The module instance whose provideAuthViewModelFactory method does the building; this class
   * only supplies its arguments.
   */
  private final AuthUiModule module;
  /**
   * Each provider from here on maps to one parameter of the module method, in the same order.
   */
  private final Provider<IAuthInteractor> authInteractorProvider;
  private final Provider<IAccountInteractor> accountInteractorProvider;
  private final Provider<IBiometricInteractor> biometricInteractorProvider;
  private final Provider<IAppMigrationInteractor> appMigrationInteractorProvider;
  private final Provider<IServerStatusInteractor> serverStatusInteractorProvider;
  private final Provider<IPaymentsPreferences> paymentsPreferencesProvider;
  private final Provider<ICompaniesCatalogInteractor> companiesCatalogInteractorProvider;
  private final Provider<IAddressCatalogInteractor> addressCatalogInteractorProvider;

  /**
   * Only stores the references; no provider is queried until get().
   */
  public AuthUiModule_ProvideAuthViewModelFactoryFactory(AuthUiModule module, Provider<IAuthInteractor> authInteractorProvider, Provider<IAccountInteractor> accountInteractorProvider, Provider<IBiometricInteractor> biometricInteractorProvider, Provider<IAppMigrationInteractor> appMigrationInteractorProvider, Provider<IServerStatusInteractor> serverStatusInteractorProvider, Provider<IPaymentsPreferences> paymentsPreferencesProvider, Provider<ICompaniesCatalogInteractor> companiesCatalogInteractorProvider, Provider<IAddressCatalogInteractor> addressCatalogInteractorProvider) {
    this.module = module;
    this.authInteractorProvider = authInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.biometricInteractorProvider = biometricInteractorProvider;
    this.appMigrationInteractorProvider = appMigrationInteractorProvider;
    this.serverStatusInteractorProvider = serverStatusInteractorProvider;
    this.paymentsPreferencesProvider = paymentsPreferencesProvider;
    this.companiesCatalogInteractorProvider = companiesCatalogInteractorProvider;
    this.addressCatalogInteractorProvider = addressCatalogInteractorProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Java evaluates arguments left to right, so the auth interactor is fetched first and the
    // address catalog interactor last. If any get() throws, the providers after it are not called
    // and the module method never runs.
    return provideAuthViewModelFactory(module, authInteractorProvider.get(), accountInteractorProvider.get(), biometricInteractorProvider.get(), appMigrationInteractorProvider.get(), serverStatusInteractorProvider.get(), paymentsPreferencesProvider.get(), companiesCatalogInteractorProvider.get(), addressCatalogInteractorProvider.get());
  }

  /**
   * Same as the constructor and checks none of its nine arguments, so a null provider surfaces
   * only when get() is called.
   */
  public static AuthUiModule_ProvideAuthViewModelFactoryFactory create(AuthUiModule module, Provider<IAuthInteractor> authInteractorProvider, Provider<IAccountInteractor> accountInteractorProvider, Provider<IBiometricInteractor> biometricInteractorProvider, Provider<IAppMigrationInteractor> appMigrationInteractorProvider, Provider<IServerStatusInteractor> serverStatusInteractorProvider, Provider<IPaymentsPreferences> paymentsPreferencesProvider, Provider<ICompaniesCatalogInteractor> companiesCatalogInteractorProvider, Provider<IAddressCatalogInteractor> addressCatalogInteractorProvider) {
    return new AuthUiModule_ProvideAuthViewModelFactoryFactory(module, authInteractorProvider, accountInteractorProvider, biometricInteractorProvider, appMigrationInteractorProvider, serverStatusInteractorProvider, paymentsPreferencesProvider, companiesCatalogInteractorProvider, addressCatalogInteractorProvider);
  }

  /**
   * Static, so the module method can be invoked with values already in hand. The argument order
   * here must match both the provider order in get() and the module method's signature.
   */
  public static ViewModelProvider.Factory provideAuthViewModelFactory(AuthUiModule instance, IAuthInteractor authInteractor, IAccountInteractor accountInteractor, IBiometricInteractor biometricInteractor, IAppMigrationInteractor appMigrationInteractor, IServerStatusInteractor serverStatusInteractor, IPaymentsPreferences paymentsPreferences, ICompaniesCatalogInteractor companiesCatalogInteractor, IAddressCatalogInteractor addressCatalogInteractor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthViewModelFactory(authInteractor, accountInteractor, biometricInteractor, appMigrationInteractor, serverStatusInteractor, paymentsPreferences, companiesCatalogInteractor, addressCatalogInteractor));
  }
}
