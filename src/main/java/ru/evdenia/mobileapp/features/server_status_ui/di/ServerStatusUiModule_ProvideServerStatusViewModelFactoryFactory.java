/*
 * Produces the ViewModelProvider.Factory used by the server status screens by calling
 * ServerStatusUiModule.provideServerStatusViewModelFactory with an IServerStatusInteractor and an
 * IRestartAppUseCase. The instance form reads both values from providers on each get() and caches
 * nothing itself, while the static method takes ready values. The component wraps an instance in
 * DoubleCheck to get a single factory.
 */
package ru.evdenia.mobileapp.features.server_status_ui.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core.model.interactor.IServerStatusInteractor;
import ru.evdenia.mobileapp.features.core.use_case.IRestartAppUseCase;

public final class ServerStatusUiModule_ProvideServerStatusViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ServerStatusUiModule module;

  private final Provider<IServerStatusInteractor> serverStatusInteractorProvider;

  private final Provider<IRestartAppUseCase> restartAppUseCaseProvider;

  public ServerStatusUiModule_ProvideServerStatusViewModelFactoryFactory(
      ServerStatusUiModule module,
      Provider<IServerStatusInteractor> serverStatusInteractorProvider,
      Provider<IRestartAppUseCase> restartAppUseCaseProvider) {
    this.module = module;
    this.serverStatusInteractorProvider = serverStatusInteractorProvider;
    this.restartAppUseCaseProvider = restartAppUseCaseProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The interactor provider is called before the use case provider, so if both would fail, the
    // interactor's error is the one seen.
    return provideServerStatusViewModelFactory(module, serverStatusInteractorProvider.get(), restartAppUseCaseProvider.get());
  }

  public static ServerStatusUiModule_ProvideServerStatusViewModelFactoryFactory create(
      ServerStatusUiModule module,
      Provider<IServerStatusInteractor> serverStatusInteractorProvider,
      Provider<IRestartAppUseCase> restartAppUseCaseProvider) {
    return new ServerStatusUiModule_ProvideServerStatusViewModelFactoryFactory(module, serverStatusInteractorProvider, restartAppUseCaseProvider);
  }

  public static ViewModelProvider.Factory provideServerStatusViewModelFactory(
      ServerStatusUiModule instance, IServerStatusInteractor serverStatusInteractor,
      IRestartAppUseCase restartAppUseCase) {
    // A null return from the module method throws a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideServerStatusViewModelFactory(serverStatusInteractor, restartAppUseCase));
  }
}
