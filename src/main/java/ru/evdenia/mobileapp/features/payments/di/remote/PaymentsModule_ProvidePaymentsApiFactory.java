/*
 * Turns a Retrofit instance into the payments API through the payments module, reading Retrofit
 * from its provider on each get().
 */
package ru.evdenia.mobileapp.features.payments.di.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.payments.model.data_source.IPaymentsApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsModule_ProvidePaymentsApiFactory implements Factory<IPaymentsApi> {
  private final PaymentsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PaymentsModule_ProvidePaymentsApiFactory(PaymentsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IPaymentsApi get() {
    // Calls the module on every invocation unless the caller caches, as the payments component
    // does with DoubleCheck.
    return providePaymentsApi(module, retrofitProvider.get());
  }

  public static PaymentsModule_ProvidePaymentsApiFactory create(PaymentsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PaymentsModule_ProvidePaymentsApiFactory(module, retrofitProvider);
  }

  public static IPaymentsApi providePaymentsApi(PaymentsModule instance, Retrofit retrofit) {
    // A null result from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsApi(retrofit));
  }
}
