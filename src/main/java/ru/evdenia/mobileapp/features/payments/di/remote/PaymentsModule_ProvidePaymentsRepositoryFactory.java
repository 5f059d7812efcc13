/*
 * Combines the payments API and an error factory into a payments repository through the payments
 * module, reading both from providers at each request.
 */
package ru.evdenia.mobileapp.features.payments.di.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core.error.IErrorFactory;
import ru.evdenia.mobileapp.features.payments.model.data_source.IPaymentsApi;
import ru.evdenia.mobileapp.features.payments.model.repository.IPaymentsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsModule_ProvidePaymentsRepositoryFactory implements Factory<IPaymentsRepository> {
  private final PaymentsModule module;

  private final Provider<IPaymentsApi> paymentsApiProvider;

  private final Provider<IErrorFactory> errorFactoryProvider;

  public PaymentsModule_ProvidePaymentsRepositoryFactory(PaymentsModule module,
      Provider<IPaymentsApi> paymentsApiProvider, Provider<IErrorFactory> errorFactoryProvider) {
    this.module = module;
    this.paymentsApiProvider = paymentsApiProvider;
    this.errorFactoryProvider = errorFactoryProvider;
  }

  @Override
  public IPaymentsRepository get() {
    // Java evaluates the arguments left to right, so the API provider is read before the error
    // factory provider. In the payments component both are cached, so the same two objects come
    // back each time, and building the API may be the step that first asks the core component for
    // Retrofit.
    return providePaymentsRepository(module, paymentsApiProvider.get(), errorFactoryProvider.get());
  }

  public static PaymentsModule_ProvidePaymentsRepositoryFactory create(PaymentsModule module,
      Provider<IPaymentsApi> paymentsApiProvider, Provider<IErrorFactory> errorFactoryProvider) {
    return new PaymentsModule_ProvidePaymentsRepositoryFactory(module, paymentsApiProvider, errorFactoryProvider);
  }

  public static IPaymentsRepository providePaymentsRepository(PaymentsModule instance,
      IPaymentsApi paymentsApi, IErrorFactory errorFactory) {
    // A null result from the module throws a NullPointerException rather than reaching the
    // interactors.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsRepository(paymentsApi, errorFactory));
  }
}
