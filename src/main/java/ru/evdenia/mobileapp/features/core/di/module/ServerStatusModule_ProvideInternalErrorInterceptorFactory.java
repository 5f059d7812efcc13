/*
 * Builds the internal-error interceptor on top of the server-status interactor. get() pulls an
 * IServerStatusInteractor from its provider and passes it to
 * ServerStatusModule.provideInternalErrorInterceptor. The same module also supplies that
 * interactor type, which is built from a repository, which is in turn built from the status API,
 * so this interceptor is the last link of that chain. No instance is cached here.
 */
package ru.evdenia.mobileapp.features.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.driver.other.network.networkClient.InternalErrorInterceptor;
import ru.evdenia.mobileapp.features.core.model.interactor.IServerStatusInteractor;

public final class ServerStatusModule_ProvideInternalErrorInterceptorFactory implements Factory<InternalErrorInterceptor> {
  private final ServerStatusModule module;

  private final Provider<IServerStatusInteractor> serverStatusInteractorProvider;

  public ServerStatusModule_ProvideInternalErrorInterceptorFactory(ServerStatusModule module,
      Provider<IServerStatusInteractor> serverStatusInteractorProvider) {
    this.module = module;
    this.serverStatusInteractorProvider = serverStatusInteractorProvider;
  }

  @Override
  public InternalErrorInterceptor get() {
    // The interactor is requested on every call. Whether it is shared between interceptors depends
    // on how the injected provider is scoped.
    return provideInternalErrorInterceptor(module, serverStatusInteractorProvider.get());
  }

  public static ServerStatusModule_ProvideInternalErrorInterceptorFactory create(
      ServerStatusModule module,
      Provider<IServerStatusInteractor> serverStatusInteractorProvider) {
    return new ServerStatusModule_ProvideInternalErrorInterceptorFactory(module, serverStatusInteractorProvider);
  }

  public static InternalErrorInterceptor provideInternalErrorInterceptor(ServerStatusModule instance,
      IServerStatusInteractor serverStatusInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideInternalErrorInterceptor(serverStatusInteractor));
  }
}
