/*
 * Supplies the payments UI screens with their dependencies. A Builder collects five required
 * upstream component APIs and an optional PaymentsUiModule, and build() validates them and creates
 * PaymentsUiComponentImpl. The implementation wraps each upstream interactor lookup in a small
 * Provider that calls the matching API and rejects null, then passes all eight providers into one
 * DoubleCheck-wrapped ViewModelProvider.Factory provider. Each inject method hands a fragment or
 * bottom sheet to a private helper that sets its view-model factory and, for some screens, an
 * ErrorUiResolver fetched from CoreUiComponentApi at that moment. Callers must set the APIs and
 * call build() before any inject call is possible.
 */
package ru.evdenia.mobileapp.features.payments_ui.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor;
import ru.evdenia.mobileapp.features.auth.model.interactor.IBiometricInteractor;
import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi;
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor;
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.map.di.MapComponentApi;
import ru.evdenia.mobileapp.features.map.model.interactor.IMapInteractor;
import ru.evdenia.mobileapp.features.payments.di.local.IPaymentsPreferences;
import ru.evdenia.mobileapp.features.payments.di.remote.PaymentsComponentApi;
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor;
import ru.evdenia.mobileapp.features.payments.model.interactor.IPaymentsInteractor;
import ru.evdenia.mobileapp.features.payments_ui.PaymentsBottomSheetFlow;
import ru.evdenia.mobileapp.features.payments_ui.PaymentsBottomSheetFlow_MembersInjector;
import ru.evdenia.mobileapp.features.payments_ui.fragment.CreateOrderFragment;
import ru.evdenia.mobileapp.features.payments_ui.fragment.CreateOrderFragment_MembersInjector;
import ru.evdenia.mobileapp.features.payments_ui.fragment.PaymentsCardLimitsFragment;
import ru.evdenia.mobileapp.features.payments_ui.fragment.PaymentsCardLimitsFragment_MembersInjector;
import ru.evdenia.mobileapp.features.payments_ui.fragment.PaymentsCheckPinFragment;
import ru.evdenia.mobileapp.features.payments_ui.fragment.PaymentsCheckPinFragment_MembersInjector;
import ru.evdenia.mobileapp.features.payments_ui.fragment.PaymentsSelectCardFragment;
import ru.evdenia.mobileapp.features.payments_ui.fragment.PaymentsSelectCardFragment_MembersInjector;
import ru.evdenia.mobileapp.features.payments_ui.fragment.barcode.PaymentsIncreasedBarcodeBottomSheet;
import ru.evdenia.mobileapp.features.payments_ui.fragment.barcode.PaymentsResultsBottomSheet;
import ru.evdenia.mobileapp.features.payments_ui.fragment.barcode.PaymentsResultsBottomSheet_MembersInjector;
import ru.evdenia.mobileapp.features.payments_ui.fragment.barcode.ShowBarcodeFragment;
import ru.evdenia.mobileapp.features.payments_ui.fragment.barcode.ShowBarcodeFragment_MembersInjector;
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.FullFuelTankSettingsBottomSheet;
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.FullFuelTankSettingsBottomSheet_MembersInjector;
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.PaymentsConfigurationWarnings;
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.PaymentsConfigurationWarnings_MembersInjector;
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.PaymentsConfirmOrderConfigurationFragment;
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.PaymentsConfirmOrderConfigurationFragment_MembersInjector;
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.PaymentsSelectAmountFragment;
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.PaymentsSelectAmountFragment_MembersInjector;
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.PaymentsSelectColumnFragment;
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.PaymentsSelectColumnFragment_MembersInjector;
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.PaymentsSelectServiceFragment;
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.PaymentsSelectServiceFragment_MembersInjector;
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.ShowTrkOrderFragment;
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.ShowTrkOrderFragment_MembersInjector;
import ru.evdenia.mobileapp.features.transactions.di.TransactionsComponentApi;
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor;

/**
 * Entry point for building the payments UI component; the only way in is the static builder(),
 * since the class itself cannot be instantiated.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerPaymentsUiComponent {
  // Private so the class serves only as a holder for builder() and the nested types.
  private DaggerPaymentsUiComponent() {
  }

  // Each call returns a fresh Builder with every field null, so two components built from separate
  // builders share no setter state.
  public static Builder builder() {
    return new Builder();
  }

  // Setters may be called in any order and repeated; the last value set wins. Each setter rejects
  // null immediately with a NullPointerException from checkNotNull, rather than deferring the
  // failure to build().
  public static final class Builder {
    /**
     * Optional: when left unset, build() substitutes a default PaymentsUiModule. The five API
     * fields below have no default and must all be set.
     */
    private PaymentsUiModule paymentsUiModule;

    private PaymentsComponentApi paymentsComponentApi;

    private TransactionsComponentApi transactionsComponentApi;

    private CardsComponentApi cardsComponentApi;

    private CoreUiComponentApi coreUiComponentApi;

    private MapComponentApi mapComponentApi;

    private Builder() {
    }

    /**
     * Lets a caller supply its own module instance. The module is handed to the view-model
     * factory's provider, so the value given here decides how that factory is created.
     */
    public Builder paymentsUiModule(PaymentsUiModule paymentsUiModule) {
      this.paymentsUiModule = Preconditions.checkNotNull(paymentsUiModule);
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

    public Builder cardsComponentApi(CardsComponentApi cardsComponentApi) {
      this.cardsComponentApi = Preconditions.checkNotNull(cardsComponentApi);
      return this;
    }

    public Builder coreUiComponentApi(CoreUiComponentApi coreUiComponentApi) {
      this.coreUiComponentApi = Preconditions.checkNotNull(coreUiComponentApi);
      return this;
    }

    public Builder mapComponentApi(MapComponentApi mapComponentApi) {
      this.mapComponentApi = Preconditions.checkNotNull(mapComponentApi);
      return this;
    }

    /**
     * Validation happens in a fixed order: the module is defaulted first, then the five APIs are
     * checked one by one, and the first missing one aborts with an IllegalStateException naming
     * its class. For example, if only paymentsComponentApi and coreUiComponentApi were set, the
     * check on transactionsComponentApi fails first, and cards and map are never reached.
     */
    public PaymentsUiComponent build() {
      if (paymentsUiModule == null) {
        // The default is stored in the builder field itself, so calling build() again on the same
        // builder reuses this one module instance instead of creating another.
        this.paymentsUiModule = new PaymentsUiModule();
      }
      Preconditions.checkBuilderRequirement(paymentsComponentApi, PaymentsComponentApi.class);
      Preconditions.checkBuilderRequirement(transactionsComponentApi, TransactionsComponentApi.class);
      Preconditions.checkBuilderRequirement(cardsComponentApi, CardsComponentApi.class);
      Preconditions.checkBuilderRequirement(coreUiComponentApi, CoreUiComponentApi.class);
      Preconditions.checkBuilderRequirement(mapComponentApi, MapComponentApi.class);
      // Every build() call creates a new component, so the memoized view-model factory is per
      // component, not shared between components built separately.
      return new PaymentsUiComponentImpl(paymentsUiModule, paymentsComponentApi, transactionsComponentApi, cardsComponentApi, coreUiComponentApi, mapComponentApi);
    }
  }

  // Holds the provider graph for one component. Only the payments and core-UI APIs are kept as
  // fields for direct lookups; the other three APIs survive only inside the providers created in
  // initialize().
  private static final class PaymentsUiComponentImpl implements PaymentsUiComponent {
    private final PaymentsComponentApi paymentsComponentApi;

    private final PaymentsUiComponentImpl paymentsUiComponentImpl = this;

    /**
     * The provider fields are assigned in initialize() rather than at declaration. They are null
     * until the constructor's call to initialize() returns, so nothing may read them earlier.
     */
    private Provider<IAuthInteractor> provideAuthInteractorProvider;

    private Provider<IPaymentsInteractor> providePaymentsInteractorProvider;

    private Provider<IActivePaymentsInteractor> provideActivePaymentsInteractorProvider;

    private Provider<IEmployeeTransactionsInteractor> provideEmployeeTransactionsInteractorProvider;

    private Provider<IEmployeeCardsInteractor> provideEmployeeCardsInteractorProvider;

    private Provider<IPaymentsPreferences> providePaymentsPreferencesProvider;

    private Provider<IBiometricInteractor> provideBiometricInteractorProvider;

    private Provider<IMapInteractor> provideMapInteractorProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() builds the factory and every later get() returns
     * that same object. Every screen injected by this component therefore shares one
     * ViewModelProvider.Factory.
     */
    private Provider<ViewModelProvider.Factory> providePaymentsViewModelFactoryProvider;

    /**
     * Kept so that the ErrorUiResolver can be requested directly on each injection and on each
     * provideErrorUiResolver() call.
     */
    private final CoreUiComponentApi coreUiComponentApi;

    /**
     * The two stored APIs are assigned before initialize() runs. All parameters arrive already
     * null-checked by Builder.build().
     */
    private PaymentsUiComponentImpl(PaymentsUiModule paymentsUiModuleParam,
        PaymentsComponentApi paymentsComponentApiParam,
        TransactionsComponentApi transactionsComponentApiParam,
        CardsComponentApi cardsComponentApiParam, CoreUiComponentApi coreUiComponentApiParam,
        MapComponentApi mapComponentApiParam) {
      this.paymentsComponentApi = paymentsComponentApiParam;
      this.coreUiComponentApi = coreUiComponentApiParam;
      initialize(paymentsUiModuleParam, paymentsComponentApiParam, transactionsComponentApiParam, cardsComponentApiParam, coreUiComponentApiParam, mapComponentApiParam);
    }

    /**
     * Constructing the upstream providers calls none of the upstream APIs; each lookup happens
     * only when that provider's get() runs. The factory provider is built last because it takes
     * the other eight provider objects as arguments, not their current values.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PaymentsUiModule paymentsUiModuleParam,
        final PaymentsComponentApi paymentsComponentApiParam,
        final TransactionsComponentApi transactionsComponentApiParam,
        final CardsComponentApi cardsComponentApiParam, final CoreUiComponentApi coreUiComponentApiParam,
        final MapComponentApi mapComponentApiParam) {
      this.provideAuthInteractorProvider = new ProvideAuthInteractorProvider(paymentsComponentApiParam);
      this.providePaymentsInteractorProvider = new ProvidePaymentsInteractorProvider(paymentsComponentApiParam);
      this.provideActivePaymentsInteractorProvider = new ProvideActivePaymentsInteractorProvider(paymentsComponentApiParam);
      this.provideEmployeeTransactionsInteractorProvider = new ProvideEmployeeTransactionsInteractorProvider(transactionsComponentApiParam);
      this.provideEmployeeCardsInteractorProvider = new ProvideEmployeeCardsInteractorProvider(cardsComponentApiParam);
      // The payments preferences are obtained from the core-UI API, not from the payments API.
      this.providePaymentsPreferencesProvider = new ProvidePaymentsPreferencesProvider(coreUiComponentApiParam);
      // The biometric interactor comes from the payments API, as do the auth, payments and
      // active-payments interactors.
      this.provideBiometricInteractorProvider = new ProvideBiometricInteractorProvider(paymentsComponentApiParam);
      this.provideMapInteractorProvider = new ProvideMapInteractorProvider(mapComponentApiParam);
      // The arguments are positional and must line up with the create signature of the module's
      // factory: the module first, then auth, payments, active payments, transactions, cards,
      // preferences, biometric and map.
      this.providePaymentsViewModelFactoryProvider = DoubleCheck.provider(PaymentsUiModule_ProvidePaymentsViewModelFactoryFactory.create(paymentsUiModuleParam, provideAuthInteractorProvider, providePaymentsInteractorProvider, provideActivePaymentsInteractorProvider, provideEmployeeTransactionsInteractorProvider, provideEmployeeCardsInteractorProvider, providePaymentsPreferencesProvider, provideBiometricInteractorProvider, provideMapInteractorProvider));
    }

    /**
     * Each public inject overload forwards to a private helper that sets the fields and returns
     * the instance. The return value is ignored here.
     */
    @Override
    public void inject(PaymentsBottomSheetFlow paymentsBottomSheetFlow) {
      injectPaymentsBottomSheetFlow(paymentsBottomSheetFlow);
    }

    @Override
    public void inject(ShowBarcodeFragment showBarcodeFragment) {
      injectShowBarcodeFragment(showBarcodeFragment);
    }

    /**
     * Injecting this bottom sheet sets no fields, so this call does nothing.
     */
    @Override
    public void inject(PaymentsIncreasedBarcodeBottomSheet paymentsIncreasableBarcodeBottomSheet) {
    }

    @Override
    public void inject(CreateOrderFragment createOrderFragment) {
      injectCreateOrderFragment(createOrderFragment);
    }

    @Override
    public void inject(PaymentsSelectCardFragment paymentsSelectCardFragment) {
      injectPaymentsSelectCardFragment(paymentsSelectCardFragment);
    }

    @Override
    public void inject(PaymentsCheckPinFragment paymentsCheckPinFragment) {
      injectPaymentsCheckPinFragment(paymentsCheckPinFragment);
    }

    @Override
    public void inject(PaymentsCardLimitsFragment paymentsCardLimitsFragment) {
      injectPaymentsCardLimitsFragment(paymentsCardLimitsFragment);
    }

    @Override
    public void inject(PaymentsResultsBottomSheet paymentsResultsBottomSheet) {
      injectPaymentsResultsBottomSheet(paymentsResultsBottomSheet);
    }

    @Override
    public void inject(FullFuelTankSettingsBottomSheet fullFuelTankSettingsBottomSheet) {
      injectFullFuelTankSettingsBottomSheet(fullFuelTankSettingsBottomSheet);
    }

    @Override
    public void inject(PaymentsConfigurationWarnings paymentsConfigurationWarnings) {
      injectPaymentsConfigurationWarnings(paymentsConfigurationWarnings);
    }

    @Override
    public void inject(PaymentsSelectColumnFragment paymentsSelectColumnFragment) {
      injectPaymentsSelectColumnFragment(paymentsSelectColumnFragment);
    }

    @Override
    public void inject(PaymentsSelectServiceFragment paymentsSelectServiceFragment) {
      injectPaymentsSelectServiceFragment(paymentsSelectServiceFragment);
    }

    @Override
    public void inject(PaymentsSelectAmountFragment paymentsSelectAmountFragment) {
      injectPaymentsSelectAmountFragment(paymentsSelectAmountFragment);
    }

    @Override
    public void inject(
        PaymentsConfirmOrderConfigurationFragment paymentsConfirmOrderConfigurationFragment) {
      injectPaymentsConfirmOrderConfigurationFragment(paymentsConfirmOrderConfigurationFragment);
    }

    @Override
    public void inject(ShowTrkOrderFragment showTrkOrderFragment) {
      injectShowTrkOrderFragment(showTrkOrderFragment);
    }

    /**
     * Not cached: each call asks coreUiComponentApi again. checkNotNullFromComponent throws a
     * NullPointerException if the upstream returns null.
     */
    @Override
    public ErrorUiResolver provideErrorUiResolver() {
      return Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver());
    }

    @Override
    public IActivePaymentsInteractor provideActivePaymentsInteractor() {
      // Calls the payments API directly instead of going through
      // provideActivePaymentsInteractorProvider, with the same null check.
      return Preconditions.checkNotNullFromComponent(paymentsComponentApi.provideActivePaymentsInteractor());
    }

    @Override
    public IPaymentsInteractor providePaymentsInteractor() {
      // Likewise reaches the payments API directly on every call, without any caching in this
      // component.
      return Preconditions.checkNotNullFromComponent(paymentsComponentApi.providePaymentsInteractor());
    }

    /**
     * The factory comes from the shared DoubleCheck provider, so the first injection in this
     * component creates it. The ErrorUiResolver is looked up fresh from the core-UI API each time.
     */
    private PaymentsBottomSheetFlow injectPaymentsBottomSheetFlow(
        PaymentsBottomSheetFlow instance) {
      PaymentsBottomSheetFlow_MembersInjector.injectViewModelFactory(instance, providePaymentsViewModelFactoryProvider.get());
      PaymentsBottomSheetFlow_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    /**
     * Receives the same two dependencies as the bottom-sheet flow: the shared factory and a
     * freshly fetched ErrorUiResolver.
     */
    private ShowBarcodeFragment injectShowBarcodeFragment(ShowBarcodeFragment instance) {
      ShowBarcodeFragment_MembersInjector.injectViewModelFactory(instance, providePaymentsViewModelFactoryProvider.get());
      ShowBarcodeFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    /**
     * Only the view-model factory is set; this fragment receives no ErrorUiResolver.
     */
    private CreateOrderFragment injectCreateOrderFragment(CreateOrderFragment instance) {
      CreateOrderFragment_MembersInjector.injectViewModelFactory(instance, providePaymentsViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Card selection gets only the shared view-model factory.
     */
    private PaymentsSelectCardFragment injectPaymentsSelectCardFragment(
        PaymentsSelectCardFragment instance) {
      PaymentsSelectCardFragment_MembersInjector.injectViewModelFactory(instance, providePaymentsViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The PIN check screen gets only the shared view-model factory.
     */
    private PaymentsCheckPinFragment injectPaymentsCheckPinFragment(
        PaymentsCheckPinFragment instance) {
      PaymentsCheckPinFragment_MembersInjector.injectViewModelFactory(instance, providePaymentsViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The card-limits screen gets only the shared view-model factory.
     */
    private PaymentsCardLimitsFragment injectPaymentsCardLimitsFragment(
        PaymentsCardLimitsFragment instance) {
      PaymentsCardLimitsFragment_MembersInjector.injectViewModelFactory(instance, providePaymentsViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The results bottom sheet gets only the shared view-model factory, unlike
     * ShowBarcodeFragment, which also gets an error resolver.
     */
    private PaymentsResultsBottomSheet injectPaymentsResultsBottomSheet(
        PaymentsResultsBottomSheet instance) {
      PaymentsResultsBottomSheet_MembersInjector.injectViewModelFactory(instance, providePaymentsViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The full-tank settings sheet gets only the shared view-model factory.
     */
    private FullFuelTankSettingsBottomSheet injectFullFuelTankSettingsBottomSheet(
        FullFuelTankSettingsBottomSheet instance) {
      FullFuelTankSettingsBottomSheet_MembersInjector.injectViewModelFactory(instance, providePaymentsViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The configuration warnings get only the shared view-model factory.
     */
    private PaymentsConfigurationWarnings injectPaymentsConfigurationWarnings(
        PaymentsConfigurationWarnings instance) {
      PaymentsConfigurationWarnings_MembersInjector.injectViewModelFactory(instance, providePaymentsViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Sets both dependencies, with the ErrorUiResolver assigned before the view-model factory.
     */
    private PaymentsSelectColumnFragment injectPaymentsSelectColumnFragment(
        PaymentsSelectColumnFragment instance) {
      PaymentsSelectColumnFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      PaymentsSelectColumnFragment_MembersInjector.injectViewModelFactory(instance, providePaymentsViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The service selection screen gets only the shared view-model factory.
     */
    private PaymentsSelectServiceFragment injectPaymentsSelectServiceFragment(
        PaymentsSelectServiceFragment instance) {
      PaymentsSelectServiceFragment_MembersInjector.injectViewModelFactory(instance, providePaymentsViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The amount selection screen gets only the shared view-model factory.
     */
    private PaymentsSelectAmountFragment injectPaymentsSelectAmountFragment(
        PaymentsSelectAmountFragment instance) {
      PaymentsSelectAmountFragment_MembersInjector.injectViewModelFactory(instance, providePaymentsViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The order-confirmation screen gets only the shared view-model factory.
     */
    private PaymentsConfirmOrderConfigurationFragment injectPaymentsConfirmOrderConfigurationFragment(
        PaymentsConfirmOrderConfigurationFragment instance) {
      PaymentsConfirmOrderConfigurationFragment_MembersInjector.injectViewModelFactory(instance, providePaymentsViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Like the column screen, this one sets the ErrorUiResolver first and then the shared factory.
     */
    private ShowTrkOrderFragment injectShowTrkOrderFragment(ShowTrkOrderFragment instance) {
      ShowTrkOrderFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      ShowTrkOrderFragment_MembersInjector.injectViewModelFactory(instance, providePaymentsViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Adapts one upstream API method to a Provider. get() delegates on every call without caching,
     * so whether repeated calls yield the same interactor depends entirely on the payments API. A
     * null result fails with a NullPointerException.
     */
    private static final class ProvideAuthInteractorProvider implements Provider<IAuthInteractor> {
      private final PaymentsComponentApi paymentsComponentApi;

      ProvideAuthInteractorProvider(PaymentsComponentApi paymentsComponentApi) {
        this.paymentsComponentApi = paymentsComponentApi;
      }

      @Override
      public IAuthInteractor get() {
        return Preconditions.checkNotNullFromComponent(paymentsComponentApi.provideAuthInteractor());
      }
    }

    /**
     * Same pattern for the payments interactor; it is independent of providePaymentsInteractor(),
     * which calls the API directly.
     */
    private static final class ProvidePaymentsInteractorProvider implements Provider<IPaymentsInteractor> {
      private final PaymentsComponentApi paymentsComponentApi;

      ProvidePaymentsInteractorProvider(PaymentsComponentApi paymentsComponentApi) {
        this.paymentsComponentApi = paymentsComponentApi;
      }

      @Override
      public IPaymentsInteractor get() {
        return Preconditions.checkNotNullFromComponent(paymentsComponentApi.providePaymentsInteractor());
      }
    }

    /**
     * Same pattern for the active-payments interactor, read from the payments API on each get().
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

    /**
     * Holds the transactions API, the only place this component keeps a reference to it.
     */
    private static final class ProvideEmployeeTransactionsInteractorProvider implements Provider<IEmployeeTransactionsInteractor> {
      private final TransactionsComponentApi transactionsComponentApi;

      ProvideEmployeeTransactionsInteractorProvider(
          TransactionsComponentApi transactionsComponentApi) {
        this.transactionsComponentApi = transactionsComponentApi;
      }

      @Override
      public IEmployeeTransactionsInteractor get() {
        return Preconditions.checkNotNullFromComponent(transactionsComponentApi.provideEmployeeTransactionsInteractor());
      }
    }

    /**
     * Holds the cards API, the only place this component keeps a reference to it; each get() asks
     * it for the employee cards interactor.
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

    /**
     * Reads the payments preferences from the core-UI API on each get(), with the same null check
     * as the other providers.
     */
    private static final class ProvidePaymentsPreferencesProvider implements Provider<IPaymentsPreferences> {
      private final CoreUiComponentApi coreUiComponentApi;

      ProvidePaymentsPreferencesProvider(CoreUiComponentApi coreUiComponentApi) {
        this.coreUiComponentApi = coreUiComponentApi;
      }

      @Override
      public IPaymentsPreferences get() {
        return Preconditions.checkNotNullFromComponent(coreUiComponentApi.providePaymentsPreferences());
      }
    }

    /**
     * Reads the biometric interactor from the payments API on each get().
     */
    private static final class ProvideBiometricInteractorProvider implements Provider<IBiometricInteractor> {
      private final PaymentsComponentApi paymentsComponentApi;

      ProvideBiometricInteractorProvider(PaymentsComponentApi paymentsComponentApi) {
        this.paymentsComponentApi = paymentsComponentApi;
      }

      @Override
      public IBiometricInteractor get() {
        return Preconditions.checkNotNullFromComponent(paymentsComponentApi.provideBiometricInteractor());
      }
    }

    /**
     * Holds the map API, the only place this component keeps a reference to it; each get() asks it
     * for the map interactor.
     */
    private static final class ProvideMapInteractorProvider implements Provider<IMapInteractor> {
      private final MapComponentApi mapComponentApi;

      ProvideMapInteractorProvider(MapComponentApi mapComponentApi) {
        this.mapComponentApi = mapComponentApi;
      }

      @Override
      public IMapInteractor get() {
        return Preconditions.checkNotNullFromComponent(mapComponentApi.provideMapInteractor());
      }
    }
  }
}
