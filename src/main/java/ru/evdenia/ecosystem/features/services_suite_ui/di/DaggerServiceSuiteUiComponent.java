/*
 * Assembles the object graph for the services suite screens. A Builder collects one
 * ServiceSuiteUiModule and six upstream component APIs, and build checks them and hands them to
 * ServiceSuiteUiComponentImpl. That implementation wraps each upstream API method it needs in a
 * small Provider and feeds all seven into a single memoized ServiceSuiteViewModelFactory provider.
 * The inject methods write that one factory into the fragments that declare it. Each component
 * instance keeps its own ServiceSuiteViewModelFactory, shared by every fragment it injects.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.di;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.ecosystem.features.services_suite.di.ServiceSuiteComponentApi;
import ru.evdenia.ecosystem.features.services_suite.interactor.IRequestEcoSystemInteractor;
import ru.evdenia.ecosystem.features.services_suite.interactor.IServicesInformationInteractor;
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ChooserOsagoTypeFlowFragment;
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ChooserOsagoTypeFragment;
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServiceDetailsFlowFragment;
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServiceDetailsFragment;
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServiceDetailsFragment_MembersInjector;
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServiceRoadsideAssistanceFragment;
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServiceRoadsideAssistanceFragment_MembersInjector;
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServiceWebFragment;
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServiceWebFragment_MembersInjector;
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServicesSuiteFragment;
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServicesSuiteFragment_MembersInjector;
import ru.evdenia.ecosystem.features.services_suite_ui.view_models.factory.ServiceSuiteViewModelFactory;
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.cms.di.CmsComponentApi;
import ru.evdenia.mobileapp.features.cms.interactor.ICmsInteractor;
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.locator.LocatorComponentApi;
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor;
import ru.evdenia.mobileapp.features.services.di.ServicesComponentApi;
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor;

/**
 * Only the static builder method is exposed; the private constructor keeps this holder class from
 * being instantiated.
 */
public final class DaggerServiceSuiteUiComponent {
  private DaggerServiceSuiteUiComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable holder for component inputs. Each setter rejects null at once with
   * NullPointerException and returns the same Builder, so calls chain in any order. Calling a
   * setter twice keeps only the last value.
   */
  public static final class Builder {
    /**
     * Optional input: if it is still null when build runs, a default-constructed module is
     * substituted.
     */
    private ServiceSuiteUiModule serviceSuiteUiModule;

    private AuthComponentApi authComponentApi;

    private ServiceSuiteComponentApi serviceSuiteComponentApi;

    private ServicesComponentApi servicesComponentApi;

    private CoreComponentApi coreComponentApi;

    private CmsComponentApi cmsComponentApi;

    private LocatorComponentApi locatorComponentApi;

    private Builder() {
    }

    public Builder serviceSuiteUiModule(ServiceSuiteUiModule serviceSuiteUiModule) {
      this.serviceSuiteUiModule = Preconditions.checkNotNull(serviceSuiteUiModule);
      return this;
    }

    public Builder authComponentApi(AuthComponentApi authComponentApi) {
      this.authComponentApi = Preconditions.checkNotNull(authComponentApi);
      return this;
    }

    public Builder serviceSuiteComponentApi(
        ServiceSuiteComponentApi serviceSuiteComponentApi) {
      this.serviceSuiteComponentApi = Preconditions.checkNotNull(serviceSuiteComponentApi);
      return this;
    }

    public Builder servicesComponentApi(ServicesComponentApi servicesComponentApi) {
      this.servicesComponentApi = Preconditions.checkNotNull(servicesComponentApi);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    public Builder cmsComponentApi(CmsComponentApi cmsComponentApi) {
      this.cmsComponentApi = Preconditions.checkNotNull(cmsComponentApi);
      return this;
    }

    public Builder locatorComponentApi(LocatorComponentApi locatorComponentApi) {
      this.locatorComponentApi = Preconditions.checkNotNull(locatorComponentApi);
      return this;
    }

    /**
     * Validates the inputs and creates the component. Example:
     * builder().coreComponentApi(core).build() creates a default module, then fails at the first
     * missing requirement, AuthComponentApi, with an IllegalStateException. The module is the only
     * input allowed to be absent.
     */
    public ServiceSuiteUiComponent build() {
      if (serviceSuiteUiModule == null) {
        this.serviceSuiteUiModule = new ServiceSuiteUiModule();
      }
      Preconditions.checkBuilderRequirement(authComponentApi, AuthComponentApi.class);
      // The checks run in this fixed order, so when several APIs are missing the error names only
      // the first unset one in the sequence.
      Preconditions.checkBuilderRequirement(serviceSuiteComponentApi, ServiceSuiteComponentApi.class);
      Preconditions.checkBuilderRequirement(servicesComponentApi, ServicesComponentApi.class);
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      Preconditions.checkBuilderRequirement(cmsComponentApi, CmsComponentApi.class);
      Preconditions.checkBuilderRequirement(locatorComponentApi, LocatorComponentApi.class);
      // Each call to build creates a separate component with its own memoized provider, so two
      // builds yield two distinct ServiceSuiteViewModelFactory instances.
      return new ServiceSuiteUiComponentImpl(serviceSuiteUiModule, authComponentApi, serviceSuiteComponentApi, servicesComponentApi, coreComponentApi, cmsComponentApi, locatorComponentApi);
    }
  }

  /**
   * Holds one Provider field per upstream binding. Initialize sets all of them once, from the
   * constructor, and nothing reassigns them afterwards.
   */
  private static final class ServiceSuiteUiComponentImpl implements ServiceSuiteUiComponent {
    private final ServiceSuiteUiComponentImpl serviceSuiteUiComponentImpl = this;

    private Provider<IServicesInformationInteractor> provideServicesInteractorProvider;

    private Provider<IServicesInteractor> provideServicesInteractorFromServicesProvider;

    private Provider<IAccountInteractor> provideAccountInteractorProvider;

    private Provider<IRequestEcoSystemInteractor> provideRequestEcoSystemInteractorProvider;

    private Provider<SharedPreferences> provideCmsPreferencesProvider;

    private Provider<ICmsInteractor> provideCmsInteractorProvider;

    private Provider<ILocationPointsFilterInteractor> provideLocationPointsFilterInteractorProvider;

    /**
     * The memoized wrapper set at the end of initialize and the only provider the inject helpers
     * read directly.
     */
    private Provider<ServiceSuiteViewModelFactory> provideServiceSuiteViewModelFactoryProvider;

    private ServiceSuiteUiComponentImpl(ServiceSuiteUiModule serviceSuiteUiModule,
        AuthComponentApi authComponentApi, ServiceSuiteComponentApi serviceSuiteComponentApi,
        ServicesComponentApi servicesComponentApi, CoreComponentApi coreComponentApi,
        CmsComponentApi cmsComponentApi, LocatorComponentApi locatorComponentApi) {

      initialize(serviceSuiteUiModule, authComponentApi, serviceSuiteComponentApi, servicesComponentApi, coreComponentApi, cmsComponentApi, locatorComponentApi);
    }

    private void initialize(final ServiceSuiteUiModule serviceSuiteUiModule,
        final AuthComponentApi authComponentApi,
        final ServiceSuiteComponentApi serviceSuiteComponentApi,
        final ServicesComponentApi servicesComponentApi, final CoreComponentApi coreComponentApi,
        final CmsComponentApi cmsComponentApi, final LocatorComponentApi locatorComponentApi) {
      // The seven adapter providers below only store their API reference. Nothing is requested
      // from upstream components until the view model factory is first needed.
      this.provideServicesInteractorProvider = new ProvideServicesInteractorProvider(serviceSuiteComponentApi);
      this.provideServicesInteractorFromServicesProvider = new ProvideServicesInteractorFromServicesProvider(servicesComponentApi);
      this.provideAccountInteractorProvider = new ProvideAccountInteractorProvider(authComponentApi);
      this.provideRequestEcoSystemInteractorProvider = new ProvideRequestEcoSystemInteractorProvider(serviceSuiteComponentApi);
      this.provideCmsPreferencesProvider = new ProvideCmsPreferencesProvider(coreComponentApi);
      this.provideCmsInteractorProvider = new ProvideCmsInteractorProvider(cmsComponentApi);
      this.provideLocationPointsFilterInteractorProvider = new ProvideLocationPointsFilterInteractorProvider(locatorComponentApi);
      // Must run after the seven assignments above, because create captures the current field
      // values; moved earlier, it would receive null providers. DoubleCheck makes the first get
      // build the factory, pulling each dependency once. Every later get returns that same
      // instance, with locking so that concurrent first calls still create only one.
      this.provideServiceSuiteViewModelFactoryProvider = DoubleCheck.provider(ServiceSuiteUiModule_ProvideServiceSuiteViewModelFactoryFactory.create(serviceSuiteUiModule, provideServicesInteractorProvider, provideServicesInteractorFromServicesProvider, provideAccountInteractorProvider, provideRequestEcoSystemInteractorProvider, provideCmsPreferencesProvider, provideCmsInteractorProvider, provideLocationPointsFilterInteractorProvider));
    }

    /**
     * These three fragments get nothing injected. Their overrides implement the
     * ServiceSuiteUiComponent interface and leave the instance unchanged.
     */
    @Override
    public void inject(ChooserOsagoTypeFlowFragment chooserOsagoTypeFlowFragment) {
    }

    @Override
    public void inject(ServiceDetailsFlowFragment serviceDetailsFlowFragment) {
    }

    @Override
    public void inject(ChooserOsagoTypeFragment chooserOsagoTypeFragment) {
    }

    /**
     * Delegates to the matching private helper. The four fragment types handled this way all
     * receive the same shared ServiceSuiteViewModelFactory.
     */
    @Override
    public void inject(ServiceWebFragment servicesWebFragment) {
      injectServiceWebFragment(servicesWebFragment);
    }

    @Override
    public void inject(ServiceDetailsFragment servicesDetailsFragment) {
      injectServiceDetailsFragment(servicesDetailsFragment);
    }

    @Override
    public void inject(ServicesSuiteFragment servicesSuiteFragment) {
      injectServicesSuiteFragment(servicesSuiteFragment);
    }

    @Override
    public void inject(ServiceRoadsideAssistanceFragment serviceRoadsideAssistanceFragment) {
      injectServiceRoadsideAssistanceFragment(serviceRoadsideAssistanceFragment);
    }

    /**
     * Assigns the view model factory through the fragment's members injector. The returned
     * instance is the object passed in, and the public inject method ignores it.
     */
    private ServiceWebFragment injectServiceWebFragment(ServiceWebFragment instance) {
      ServiceWebFragment_MembersInjector.injectViewModelFactory(instance, provideServiceSuiteViewModelFactoryProvider.get());
      return instance;
    }

    private ServiceDetailsFragment injectServiceDetailsFragment(
        ServiceDetailsFragment instance) {
      ServiceDetailsFragment_MembersInjector.injectViewModelFactory(instance, provideServiceSuiteViewModelFactoryProvider.get());
      return instance;
    }

    private ServicesSuiteFragment injectServicesSuiteFragment(ServicesSuiteFragment instance) {
      ServicesSuiteFragment_MembersInjector.injectViewModelFactory(instance, provideServiceSuiteViewModelFactoryProvider.get());
      return instance;
    }

    private ServiceRoadsideAssistanceFragment injectServiceRoadsideAssistanceFragment(
        ServiceRoadsideAssistanceFragment instance) {
      ServiceRoadsideAssistanceFragment_MembersInjector.injectViewModelFactory(instance, provideServiceSuiteViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Forwards each get to the upstream API without caching, so the upstream component decides
     * whether the same interactor comes back each time; a null result throws NullPointerException.
     * The adapter classes below follow the same pattern for their own API and type.
     */
    private static final class ProvideServicesInteractorProvider implements Provider<IServicesInformationInteractor> {
      private final ServiceSuiteComponentApi serviceSuiteComponentApi;

      ProvideServicesInteractorProvider(ServiceSuiteComponentApi serviceSuiteComponentApi) {
        this.serviceSuiteComponentApi = serviceSuiteComponentApi;
      }

      @Override
      public IServicesInformationInteractor get() {
        return Preconditions.checkNotNullFromComponent(serviceSuiteComponentApi.provideServicesInteractor());
      }
    }

    /**
     * Distinct from ProvideServicesInteractorProvider: this one yields IServicesInteractor from
     * ServicesComponentApi. That one yields IServicesInformationInteractor from
     * ServiceSuiteComponentApi, despite the identical upstream method name.
     */
    private static final class ProvideServicesInteractorFromServicesProvider implements Provider<IServicesInteractor> {
      private final ServicesComponentApi servicesComponentApi;

      ProvideServicesInteractorFromServicesProvider(ServicesComponentApi servicesComponentApi) {
        this.servicesComponentApi = servicesComponentApi;
      }

      @Override
      public IServicesInteractor get() {
        return Preconditions.checkNotNullFromComponent(servicesComponentApi.provideServicesInteractor());
      }
    }

    private static final class ProvideAccountInteractorProvider implements Provider<IAccountInteractor> {
      private final AuthComponentApi authComponentApi;

      ProvideAccountInteractorProvider(AuthComponentApi authComponentApi) {
        this.authComponentApi = authComponentApi;
      }

      @Override
      public IAccountInteractor get() {
        return Preconditions.checkNotNullFromComponent(authComponentApi.provideAccountInteractor());
      }
    }

    /**
     * Uses the same serviceSuiteComponentApi instance as ProvideServicesInteractorProvider, so two
     * of the seven bindings come from one upstream component.
     */
    private static final class ProvideRequestEcoSystemInteractorProvider implements Provider<IRequestEcoSystemInteractor> {
      private final ServiceSuiteComponentApi serviceSuiteComponentApi;

      ProvideRequestEcoSystemInteractorProvider(ServiceSuiteComponentApi serviceSuiteComponentApi) {
        this.serviceSuiteComponentApi = serviceSuiteComponentApi;
      }

      @Override
      public IRequestEcoSystemInteractor get() {
        return Preconditions.checkNotNullFromComponent(serviceSuiteComponentApi.provideRequestEcoSystemInteractor());
      }
    }

    /**
     * Supplies the core API's CMS preferences. This is the only SharedPreferences binding given to
     * the view model factory, which receives it as its sharedPreferences argument.
     */
    private static final class ProvideCmsPreferencesProvider implements Provider<SharedPreferences> {
      private final CoreComponentApi coreComponentApi;

      ProvideCmsPreferencesProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideCmsPreferences());
      }
    }

    private static final class ProvideCmsInteractorProvider implements Provider<ICmsInteractor> {
      private final CmsComponentApi cmsComponentApi;

      ProvideCmsInteractorProvider(CmsComponentApi cmsComponentApi) {
        this.cmsComponentApi = cmsComponentApi;
      }

      @Override
      public ICmsInteractor get() {
        return Preconditions.checkNotNullFromComponent(cmsComponentApi.provideCmsInteractor());
      }
    }

    /**
     * Last of the seven adapters; its value becomes the final argument of the view model factory's
     * provide method.
     */
    private static final class ProvideLocationPointsFilterInteractorProvider implements Provider<ILocationPointsFilterInteractor> {
      private final LocatorComponentApi locatorComponentApi;

      ProvideLocationPointsFilterInteractorProvider(LocatorComponentApi locatorComponentApi) {
        this.locatorComponentApi = locatorComponentApi;
      }

      @Override
      public ILocationPointsFilterInteractor get() {
        return Preconditions.checkNotNullFromComponent(locatorComponentApi.provideLocationPointsFilterInteractor());
      }
    }
  }
}
