/*
 * Produces an ICmsRepository from a remote ICmsApi and a local ICmsPreferences through the CMS
 * module, fitted to the Factory interface. get resolves the API first and the preferences second.
 * The static provideCmsRepository helper then calls the module with both and throws
 * NullPointerException on a null result.
 */
package ru.evdenia.mobileapp.features.cms.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cms.data_source.local.ICmsPreferences;
import ru.evdenia.mobileapp.features.cms.data_source.remote.ICmsApi;
import ru.evdenia.mobileapp.features.cms.repository.ICmsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CmsModule_ProvideCmsRepositoryFactory implements Factory<ICmsRepository> {
  private final CmsModule module;

  private final Provider<ICmsApi> cmsApiProvider;

  private final Provider<ICmsPreferences> cmsPreferencesProvider;

  public CmsModule_ProvideCmsRepositoryFactory(CmsModule module, Provider<ICmsApi> cmsApiProvider,
      Provider<ICmsPreferences> cmsPreferencesProvider) {
    this.module = module;
    this.cmsApiProvider = cmsApiProvider;
    this.cmsPreferencesProvider = cmsPreferencesProvider;
  }

  @Override
  public ICmsRepository get() {
    // Both dependencies are requested on every get. In DaggerCmsComponent they come from memoized
    // providers, so repeated calls receive the same API and preferences objects.
    return provideCmsRepository(module, cmsApiProvider.get(), cmsPreferencesProvider.get());
  }

  public static CmsModule_ProvideCmsRepositoryFactory create(CmsModule module,
      Provider<ICmsApi> cmsApiProvider, Provider<ICmsPreferences> cmsPreferencesProvider) {
    return new CmsModule_ProvideCmsRepositoryFactory(module, cmsApiProvider, cmsPreferencesProvider);
  }

  public static ICmsRepository provideCmsRepository(CmsModule instance, ICmsApi cmsApi,
      ICmsPreferences cmsPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideCmsRepository(cmsApi, cmsPreferences));
  }
}
