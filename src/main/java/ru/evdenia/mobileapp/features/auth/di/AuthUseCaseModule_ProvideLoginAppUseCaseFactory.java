/*
 * Supplies the login use case, which needs six collaborators: auth and account repositories, an
 * analytics tracker, A/B test repository, auth preferences and a chat bot interactor. get()
 * resolves each provider and passes all six, with the module, to the static
 * provideLoginAppUseCase, which calls the module and rejects a null result. The static create only
 * stores the providers, so nothing is resolved until get().
 */
package ru.evdenia.mobileapp.features.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.ab_tests.model.repository.IAbTestRepository;
import ru.evdenia.mobileapp.features.analytics.IAnalyticsTracker;
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthPreferences;
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ILoginAppUseCase;
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository;
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository;
import ru.evdenia.mobileapp.features.chat.model.interactor.IChatBotInteractor;

public final class AuthUseCaseModule_ProvideLoginAppUseCaseFactory implements Factory<ILoginAppUseCase> {
  private final AuthUseCaseModule module;
  private final Provider<IAuthRepository> authRepositoryProvider;
  private final Provider<IAccountRepository> accountRepositoryProvider;
  private final Provider<IAnalyticsTracker> analyticsTrackerProvider;
  private final Provider<IAbTestRepository> abTestRepositoryProvider;
  private final Provider<IAuthPreferences> authPreferencesProvider;
  private final Provider<IChatBotInteractor> chatBotInteractorProvider;

  /**
   * Only stores references; no dependency is built until get(), so constructing the factory does
   * not create any repository, the tracker or the interactor.
   */
  public AuthUseCaseModule_ProvideLoginAppUseCaseFactory(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider, Provider<IAccountRepository> accountRepositoryProvider, Provider<IAnalyticsTracker> analyticsTrackerProvider, Provider<IAbTestRepository> abTestRepositoryProvider, Provider<IAuthPreferences> authPreferencesProvider, Provider<IChatBotInteractor> chatBotInteractorProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.abTestRepositoryProvider = abTestRepositoryProvider;
    this.authPreferencesProvider = authPreferencesProvider;
    this.chatBotInteractorProvider = chatBotInteractorProvider;
  }

  @Override
  public ILoginAppUseCase get() {
    // Java evaluates the six provider calls left to right, once per get(). Their order must match
    // the static method's parameters, since it passes them positionally to the module method.
    return provideLoginAppUseCase(module, authRepositoryProvider.get(), accountRepositoryProvider.get(), analyticsTrackerProvider.get(), abTestRepositoryProvider.get(), authPreferencesProvider.get(), chatBotInteractorProvider.get());
  }

  public static AuthUseCaseModule_ProvideLoginAppUseCaseFactory create(AuthUseCaseModule module, Provider<IAuthRepository> authRepositoryProvider, Provider<IAccountRepository> accountRepositoryProvider, Provider<IAnalyticsTracker> analyticsTrackerProvider, Provider<IAbTestRepository> abTestRepositoryProvider, Provider<IAuthPreferences> authPreferencesProvider, Provider<IChatBotInteractor> chatBotInteractorProvider) {
    return new AuthUseCaseModule_ProvideLoginAppUseCaseFactory(module, authRepositoryProvider, accountRepositoryProvider, analyticsTrackerProvider, abTestRepositoryProvider, authPreferencesProvider, chatBotInteractorProvider);
  }

  /**
   * Callers that already hold all six dependencies can call this directly and skip the providers.
   */
  public static ILoginAppUseCase provideLoginAppUseCase(AuthUseCaseModule instance, IAuthRepository authRepository, IAccountRepository accountRepository, IAnalyticsTracker analyticsTracker, IAbTestRepository abTestRepository, IAuthPreferences authPreferences, IChatBotInteractor chatBotInteractor) {
    // A null from the module's provideLoginAppUseCase fails here with a NullPointerException
    // rather than reaching an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginAppUseCase(authRepository, accountRepository, analyticsTracker, abTestRepository, authPreferences, chatBotInteractor));
  }
}
