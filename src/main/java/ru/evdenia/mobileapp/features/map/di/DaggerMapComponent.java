/*
 * Assembles the map feature's object graph: a Builder collects a MapModule and a CoreComponentApi,
 * and MapComponentImpl links the module's factories into a chain from Retrofit to IMapApi to
 * IMapRepository to IMapInteractor. Retrofit and the ICommonErrorFactory come from
 * CoreComponentApi through small adapter providers. The API, repository and interactor are each
 * wrapped in DoubleCheck, so each is built once per component and then reused. Nothing is created
 * until provideMapInteractor is first called, and that call pulls the whole chain in dependency
 * order.
 */
package ru.evdenia.mobileapp.features.map.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;
import ru.evdenia.mobileapp.features.map.model.data_source.IMapApi;
import ru.evdenia.mobileapp.features.map.model.interactor.IMapInteractor;
import ru.evdenia.mobileapp.features.map.model.repository.IMapRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMapComponent {
  private DaggerMapComponent() {
  }

  // Entry point; the returned Builder must be given a CoreComponentApi before build succeeds.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MapModule mapModule;

    private CoreComponentApi coreComponentApi;

    private Builder() {
    }

    public Builder mapModule(MapModule mapModule) {
      // A null argument fails at once with a NullPointerException instead of at build; leaving
      // this setter uncalled is how the default module is chosen.
      this.mapModule = Preconditions.checkNotNull(mapModule);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    public MapComponent build() {
      // An unset module is replaced by a no-argument MapModule and stored, so the module is
      // optional and a later build on this Builder reuses the same instance.
      if (mapModule == null) {
        this.mapModule = new MapModule();
      }
      // The core API has no default, so build throws IllegalStateException naming CoreComponentApi
      // if it was never supplied.
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      return new MapComponentImpl(mapModule, coreComponentApi);
    }
  }

  private static final class MapComponentImpl implements MapComponent {
    private final MapComponentImpl mapComponentImpl = this;

    private Provider<Retrofit> provideLocatorRetrofitProvider;

    private Provider<IMapApi> provideMapApiProvider;

    private Provider<ICommonErrorFactory> provideCommonErrorFactoryProvider;

    private Provider<IMapRepository> provideMapRepositoryProvider;

    private Provider<IMapInteractor> provideMapInteractorProvider;

    private MapComponentImpl(MapModule mapModuleParam, CoreComponentApi coreComponentApiParam) {
      initialize(mapModuleParam, coreComponentApiParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MapModule mapModuleParam,
        final CoreComponentApi coreComponentApiParam) {
      // Order matters: create captures the provider objects passed to it at that moment, so each
      // provider must be assigned before the factory that consumes it, or that factory would hold
      // null.
      this.provideLocatorRetrofitProvider = new ProvideLocatorRetrofitProvider(coreComponentApiParam);
      // DoubleCheck memoizes, so the first get calls provideMapApi and every later get, from any
      // thread, returns that same IMapApi.
      this.provideMapApiProvider = DoubleCheck.provider(MapModule_ProvideMapApiFactory.create(mapModuleParam, provideLocatorRetrofitProvider));
      this.provideCommonErrorFactoryProvider = new ProvideCommonErrorFactoryProvider(coreComponentApiParam);
      this.provideMapRepositoryProvider = DoubleCheck.provider(MapModule_ProvideMapRepositoryFactory.create(mapModuleParam, provideMapApiProvider, provideCommonErrorFactoryProvider));
      this.provideMapInteractorProvider = DoubleCheck.provider(MapModule_ProvideMapInteractorFactory.create(mapModuleParam, provideMapRepositoryProvider));
    }

    @Override
    public IMapInteractor provideMapInteractor() {
      // The first call builds the interactor, which builds the repository, the API and the
      // Retrofit lookup; later calls return the cached interactor.
      return provideMapInteractorProvider.get();
    }

    /**
     * Adapter exposing CoreComponentApi.provideLocatorRetrofit as a Provider; it is not memoized
     * itself, but its only consumer is the cached API provider, so it is read once per component.
     */
    private static final class ProvideLocatorRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvideLocatorRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        // A null from the core component becomes a NullPointerException here rather than reaching
        // MapModule.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideLocatorRetrofit());
      }
    }

    private static final class ProvideCommonErrorFactoryProvider implements Provider<ICommonErrorFactory> {
      private final CoreComponentApi coreComponentApi;

      ProvideCommonErrorFactoryProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public ICommonErrorFactory get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideCommonErrorFactory());
      }
    }
  }
}
