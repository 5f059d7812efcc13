/*
 * Supplies the card number string by calling provideCardNumber on the held module each time it is
 * asked, with nothing cached here. Both get and the static method throw NullPointerException if
 * the module returns null.
 */
package ru.evdenia.mobileapp.features.transactions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransactionsModule_ProvideCardNumberFactory implements Factory<String> {
  private final TransactionsModule module;

  public TransactionsModule_ProvideCardNumberFactory(TransactionsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideCardNumber(module);
  }

  public static TransactionsModule_ProvideCardNumberFactory create(TransactionsModule module) {
    return new TransactionsModule_ProvideCardNumberFactory(module);
  }

  public static String provideCardNumber(TransactionsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardNumber());
  }
}
