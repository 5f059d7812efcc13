/*
 * Builds the delivery-fuel dependency graph. The Builder collects an optional module and two
 * required upstream component APIs, and build validates them before handing them to the private
 * implementation. That implementation wires its providers once, in its constructor. Repository and
 * error-factory lookups go through small adapters that ask the upstream APIs on each get. The
 * interactor provider is wrapped in DoubleCheck, so the first provideDeliveryFuelInteractor call
 * creates the interactor and later calls on the same component return that instance.
 */
package ru.evdenia.ecosystem.features.delivery_fuel.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.ecosystem.features.delivery_fuel.interactor.IDeliveryFuelInteractor;
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;
import ru.evdenia.mobileapp.features.requests.di.RequestsComponentApi;
import ru.evdenia.mobileapp.features.requests.model.repository.IRequestsRepository;

public final class DaggerDeliveryFuelComponent {
  private DaggerDeliveryFuelComponent() {
  }

  /**
   * Each call returns a new, empty builder; its setters may be called in any order before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DeliveryFuelModule deliveryFuelModule;

    private RequestsComponentApi requestsComponentApi;

    private CoreComponentApi coreComponentApi;

    private Builder() {
    }

    public Builder deliveryFuelModule(DeliveryFuelModule deliveryFuelModule) {
      // Every setter rejects null at once through checkNotNull, so a null argument fails at the
      // call site instead of at build.
      this.deliveryFuelModule = Preconditions.checkNotNull(deliveryFuelModule);
      return this;
    }

    public Builder requestsComponentApi(RequestsComponentApi requestsComponentApi) {
      this.requestsComponentApi = Preconditions.checkNotNull(requestsComponentApi);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    public DeliveryFuelComponent build() {
      // The module is optional: when none was set, a default instance comes from its no-arg
      // constructor.
      if (deliveryFuelModule == null) {
        this.deliveryFuelModule = new DeliveryFuelModule();
      }
      // Both APIs are mandatory; checkBuilderRequirement throws IllegalStateException naming the
      // class of the first one that was never set.
      Preconditions.checkBuilderRequirement(requestsComponentApi, RequestsComponentApi.class);
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      return new DeliveryFuelComponentImpl(deliveryFuelModule, requestsComponentApi, coreComponentApi);
    }
  }

  private static final class DeliveryFuelComponentImpl implements DeliveryFuelComponent {
    private final DeliveryFuelComponentImpl deliveryFuelComponentImpl = this;

    private Provider<IRequestsRepository> provideRequestsRepositoryProvider;

    private Provider<ICommonErrorFactory> provideCommonErrorFactoryProvider;

    private Provider<IDeliveryFuelInteractor> provideDeliveryFuelInteractorProvider;

    private DeliveryFuelComponentImpl(DeliveryFuelModule deliveryFuelModuleParam,
        RequestsComponentApi requestsComponentApiParam,
        CoreComponentApi coreComponentApiParam) {
      initialize(deliveryFuelModuleParam, requestsComponentApiParam, coreComponentApiParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DeliveryFuelModule deliveryFuelModuleParam,
        final RequestsComponentApi requestsComponentApiParam,
        final CoreComponentApi coreComponentApiParam) {
      // The two adapters are created first because the interactor factory below takes them as
      // inputs; swapping the order would hand it null providers.
      this.provideRequestsRepositoryProvider = new ProvideRequestsRepositoryProvider(requestsComponentApiParam);
      this.provideCommonErrorFactoryProvider = new ProvideCommonErrorFactoryProvider(coreComponentApiParam);
      // DoubleCheck memoizes the factory, so the module method and both upstream lookups run only
      // on the first get.
      this.provideDeliveryFuelInteractorProvider = DoubleCheck.provider(DeliveryFuelModule_ProvideDeliveryFuelInteractorFactory.create(deliveryFuelModuleParam, provideRequestsRepositoryProvider, provideCommonErrorFactoryProvider));
    }

    @Override
    public IDeliveryFuelInteractor provideDeliveryFuelInteractor() {
      return provideDeliveryFuelInteractorProvider.get();
    }

    private static final class ProvideRequestsRepositoryProvider implements Provider<IRequestsRepository> {
      private final RequestsComponentApi requestsComponentApi;

      ProvideRequestsRepositoryProvider(RequestsComponentApi requestsComponentApi) {
        this.requestsComponentApi = requestsComponentApi;
      }

      @Override
      public IRequestsRepository get() {
        // Asks the requests API again on every get; checkNotNullFromComponent throws
        // NullPointerException if the API returns null.
        return Preconditions.checkNotNullFromComponent(requestsComponentApi.provideRequestsRepository());
      }
    }

    private static final class ProvideCommonErrorFactoryProvider implements Provider<ICommonErrorFactory> {
      private final CoreComponentApi coreComponentApi;

      ProvideCommonErrorFactoryProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public ICommonErrorFactory get() {
        // Same pattern as the repository adapter: the core API is queried per get, and a null
        // result throws.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideCommonErrorFactory());
      }
    }
  }
}
