/*
 * Wires the locator screens' view model factory and error resolver from a local module and eight
 * upstream feature APIs, then sets them on five fragment and bottom-sheet types on request.
 * Callers get a Builder, pass the required APIs (the module is optional) and call build(), which
 * checks them and hands them to a private component implementation. That implementation turns each
 * upstream interactor or preferences accessor into a Provider. It feeds twelve providers plus the
 * module into one Dagger DoubleCheck-cached provider of LocatorViewModelFactory. Each inject call
 * pulls that single factory instance and passes it to the target's members injector, so all
 * screens injected by one component share it.
 */
package ru.evdenia.mobileapp.features.home_ui.locator.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.driver.main.map.mapYandex.bottom_sheet.activePpayOrders.ActivePpayOrdersBottomSheet;
import ru.evdenia.mobileapp.driver.main.map.mapYandex.bottom_sheet.activePpayOrders.ActivePpayOrdersBottomSheet_MembersInjector;
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi;
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor;
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi;
import ru.evdenia.mobileapp.features.geo_objects.di.GeoObjectsComponentApi;
import ru.evdenia.mobileapp.features.geo_objects.model.interactor.IGeoObjectsInteractor;
import ru.evdenia.mobileapp.features.home_ui.IMapPointCardUiInteractor;
import ru.evdenia.mobileapp.features.home_ui.locator.HowActivatePpayBottomSheet;
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorExtendedFiltersFragment;
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorExtendedFiltersFragment_MembersInjector;
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorFragment;
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorFragment_MembersInjector;
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorMapSettingsBottomSheet;
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorMapSettingsBottomSheet_MembersInjector;
import ru.evdenia.mobileapp.features.home_ui.locator.PointInfoFragment;
import ru.evdenia.mobileapp.features.home_ui.locator.PointInfoFragment_MembersInjector;
import ru.evdenia.mobileapp.features.home_ui.locator.map.IMapSettingsUiInteractor;
import ru.evdenia.mobileapp.features.home_ui.locator.view_model.factory.LocatorViewModelFactory;
import ru.evdenia.mobileapp.features.locator.LocatorComponentApi;
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor;
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsInteractor;
import ru.evdenia.mobileapp.features.locator.preferences.ILocatorPreferences;
import ru.evdenia.mobileapp.features.payments.di.remote.PaymentsComponentApi;
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor;
import ru.evdenia.mobileapp.features.payments.model.interactor.IPaymentsInteractor;
import ru.evdenia.mobileapp.features.services.di.ServicesComponentApi;
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor;
import ru.evdenia.mobileapp.features.transactions.di.TransactionsComponentApi;
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor;

@SuppressWarnings("unused")
public final class DaggerLocatorUiComponent {
  /**
   * The private constructor leaves builder() as the only way in; this outer class holds no state
   * of its own.
   */
  private DaggerLocatorUiComponent() {
  }

  /**
   * Each call returns a fresh, empty Builder, so separate builds give independent components, each
   * with its own cached instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects dependencies across chained setter calls; calling a setter twice keeps the last
   * value, and nothing is checked as required until build().
   */
  public static final class Builder {
    /**
     * Optional: when left null, build() creates a default LocatorUiModule instead of failing.
     */
    private LocatorUiModule locatorUiModule;

    /**
     * Required, like every API field below it; if one is still unset when build() runs, build()
     * throws.
     */
    private LocatorComponentApi locatorComponentApi;

    private CardsComponentApi cardsComponentApi;

    private GeoObjectsComponentApi geoObjectsComponentApi;

    private AuthComponentApi authComponentApi;

    private CoreUiComponentApi coreUiComponentApi;

    private ServicesComponentApi servicesComponentApi;

    private PaymentsComponentApi paymentsComponentApi;

    private TransactionsComponentApi transactionsComponentApi;

    private Builder() {
    }

    public Builder locatorUiModule(LocatorUiModule locatorUiModule) {
      // Null is rejected here, at the call, with a NullPointerException rather than later in
      // build(), so passing null cannot clear a module set earlier.
      this.locatorUiModule = Preconditions.checkNotNull(locatorUiModule);
      return this;
    }

    public Builder locatorComponentApi(LocatorComponentApi locatorComponentApi) {
      this.locatorComponentApi = Preconditions.checkNotNull(locatorComponentApi);
      return this;
    }

    public Builder cardsComponentApi(CardsComponentApi cardsComponentApi) {
      this.cardsComponentApi = Preconditions.checkNotNull(cardsComponentApi);
      return this;
    }

    public Builder geoObjectsComponentApi(GeoObjectsComponentApi geoObjectsComponentApi) {
      this.geoObjectsComponentApi = Preconditions.checkNotNull(geoObjectsComponentApi);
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

    public Builder servicesComponentApi(ServicesComponentApi servicesComponentApi) {
      this.servicesComponentApi = Preconditions.checkNotNull(servicesComponentApi);
      return this;
    }

    public Builder paymentsComponentApi(PaymentsComponentApi paymentsComponentApi) {
      this.paymentsComponentApi = Preconditions.checkNotNull(paymentsComponentApi);
      return this;
    }

    public Builder transactionsComponentApi(TransactionsComponentApi transactionsComponentApi) {
      this.transactionsComponentApi = Preconditions.checkNotNull(transactionsComponentApi);
      return this;
    }

    public LocatorUiComponent build() {
      // Substituting a default module here is what makes locatorUiModule(...) optional; a module
      // passed in explicitly takes precedence.
      if (locatorUiModule == null) {
        this.locatorUiModule = new LocatorUiModule();
      }
      // Each check throws IllegalStateException naming the missing class; the checks run in this
      // order, so if several APIs are missing only the first one found (the locator API first) is
      // reported.
      Preconditions.checkBuilderRequirement(locatorComponentApi, LocatorComponentApi.class);
      Preconditions.checkBuilderRequirement(cardsComponentApi, CardsComponentApi.class);
      Preconditions.checkBuilderRequirement(geoObjectsComponentApi, GeoObjectsComponentApi.class);
      Preconditions.checkBuilderRequirement(authComponentApi, AuthComponentApi.class);
      Preconditions.checkBuilderRequirement(coreUiComponentApi, CoreUiComponentApi.class);
      Preconditions.checkBuilderRequirement(servicesComponentApi, ServicesComponentApi.class);
      Preconditions.checkBuilderRequirement(paymentsComponentApi, PaymentsComponentApi.class);
      Preconditions.checkBuilderRequirement(transactionsComponentApi, TransactionsComponentApi.class);
      // Argument order must match the implementation constructor. The same references are handed
      // over, so setter calls made on this Builder afterwards do not change the component already
      // returned.
      return new LocatorUiComponentImpl(locatorUiModule, locatorComponentApi, cardsComponentApi, geoObjectsComponentApi, authComponentApi, coreUiComponentApi, servicesComponentApi, paymentsComponentApi, transactionsComponentApi);
    }
  }

  /**
   * Holds one provider per dependency of the view model factory. The three built with DoubleCheck
   * cache their first result for the component's lifetime, while the API-backed providers ask
   * their upstream API again on every get().
   */
  private static final class LocatorUiComponentImpl implements LocatorUiComponent {
    private final LocatorUiComponentImpl locatorUiComponentImpl = this;

    /**
     * Created from the module rather than an upstream API, and cached per component by
     * DoubleCheck.
     */
    private Provider<IMapSettingsUiInteractor> provideMapSettingsUiInteractorProvider;

    private Provider<ILocationPointsInteractor> provideLocationPointsInteractorProvider;

    private Provider<ILocationPointsFilterInteractor> provideLocationPointsFilterInteractorProvider;

    private Provider<IEmployeeCardsInteractor> provideEmployeeCardsInteractorProvider;

    private Provider<IGeoObjectsInteractor> provideGeoObjectsInteractorProvider;

    private Provider<IAccountInteractor> provideAccountInteractorProvider;

    private Provider<IMapPointCardUiInteractor> provideMapPointCardUiInteractorProvider;

    private Provider<IServicesInteractor> provideServicesInteractorProvider;

    private Provider<IActivePaymentsInteractor> provideActivePaymentsInteractorProvider;

    private Provider<IPaymentsInteractor> providePaymentsInteractorProvider;

    private Provider<IEmployeeTransactionsInteractor> provideEmployeeTransactionsInteractorProvider;

    private Provider<ILocatorPreferences> provideLocatorPreferencesProvider;

    private Provider<LocatorViewModelFactory> provideLocatorViewModelFactoryProvider;

    /**
     * Kept as a field, unlike the other APIs, because injectPointInfoFragment reads the error
     * resolver from it directly at injection time rather than through a provider.
     */
    private final CoreUiComponentApi coreUiComponentApi;

    private LocatorUiComponentImpl(LocatorUiModule locatorUiModuleParam,
        LocatorComponentApi locatorComponentApiParam, CardsComponentApi cardsComponentApiParam,
        GeoObjectsComponentApi geoObjectsComponentApiParam, AuthComponentApi authComponentApiParam,
        CoreUiComponentApi coreUiComponentApiParam, ServicesComponentApi servicesComponentApiParam,
        PaymentsComponentApi paymentsComponentApiParam,
        TransactionsComponentApi transactionsComponentApiParam) {

      this.coreUiComponentApi = coreUiComponentApiParam;
      // initialize assigns every provider field; the inject methods rely on all of them being
      // non-null once the constructor returns.
      initialize(locatorUiModuleParam, locatorComponentApiParam, cardsComponentApiParam, geoObjectsComponentApiParam, authComponentApiParam, coreUiComponentApiParam, servicesComponentApiParam, paymentsComponentApiParam, transactionsComponentApiParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final LocatorUiModule locatorUiModuleParam,
        final LocatorComponentApi locatorComponentApiParam,
        final CardsComponentApi cardsComponentApiParam,
        final GeoObjectsComponentApi geoObjectsComponentApiParam,
        final AuthComponentApi authComponentApiParam,
        final CoreUiComponentApi coreUiComponentApiParam,
        final ServicesComponentApi servicesComponentApiParam,
        final PaymentsComponentApi paymentsComponentApiParam,
        final TransactionsComponentApi transactionsComponentApiParam) {

      // DoubleCheck wraps the module factory so the map settings UI interactor is created at most
      // once per component, even on concurrent first access, and that one instance reaches the
      // view model factory.
      this.provideMapSettingsUiInteractorProvider = DoubleCheck.provider(LocatorUiModule_ProvideMapSettingsUiInteractorFactory.create(locatorUiModuleParam));

      // Plain adapter with no caching; whether repeated calls return the same interactor depends
      // on the locator API.
      this.provideLocationPointsInteractorProvider = new ProvideLocationPointsInteractorProvider(locatorComponentApiParam);

      this.provideLocationPointsFilterInteractorProvider = new ProvideLocationPointsFilterInteractorProvider(locatorComponentApiParam);

      this.provideEmployeeCardsInteractorProvider = new ProvideEmployeeCardsInteractorProvider(cardsComponentApiParam);

      this.provideGeoObjectsInteractorProvider = new ProvideGeoObjectsInteractorProvider(geoObjectsComponentApiParam);

      this.provideAccountInteractorProvider = new ProvideAccountInteractorProvider(authComponentApiParam);

      // The second module-made dependency, cached the same way as the map settings interactor.
      this.provideMapPointCardUiInteractorProvider = DoubleCheck.provider(LocatorUiModule_ProvideMapPointCardUiInteractorFactory.create(locatorUiModuleParam));

      this.provideServicesInteractorProvider = new ProvideServicesInteractorProvider(servicesComponentApiParam);

      // The payments API backs two separate providers here and on the next assignment, one per
      // interactor type.
      this.provideActivePaymentsInteractorProvider = new ProvideActivePaymentsInteractorProvider(paymentsComponentApiParam);

      this.providePaymentsInteractorProvider = new ProvidePaymentsInteractorProvider(paymentsComponentApiParam);

      this.provideEmployeeTransactionsInteractorProvider = new ProvideEmployeeTransactionsInteractorProvider(transactionsComponentApiParam);

      // The third provider over the locator API, after the points and points filter providers.
      this.provideLocatorPreferencesProvider = new ProvideLocatorPreferencesProvider(locatorComponentApiParam);

      // Must stay last: it reads the twelve provider fields assigned above, and moving it earlier
      // would pass null providers into the factory. DoubleCheck delays building
      // LocatorViewModelFactory until the first inject call and then reuses that instance for this
      // component.
      this.provideLocatorViewModelFactoryProvider = DoubleCheck.provider(LocatorUiModule_ProvideLocatorViewModelFactoryFactory.create(locatorUiModuleParam, provideMapSettingsUiInteractorProvider, provideLocationPointsInteractorProvider, provideLocationPointsFilterInteractorProvider, provideEmployeeCardsInteractorProvider, provideGeoObjectsInteractorProvider, provideAccountInteractorProvider, provideMapPointCardUiInteractorProvider, provideServicesInteractorProvider, provideActivePaymentsInteractorProvider, providePaymentsInteractorProvider, provideEmployeeTransactionsInteractorProvider, provideLocatorPreferencesProvider));
    }

    @Override
    public void inject(LocatorMapSettingsBottomSheet fragment) {
      // Delegates to the private helper; the helper returns the instance, and that return value is
      // dropped here.
      injectLocatorMapSettingsBottomSheet(fragment);
    }

    @Override
    public void inject(LocatorFragment fragment) {
      injectLocatorFragment(fragment);
    }

    @Override
    public void inject(LocatorExtendedFiltersFragment locatorExtendedFiltersFragment) {
      injectLocatorExtendedFiltersFragment(locatorExtendedFiltersFragment);
    }

    @Override
    public void inject(PointInfoFragment pointInfoFragment) {
      injectPointInfoFragment(pointInfoFragment);
    }

    @Override
    public void inject(ActivePpayOrdersBottomSheet fragment) {
      // This sheet sits in the driver map package yet receives the same locator view model factory
      // as the locator screens.
      injectActivePpayOrdersBottomSheet(fragment);
    }

    @Override
    public void inject(HowActivatePpayBottomSheet howActivatePpayBottomSheet) {
    }

    private LocatorMapSettingsBottomSheet injectLocatorMapSettingsBottomSheet(
        LocatorMapSettingsBottomSheet instance) {
      // After the first call, get() returns the cached factory, so this sheet holds the same
      // object as every other screen injected by this component.
      LocatorMapSettingsBottomSheet_MembersInjector.injectViewModelFactory(instance, provideLocatorViewModelFactoryProvider.get());
      return instance;
    }

    private LocatorFragment injectLocatorFragment(LocatorFragment instance) {
      // The members injector method name differs from the other screens' (LocatorViewModelFactory
      // versus ViewModelFactory), but the value is the same shared factory.
      LocatorFragment_MembersInjector.injectLocatorViewModelFactory(instance, provideLocatorViewModelFactoryProvider.get());
      return instance;
    }

    private LocatorExtendedFiltersFragment injectLocatorExtendedFiltersFragment(
        LocatorExtendedFiltersFragment instance) {
      LocatorExtendedFiltersFragment_MembersInjector.injectViewModelFactory(instance, provideLocatorViewModelFactoryProvider.get());
      return instance;
    }

    private PointInfoFragment injectPointInfoFragment(PointInfoFragment instance) {
      PointInfoFragment_MembersInjector.injectLocatorViewModelFactory(instance, provideLocatorViewModelFactoryProvider.get());
      // Unlike the factory, the error resolver is requested from the core UI API on each injection
      // and is not cached here; a null result throws NullPointerException through
      // checkNotNullFromComponent. The factory is set first, then the resolver.
      PointInfoFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    private ActivePpayOrdersBottomSheet injectActivePpayOrdersBottomSheet(
        ActivePpayOrdersBottomSheet instance) {
      ActivePpayOrdersBottomSheet_MembersInjector.injectViewModelFactory(instance, provideLocatorViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Adapts one LocatorComponentApi accessor to Provider; being static, it keeps only the API
     * reference and not the enclosing component.
     */
    private static final class ProvideLocationPointsInteractorProvider implements Provider<ILocationPointsInteractor> {
      private final LocatorComponentApi locatorComponentApi;

      ProvideLocationPointsInteractorProvider(LocatorComponentApi locatorComponentApi) {
        this.locatorComponentApi = locatorComponentApi;
      }

      @Override
      public ILocationPointsInteractor get() {
        // checkNotNullFromComponent throws NullPointerException if the upstream API returns null,
        // so consumers of this provider never receive null.
        return Preconditions.checkNotNullFromComponent(locatorComponentApi.provideLocationPointsInteractor());
      }
    }

    private static final class ProvideLocationPointsFilterInteractorProvider implements Provider<ILocationPointsFilterInteractor> {
      private final LocatorComponentApi locatorComponentApi;

      ProvideLocationPointsFilterInteractorProvider(LocatorComponentApi locatorComponentApi) {
        this.locatorComponentApi = locatorComponentApi;
      }

      @Override
      public ILocationPointsFilterInteractor get() {
        // Same locator API object as the points provider, read through a different accessor.
        return Preconditions.checkNotNullFromComponent(locatorComponentApi.provideLocationPointsFilterInteractor());
      }
    }

    private static final class ProvideEmployeeCardsInteractorProvider implements Provider<IEmployeeCardsInteractor> {
      private final CardsComponentApi cardsComponentApi;

      ProvideEmployeeCardsInteractorProvider(CardsComponentApi cardsComponentApi) {
        this.cardsComponentApi = cardsComponentApi;
      }

      @Override
      public IEmployeeCardsInteractor get() {
        // Calls the cards API on every get(); the view model factory provider decides how often
        // that happens.
        return Preconditions.checkNotNullFromComponent(cardsComponentApi.provideEmployeeCardsInteractor());
      }
    }

    private static final class ProvideGeoObjectsInteractorProvider implements Provider<IGeoObjectsInteractor> {
      private final GeoObjectsComponentApi geoObjectsComponentApi;

      ProvideGeoObjectsInteractorProvider(GeoObjectsComponentApi geoObjectsComponentApi) {
        this.geoObjectsComponentApi = geoObjectsComponentApi;
      }

      @Override
      public IGeoObjectsInteractor get() {
        // Null from the geo objects API fails here rather than inside the view model factory.
        return Preconditions.checkNotNullFromComponent(geoObjectsComponentApi.provideGeoObjectsInteractor());
      }
    }

    private static final class ProvideAccountInteractorProvider implements Provider<IAccountInteractor> {
      private final AuthComponentApi authComponentApi;

      ProvideAccountInteractorProvider(AuthComponentApi authComponentApi) {
        this.authComponentApi = authComponentApi;
      }

      @Override
      public IAccountInteractor get() {
        // Reads the account interactor from the auth API each time get() runs.
        return Preconditions.checkNotNullFromComponent(authComponentApi.provideAccountInteractor());
      }
    }

    private static final class ProvideServicesInteractorProvider implements Provider<IServicesInteractor> {
      private final ServicesComponentApi servicesComponentApi;

      ProvideServicesInteractorProvider(ServicesComponentApi servicesComponentApi) {
        this.servicesComponentApi = servicesComponentApi;
      }

      @Override
      public IServicesInteractor get() {
        // Null check and delegation follow the same pattern as every adapter in this class.
        return Preconditions.checkNotNullFromComponent(servicesComponentApi.provideServicesInteractor());
      }
    }

    private static final class ProvideActivePaymentsInteractorProvider implements Provider<IActivePaymentsInteractor> {
      private final PaymentsComponentApi paymentsComponentApi;

      ProvideActivePaymentsInteractorProvider(PaymentsComponentApi paymentsComponentApi) {
        this.paymentsComponentApi = paymentsComponentApi;
      }

      @Override
      public IActivePaymentsInteractor get() {
        // Shares the payments API instance with ProvidePaymentsInteractorProvider; the two differ
        // only in the accessor called.
        return Preconditions.checkNotNullFromComponent(paymentsComponentApi.provideActivePaymentsInteractor());
      }
    }

    private static final class ProvidePaymentsInteractorProvider implements Provider<IPaymentsInteractor> {
      private final PaymentsComponentApi paymentsComponentApi;

      ProvidePaymentsInteractorProvider(PaymentsComponentApi paymentsComponentApi) {
        this.paymentsComponentApi = paymentsComponentApi;
      }

      @Override
      public IPaymentsInteractor get() {
        // Returns the general payments interactor from the same payments API as the active
        // payments adapter.
        return Preconditions.checkNotNullFromComponent(paymentsComponentApi.providePaymentsInteractor());
      }
    }

    private static final class ProvideEmployeeTransactionsInteractorProvider implements Provider<IEmployeeTransactionsInteractor> {
      private final TransactionsComponentApi transactionsComponentApi;

      ProvideEmployeeTransactionsInteractorProvider(
          TransactionsComponentApi transactionsComponentApi) {
        this.transactionsComponentApi = transactionsComponentApi;
      }

      @Override
      public IEmployeeTransactionsInteractor get() {
        // Reads the employee transactions interactor from the transactions API; null fails with
        // NullPointerException.
        return Preconditions.checkNotNullFromComponent(transactionsComponentApi.provideEmployeeTransactionsInteractor());
      }
    }

    private static final class ProvideLocatorPreferencesProvider implements Provider<ILocatorPreferences> {
      private final LocatorComponentApi locatorComponentApi;

      ProvideLocatorPreferencesProvider(LocatorComponentApi locatorComponentApi) {
        this.locatorComponentApi = locatorComponentApi;
      }

      @Override
      public ILocatorPreferences get() {
        // Preferences come from the locator API, the same object behind the points and points
        // filter adapters.
        return Preconditions.checkNotNullFromComponent(locatorComponentApi.provideLocatorPreferences());
      }
    }
  }
}
