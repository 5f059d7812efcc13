/*
 * Supplies an IAuthAppUseCase by resolving the auth and account repositories, an analytics
 * tracker, an A/B test repository and a chat bot interactor, then passing all five to
 * AuthUseCaseModule.provideAuthAppUseCase. get() fetches them and delegates to the static method,
 * which performs the module call and the null check; create wraps the constructor.
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.ab_tests.model.repository.IAbTestRepository;
import ru.evdenia.mobileapp.features.analytics.IAnalyticsTracker;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IAuthAppUseCase;
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository;
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository;
import ru.evdenia.mobileapp.features.chat.model.interactor.IChatBotInteractor;

public final class AuthUseCaseModule_ProvideAuthAppUseCaseFactory implements Factory<IAuthAppUseCase> {
  private final AuthUseCaseModule module;
  private final Provider<IAuthRepository> authRepositoryProvider;
  private final Provider<IAccountRepository> accountRepositoryProvider;
  private final Provider<IAnalyticsTracker> analyticsTrackerProvider;
  private final Provider<IAbTestRepository> abTestRepositoryProvider;
  private final Provider<IChatBotInteractor> chatBotInteractorProvider;

  /**
   * The five providers are stored in the same order as the module method's arguments. Nothing is
   * resolved here, so construction succeeds even if a dependency could not yet be built.
   */
  public AuthUseCaseModule_ProvideAuthAppUseCaseFactory(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider, Provider<IAccountRepository> accountRepositoryProvider, Provider<IAnalyticsTracker> analyticsTrackerProvider, Provider<IAbTestRepository> abTestRepositoryProvider, Provider<IChatBotInteractor> chatBotInteractorProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.abTestRepositoryProvider = abTestRepositoryProvider;
    this.chatBotInteractorProvider = chatBotInteractorProvider;
  }

  @Override
  public IAuthAppUseCase get() {
    // Each call resolves all five providers left to right before the module method runs. An
    // exception from any of them stops the call: if the third provider, the analytics tracker,
    // throws, the A/B test and chat bot providers are never queried.
    return provideAuthAppUseCase(module, authRepositoryProvider.get(), accountRepositoryProvider.get(), analyticsTrackerProvider.get(), abTestRepositoryProvider.get(), chatBotInteractorProvider.get());
  }

  public static AuthUseCaseModule_ProvideAuthAppUseCaseFactory create(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider, Provider<IAccountRepository> accountRepositoryProvider, Provider<IAnalyticsTracker> analyticsTrackerProvider, Provider<IAbTestRepository> abTestRepositoryProvider, Provider<IChatBotInteractor> chatBotInteractorProvider) {
    return new AuthUseCaseModule_ProvideAuthAppUseCaseFactory(module, authRepositoryProvider, accountRepositoryProvider, analyticsTrackerProvider, abTestRepositoryProvider, chatBotInteractorProvider);
  }

  public static IAuthAppUseCase provideAuthAppUseCase(AuthUseCaseModule instance, IAuthRepository authRepository, IAccountRepository accountRepository, IAnalyticsTracker analyticsTracker, IAbTestRepository abTestRepository, IChatBotInteractor chatBotInteractor) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, instead
    // of handing null to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthAppUseCase(authRepository, accountRepository, analyticsTracker, abTestRepository, chatBotInteractor));
  }
}
