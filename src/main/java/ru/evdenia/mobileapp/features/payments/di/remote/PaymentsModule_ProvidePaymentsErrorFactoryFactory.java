/*
 * Supplies the error factory that the payments repository is built with, needing nothing beyond
 * the payments module itself.
 */
package ru.evdenia.mobileapp.features.payments.di.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evdenia.mobileapp.features.core.error.IErrorFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsModule_ProvidePaymentsErrorFactoryFactory implements Factory<IErrorFactory> {
  private final PaymentsModule module;

  public PaymentsModule_ProvidePaymentsErrorFactoryFactory(PaymentsModule module) {
    this.module = module;
  }

  @Override
  public IErrorFactory get() {
    // Calls the module on every get(), and the component's DoubleCheck wrapper keeps a single
    // result.
    return providePaymentsErrorFactory(module);
  }

  public static PaymentsModule_ProvidePaymentsErrorFactoryFactory create(PaymentsModule module) {
    return new PaymentsModule_ProvidePaymentsErrorFactoryFactory(module);
  }

  public static IErrorFactory providePaymentsErrorFactory(PaymentsModule instance) {
    // A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsErrorFactory());
  }
}
