/*
 * Produces an IServicesInteractor by handing a repository from its provider to
 * ServicesModule.provideServicesInteractor. The factory itself caches nothing. The services
 * component wraps both this factory and the repository factory in DoubleCheck, so there the
 * interactor and its repository are each made once.
 */
package ru.evdenia.mobileapp.features.services.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor;
import ru.evdenia.mobileapp.features.services.model.repository.IServicesRepository;

public final class ServicesModule_ProvideServicesInteractorFactory implements Factory<IServicesInteractor> {
  private final ServicesModule module;

  private final Provider<IServicesRepository> repositoryProvider;

  public ServicesModule_ProvideServicesInteractorFactory(ServicesModule module,
      Provider<IServicesRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IServicesInteractor get() {
    // Each get pulls a repository first, so any failure in building the repository surfaces from
    // this call.
    return provideServicesInteractor(module, repositoryProvider.get());
  }

  public static ServicesModule_ProvideServicesInteractorFactory create(ServicesModule module,
      Provider<IServicesRepository> repositoryProvider) {
    return new ServicesModule_ProvideServicesInteractorFactory(module, repositoryProvider);
  }

  public static IServicesInteractor provideServicesInteractor(ServicesModule instance,
      IServicesRepository repository) {
    // A null return from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideServicesInteractor(repository));
  }
}
