/*
 * Assembles the insurance UI object graph with Dagger and fills fragments' injected fields from
 * it. A Builder collects an optional InsuranceUiModule and five required upstream component APIs,
 * and build() passes them to InsuranceUiComponentImpl. That implementation wraps each upstream
 * interactor accessor in a small Provider and feeds all five into one DoubleCheck-wrapped provider
 * of InsuranceViewModelFactory, so fragments injected through the same component share one factory
 * instance. Each fragment injection sets a view model factory and an error UI resolver, and the
 * resolver is fetched from CoreUiComponentApi anew on every call.
 */
package ru.evdenia.mobileapp.features.insurance_ui.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi;
import ru.evdenia.mobileapp.features.geo_objects.di.GeoObjectsComponentApi;
import ru.evdenia.mobileapp.features.geo_objects.model.interactor.IGeoObjectsInteractor;
import ru.evdenia.mobileapp.features.insurance.di.InsuranceComponentApi;
import ru.evdenia.mobileapp.features.insurance.model.interactor.ICargoInsuranceInteractor;
import ru.evdenia.mobileapp.features.insurance.model.interactor.IOsagoInsuranceInteractor;
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CarListFragment;
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CarListFragment_MembersInjector;
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CargoInsuranceFlowFragment;
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CargoInsuranceFlowFragment_MembersInjector;
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CargoInsuranceListFragment;
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CargoInsuranceListFragment_MembersInjector;
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CargoInsurancePoliceDetailsBottomSheet;
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CargoInsurancePoliceDetailsBottomSheet_MembersInjector;
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CreateCargoInsuranceWayBillFragment;
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CreateCargoInsuranceWayBillFragment_MembersInjector;
import ru.evdenia.mobileapp.features.insurance_ui.fragment.OsagoInsuranceFlowFragment;
import ru.evdenia.mobileapp.features.insurance_ui.fragment.OsagoOfferListFragment;
import ru.evdenia.mobileapp.features.insurance_ui.fragment.OsagoOfferListFragment_MembersInjector;
import ru.evdenia.mobileapp.features.insurance_ui.fragment.OsagoRegistrationFormFragment;
import ru.evdenia.mobileapp.features.insurance_ui.fragment.OsagoRegistrationFormFragment_MembersInjector;
import ru.evdenia.mobileapp.features.insurance_ui.view_model.factory.InsuranceViewModelFactory;
import ru.evdenia.mobileapp.features.services.di.ServicesComponentApi;
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor;

/**
 * Holds only static access; the private constructor leaves builder() as the sole way to obtain a
 * component.
 */
public final class DaggerInsuranceUiComponent {
  private DaggerInsuranceUiComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each setter rejects null at once through Preconditions.checkNotNull, so a bad argument fails
   * at the call site rather than inside build(). Setters return this for chaining, and calling one
   * twice keeps the last value.
   */
  public static final class Builder {
    private InsuranceUiModule insuranceUiModule;

    private GeoObjectsComponentApi geoObjectsComponentApi;

    private InsuranceComponentApi insuranceComponentApi;

    private CoreUiComponentApi coreUiComponentApi;

    private AuthComponentApi authComponentApi;

    private ServicesComponentApi servicesComponentApi;

    private Builder() {
    }

    public Builder insuranceUiModule(InsuranceUiModule insuranceUiModule) {
      this.insuranceUiModule = Preconditions.checkNotNull(insuranceUiModule);
      return this;
    }

    public Builder geoObjectsComponentApi(GeoObjectsComponentApi geoObjectsComponentApi) {
      this.geoObjectsComponentApi = Preconditions.checkNotNull(geoObjectsComponentApi);
      return this;
    }

    public Builder insuranceComponentApi(InsuranceComponentApi insuranceComponentApi) {
      this.insuranceComponentApi = Preconditions.checkNotNull(insuranceComponentApi);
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

    /**
     * The module is optional and falls back to a default-constructed InsuranceUiModule. The five
     * component APIs are mandatory: checkBuilderRequirement throws IllegalStateException naming
     * the first missing class, checked in the order geo objects, insurance, core UI, auth,
     * services.
     */
    public InsuranceUiComponent build() {
      // The default is assigned back into the builder field, so a second build() call reuses the
      // same module object.
      if (insuranceUiModule == null) {
        this.insuranceUiModule = new InsuranceUiModule();
      }
      Preconditions.checkBuilderRequirement(geoObjectsComponentApi, GeoObjectsComponentApi.class);
      Preconditions.checkBuilderRequirement(insuranceComponentApi, InsuranceComponentApi.class);
      Preconditions.checkBuilderRequirement(coreUiComponentApi, CoreUiComponentApi.class);
      Preconditions.checkBuilderRequirement(authComponentApi, AuthComponentApi.class);
      Preconditions.checkBuilderRequirement(servicesComponentApi, ServicesComponentApi.class);
      return new InsuranceUiComponentImpl(insuranceUiModule, geoObjectsComponentApi, insuranceComponentApi, coreUiComponentApi, authComponentApi, servicesComponentApi);
    }
  }

  /**
   * Keeps a direct reference to CoreUiComponentApi because the error UI resolver is requested from
   * it during each injection rather than through a stored Provider. The other four APIs are
   * reachable only through the Provider adapters built in initialize().
   */
  private static final class InsuranceUiComponentImpl implements InsuranceUiComponent {
    private final CoreUiComponentApi coreUiComponentApi;

    private final InsuranceUiComponentImpl insuranceUiComponentImpl = this;

    /**
     * Provider fields are written once by initialize() during construction and only read
     * afterwards; injection before construction completes is impossible because the constructor is
     * private.
     */
    private Provider<ICargoInsuranceInteractor> provideCargoInsuranceInteractorProvider;

    private Provider<IOsagoInsuranceInteractor> provideOsagoInsuranceInteractorProvider;

    private Provider<IGeoObjectsInteractor> provideGeoObjectsInteractorProvider;

    private Provider<IAccountInteractor> provideAccountInteractorProvider;

    private Provider<IServicesInteractor> provideServicesInteractorProvider;

    private Provider<InsuranceViewModelFactory> provideInsuranceViewModelFactoryProvider;

    private InsuranceUiComponentImpl(InsuranceUiModule insuranceUiModuleParam,
        GeoObjectsComponentApi geoObjectsComponentApiParam,
        InsuranceComponentApi insuranceComponentApiParam, CoreUiComponentApi coreUiComponentApiParam,
        AuthComponentApi authComponentApiParam, ServicesComponentApi servicesComponentApiParam) {
      // Stored before initialize() runs, since the fragment injection helpers read this field
      // directly.
      this.coreUiComponentApi = coreUiComponentApiParam;

      initialize(insuranceUiModuleParam, geoObjectsComponentApiParam, insuranceComponentApiParam, coreUiComponentApiParam, authComponentApiParam, servicesComponentApiParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final InsuranceUiModule insuranceUiModuleParam,
        final GeoObjectsComponentApi geoObjectsComponentApiParam,
        final InsuranceComponentApi insuranceComponentApiParam,
        final CoreUiComponentApi coreUiComponentApiParam, final AuthComponentApi authComponentApiParam,
        final ServicesComponentApi servicesComponentApiParam) {
      // These adapters cache nothing: each get() asks the upstream API again, so the upstream
      // component decides whether callers see one instance or several.
      this.provideCargoInsuranceInteractorProvider = new ProvideCargoInsuranceInteractorProvider(insuranceComponentApiParam);
      this.provideOsagoInsuranceInteractorProvider = new ProvideOsagoInsuranceInteractorProvider(insuranceComponentApiParam);
      this.provideGeoObjectsInteractorProvider = new ProvideGeoObjectsInteractorProvider(geoObjectsComponentApiParam);
      this.provideAccountInteractorProvider = new ProvideAccountInteractorProvider(authComponentApiParam);
      this.provideServicesInteractorProvider = new ProvideServicesInteractorProvider(servicesComponentApiParam);
      // DoubleCheck memoizes the wrapped factory with thread-safe double-checked locking. The
      // first get(), made by whichever fragment is injected first, resolves all five interactor
      // providers once and builds the factory; every later get() returns that same
      // InsuranceViewModelFactory, so the interactors it holds are the ones obtained at that first
      // call.
      this.provideInsuranceViewModelFactoryProvider = DoubleCheck.provider(InsuranceUiModule_ProvideInsuranceViewModelFactoryFactory.create(insuranceUiModuleParam, provideCargoInsuranceInteractorProvider, provideOsagoInsuranceInteractorProvider, provideGeoObjectsInteractorProvider, provideAccountInteractorProvider, provideServicesInteractorProvider));
    }

    @Override
    public void inject(OsagoInsuranceFlowFragment osagoInsuranceFlowFragment) {
    }

    /**
     * Each public inject overload delegates to a private helper that returns the same instance it
     * received.
     */
    @Override
    public void inject(CargoInsuranceFlowFragment insuranceFlowFragment) {
      injectCargoInsuranceFlowFragment(insuranceFlowFragment);
    }

    @Override
    public void inject(CreateCargoInsuranceWayBillFragment createInsuranceWayBillFragment) {
      injectCreateCargoInsuranceWayBillFragment(createInsuranceWayBillFragment);
    }

    @Override
    public void inject(CargoInsuranceListFragment createInsuranceWayBillFragment) {
      injectCargoInsuranceListFragment(createInsuranceWayBillFragment);
    }

    @Override
    public void inject(
        CargoInsurancePoliceDetailsBottomSheet insurancePoliceDetailsBottomSheetDialogFragment) {
      injectCargoInsurancePoliceDetailsBottomSheet(insurancePoliceDetailsBottomSheetDialogFragment);
    }

    @Override
    public void inject(CarListFragment carListFragment) {
      injectCarListFragment(carListFragment);
    }

    @Override
    public void inject(OsagoRegistrationFormFragment osagoRegistrationFormFragment) {
      injectOsagoRegistrationFormFragment(osagoRegistrationFormFragment);
    }

    @Override
    public void inject(OsagoOfferListFragment osagoOfferListFragment) {
      injectOsagoOfferListFragment(osagoOfferListFragment);
    }

    /**
     * The view model factory is set before the error resolver, so if building the factory throws,
     * neither field is set. checkNotNullFromComponent throws NullPointerException when
     * CoreUiComponentApi returns null from provideErrorUiResolver.
     */
    private CargoInsuranceFlowFragment injectCargoInsuranceFlowFragment(
        CargoInsuranceFlowFragment instance) {
      CargoInsuranceFlowFragment_MembersInjector.injectViewModelFactory(instance, provideInsuranceViewModelFactoryProvider.get());
      CargoInsuranceFlowFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    /**
     * Same two-step injection as the cargo flow fragment: shared view model factory first, then a
     * freshly requested error UI resolver.
     */
    private CreateCargoInsuranceWayBillFragment injectCreateCargoInsuranceWayBillFragment(
        CreateCargoInsuranceWayBillFragment instance) {
      CreateCargoInsuranceWayBillFragment_MembersInjector.injectViewModelFactory(instance, provideInsuranceViewModelFactoryProvider.get());
      CreateCargoInsuranceWayBillFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    /**
     * Gets the same memoized factory as every other fragment from this component.
     */
    private CargoInsuranceListFragment injectCargoInsuranceListFragment(
        CargoInsuranceListFragment instance) {
      CargoInsuranceListFragment_MembersInjector.injectViewModelFactory(instance, provideInsuranceViewModelFactoryProvider.get());
      CargoInsuranceListFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    /**
     * The bottom sheet is injected the same way as the fragments, with the same shared factory.
     */
    private CargoInsurancePoliceDetailsBottomSheet injectCargoInsurancePoliceDetailsBottomSheet(
        CargoInsurancePoliceDetailsBottomSheet instance) {
      CargoInsurancePoliceDetailsBottomSheet_MembersInjector.injectViewModelFactory(instance, provideInsuranceViewModelFactoryProvider.get());
      CargoInsurancePoliceDetailsBottomSheet_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    /**
     * This fragment's members injector names the resolver field injectErrorResolver instead of
     * injectErrorUiResolver, but it receives the same provideErrorUiResolver value.
     */
    private CarListFragment injectCarListFragment(CarListFragment instance) {
      CarListFragment_MembersInjector.injectViewModelFactory(instance, provideInsuranceViewModelFactoryProvider.get());
      CarListFragment_MembersInjector.injectErrorResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    /**
     * Receives the same memoized factory as the cargo fragments, so OSAGO and cargo screens share
     * one InsuranceViewModelFactory within a component.
     */
    private OsagoRegistrationFormFragment injectOsagoRegistrationFormFragment(
        OsagoRegistrationFormFragment instance) {
      OsagoRegistrationFormFragment_MembersInjector.injectViewModelFactory(instance, provideInsuranceViewModelFactoryProvider.get());
      OsagoRegistrationFormFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    /**
     * Like CarListFragment, uses injectErrorResolver for the resolver field; the value comes from
     * the same CoreUiComponentApi call.
     */
    private OsagoOfferListFragment injectOsagoOfferListFragment(OsagoOfferListFragment instance) {
      OsagoOfferListFragment_MembersInjector.injectViewModelFactory(instance, provideInsuranceViewModelFactoryProvider.get());
      OsagoOfferListFragment_MembersInjector.injectErrorResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    /**
     * Adapts InsuranceComponentApi.provideCargoInsuranceInteractor to the Provider interface; a
     * null result is turned into a NullPointerException by checkNotNullFromComponent.
     */
    private static final class ProvideCargoInsuranceInteractorProvider implements Provider<ICargoInsuranceInteractor> {
      private final InsuranceComponentApi insuranceComponentApi;

      ProvideCargoInsuranceInteractorProvider(InsuranceComponentApi insuranceComponentApi) {
        this.insuranceComponentApi = insuranceComponentApi;
      }

      @Override
      public ICargoInsuranceInteractor get() {
        return Preconditions.checkNotNullFromComponent(insuranceComponentApi.provideCargoInsuranceInteractor());
      }
    }

    /**
     * Same adapter shape for the OSAGO interactor, reading from the same InsuranceComponentApi
     * instance as the cargo adapter.
     */
    private static final class ProvideOsagoInsuranceInteractorProvider implements Provider<IOsagoInsuranceInteractor> {
      private final InsuranceComponentApi insuranceComponentApi;

      ProvideOsagoInsuranceInteractorProvider(InsuranceComponentApi insuranceComponentApi) {
        this.insuranceComponentApi = insuranceComponentApi;
      }

      @Override
      public IOsagoInsuranceInteractor get() {
        return Preconditions.checkNotNullFromComponent(insuranceComponentApi.provideOsagoInsuranceInteractor());
      }
    }

    /**
     * Adapts GeoObjectsComponentApi; each get() repeats the upstream call and null-checks its
     * result.
     */
    private static final class ProvideGeoObjectsInteractorProvider implements Provider<IGeoObjectsInteractor> {
      private final GeoObjectsComponentApi geoObjectsComponentApi;

      ProvideGeoObjectsInteractorProvider(GeoObjectsComponentApi geoObjectsComponentApi) {
        this.geoObjectsComponentApi = geoObjectsComponentApi;
      }

      @Override
      public IGeoObjectsInteractor get() {
        return Preconditions.checkNotNullFromComponent(geoObjectsComponentApi.provideGeoObjectsInteractor());
      }
    }

    /**
     * Adapts AuthComponentApi's account interactor; with DoubleCheck downstream it is called once
     * per component, at the first factory request.
     */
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
     * Adapts ServicesComponentApi; it is the last of the five providers handed to the view model
     * factory factory.
     */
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
  }
}
