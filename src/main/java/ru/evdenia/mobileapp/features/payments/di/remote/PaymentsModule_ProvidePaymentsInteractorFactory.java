/*
 * Produces the payments interactor from the payments module and a repository read from its
 * provider on each request.
 */
package ru.evdenia.mobileapp.features.payments.di.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.payments.model.interactor.IPaymentsInteractor;
import ru.evdenia.mobileapp.features.payments.model.repository.IPaymentsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsModule_ProvidePaymentsInteractorFactory implements Factory<IPaymentsInteractor> {
  private final PaymentsModule module;

  private final Provider<IPaymentsRepository> repositoryProvider;

  public PaymentsModule_ProvidePaymentsInteractorFactory(PaymentsModule module,
      Provider<IPaymentsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IPaymentsInteractor get() {
    // The repository provider is read on every call. In the payments component that provider is
    // cached, so this interactor and the active payments interactor receive the same repository.
    return providePaymentsInteractor(module, repositoryProvider.get());
  }

  public static PaymentsModule_ProvidePaymentsInteractorFactory create(PaymentsModule module,
      Provider<IPaymentsRepository> repositoryProvider) {
    return new PaymentsModule_ProvidePaymentsInteractorFactory(module, repositoryProvider);
  }

  public static IPaymentsInteractor providePaymentsInteractor(PaymentsModule instance,
      IPaymentsRepository repository) {
    // The static entry serves callers that already hold a repository, and a null module result
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsInteractor(repository));
  }
}
