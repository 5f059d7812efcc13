/*
 * Wires the CMS core dependency graph. A Builder collects a CmsCoreModule and a CoreComponentApi,
 * and build creates CmsCoreComponentImpl, which links four providers. Retrofit is requested from
 * the core component API on each lookup. The request sender, params adapter and CMS request sender
 * are each memoized with DoubleCheck. Callers reach the graph only through
 * provideCmsRequestSender; the first call runs the whole chain, and later calls return the same
 * sender.
 */
package ru.evdenia.mobileapp.features.cms_core.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.cms_core.IRetrofitRequestSender;
import ru.evdenia.mobileapp.features.cms_core.params_adapter.ICmsParamsAdapter;
import ru.evdenia.mobileapp.features.cms_core.params_adapter.impl.RetrofitCmsParamsAdapter;
import ru.evdenia.mobileapp.features.cms_core.sender.ICmsRequestSender;
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;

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
public final class DaggerCmsCoreComponent {
  private DaggerCmsCoreComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class CmsCoreComponentImpl implements CmsCoreComponent {
    private final CmsCoreComponentImpl cmsCoreComponentImpl = this;

    private Provider<Retrofit> provideCmsRetrofitProvider;

    private Provider<IRetrofitRequestSender> provideRetrofitRequestSenderProvider;

    private Provider<ICmsParamsAdapter<RetrofitCmsParamsAdapter.RequestParams>> provideCmsParamsAdapterProvider;

    private Provider<ICmsRequestSender> provideCmsRequestSenderProvider;

    private CmsCoreComponentImpl(CmsCoreModule cmsCoreModuleParam,
        CoreComponentApi coreComponentApiParam) {

      initialize(cmsCoreModuleParam, coreComponentApiParam);

    }

    /**
     * Order matters here. Each create call captures the current field values, so a provider
     * assigned after its consumer would be captured as null.
     */
    private void initialize(final CmsCoreModule cmsCoreModuleParam,
        final CoreComponentApi coreComponentApiParam) {
      // This provider is not wrapped in DoubleCheck, so each get asks the core component API for
      // Retrofit again.
      this.provideCmsRetrofitProvider = new ProvideCmsRetrofitProvider(coreComponentApiParam);
      this.provideRetrofitRequestSenderProvider = DoubleCheck.provider(CmsCoreModule_ProvideRetrofitRequestSenderFactory.create(cmsCoreModuleParam, provideCmsRetrofitProvider));
      this.provideCmsParamsAdapterProvider = DoubleCheck.provider(CmsCoreModule_ProvideCmsParamsAdapterFactory.create(cmsCoreModuleParam));
      // Takes the two memoized providers above, so the sender is built once from one shared
      // request sender and one shared adapter.
      this.provideCmsRequestSenderProvider = DoubleCheck.provider(CmsCoreModule_ProvideCmsRequestSenderFactory.create(cmsCoreModuleParam, this.provideRetrofitRequestSenderProvider, this.provideCmsParamsAdapterProvider));
    }

    @Override
    public ICmsRequestSender provideCmsRequestSender() {
      return provideCmsRequestSenderProvider.get();
    }

    private static final class ProvideCmsRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvideCmsRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        // A null Retrofit from the core component API fails here with a NullPointerException
        // before it reaches the module.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideCmsRetrofit());
      }
    }
  }

  public static final class Builder {
    private CmsCoreModule cmsCoreModule;

    private CoreComponentApi coreComponentApi;

    private Builder() {
    }

    public Builder cmsCoreModule(CmsCoreModule cmsCoreModule) {
      this.cmsCoreModule = Preconditions.checkNotNull(cmsCoreModule);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    /**
     * The module is optional and defaults to a new CmsCoreModule. The core component API is
     * required: checkBuilderRequirement throws IllegalStateException if it was never set.
     */
    public CmsCoreComponent build() {
      if (cmsCoreModule == null) {
        this.cmsCoreModule = new CmsCoreModule();
      }
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      return new CmsCoreComponentImpl(cmsCoreModule, coreComponentApi);
    }
  }
}
