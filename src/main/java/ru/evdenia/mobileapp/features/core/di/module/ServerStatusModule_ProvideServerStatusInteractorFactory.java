/*
 * Adapts ServerStatusModule.provideServerStatusInteractor to a Factory. get() obtains an
 * IServerStatusRepository from its provider, and the module turns it into an
 * IServerStatusInteractor. This is the middle link between the repository binding and the
 * internal-error interceptor, which takes this interactor as its input. Nothing is memoised, so
 * every get() re-invokes the module.
 */
package ru.evdenia.mobileapp.features.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core.model.interactor.IServerStatusInteractor;
import ru.evdenia.mobileapp.features.core.model.repository.IServerStatusRepository;

public final class ServerStatusModule_ProvideServerStatusInteractorFactory implements Factory<IServerStatusInteractor> {
  private final ServerStatusModule module;

  private final Provider<IServerStatusRepository> serverStatusRepositoryProvider;

  public ServerStatusModule_ProvideServerStatusInteractorFactory(ServerStatusModule module,
      Provider<IServerStatusRepository> serverStatusRepositoryProvider) {
    this.module = module;
    this.serverStatusRepositoryProvider = serverStatusRepositoryProvider;
  }

  @Override
  public IServerStatusInteractor get() {
    // The repository is fetched inside get() rather than in the constructor, so it is not built
    // until an interactor is actually requested.
    return provideServerStatusInteractor(module, serverStatusRepositoryProvider.get());
  }

  public static ServerStatusModule_ProvideServerStatusInteractorFactory create(
      ServerStatusModule module,
      Provider<IServerStatusRepository> serverStatusRepositoryProvider) {
    return new ServerStatusModule_ProvideServerStatusInteractorFactory(module, serverStatusRepositoryProvider);
  }

  public static IServerStatusInteractor provideServerStatusInteractor(ServerStatusModule instance,
      IServerStatusRepository serverStatusRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideServerStatusInteractor(serverStatusRepository));
  }
}
