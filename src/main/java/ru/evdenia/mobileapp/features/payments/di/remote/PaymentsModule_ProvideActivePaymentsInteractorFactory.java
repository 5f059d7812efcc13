/*
 * Produces the active payments interactor from the payments module, passing it a repository taken
 * from a provider at each request.
 */
package ru.evdenia.mobileapp.features.payments.di.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor;
import ru.evdenia.mobileapp.features.payments.model.repository.IPaymentsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsModule_ProvideActivePaymentsInteractorFactory implements Factory<IActivePaymentsInteractor> {
  private final PaymentsModule module;

  private final Provider<IPaymentsRepository> repositoryProvider;

  public PaymentsModule_ProvideActivePaymentsInteractorFactory(PaymentsModule module,
      Provider<IPaymentsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IActivePaymentsInteractor get() {
    // There is no caching here: each get() reads the repository provider and calls the module
    // again, and the component wraps this factory to keep one instance.
    return provideActivePaymentsInteractor(module, repositoryProvider.get());
  }

  public static PaymentsModule_ProvideActivePaymentsInteractorFactory create(
      PaymentsModule module, Provider<IPaymentsRepository> repositoryProvider) {
    return new PaymentsModule_ProvideActivePaymentsInteractorFactory(module, repositoryProvider);
  }

  public static IActivePaymentsInteractor provideActivePaymentsInteractor(PaymentsModule instance,
      IPaymentsRepository repository) {
    // The static form lets callers that already hold a repository skip the provider, and a null
    // module result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideActivePaymentsInteractor(repository));
  }
}
