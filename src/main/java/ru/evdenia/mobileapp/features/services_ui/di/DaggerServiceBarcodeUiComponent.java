/*
 * Assembles the barcode screen's graph and injects ServiceBarcodeFragment. The Builder takes an
 * optional ServiceBarcodeUiModule and two required APIs, one for core UI and one for cards. The
 * component builds a memoized ServiceBarcodeViewModelFactory from an employee cards interactor
 * that it fetches from the cards API on demand. At each injection it writes that factory and an
 * error UI resolver, read from the core UI API, into the fragment.
 */
package ru.evdenia.mobileapp.features.services_ui.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi;
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor;
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi;
import ru.evdenia.mobileapp.features.services_ui.fragment.ServiceBarcodeFragment;
import ru.evdenia.mobileapp.features.services_ui.fragment.ServiceBarcodeFragment_MembersInjector;
import ru.evdenia.mobileapp.features.services_ui.view_model.factory.ServiceBarcodeViewModelFactory;

public final class DaggerServiceBarcodeUiComponent {
  private DaggerServiceBarcodeUiComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ServiceBarcodeUiModule serviceBarcodeUiModule;

    private CoreUiComponentApi coreUiComponentApi;

    private CardsComponentApi cardsComponentApi;

    private Builder() {
    }

    public Builder serviceBarcodeUiModule(ServiceBarcodeUiModule serviceBarcodeUiModule) {
      this.serviceBarcodeUiModule = Preconditions.checkNotNull(serviceBarcodeUiModule);
      return this;
    }

    public Builder coreUiComponentApi(CoreUiComponentApi coreUiComponentApi) {
      this.coreUiComponentApi = Preconditions.checkNotNull(coreUiComponentApi);
      return this;
    }

    public Builder cardsComponentApi(CardsComponentApi cardsComponentApi) {
      this.cardsComponentApi = Preconditions.checkNotNull(cardsComponentApi);
      return this;
    }

    /**
     * Without a module, a default one is made. A missing core UI API or cards API makes build
     * throw IllegalStateException naming the missing type, with core UI checked first.
     */
    public ServiceBarcodeUiComponent build() {
      if (serviceBarcodeUiModule == null) {
        this.serviceBarcodeUiModule = new ServiceBarcodeUiModule();
      }
      Preconditions.checkBuilderRequirement(coreUiComponentApi, CoreUiComponentApi.class);
      Preconditions.checkBuilderRequirement(cardsComponentApi, CardsComponentApi.class);
      return new ServiceBarcodeUiComponentImpl(serviceBarcodeUiModule, coreUiComponentApi, cardsComponentApi);
    }
  }

  private static final class ServiceBarcodeUiComponentImpl implements ServiceBarcodeUiComponent {
    private final ServiceBarcodeUiComponentImpl serviceBarcodeUiComponentImpl = this;

    /**
     * Only the core UI API is kept as a field, because injection reads the error resolver from it
     * directly rather than through a provider.
     */
    private final CoreUiComponentApi coreUiComponentApi;

    private Provider<IEmployeeCardsInteractor> provideEmployeeCardsInteractorProvider;

    private Provider<ServiceBarcodeViewModelFactory> provideServicesViewModelFactoryProvider;

    private ServiceBarcodeUiComponentImpl(ServiceBarcodeUiModule serviceBarcodeUiModuleParam,
        CoreUiComponentApi coreUiComponentApiParam, CardsComponentApi cardsComponentApiParam) {
      this.coreUiComponentApi = coreUiComponentApiParam;
      initialize(serviceBarcodeUiModuleParam, coreUiComponentApiParam, cardsComponentApiParam);

    }

    private void initialize(final ServiceBarcodeUiModule serviceBarcodeUiModuleParam,
        final CoreUiComponentApi coreUiComponentApiParam,
        final CardsComponentApi cardsComponentApiParam) {
      this.provideEmployeeCardsInteractorProvider = new ProvideEmployeeCardsInteractorProvider(cardsComponentApiParam);
      // DoubleCheck makes one view model factory per component. Every fragment injected by this
      // component therefore shares it, and the interactor is fetched only on the first get.
      this.provideServicesViewModelFactoryProvider = DoubleCheck.provider(ServiceBarcodeUiModule_ProvideServicesViewModelFactoryFactory.create(serviceBarcodeUiModuleParam, provideEmployeeCardsInteractorProvider));
    }

    @Override
    public void inject(ServiceBarcodeFragment serviceBarcodeFragment) {
      injectServiceBarcodeFragment(serviceBarcodeFragment);
    }

    /**
     * The view model factory is injected before the error resolver. The same instance is returned,
     * although inject discards it.
     */
    private ServiceBarcodeFragment injectServiceBarcodeFragment(
        ServiceBarcodeFragment instance) {
      ServiceBarcodeFragment_MembersInjector.injectViewModelFactory(instance, provideServicesViewModelFactoryProvider.get());
      // The resolver is requested from the core UI API on every injection, and a null answer
      // throws NullPointerException.
      ServiceBarcodeFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    private static final class ProvideEmployeeCardsInteractorProvider implements Provider<IEmployeeCardsInteractor> {
      private final CardsComponentApi cardsComponentApi;

      ProvideEmployeeCardsInteractorProvider(CardsComponentApi cardsComponentApi) {
        this.cardsComponentApi = cardsComponentApi;
      }

      @Override
      public IEmployeeCardsInteractor get() {
        // This runs only when the view model factory is first built, because the DoubleCheck
        // around that factory's provider caches the result.
        return Preconditions.checkNotNullFromComponent(cardsComponentApi.provideEmployeeCardsInteractor());
      }
    }
  }
}
