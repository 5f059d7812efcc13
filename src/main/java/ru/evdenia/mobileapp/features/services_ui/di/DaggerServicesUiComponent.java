/*
 * Assembles the services UI dependency graph. The Builder collects five required upstream
 * component APIs and an optional ServicesUiModule, and build() checks them and creates
 * ServicesUiComponentImpl. The implementation wraps each upstream API in a small Provider and
 * passes the four to the module's factory. It then caches the resulting ServicesViewModelFactory
 * with DoubleCheck, so every injected fragment and the manager share one instance per component.
 * The inject overloads set fields on their targets; the overload for
 * ServiceConnectionStatusFragment sets nothing.
 */
package ru.evdenia.mobileapp.features.services_ui.di;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.ecosystem.features.services_suite.di.ServiceSuiteComponentApi;
import ru.evdenia.ecosystem.features.services_suite.interactor.IRequestEcoSystemInteractor;
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi;
import ru.evdenia.mobileapp.features.services.di.ServicesComponentApi;
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor;
import ru.evdenia.mobileapp.features.services_ui.ServiceConnectionManager;
import ru.evdenia.mobileapp.features.services_ui.ServiceConnectionManager_MembersInjector;
import ru.evdenia.mobileapp.features.services_ui.fragment.ConnectServiceFragment;
import ru.evdenia.mobileapp.features.services_ui.fragment.ConnectServiceFragment_MembersInjector;
import ru.evdenia.mobileapp.features.services_ui.fragment.ServiceConnectionFlowFragment;
import ru.evdenia.mobileapp.features.services_ui.fragment.ServiceConnectionFlowFragment_MembersInjector;
import ru.evdenia.mobileapp.features.services_ui.fragment.ServiceConnectionStatusFragment;
import ru.evdenia.mobileapp.features.services_ui.view_model.factory.ServicesViewModelFactory;

public final class DaggerServicesUiComponent {
  /**
   * Private so a component can only be obtained through builder().
   */
  private DaggerServicesUiComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each setter rejects null at once via checkNotNull, so passing null fails at the setter, while
   * a setter that is never called fails later in build().
   */
  public static final class Builder {
    private ServicesUiModule servicesUiModule;

    private ServicesComponentApi servicesComponentApi;

    private AuthComponentApi authComponentApi;

    private CoreUiComponentApi coreUiComponentApi;

    private ServiceSuiteComponentApi serviceSuiteComponentApi;

    private CoreComponentApi coreComponentApi;

    private Builder() {
    }

    /**
     * Optional: if this is never called, build() creates a default ServicesUiModule instead of
     * failing.
     */
    public Builder servicesUiModule(ServicesUiModule servicesUiModule) {
      this.servicesUiModule = Preconditions.checkNotNull(servicesUiModule);
      return this;
    }

    public Builder servicesComponentApi(ServicesComponentApi servicesComponentApi) {
      this.servicesComponentApi = Preconditions.checkNotNull(servicesComponentApi);
      return this;
    }

    public Builder authComponentApi(AuthComponentApi authComponentApi) {
      this.authComponentApi = Preconditions.checkNotNull(authComponentApi);
      return this;
    }

    public Builder coreUiComponentApi(CoreUiComponentApi coreUiComponentApi) {
      this.coreUiComponentApi = Preconditions.checkNotNull(coreUiComponentApi);
      return this;
    }

    public Builder serviceSuiteComponentApi(ServiceSuiteComponentApi serviceSuiteComponentApi) {
      this.serviceSuiteComponentApi = Preconditions.checkNotNull(serviceSuiteComponentApi);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    public ServicesUiComponent build() {
      if (servicesUiModule == null) {
        this.servicesUiModule = new ServicesUiModule();
      }
      // Each of the five APIs has no default; checkBuilderRequirement throws IllegalStateException
      // naming the missing class, so a forgotten coreComponentApi fails here rather than at the
      // first injection.
      Preconditions.checkBuilderRequirement(servicesComponentApi, ServicesComponentApi.class);
      Preconditions.checkBuilderRequirement(authComponentApi, AuthComponentApi.class);
      Preconditions.checkBuilderRequirement(coreUiComponentApi, CoreUiComponentApi.class);
      Preconditions.checkBuilderRequirement(serviceSuiteComponentApi, ServiceSuiteComponentApi.class);
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      // Calling build() twice yields two independent components, each with its own cached view
      // model factory.
      return new ServicesUiComponentImpl(servicesUiModule, servicesComponentApi, authComponentApi, coreUiComponentApi, serviceSuiteComponentApi, coreComponentApi);
    }
  }

  private static final class ServicesUiComponentImpl implements ServicesUiComponent {
    private final ServicesUiComponentImpl servicesUiComponentImpl = this;

    /**
     * Kept as a field, unlike the other APIs, because the error UI resolver is read directly
     * during injection rather than through a Provider.
     */
    private final CoreUiComponentApi coreUiComponentApi;

    private Provider<IServicesInteractor> provideServicesInteractorProvider;

    private Provider<IAccountInteractor> provideAccountInteractorProvider;

    private Provider<IRequestEcoSystemInteractor> provideRequestEcoSystemInteractorProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<ServicesViewModelFactory> provideServicesViewModelFactoryProvider;

    private ServicesUiComponentImpl(ServicesUiModule servicesUiModuleParam,
        ServicesComponentApi servicesComponentApiParam, AuthComponentApi authComponentApiParam,
        CoreUiComponentApi coreUiComponentApiParam,
        ServiceSuiteComponentApi serviceSuiteComponentApiParam, CoreComponentApi coreComponentApiParam) {
      this.coreUiComponentApi = coreUiComponentApiParam;

      // Runs from the constructor, so every provider field is set before any inject or provide
      // method can be called.
      initialize(servicesUiModuleParam, servicesComponentApiParam, authComponentApiParam, coreUiComponentApiParam, serviceSuiteComponentApiParam, coreComponentApiParam);

    }

    private void initialize(final ServicesUiModule servicesUiModuleParam,
        final ServicesComponentApi servicesComponentApiParam, final AuthComponentApi authComponentApiParam,
        final CoreUiComponentApi coreUiComponentApiParam,
        final ServiceSuiteComponentApi serviceSuiteComponentApiParam, final CoreComponentApi coreComponentApiParam) {
      // These four providers do not cache: each get() calls the upstream API again and returns
      // whatever it gives at that moment.
      this.provideServicesInteractorProvider = new ProvideServicesInteractorProvider(servicesComponentApiParam);
      this.provideAccountInteractorProvider = new ProvideAccountInteractorProvider(authComponentApiParam);
      this.provideRequestEcoSystemInteractorProvider = new ProvideRequestEcoSystemInteractorProvider(serviceSuiteComponentApiParam);
      this.provideSharedPreferencesProvider = new ProvideSharedPreferencesProvider(coreComponentApiParam);
      // The leaf providers must be assigned before this line, because create() captures their
      // references. DoubleCheck builds the factory lazily on the first get() and returns that same
      // object afterwards, so the leaf providers are consulted only once.
      this.provideServicesViewModelFactoryProvider = DoubleCheck.provider(ServicesUiModule_ProvideServicesViewModelFactoryFactory.create(servicesUiModuleParam, provideServicesInteractorProvider, provideAccountInteractorProvider, provideRequestEcoSystemInteractorProvider, provideSharedPreferencesProvider));
    }

    @Override
    public ServicesViewModelFactory provideServicesViewModelFactory() {
      // Returns the same cached instance that the inject methods hand to fragments.
      return provideServicesViewModelFactoryProvider.get();
    }

    @Override
    public void inject(ServiceConnectionFlowFragment fragment) {
      injectServiceConnectionFlowFragment(fragment);
    }

    @Override
    public void inject(ServiceConnectionManager serviceConnectionManager) {
      injectServiceConnectionManager(serviceConnectionManager);
    }

    /**
     * Intentionally empty body: this fragment type gets no members from this component, so calling
     * inject on it has no effect.
     */
    @Override
    public void inject(ServiceConnectionStatusFragment fragment) {
    }

    @Override
    public void inject(ConnectServiceFragment fragment) {
      injectConnectServiceFragment(fragment);
    }

    private ServiceConnectionFlowFragment injectServiceConnectionFlowFragment(
        ServiceConnectionFlowFragment instance) {
      // The fragment receives the shared cached factory, not a new one.
      ServiceConnectionFlowFragment_MembersInjector.injectViewModelFactory(instance, provideServicesViewModelFactoryProvider.get());
      return instance;
    }

    private ServiceConnectionManager injectServiceConnectionManager(
        ServiceConnectionManager instance) {
      ServiceConnectionManager_MembersInjector.injectViewModelFactory(instance, provideServicesViewModelFactoryProvider.get());
      // The resolver is fetched from coreUiComponentApi on every injection and never cached here;
      // a null result throws NullPointerException.
      ServiceConnectionManager_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    private ConnectServiceFragment injectConnectServiceFragment(ConnectServiceFragment instance) {
      ConnectServiceFragment_MembersInjector.injectViewModelFactory(instance, provideServicesViewModelFactoryProvider.get());
      // Same pattern as the manager: shared view model factory plus a freshly requested error
      // resolver.
      ConnectServiceFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    /**
     * Adapts the API's provide method to the Provider interface; it holds the API, not its result,
     * so the lookup is deferred until get().
     */
    private static final class ProvideServicesInteractorProvider implements Provider<IServicesInteractor> {
      private final ServicesComponentApi servicesComponentApi;

      ProvideServicesInteractorProvider(ServicesComponentApi servicesComponentApi) {
        this.servicesComponentApi = servicesComponentApi;
      }

      @Override
      public IServicesInteractor get() {
        // A null from the upstream API is turned into a NullPointerException here instead of
        // propagating into the view model factory.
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

    private static final class ProvideSharedPreferencesProvider implements Provider<SharedPreferences> {
      private final CoreComponentApi coreComponentApi;

      ProvideSharedPreferencesProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideSharedPreferences());
      }
    }
  }
}
