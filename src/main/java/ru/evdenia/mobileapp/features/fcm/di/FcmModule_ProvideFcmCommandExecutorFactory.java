/*
 * Adapts FcmModule's command-executor method to a Provider. get resolves the repository and
 * account interactor from their providers on every call. It passes them, with the module, to the
 * static provideFcmCommandExecutor, which rejects a null result.
 */
package ru.evdenia.mobileapp.features.fcm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.fcm.IFcmCommandExecutor;
import ru.evdenia.mobileapp.features.fcm_core.model.IFcmRepository;

public final class FcmModule_ProvideFcmCommandExecutorFactory implements Factory<IFcmCommandExecutor> {
  private final FcmModule module;

  private final Provider<IFcmRepository> fcmRepositoryProvider;

  private final Provider<IAccountInteractor> accountInteractorProvider;

  public FcmModule_ProvideFcmCommandExecutorFactory(FcmModule module,
      Provider<IFcmRepository> fcmRepositoryProvider,
      Provider<IAccountInteractor> accountInteractorProvider) {
    this.module = module;
    this.fcmRepositoryProvider = fcmRepositoryProvider;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  @Override
  public IFcmCommandExecutor get() {
    // The module method runs on each call here. In DaggerFcmComponent this factory is wrapped in
    // DoubleCheck, which limits it to one run per component.
    return provideFcmCommandExecutor(module, fcmRepositoryProvider.get(), accountInteractorProvider.get());
  }

  public static FcmModule_ProvideFcmCommandExecutorFactory create(FcmModule module,
      Provider<IFcmRepository> fcmRepositoryProvider,
      Provider<IAccountInteractor> accountInteractorProvider) {
    return new FcmModule_ProvideFcmCommandExecutorFactory(module, fcmRepositoryProvider, accountInteractorProvider);
  }

  public static IFcmCommandExecutor provideFcmCommandExecutor(FcmModule instance,
      IFcmRepository fcmRepository, IAccountInteractor accountInteractor) {
    // A null from the module method raises NullPointerException here instead of being handed to
    // FcmService.
    return Preconditions.checkNotNullFromProvides(instance.provideFcmCommandExecutor(fcmRepository, accountInteractor));
  }
}
