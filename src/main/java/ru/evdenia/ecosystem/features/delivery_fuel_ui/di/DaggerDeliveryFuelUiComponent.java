/*
 * Builds the delivery-fuel UI graph that fills fields of the create-order and order-history
 * fragments. The Builder takes an optional UI module and four required upstream APIs; build
 * validates them, and the private implementation wires providers in its constructor. Interactor
 * lookups are adapters over the upstream APIs. The view-model factory provider is wrapped in
 * DoubleCheck, so every fragment injected by one component shares one factory. The error resolver,
 * by contrast, is fetched from the core UI API on each history-fragment injection, and the flow
 * fragment's inject leaves the fragment untouched.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.ecosystem.features.delivery_fuel.di.DeliveryFuelComponentApi;
import ru.evdenia.ecosystem.features.delivery_fuel.interactor.IDeliveryFuelInteractor;
import ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments.DeliveryFuelCreateOrderFragment;
import ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments.DeliveryFuelCreateOrderFragment_MembersInjector;
import ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments.DeliveryFuelFlowFragment;
import ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments.DeliveryFuelOrderHistoryFragment;
import ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments.DeliveryFuelOrderHistoryFragment_MembersInjector;
import ru.evdenia.ecosystem.features.delivery_fuel_ui.view_models.factory.DeliveryFuelViewModelFactory;
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi;
import ru.evdenia.mobileapp.features.requests.di.RequestsComponentApi;
import ru.evdenia.mobileapp.features.requests.model.interactor.IRequestsInteractor;

public final class DaggerDeliveryFuelUiComponent {
  private DaggerDeliveryFuelUiComponent() {
  }

  /**
   * Each call returns a fresh builder; every setter returns that same builder for chaining.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DeliveryFuelUiModule deliveryFuelUiModule;

    private AuthComponentApi authComponentApi;

    private CoreUiComponentApi coreUiComponentApi;

    private DeliveryFuelComponentApi deliveryFuelComponentApi;

    private RequestsComponentApi requestsComponentApi;

    private Builder() {
    }

    public Builder deliveryFuelUiModule(DeliveryFuelUiModule deliveryFuelUiModule) {
      // Null is rejected when set; to get the default module, skip this setter instead.
      this.deliveryFuelUiModule = Preconditions.checkNotNull(deliveryFuelUiModule);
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

    public Builder deliveryFuelComponentApi(DeliveryFuelComponentApi deliveryFuelComponentApi) {
      this.deliveryFuelComponentApi = Preconditions.checkNotNull(deliveryFuelComponentApi);
      return this;
    }

    public Builder requestsComponentApi(RequestsComponentApi requestsComponentApi) {
      this.requestsComponentApi = Preconditions.checkNotNull(requestsComponentApi);
      return this;
    }

    public DeliveryFuelUiComponent build() {
      // When no module was set, a default one comes from its no-arg constructor.
      if (deliveryFuelUiModule == null) {
        this.deliveryFuelUiModule = new DeliveryFuelUiModule();
      }
      // All four APIs are required and are checked in this order, so a builder given only auth and
      // core UI fails on the delivery-fuel check with IllegalStateException naming that class.
      Preconditions.checkBuilderRequirement(authComponentApi, AuthComponentApi.class);
      Preconditions.checkBuilderRequirement(coreUiComponentApi, CoreUiComponentApi.class);
      Preconditions.checkBuilderRequirement(deliveryFuelComponentApi, DeliveryFuelComponentApi.class);
      Preconditions.checkBuilderRequirement(requestsComponentApi, RequestsComponentApi.class);
      return new DeliveryFuelUiComponentImpl(deliveryFuelUiModule, authComponentApi, coreUiComponentApi, deliveryFuelComponentApi, requestsComponentApi);
    }
  }

  private static final class DeliveryFuelUiComponentImpl implements DeliveryFuelUiComponent {
    /**
     * Kept as a field because the history fragment's error resolver is read from it directly at
     * injection time, not through a provider.
     */
    private final CoreUiComponentApi coreUiComponentApi;

    private final DeliveryFuelUiComponentImpl deliveryFuelUiComponentImpl = this;

    private Provider<IDeliveryFuelInteractor> provideDeliveryFuelInteractorProvider;

    private Provider<IRequestsInteractor> provideRequestsInteractorProvider;

    private Provider<IAccountInteractor> provideAccountInteractorProvider;

    private Provider<DeliveryFuelViewModelFactory> provideDeliveryFuelViewModelFactoryProvider;

    private DeliveryFuelUiComponentImpl(DeliveryFuelUiModule deliveryFuelUiModuleParam,
        AuthComponentApi authComponentApiParam, CoreUiComponentApi coreUiComponentApiParam,
        DeliveryFuelComponentApi deliveryFuelComponentApiParam,
        RequestsComponentApi requestsComponentApiParam) {
      // Stored before initialize; initialize does not read it, but the history-fragment injection
      // does.
      this.coreUiComponentApi = coreUiComponentApiParam;
      initialize(deliveryFuelUiModuleParam, authComponentApiParam, coreUiComponentApiParam, deliveryFuelComponentApiParam, requestsComponentApiParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DeliveryFuelUiModule deliveryFuelUiModuleParam,
        final AuthComponentApi authComponentApiParam,
        final CoreUiComponentApi coreUiComponentApiParam,
        final DeliveryFuelComponentApi deliveryFuelComponentApiParam,
        final RequestsComponentApi requestsComponentApiParam) {
      // The three adapters are built before the factory provider that takes them as inputs.
      this.provideDeliveryFuelInteractorProvider = new ProvideDeliveryFuelInteractorProvider(deliveryFuelComponentApiParam);
      this.provideRequestsInteractorProvider = new ProvideRequestsInteractorProvider(requestsComponentApiParam);
      this.provideAccountInteractorProvider = new ProvideAccountInteractorProvider(authComponentApiParam);
      // DoubleCheck makes the first get build the view-model factory, pulling one interactor from
      // each adapter; later gets on this component return that same factory.
      this.provideDeliveryFuelViewModelFactoryProvider = DoubleCheck.provider(DeliveryFuelUiModule_ProvideDeliveryFuelViewModelFactoryFactory.create(deliveryFuelUiModuleParam, provideDeliveryFuelInteractorProvider, provideRequestsInteractorProvider, provideAccountInteractorProvider));
    }

    /**
     * Each public inject delegates to a private helper that sets the fragment's fields and returns
     * it; the returned instance is not used here.
     */
    @Override
    public void inject(DeliveryFuelCreateOrderFragment deliveryFuelCreateOrderFragment) {
      injectDeliveryFuelCreateOrderFragment(deliveryFuelCreateOrderFragment);
    }

    @Override
    public void inject(DeliveryFuelOrderHistoryFragment deliveryFuelOrderHistoryFragment) {
      injectDeliveryFuelOrderHistoryFragment(deliveryFuelOrderHistoryFragment);
    }

    /**
     * The flow fragment gets no fields from this component; the call returns without effect.
     */
    @Override
    public void inject(DeliveryFuelFlowFragment deliveryFuelFlowFragment) {
    }

    private DeliveryFuelCreateOrderFragment injectDeliveryFuelCreateOrderFragment(
        DeliveryFuelCreateOrderFragment instance) {
      // The first fragment injected, of either type, is what triggers creation of the factory and
      // the three upstream interactor lookups.
      DeliveryFuelCreateOrderFragment_MembersInjector.injectViewModelFactory(instance, provideDeliveryFuelViewModelFactoryProvider.get());
      return instance;
    }

    private DeliveryFuelOrderHistoryFragment injectDeliveryFuelOrderHistoryFragment(
        DeliveryFuelOrderHistoryFragment instance) {
      DeliveryFuelOrderHistoryFragment_MembersInjector.injectViewModelFactory(instance, provideDeliveryFuelViewModelFactoryProvider.get());
      // The error resolver is not memoized: each history-fragment injection asks the core UI API
      // again, and a null result throws NullPointerException.
      DeliveryFuelOrderHistoryFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    private static final class ProvideDeliveryFuelInteractorProvider implements Provider<IDeliveryFuelInteractor> {
      private final DeliveryFuelComponentApi deliveryFuelComponentApi;

      ProvideDeliveryFuelInteractorProvider(DeliveryFuelComponentApi deliveryFuelComponentApi) {
        this.deliveryFuelComponentApi = deliveryFuelComponentApi;
      }

      @Override
      public IDeliveryFuelInteractor get() {
        // Asks the delivery-fuel API on every get; a null interactor throws NullPointerException
        // instead of reaching the factory.
        return Preconditions.checkNotNullFromComponent(deliveryFuelComponentApi.provideDeliveryFuelInteractor());
      }
    }

    private static final class ProvideRequestsInteractorProvider implements Provider<IRequestsInteractor> {
      private final RequestsComponentApi requestsComponentApi;

      ProvideRequestsInteractorProvider(RequestsComponentApi requestsComponentApi) {
        this.requestsComponentApi = requestsComponentApi;
      }

      @Override
      public IRequestsInteractor get() {
        // Queries the requests API per get, with the same null check.
        return Preconditions.checkNotNullFromComponent(requestsComponentApi.provideRequestsInteractor());
      }
    }

    private static final class ProvideAccountInteractorProvider implements Provider<IAccountInteractor> {
      private final AuthComponentApi authComponentApi;

      ProvideAccountInteractorProvider(AuthComponentApi authComponentApi) {
        this.authComponentApi = authComponentApi;
      }

      @Override
      public IAccountInteractor get() {
        // Queries the auth API per get, with the same null check.
        return Preconditions.checkNotNullFromComponent(authComponentApi.provideAccountInteractor());
      }
    }
  }
}
