/*
 * Assembles the manager home screen's dependencies from eight upstream feature APIs and an
 * optional ManagerUiModule. It hands out one ManagerViewModelFactory per component, plus core UI
 * objects that are passed straight through. Callers fill the Builder, and build() checks it and
 * creates ManagerUiComponentImpl. That class wraps each upstream interactor accessor in a small
 * Provider, feeds all nine providers to the module's factory, and caches the result with
 * DoubleCheck. So provideManagerViewModelFactory() and every ManagerFlowFragment injection on the
 * same component share one instance, while error-resolver and feature-toggling lookups go to the
 * core UI API afresh on each call.
 */
package ru.evdenia.mobileapp.features.home_ui.manager.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi;
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardActivationInteractor;
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor;
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor;
import ru.evdenia.mobileapp.features.cards_ui.fragments.CompanyCardsFlowFragment;
import ru.evdenia.mobileapp.features.chat.di.ChatComponentApi;
import ru.evdenia.mobileapp.features.chat.model.interactor.IChatBotInteractor;
import ru.evdenia.mobileapp.features.companies.di.CompaniesComponentApi;
import ru.evdenia.mobileapp.features.companies.interactor.ICompaniesInteractor;
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.feature_toggling.model.interactor.IFeatureTogglingInteractor;
import ru.evdenia.mobileapp.features.home_ui.manager.fragment.ManagerFlowFragment;
import ru.evdenia.mobileapp.features.home_ui.manager.fragment.ManagerFlowFragment_MembersInjector;
import ru.evdenia.mobileapp.features.home_ui.manager.view_model.factory.ManagerViewModelFactory;
import ru.evdenia.mobileapp.features.locator.LocatorComponentApi;
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor;
import ru.evdenia.mobileapp.features.payments.di.remote.PaymentsComponentApi;
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor;
import ru.evdenia.mobileapp.features.services.di.ServicesComponentApi;
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor;

/**
 * The private constructor leaves builder() as the only way to obtain a component.
 */
public final class DaggerManagerUiComponent {
  private DaggerManagerUiComponent() {
  }

  /**
   * Each call returns a new, empty Builder, so separate callers never share half-filled state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each setter rejects null at once with a NullPointerException and returns the builder for
   * chaining; calling a setter twice keeps the last value. Fields stay set after build(), so one
   * builder can build several components, each with its own cached view model factory.
   */
  public static final class Builder {
    /**
     * Optional: when left unset, build() supplies a default ManagerUiModule.
     */
    private ManagerUiModule managerUiModule;

    private CompaniesComponentApi companiesComponentApi;

    private CardsComponentApi cardsComponentApi;

    private CoreUiComponentApi coreUiComponentApi;

    private AuthComponentApi authComponentApi;

    private ServicesComponentApi servicesComponentApi;

    private ChatComponentApi chatComponentApi;

    private LocatorComponentApi locatorComponentApi;

    private PaymentsComponentApi paymentsComponentApi;

    private Builder() {
    }

    /**
     * Lets a caller supply its own module instance; passing null throws here rather than falling
     * back to the default.
     */
    public Builder managerUiModule(ManagerUiModule managerUiModule) {
      this.managerUiModule = Preconditions.checkNotNull(managerUiModule);
      return this;
    }

    public Builder companiesComponentApi(CompaniesComponentApi companiesComponentApi) {
      this.companiesComponentApi = Preconditions.checkNotNull(companiesComponentApi);
      return this;
    }

    public Builder cardsComponentApi(CardsComponentApi cardsComponentApi) {
      this.cardsComponentApi = Preconditions.checkNotNull(cardsComponentApi);
      return this;
    }

    public Builder coreUiComponentApi(CoreUiComponentApi coreUiComponentApi) {
      this.coreUiComponentApi = Preconditions.checkNotNull(coreUiComponentApi);
      return this;
    }

    public Builder authComponentApi(AuthComponentApi authComponentApi) {
      this.authComponentApi = Preconditions.checkNotNull(authComponentApi);
      return this;
    }

    public Builder servicesComponentApi(ServicesComponentApi servicesComponentApi) {
      this.servicesComponentApi = Preconditions.checkNotNull(servicesComponentApi);
      return this;
    }

    public Builder chatComponentApi(ChatComponentApi chatComponentApi) {
      this.chatComponentApi = Preconditions.checkNotNull(chatComponentApi);
      return this;
    }

    public Builder locatorComponentApi(LocatorComponentApi locatorComponentApi) {
      this.locatorComponentApi = Preconditions.checkNotNull(locatorComponentApi);
      return this;
    }

    public Builder paymentsComponentApi(PaymentsComponentApi paymentsComponentApi) {
      this.paymentsComponentApi = Preconditions.checkNotNull(paymentsComponentApi);
      return this;
    }

    /**
     * The default module is filled in first, then the eight APIs are checked in a fixed order. The
     * first missing one throws IllegalStateException naming its class, so with both cards and chat
     * unset the error names CardsComponentApi.
     */
    public ManagerUiComponent build() {
      if (managerUiModule == null) {
        this.managerUiModule = new ManagerUiModule();
      }
      Preconditions.checkBuilderRequirement(companiesComponentApi, CompaniesComponentApi.class);
      Preconditions.checkBuilderRequirement(cardsComponentApi, CardsComponentApi.class);
      Preconditions.checkBuilderRequirement(coreUiComponentApi, CoreUiComponentApi.class);
      Preconditions.checkBuilderRequirement(authComponentApi, AuthComponentApi.class);
      Preconditions.checkBuilderRequirement(servicesComponentApi, ServicesComponentApi.class);
      Preconditions.checkBuilderRequirement(chatComponentApi, ChatComponentApi.class);
      Preconditions.checkBuilderRequirement(locatorComponentApi, LocatorComponentApi.class);
      Preconditions.checkBuilderRequirement(paymentsComponentApi, PaymentsComponentApi.class);
      return new ManagerUiComponentImpl(managerUiModule, companiesComponentApi, cardsComponentApi, coreUiComponentApi, authComponentApi, servicesComponentApi, chatComponentApi, locatorComponentApi, paymentsComponentApi);
    }
  }

  /**
   * Only coreUiComponentApi is kept as a field, because it is read on every error-resolver and
   * feature-toggling request. The other APIs are reachable only through the providers built in
   * initialize.
   */
  private static final class ManagerUiComponentImpl implements ManagerUiComponent {
    private final ManagerUiComponentImpl managerUiComponentImpl = this;

    private final CoreUiComponentApi coreUiComponentApi;

    private Provider<ICompaniesInteractor> provideCompaniesInteractorProvider;

    private Provider<IManagerCardsInteractor> provideManagerCardsInteractorProvider;

    private Provider<ICardActivationInteractor> provideCardActivationInteractorProvider;

    private Provider<IAccountInteractor> provideAccountInteractorProvider;

    private Provider<IEmployeeCardsInteractor> provideEmployeeCardsInteractorProvider;

    private Provider<IServicesInteractor> provideServicesInteractorProvider;

    private Provider<IChatBotInteractor> provideChatBotInteractorProvider;

    private Provider<ILocationPointsFilterInteractor> provideLocationPointsFilterInteractorProvider;

    private Provider<IActivePaymentsInteractor> provideActivePaymentsInteractorProvider;

    /**
     * The only binding here that is cached; all the other providers call upstream on every get().
     */
    private Provider<ManagerViewModelFactory> provideManagerViewModelFactoryProvider;

    private ManagerUiComponentImpl(ManagerUiModule managerUiModuleParam,
        CompaniesComponentApi companiesComponentApiParam, CardsComponentApi cardsComponentApiParam,
        CoreUiComponentApi coreUiComponentApiParam, AuthComponentApi authComponentApiParam,
        ServicesComponentApi servicesComponentApiParam, ChatComponentApi chatComponentApiParam,
        LocatorComponentApi locatorComponentApiParam,
        PaymentsComponentApi paymentsComponentApiParam) {

      this.coreUiComponentApi = coreUiComponentApiParam;
      initialize(managerUiModuleParam, companiesComponentApiParam, cardsComponentApiParam, coreUiComponentApiParam, authComponentApiParam, servicesComponentApiParam, chatComponentApiParam, locatorComponentApiParam, paymentsComponentApiParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ManagerUiModule managerUiModuleParam,
        final CompaniesComponentApi companiesComponentApiParam,
        final CardsComponentApi cardsComponentApiParam,
        final CoreUiComponentApi coreUiComponentApiParam,
        final AuthComponentApi authComponentApiParam,
        final ServicesComponentApi servicesComponentApiParam,
        final ChatComponentApi chatComponentApiParam,
        final LocatorComponentApi locatorComponentApiParam,
        final PaymentsComponentApi paymentsComponentApiParam) {

      // The providers are wired eagerly, but no upstream accessor runs until the first get(), so
      // building the component does not touch any interactor.
      this.provideCompaniesInteractorProvider = new ProvideCompaniesInteractorProvider(companiesComponentApiParam);
      // CardsComponentApi backs three providers here: manager cards, card activation and employee
      // cards.
      this.provideManagerCardsInteractorProvider = new ProvideManagerCardsInteractorProvider(cardsComponentApiParam);
      this.provideCardActivationInteractorProvider = new ProvideCardActivationInteractorProvider(cardsComponentApiParam);
      this.provideAccountInteractorProvider = new ProvideAccountInteractorProvider(authComponentApiParam);
      this.provideEmployeeCardsInteractorProvider = new ProvideEmployeeCardsInteractorProvider(cardsComponentApiParam);
      this.provideServicesInteractorProvider = new ProvideServicesInteractorProvider(servicesComponentApiParam);
      this.provideChatBotInteractorProvider = new ProvideChatBotInteractorProvider(chatComponentApiParam);
      this.provideLocationPointsFilterInteractorProvider = new ProvideLocationPointsFilterInteractorProvider(locatorComponentApiParam);
      this.provideActivePaymentsInteractorProvider = new ProvideActivePaymentsInteractorProvider(paymentsComponentApiParam);
      // DoubleCheck makes the first get() build the ManagerViewModelFactory, which pulls each of
      // the nine interactors once, and makes later calls return that same instance. The module
      // given to build() is the one whose method creates it.
      this.provideManagerViewModelFactoryProvider = DoubleCheck.provider(ManagerUiModule_ProvideManagerViewModelFactoryFactory.create(managerUiModuleParam, provideCompaniesInteractorProvider, provideManagerCardsInteractorProvider, provideCardActivationInteractorProvider, provideAccountInteractorProvider, provideEmployeeCardsInteractorProvider, provideServicesInteractorProvider, provideChatBotInteractorProvider, provideLocationPointsFilterInteractorProvider, provideActivePaymentsInteractorProvider));
    }

    @Override
    public ManagerViewModelFactory provideManagerViewModelFactory() {
      // The first call triggers all the interactor lookups. If one of them throws, for example on
      // a null upstream result, nothing is cached and the next call tries again.
      return provideManagerViewModelFactoryProvider.get();
    }

    @Override
    public ErrorUiResolver provideErrorUiResolver() {
      // Not cached: each call asks the core UI API again, and a null result throws
      // NullPointerException.
      return Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver());
    }

    @Override
    public IFeatureTogglingInteractor provideFeatureTogglingInteractor() {
      // Passed straight through from the core UI API, with the same per-call lookup and null check
      // as the error resolver.
      return Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideFeatureTogglingInteractor());
    }

    @Override
    public void inject(ManagerFlowFragment managerRepairServiceFragment) {
      // Fills both injected fields of the fragment; the returned instance is not needed here.
      injectManagerFlowFragment(managerRepairServiceFragment);
    }

    @Override
    public void inject(CompanyCardsFlowFragment companyCardsFlowFragment) {

    }

    /**
     * The view model factory argument is resolved and injected before the error resolver. If
     * factory creation throws, neither field is set; if the error resolver is null, the fragment
     * already holds the factory when the NullPointerException is raised.
     */
    private ManagerFlowFragment injectManagerFlowFragment(ManagerFlowFragment instance) {
      ManagerFlowFragment_MembersInjector.injectViewModelFactory(instance, provideManagerViewModelFactoryProvider.get());
      ManagerFlowFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    /**
     * Each provider class adapts one upstream accessor to Provider. It holds no cache, so every
     * get() calls the API again and turns a null result into a NullPointerException.
     */
    private static final class ProvideCompaniesInteractorProvider implements Provider<ICompaniesInteractor> {
      private final CompaniesComponentApi companiesComponentApi;

      ProvideCompaniesInteractorProvider(CompaniesComponentApi companiesComponentApi) {
        this.companiesComponentApi = companiesComponentApi;
      }

      @Override
      public ICompaniesInteractor get() {
        return Preconditions.checkNotNullFromComponent(companiesComponentApi.provideCompaniesInteractor());
      }
    }

    private static final class ProvideManagerCardsInteractorProvider implements Provider<IManagerCardsInteractor> {
      private final CardsComponentApi cardsComponentApi;

      ProvideManagerCardsInteractorProvider(CardsComponentApi cardsComponentApi) {
        this.cardsComponentApi = cardsComponentApi;
      }

      @Override
      public IManagerCardsInteractor get() {
        return Preconditions.checkNotNullFromComponent(cardsComponentApi.provideManagerCardsInteractor());
      }
    }

    /**
     * A second provider over the same CardsComponentApi, differing only in which accessor it
     * calls.
     */
    private static final class ProvideCardActivationInteractorProvider implements Provider<ICardActivationInteractor> {
      private final CardsComponentApi cardsComponentApi;

      ProvideCardActivationInteractorProvider(CardsComponentApi cardsComponentApi) {
        this.cardsComponentApi = cardsComponentApi;
      }

      @Override
      public ICardActivationInteractor get() {
        return Preconditions.checkNotNullFromComponent(cardsComponentApi.provideCardActivationInteractor());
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
     * The third provider backed by CardsComponentApi.
     */
    private static final class ProvideEmployeeCardsInteractorProvider implements Provider<IEmployeeCardsInteractor> {
      private final CardsComponentApi cardsComponentApi;

      ProvideEmployeeCardsInteractorProvider(CardsComponentApi cardsComponentApi) {
        this.cardsComponentApi = cardsComponentApi;
      }

      @Override
      public IEmployeeCardsInteractor get() {
        return Preconditions.checkNotNullFromComponent(cardsComponentApi.provideEmployeeCardsInteractor());
      }
    }

    private static final class ProvideServicesInteractorProvider implements Provider<IServicesInteractor> {
      private final ServicesComponentApi servicesComponentApi;

      ProvideServicesInteractorProvider(ServicesComponentApi servicesComponentApi) {
        this.servicesComponentApi = servicesComponentApi;
      }

      @Override
      public IServicesInteractor get() {
        return Preconditions.checkNotNullFromComponent(servicesComponentApi.provideServicesInteractor());
      }
    }

    private static final class ProvideChatBotInteractorProvider implements Provider<IChatBotInteractor> {
      private final ChatComponentApi chatComponentApi;

      ProvideChatBotInteractorProvider(ChatComponentApi chatComponentApi) {
        this.chatComponentApi = chatComponentApi;
      }

      @Override
      public IChatBotInteractor get() {
        return Preconditions.checkNotNullFromComponent(chatComponentApi.provideChatBotInteractor());
      }
    }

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

    /**
     * Supplies the last of the nine arguments passed to the view model factory.
     */
    private static final class ProvideActivePaymentsInteractorProvider implements Provider<IActivePaymentsInteractor> {
      private final PaymentsComponentApi paymentsComponentApi;

      ProvideActivePaymentsInteractorProvider(PaymentsComponentApi paymentsComponentApi) {
        this.paymentsComponentApi = paymentsComponentApi;
      }

      @Override
      public IActivePaymentsInteractor get() {
        return Preconditions.checkNotNullFromComponent(paymentsComponentApi.provideActivePaymentsInteractor());
      }
    }
  }
}
