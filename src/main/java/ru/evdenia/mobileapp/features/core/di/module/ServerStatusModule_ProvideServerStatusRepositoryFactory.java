/*
 * Turns the status API into a repository. get() asks serverStatusApiProvider for an
 * IServerStatusApi and passes it to ServerStatusModule.provideServerStatusRepository. That
 * repository is the input for the interactor binding of the same module. The factory keeps only
 * its module and provider and builds a result on every call.
 */
package ru.evdenia.mobileapp.features.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core.model.data_source.remote.IServerStatusApi;
import ru.evdenia.mobileapp.features.core.model.repository.IServerStatusRepository;

public final class ServerStatusModule_ProvideServerStatusRepositoryFactory implements Factory<IServerStatusRepository> {
  private final ServerStatusModule module;

  private final Provider<IServerStatusApi> serverStatusApiProvider;

  public ServerStatusModule_ProvideServerStatusRepositoryFactory(ServerStatusModule module,
      Provider<IServerStatusApi> serverStatusApiProvider) {
    this.module = module;
    this.serverStatusApiProvider = serverStatusApiProvider;
  }

  @Override
  public IServerStatusRepository get() {
    return provideServerStatusRepository(module, serverStatusApiProvider.get());
  }

  public static ServerStatusModule_ProvideServerStatusRepositoryFactory create(
      ServerStatusModule module, Provider<IServerStatusApi> serverStatusApiProvider) {
    return new ServerStatusModule_ProvideServerStatusRepositoryFactory(module, serverStatusApiProvider);
  }

  public static IServerStatusRepository provideServerStatusRepository(ServerStatusModule instance,
      IServerStatusApi serverStatusApi) {
    // If the module returns null, the call throws NullPointerException, so building the interactor
    // never starts from a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideServerStatusRepository(serverStatusApi));
  }
}
