/*
 * Creates an IRegisterFcmTokenUseCase by taking an IFcmRepository from its provider and passing it
 * to FcmCoreUseCaseModule.provideRegisterFcmTokenUseCase. The factory does not cache. In
 * DaggerFcmCoreComponent both it and the repository provider are wrapped in DoubleCheck, so the
 * use case and the repository it holds are each built only once.
 */
package ru.evdenia.mobileapp.features.fcm_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.fcm_core.model.IFcmRepository;
import ru.evdenia.mobileapp.features.fcm_core.model.use_case.IRegisterFcmTokenUseCase;

public final class FcmCoreUseCaseModule_ProvideRegisterFcmTokenUseCaseFactory implements Factory<IRegisterFcmTokenUseCase> {
  private final FcmCoreUseCaseModule module;

  private final Provider<IFcmRepository> fcmRepositoryProvider;

  public FcmCoreUseCaseModule_ProvideRegisterFcmTokenUseCaseFactory(FcmCoreUseCaseModule module,
      Provider<IFcmRepository> fcmRepositoryProvider) {
    this.module = module;
    this.fcmRepositoryProvider = fcmRepositoryProvider;
  }

  @Override
  public IRegisterFcmTokenUseCase get() {
    // Asking for the repository here is what triggers the whole repository chain, including the
    // device UUID and both API lookups, the first time it runs.
    return provideRegisterFcmTokenUseCase(module, fcmRepositoryProvider.get());
  }

  public static FcmCoreUseCaseModule_ProvideRegisterFcmTokenUseCaseFactory create(
      FcmCoreUseCaseModule module, Provider<IFcmRepository> fcmRepositoryProvider) {
    return new FcmCoreUseCaseModule_ProvideRegisterFcmTokenUseCaseFactory(module, fcmRepositoryProvider);
  }

  /**
   * A null from the module method raises a NullPointerException through checkNotNullFromProvides,
   * so callers never receive a null use case.
   */
  public static IRegisterFcmTokenUseCase provideRegisterFcmTokenUseCase(
      FcmCoreUseCaseModule instance, IFcmRepository fcmRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterFcmTokenUseCase(fcmRepository));
  }
}
