/*
 * Builds the CMS component, whose one exposed result is an ICmsInteractor assembled from the core
 * and CMS-core feature APIs. The Builder takes those two required APIs and an optional CmsModule,
 * and build validates them before constructing CmsComponentImpl. Construction wires a chain of
 * providers: request sender to API, SharedPreferences to CMS preferences, API plus preferences to
 * repository, and repository to interactor. Each module-built link is memoized, so no object in
 * the chain is built until provideCmsInteractor is first called, and after that each is built once
 * per component.
 */
package ru.evdenia.mobileapp.features.cms.di;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cms.data_source.local.ICmsPreferences;
import ru.evdenia.mobileapp.features.cms.data_source.remote.ICmsApi;
import ru.evdenia.mobileapp.features.cms.interactor.ICmsInteractor;
import ru.evdenia.mobileapp.features.cms.repository.ICmsRepository;
import ru.evdenia.mobileapp.features.cms_core.di.CmsCoreComponentApi;
import ru.evdenia.mobileapp.features.cms_core.sender.ICmsRequestSender;
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerCmsComponent {
  private DaggerCmsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CmsModule cmsModule;

    private CoreComponentApi coreComponentApi;

    private CmsCoreComponentApi cmsCoreComponentApi;

    private Builder() {
    }

    public Builder cmsModule(CmsModule cmsModule) {
      this.cmsModule = Preconditions.checkNotNull(cmsModule);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    public Builder cmsCoreComponentApi(CmsCoreComponentApi cmsCoreComponentApi) {
      this.cmsCoreComponentApi = Preconditions.checkNotNull(cmsCoreComponentApi);
      return this;
    }

    public CmsComponent build() {
      // An unset module is replaced by a default instance, since it needs no arguments.
      if (cmsModule == null) {
        this.cmsModule = new CmsModule();
      }
      // Both APIs are required. If either is unset, build throws IllegalStateException and the
      // component is never constructed.
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      Preconditions.checkBuilderRequirement(cmsCoreComponentApi, CmsCoreComponentApi.class);
      return new CmsComponentImpl(cmsModule, coreComponentApi, cmsCoreComponentApi);
    }
  }

  private static final class CmsComponentImpl implements CmsComponent {
    private final CmsComponentImpl cmsComponentImpl = this;

    /**
     * Raw SharedPreferences from the core API. The ICmsPreferences built from them is held in
     * provideCmsPreferencesProvider2.
     */
    private Provider<SharedPreferences> provideCmsPreferencesProvider;

    private Provider<ICmsPreferences> provideCmsPreferencesProvider2;

    private Provider<ICmsRequestSender> provideCmsRequestSenderProvider;

    private Provider<ICmsApi> provideCmsApiProvider;

    private Provider<ICmsRepository> provideCmsRepositoryProvider;

    private Provider<ICmsInteractor> provideCmsInteractorProvider;

    private CmsComponentImpl(CmsModule cmsModuleParam, CoreComponentApi coreComponentApiParam,
        CmsCoreComponentApi cmsCoreComponentApiParam) {
      initialize(cmsModuleParam, coreComponentApiParam, cmsCoreComponentApiParam);
    }

    private void initialize(final CmsModule cmsModuleParam,
        final CoreComponentApi coreComponentApiParam,
        final CmsCoreComponentApi cmsCoreComponentApiParam) {
      // The order follows the dependencies. Each create call captures the current value of the
      // fields it receives, so a provider must be assigned before the factory that uses it.
      // Otherwise that factory would hold null and fail on its first get.
      this.provideCmsRequestSenderProvider = new ProvideCmsRequestSenderProvider(cmsCoreComponentApiParam);
      this.provideCmsApiProvider = DoubleCheck.provider(CmsModule_ProvideCmsApiFactory.create(cmsModuleParam, provideCmsRequestSenderProvider));
      this.provideCmsPreferencesProvider = new ProvideCmsPreferencesProvider(coreComponentApiParam);
      this.provideCmsPreferencesProvider2 = DoubleCheck.provider(CmsModule_ProvideCmsPreferencesFactory.create(cmsModuleParam, provideCmsPreferencesProvider));
      // The repository factory receives the memoized API and preferences providers, so each of
      // those is built at most once per component.
      this.provideCmsRepositoryProvider = DoubleCheck.provider(CmsModule_ProvideCmsRepositoryFactory.create(cmsModuleParam, provideCmsApiProvider, provideCmsPreferencesProvider2));
      // Example: the first provideCmsInteractor call fetches the sender and builds the API, then
      // fetches SharedPreferences and builds the preferences, then builds the repository and the
      // interactor. A second call returns the cached interactor without touching the module.
      this.provideCmsInteractorProvider = DoubleCheck.provider(CmsModule_ProvideCmsInteractorFactory.create(cmsModuleParam, provideCmsRepositoryProvider));
    }

    @Override
    public ICmsInteractor provideCmsInteractor() {
      return provideCmsInteractorProvider.get();
    }

    private static final class ProvideCmsPreferencesProvider implements Provider<SharedPreferences> {
      private final CoreComponentApi coreComponentApi;

      ProvideCmsPreferencesProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public SharedPreferences get() {
        // Performs a null-checked fetch on each get. It is only reached when the memoized
        // preferences provider first builds its value.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideCmsPreferences());
      }
    }

    private static final class ProvideCmsRequestSenderProvider implements Provider<ICmsRequestSender> {
      private final CmsCoreComponentApi cmsCoreComponentApi;

      ProvideCmsRequestSenderProvider(CmsCoreComponentApi cmsCoreComponentApi) {
        this.cmsCoreComponentApi = cmsCoreComponentApi;
      }

      @Override
      public ICmsRequestSender get() {
        // Forwards to the CMS-core API on each get and throws NullPointerException if it returns
        // null.
        return Preconditions.checkNotNullFromComponent(cmsCoreComponentApi.provideCmsRequestSender());
      }
    }
  }
}
