/*
 * Adapts the CMS module's API-building method to the Factory interface. get takes a request sender
 * from its provider and passes it to the module through the static provideCmsApi helper, which a
 * caller already holding a sender can also use directly. A null API from the module throws
 * NullPointerException instead of being returned.
 */
package ru.evdenia.mobileapp.features.cms.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cms.data_source.remote.ICmsApi;
import ru.evdenia.mobileapp.features.cms_core.sender.ICmsRequestSender;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CmsModule_ProvideCmsApiFactory implements Factory<ICmsApi> {
  private final CmsModule module;

  private final Provider<ICmsRequestSender> cmsRequestSenderProvider;

  public CmsModule_ProvideCmsApiFactory(CmsModule module,
      Provider<ICmsRequestSender> cmsRequestSenderProvider) {
    this.module = module;
    this.cmsRequestSenderProvider = cmsRequestSenderProvider;
  }

  @Override
  public ICmsApi get() {
    // Every get repeats the sender lookup and the module call, unless a caching wrapper sits
    // around this factory.
    return provideCmsApi(module, cmsRequestSenderProvider.get());
  }

  public static CmsModule_ProvideCmsApiFactory create(CmsModule module,
      Provider<ICmsRequestSender> cmsRequestSenderProvider) {
    return new CmsModule_ProvideCmsApiFactory(module, cmsRequestSenderProvider);
  }

  public static ICmsApi provideCmsApi(CmsModule instance, ICmsRequestSender cmsRequestSender) {
    return Preconditions.checkNotNullFromProvides(instance.provideCmsApi(cmsRequestSender));
  }
}
