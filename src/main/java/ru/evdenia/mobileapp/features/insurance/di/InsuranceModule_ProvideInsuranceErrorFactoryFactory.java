/*
 * Adapts the module's no-argument provideInsuranceErrorFactory method to a Dagger Factory, so
 * get() simply asks the module each time. The component caches the result with DoubleCheck and
 * hands that same provider to both repository factories.
 */
package ru.evdenia.mobileapp.features.insurance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evdenia.mobileapp.features.insurance.model.error.InsuranceErrorFactory;

public final class InsuranceModule_ProvideInsuranceErrorFactoryFactory implements Factory<InsuranceErrorFactory> {
  private final InsuranceModule module;

  public InsuranceModule_ProvideInsuranceErrorFactoryFactory(InsuranceModule module) {
    this.module = module;
  }

  @Override
  public InsuranceErrorFactory get() {
    return provideInsuranceErrorFactory(module);
  }

  public static InsuranceModule_ProvideInsuranceErrorFactoryFactory create(
      InsuranceModule module) {
    return new InsuranceModule_ProvideInsuranceErrorFactoryFactory(module);
  }

  public static InsuranceErrorFactory provideInsuranceErrorFactory(InsuranceModule instance) {
    // A null error factory from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInsuranceErrorFactory());
  }
}
