/*
 * Builds a ServicesViewModelFactory by resolving four dependencies from their providers and
 * passing them to ServicesUiModule.provideServicesViewModelFactory. DaggerServicesUiComponent
 * creates it through create() and wraps it in DoubleCheck, so in that component get() runs once.
 * Used alone, this class caches nothing and calls the module on every get().
 */
package ru.evdenia.mobileapp.features.services_ui.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.ecosystem.features.services_suite.interactor.IRequestEcoSystemInteractor;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor;
import ru.evdenia.mobileapp.features.services_ui.view_model.factory.ServicesViewModelFactory;

public final class ServicesUiModule_ProvideServicesViewModelFactoryFactory implements Factory<ServicesViewModelFactory> {
  private final ServicesUiModule module;

  /**
   * All four dependencies are stored as providers, not values, so none of them is looked up until
   * get() is called.
   */
  private final Provider<IServicesInteractor> servicesInteractorProvider;

  private final Provider<IAccountInteractor> accountInteractorProvider;

  private final Provider<IRequestEcoSystemInteractor> requestInteractorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ServicesUiModule_ProvideServicesViewModelFactoryFactory(ServicesUiModule module,
      Provider<IServicesInteractor> servicesInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IRequestEcoSystemInteractor> requestInteractorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.servicesInteractorProvider = servicesInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.requestInteractorProvider = requestInteractorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ServicesViewModelFactory get() {
    // Java evaluates arguments left to right: services, account, request, then shared preferences.
    // If one provider throws, the later ones are not called and the module method is not reached.
    return provideServicesViewModelFactory(module, servicesInteractorProvider.get(), accountInteractorProvider.get(), requestInteractorProvider.get(), sharedPreferencesProvider.get());
  }

  public static ServicesUiModule_ProvideServicesViewModelFactoryFactory create(
      ServicesUiModule module,
      Provider<IServicesInteractor> servicesInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IRequestEcoSystemInteractor> requestInteractorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Only stores references; no provider is queried here, so the factory can be created before
    // the upstream components can supply anything.
    return new ServicesUiModule_ProvideServicesViewModelFactoryFactory(module, servicesInteractorProvider, accountInteractorProvider, requestInteractorProvider, sharedPreferencesProvider);
  }

  /**
   * Static so the module call and null check can also be used with already resolved values,
   * without going through providers.
   */
  public static ServicesViewModelFactory provideServicesViewModelFactory(ServicesUiModule instance,
      IServicesInteractor servicesInteractor, IAccountInteractor accountInteractor,
      IRequestEcoSystemInteractor requestInteractor, SharedPreferences sharedPreferences) {
    // A null from the module throws NullPointerException, so callers of get() can rely on a
    // non-null factory.
    return Preconditions.checkNotNullFromProvides(instance.provideServicesViewModelFactory(servicesInteractor, accountInteractor, requestInteractor, sharedPreferences));
  }
}
