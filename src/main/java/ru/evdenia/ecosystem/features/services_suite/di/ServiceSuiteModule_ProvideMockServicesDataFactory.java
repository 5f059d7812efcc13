/*
 * Wraps the module's provideMockServicesData as a Provider with no caching of its own: every get
 * calls the module again, and a null return throws NullPointerException.
 */
package ru.evdenia.ecosystem.features.services_suite.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evdenia.ecosystem.features.services_suite.repository.MockServicesData;

public final class ServiceSuiteModule_ProvideMockServicesDataFactory implements Factory<MockServicesData> {
  private final ServiceSuiteModule module;

  public ServiceSuiteModule_ProvideMockServicesDataFactory(ServiceSuiteModule module) {
    this.module = module;
  }

  @Override
  public MockServicesData get() {
    return provideMockServicesData(module);
  }

  /**
   * Keeps a reference to the given module and calls nothing until get.
   */
  public static ServiceSuiteModule_ProvideMockServicesDataFactory create(ServiceSuiteModule module) {
    return new ServiceSuiteModule_ProvideMockServicesDataFactory(module);
  }

  public static MockServicesData provideMockServicesData(ServiceSuiteModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMockServicesData());
  }
}
