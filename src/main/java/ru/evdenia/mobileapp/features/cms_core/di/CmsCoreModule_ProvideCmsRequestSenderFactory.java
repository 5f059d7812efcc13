/*
 * Builds the CMS request sender from a Retrofit request sender and a params adapter, which it
 * hands to the module's provideCmsRequestSender. get pulls each dependency from its Provider at
 * call time, so the scoping of those providers decides whether senders share instances. The static
 * provideCmsRequestSender lets callers that already hold both values skip the providers.
 */
package ru.evdenia.mobileapp.features.cms_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cms_core.IRetrofitRequestSender;
import ru.evdenia.mobileapp.features.cms_core.params_adapter.ICmsParamsAdapter;
import ru.evdenia.mobileapp.features.cms_core.params_adapter.impl.RetrofitCmsParamsAdapter;
import ru.evdenia.mobileapp.features.cms_core.sender.ICmsRequestSender;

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
public final class CmsCoreModule_ProvideCmsRequestSenderFactory implements Factory<ICmsRequestSender> {
  private final CmsCoreModule module;

  private final Provider<IRetrofitRequestSender> retrofitRequestSenderProvider;

  private final Provider<ICmsParamsAdapter<RetrofitCmsParamsAdapter.RequestParams>> paramsAdapterProvider;

  public CmsCoreModule_ProvideCmsRequestSenderFactory(CmsCoreModule module,
      Provider<IRetrofitRequestSender> retrofitRequestSenderProvider,
      Provider<ICmsParamsAdapter<RetrofitCmsParamsAdapter.RequestParams>> paramsAdapterProvider) {
    this.module = module;
    this.retrofitRequestSenderProvider = retrofitRequestSenderProvider;
    this.paramsAdapterProvider = paramsAdapterProvider;
  }

  @Override
  public ICmsRequestSender get() {
    // Java evaluates the arguments left to right, so the request sender is resolved before the
    // adapter. An exception from either provider propagates before the module method runs.
    return provideCmsRequestSender(module, retrofitRequestSenderProvider.get(), paramsAdapterProvider.get());
  }

  public static CmsCoreModule_ProvideCmsRequestSenderFactory create(CmsCoreModule module,
      Provider<IRetrofitRequestSender> retrofitRequestSenderProvider,
      Provider<ICmsParamsAdapter<RetrofitCmsParamsAdapter.RequestParams>> paramsAdapterProvider) {
    return new CmsCoreModule_ProvideCmsRequestSenderFactory(module, retrofitRequestSenderProvider, paramsAdapterProvider);
  }

  public static ICmsRequestSender provideCmsRequestSender(CmsCoreModule instance,
      IRetrofitRequestSender retrofitRequestSender,
      ICmsParamsAdapter<RetrofitCmsParamsAdapter.RequestParams> paramsAdapter) {
    // If the module returns null, this throws a NullPointerException instead of handing null to
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideCmsRequestSender(retrofitRequestSender, paramsAdapter));
  }
}
