/*
 * Supplies an AnonymousViewModelFactory by calling the module's provideAnonymousViewModelFactory
 * with an IBiometricInteractor. get() fetches the interactor from its provider on each call and
 * passes both objects to the static helper. The helper rejects a null result from the module
 * method.
 */
package ru.evdenia.mobileapp.features.home_ui.anonymous;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.model.interactor.IBiometricInteractor;
import ru.evdenia.mobileapp.features.home_ui.anonymous.view_model.AnonymousViewModelFactory;

public final class AnonymousUiModule_ProvideAnonymousViewModelFactoryFactory implements Factory<AnonymousViewModelFactory> {
  private final AnonymousUiModule module;

  private final Provider<IBiometricInteractor> biometricInteractorProvider;

  public AnonymousUiModule_ProvideAnonymousViewModelFactoryFactory(AnonymousUiModule module,
      Provider<IBiometricInteractor> biometricInteractorProvider) {
    this.module = module;
    this.biometricInteractorProvider = biometricInteractorProvider;
  }

  @Override
  public AnonymousViewModelFactory get() {
    // Nothing is cached here, so every get() goes through the module again.
    // DaggerAnonymousUiComponent wraps this factory in DoubleCheck to keep one instance.
    return provideAnonymousViewModelFactory(module, biometricInteractorProvider.get());
  }

  public static AnonymousUiModule_ProvideAnonymousViewModelFactoryFactory create(
      AnonymousUiModule module, Provider<IBiometricInteractor> biometricInteractorProvider) {
    return new AnonymousUiModule_ProvideAnonymousViewModelFactoryFactory(module, biometricInteractorProvider);
  }

  public static AnonymousViewModelFactory provideAnonymousViewModelFactory(AnonymousUiModule instance,
      IBiometricInteractor biometricInteractor) {
    // If the module method returns null, checkNotNullFromProvides throws here, so a null never
    // reaches a fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideAnonymousViewModelFactory(biometricInteractor));
  }
}
