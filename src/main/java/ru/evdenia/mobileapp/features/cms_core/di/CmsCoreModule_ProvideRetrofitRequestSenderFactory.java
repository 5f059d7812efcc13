/*
 * Supplies the Retrofit request sender by resolving a Retrofit instance from its Provider and
 * passing it to the module's provideRetrofitRequestSender. DaggerCmsCoreComponent wraps this
 * factory in DoubleCheck, so inside that component the lookup and the module call happen once.
 */
package ru.evdenia.mobileapp.features.cms_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.cms_core.IRetrofitRequestSender;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "WeakerAccess",
  "unused",
  "NullableProblems",
  "deprecation",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class CmsCoreModule_ProvideRetrofitRequestSenderFactory implements Factory<IRetrofitRequestSender> {
  private final CmsCoreModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CmsCoreModule_ProvideRetrofitRequestSenderFactory(CmsCoreModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IRetrofitRequestSender get() {
    // Retrofit is fetched on every get, not at construction, so the factory can be created before
    // Retrofit is available.
    return provideRetrofitRequestSender(module, retrofitProvider.get());
  }

  public static CmsCoreModule_ProvideRetrofitRequestSenderFactory create(CmsCoreModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CmsCoreModule_ProvideRetrofitRequestSenderFactory(module, retrofitProvider);
  }

  public static IRetrofitRequestSender provideRetrofitRequestSender(CmsCoreModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitRequestSender(retrofit));
  }
}
