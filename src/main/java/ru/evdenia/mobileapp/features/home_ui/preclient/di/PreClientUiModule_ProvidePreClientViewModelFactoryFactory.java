/*
 * Turns a PreClientUiModule method into a Dagger Factory for PreClientViewModelFactory. An
 * instance keeps the module and three interactor providers. Each get pulls an account, chat-bot
 * and biometric interactor in that order, then passes them to the static
 * providePreClientViewModelFactory, which calls the module's method and rejects a null result. The
 * pre-client component wraps this factory in DoubleCheck, so get runs at most once per component
 * there; used alone, every get calls the module method again.
 */
package ru.evdenia.mobileapp.features.home_ui.preclient.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.auth.model.interactor.IBiometricInteractor;
import ru.evdenia.mobileapp.features.chat.model.interactor.IChatBotInteractor;
import ru.evdenia.mobileapp.features.home_ui.preclient.PreClientViewModelFactory;

public final class PreClientUiModule_ProvidePreClientViewModelFactoryFactory implements Factory<PreClientViewModelFactory> {
  private final PreClientUiModule module;

  private final Provider<IAccountInteractor> accountInteractorProvider;

  private final Provider<IChatBotInteractor> chatBotInteractorProvider;

  private final Provider<IBiometricInteractor> biometricInteractorProvider;

  public PreClientUiModule_ProvidePreClientViewModelFactoryFactory(PreClientUiModule module,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IChatBotInteractor> chatBotInteractorProvider,
      Provider<IBiometricInteractor> biometricInteractorProvider) {
    this.module = module;
    this.accountInteractorProvider = accountInteractorProvider;
    this.chatBotInteractorProvider = chatBotInteractorProvider;
    this.biometricInteractorProvider = biometricInteractorProvider;
  }

  @Override
  public PreClientViewModelFactory get() {
    // All three providers run before the module method, so if any of them throws, the module is
    // never invoked and later providers in the list are not called.
    return providePreClientViewModelFactory(module, accountInteractorProvider.get(), chatBotInteractorProvider.get(), biometricInteractorProvider.get());
  }

  public static PreClientUiModule_ProvidePreClientViewModelFactoryFactory create(
      PreClientUiModule module, Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IChatBotInteractor> chatBotInteractorProvider,
      Provider<IBiometricInteractor> biometricInteractorProvider) {
    // Only stores the references; no provider is called until get.
    return new PreClientUiModule_ProvidePreClientViewModelFactoryFactory(module, accountInteractorProvider, chatBotInteractorProvider, biometricInteractorProvider);
  }

  public static PreClientViewModelFactory providePreClientViewModelFactory(PreClientUiModule instance,
      IAccountInteractor accountInteractor, IChatBotInteractor chatBotInteractor,
      IBiometricInteractor biometricInteractor) {
    // checkNotNullFromProvides throws when the module method returns null, so this path never
    // hands null to an injected fragment.
    return Preconditions.checkNotNullFromProvides(instance.providePreClientViewModelFactory(accountInteractor, chatBotInteractor, biometricInteractor));
  }
}
