/*
 * Connects the cards UI screens and views to their dependencies through Dagger. A builder collects
 * seven upstream feature APIs plus an optional module, and build() returns a component that fills
 * the members of fragments and views when asked. The component wraps each upstream interactor
 * method in a Provider and hands ten of them, with the module, to the module's factory for a view
 * model factory. That factory is wrapped in a DoubleCheck, so every screen injected by one
 * component receives the same factory instance. Each inject call delegates to a private helper
 * that writes the shared factory into the target, and for many targets also an error UI resolver
 * and sometimes onboarding preferences, both read from the core UI API at that moment.
 */
package ru.evdenia.mobileapp.features.cards_ui.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi;
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardActivationInteractor;
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardBindingInteractor;
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardsOrderInteractor;
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor;
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor;
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardActivationFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardActivationFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardActivationRequestsFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardActivationRequestsFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardOrderChangeLimitFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardOrderChangeLimitFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardOrderChooseServiceTypeFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardOrderChooseServiceTypeFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardOrderEnterTotalLimitFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardOrderEnterTotalLimitFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardOrderLimitListFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardOrderLimitListFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardReceiptConfirmationFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardReceiptConfirmationFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardsOrderFlowFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardsOrderFlowFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardsOrderTermOfUseFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardsOrderTermOfUseFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.ChangeLimitFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.ChangeLimitFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.ChangeLimitsFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.ChangeLimitsFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.ChangeTotalLimitFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.ChangeTotalLimitFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.ChooseCardProductFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.ChooseCardProductFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.ChooseCardTypeFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.ChooseCardTypeFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.CompanyCardDetailsFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.CompanyCardDetailsFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.CompanyCardSettingsFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.CompanyCardSettingsFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.CompanyCardsFlowFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.EmployeeCardsFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.EmployeeCardsFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.EnterCardReceiverAddressFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.EnterCardReceiverAddressFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.EnterCardReceiverInfoFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.EnterCardReceiverInfoFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.EnterCardsCountFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.EnterCardsCountFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.ManagerCardsFilterCarFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.ManagerCardsFilterCarFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.ManagerCardsFilterDepartmentFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.ManagerCardsFilterDepartmentFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.ManagerCardsFilterEmployeeFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.ManagerCardsFilterEmployeeFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.ManagerCardsFilterProductFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.ManagerCardsFilterProductFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.ManagerCardsFilterServiceFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.ManagerCardsFilterServiceFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.ManagerCardsFilterStatusFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.ManagerCardsFilterStatusFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.ManagerCardsFiltersFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.ManagerCardsFiltersFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.fragments.card_binding.CardBindingFlowFragment;
import ru.evdenia.mobileapp.features.cards_ui.fragments.card_binding.CardBindingFlowFragment_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.view.CardOrderActionsView;
import ru.evdenia.mobileapp.features.cards_ui.view.CardOrderActionsView_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.view.ManagerHomeCardsView;
import ru.evdenia.mobileapp.features.cards_ui.view.ManagerHomeCardsView_MembersInjector;
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.companies.di.CompaniesComponentApi;
import ru.evdenia.mobileapp.features.companies.interactor.ICompaniesInteractor;
import ru.evdenia.mobileapp.features.core_ui.IOnBoardingPreferences;
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi;
import ru.evdenia.mobileapp.features.employees.di.EmployeesComponentApi;
import ru.evdenia.mobileapp.features.employees.model.interactor.IEmployeesInteractor;
import ru.evdenia.mobileapp.features.geo_objects.di.GeoObjectsComponentApi;
import ru.evdenia.mobileapp.features.geo_objects.model.interactor.IGeoObjectsInteractor;
import ru.evdenia.mobileapp.features.services.di.ServicesComponentApi;
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor;

/**
 * Holds only the static builder() entry point; the private constructor below means the class is
 * never instantiated and carries no state of its own.
 */
public final class DaggerCardsUiComponent {
    private DaggerCardsUiComponent() {
    }

    /**
     * Each call returns a new Builder with every field null, so components built from separate
     * builders share nothing except the upstream API objects passed into them.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Setters may be called in any order and each returns this for chaining; calling a setter
     * twice keeps only the last value. Of the eight fields, only cardsUiModule may be left unset,
     * because build() fills it with a default module, while each of the seven APIs must be
     * supplied or build() throws.
     */
    public static final class Builder {
        private AuthComponentApi authComponentApi;

        private CardsComponentApi cardsComponentApi;

        /**
         * Stays null unless cardsUiModule(...) is called; build() then replaces null with a new
         * CardsUiModule, so a caller only passes one to supply a customised module.
         */
        private CardsUiModule cardsUiModule;

        private CompaniesComponentApi companiesComponentApi;

        private CoreUiComponentApi coreUiComponentApi;

        private EmployeesComponentApi employeesComponentApi;

        private GeoObjectsComponentApi geoObjectsComponentApi;

        private ServicesComponentApi servicesComponentApi;

        private Builder() {
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException at once on null, so a null
         * argument is reported at this call rather than later as a missing requirement in build();
         * the same holds for every setter below.
         */
        public Builder cardsUiModule(CardsUiModule cardsUiModule) {
            this.cardsUiModule = Preconditions.checkNotNull(cardsUiModule);
            return this;
        }

        /**
         * Required; unlike the other APIs, this one is kept as a field of the component and
         * queried on every injection for the error UI resolver and onboarding preferences, so
         * values are never cached here.
         */
        public Builder coreUiComponentApi(CoreUiComponentApi coreUiComponentApi) {
            this.coreUiComponentApi = Preconditions.checkNotNull(coreUiComponentApi);
            return this;
        }

        /**
         * Required; supplies only the companies interactor handed to the view model factory.
         */
        public Builder companiesComponentApi(CompaniesComponentApi companiesComponentApi) {
            this.companiesComponentApi = Preconditions.checkNotNull(companiesComponentApi);
            return this;
        }

        /**
         * Required; this single API supplies five of the ten interactors: cards order, manager
         * cards, card activation, employee cards and card binding.
         */
        public Builder cardsComponentApi(CardsComponentApi cardsComponentApi) {
            this.cardsComponentApi = Preconditions.checkNotNull(cardsComponentApi);
            return this;
        }

        /**
         * Required; supplies the services interactor used by the view model factory.
         */
        public Builder servicesComponentApi(ServicesComponentApi servicesComponentApi) {
            this.servicesComponentApi = Preconditions.checkNotNull(servicesComponentApi);
            return this;
        }

        /**
         * Required; supplies the geo objects interactor used by the view model factory.
         */
        public Builder geoObjectsComponentApi(GeoObjectsComponentApi geoObjectsComponentApi) {
            this.geoObjectsComponentApi = Preconditions.checkNotNull(geoObjectsComponentApi);
            return this;
        }

        /**
         * Required; supplies the account interactor used by the view model factory.
         */
        public Builder authComponentApi(AuthComponentApi authComponentApi) {
            this.authComponentApi = Preconditions.checkNotNull(authComponentApi);
            return this;
        }

        /**
         * Required; supplies the employees interactor used by the view model factory.
         */
        public Builder employeesComponentApi(EmployeesComponentApi employeesComponentApi) {
            this.employeesComponentApi = Preconditions.checkNotNull(employeesComponentApi);
            return this;
        }

        /**
         * Checks run in a fixed order and the first unset API aborts the build with an
         * IllegalStateException naming its class. For example, if both the cards and auth APIs
         * were never set, core UI and companies pass, the third check throws for
         * CardsComponentApi, and the auth problem is not reported until that one is fixed.
         */
        public CardsUiComponent build() {
            // The default module is stored back into the builder, so a second build() from the
            // same builder reuses that same module object.
            if (this.cardsUiModule == null) {
                this.cardsUiModule = new CardsUiModule();
            }
            Preconditions.checkBuilderRequirement(this.coreUiComponentApi, CoreUiComponentApi.class);
            Preconditions.checkBuilderRequirement(this.companiesComponentApi, CompaniesComponentApi.class);
            Preconditions.checkBuilderRequirement(this.cardsComponentApi, CardsComponentApi.class);
            Preconditions.checkBuilderRequirement(this.servicesComponentApi, ServicesComponentApi.class);
            Preconditions.checkBuilderRequirement(this.geoObjectsComponentApi, GeoObjectsComponentApi.class);
            Preconditions.checkBuilderRequirement(this.authComponentApi, AuthComponentApi.class);
            Preconditions.checkBuilderRequirement(this.employeesComponentApi, EmployeesComponentApi.class);
            // The builder keeps its references after this call, so calling build() again yields a
            // second, independent component over the same upstream APIs, with its own separately
            // cached view model factory.
            return new CardsUiComponentImpl(this.cardsUiModule, this.coreUiComponentApi, this.companiesComponentApi, this.cardsComponentApi, this.servicesComponentApi, this.geoObjectsComponentApi, this.authComponentApi, this.employeesComponentApi);
        }
    }

    /**
     * Holds the provider graph for one built component; all injection goes through the shared
     * provideCardsViewModelFactoryProvider and the stored core UI API.
     */
    private static final class CardsUiComponentImpl implements CardsUiComponent {
        /**
         * The provider fields are not final because they are assigned in initialize() rather than
         * in the constructor; they must not be read before initialize() has run.
         */
        private Provider<ICardActivationInteractor> provideCardActivationInteractorProvider;

        private Provider<ICardBindingInteractor> provideCardBindingInteractorProvider;

        private Provider<ICardsOrderInteractor> provideCardsOrderInteractorProvider;

        /**
         * Wrapped in DoubleCheck, so the factory is created on the first get() and the same
         * instance is returned afterwards to every caller of this component.
         */
        private Provider<CardsViewModelFactory> provideCardsViewModelFactoryProvider;

        private Provider<ICompaniesInteractor> provideCompaniesInteractorProvider;

        private Provider<IEmployeeCardsInteractor> provideEmployeeCardsInteractorProvider;

        private Provider<IEmployeesInteractor> provideEmployeesInteractorProvider;

        private Provider<IGeoObjectsInteractor> provideGeoObjectsInteractorProvider;

        private Provider<IManagerCardsInteractor> provideManagerCardsInteractorProvider;

        private Provider<IServicesInteractor> provideServicesInteractorProvider;

        private Provider<IAccountInteractor> provideAccountInteractorProvider;

        /**
         * Only this upstream API is stored directly; the other six are captured solely inside the
         * provider objects created in initialize().
         */
        private final CoreUiComponentApi coreUiComponentApi;

        private final CardsUiComponentImpl cardsUiComponentImpl = this;

        /**
         * Assigns the core UI API first and then builds the provider graph; all arguments have
         * already been checked non-null by the builder.
         */
        private CardsUiComponentImpl(CardsUiModule cardsUiModule, CoreUiComponentApi coreUiComponentApi, CompaniesComponentApi companiesComponentApi, CardsComponentApi cardsComponentApi, ServicesComponentApi servicesComponentApi, GeoObjectsComponentApi geoObjectsComponentApi, AuthComponentApi authComponentApi, EmployeesComponentApi employeesComponentApi) {
            this.coreUiComponentApi = coreUiComponentApi;
            initialize(cardsUiModule, coreUiComponentApi, companiesComponentApi, cardsComponentApi, servicesComponentApi, geoObjectsComponentApi, authComponentApi, employeesComponentApi);
        }

        /**
         * The order of steps matters: the ten interactor providers must be assigned before the
         * last statement, because the factory's create call receives the current field values, and
         * a provider assigned afterwards would be passed as null.
         */
        private void initialize(final CardsUiModule cardsUiModuleParam, final CoreUiComponentApi coreUiComponentApiParam, final CompaniesComponentApi companiesComponentApiParam, final CardsComponentApi cardsComponentApiParam, final ServicesComponentApi servicesComponentApiParam, final GeoObjectsComponentApi geoObjectsComponentApiParam, final AuthComponentApi authComponentApiParam, final EmployeesComponentApi employeesComponentApiParam) {
            // Each interactor provider here is unscoped: every get() on it calls the upstream API
            // method again, so any reuse of interactor instances depends on the upstream
            // component, not on this one.
            this.provideCardsOrderInteractorProvider = new ProvideCardsOrderInteractorProvider(cardsComponentApiParam);
            this.provideManagerCardsInteractorProvider = new ProvideManagerCardsInteractorProvider(cardsComponentApiParam);
            this.provideCompaniesInteractorProvider = new ProvideCompaniesInteractorProvider(companiesComponentApiParam);
            this.provideCardActivationInteractorProvider = new ProvideCardActivationInteractorProvider(cardsComponentApiParam);
            this.provideServicesInteractorProvider = new ProvideServicesInteractorProvider(servicesComponentApiParam);
            this.provideAccountInteractorProvider = new ProvideAccountInteractorProvider(authComponentApiParam);
            this.provideGeoObjectsInteractorProvider = new ProvideGeoObjectsInteractorProvider(geoObjectsComponentApiParam);
            this.provideEmployeeCardsInteractorProvider = new ProvideEmployeeCardsInteractorProvider(cardsComponentApiParam);
            this.provideEmployeesInteractorProvider = new ProvideEmployeesInteractorProvider(employeesComponentApiParam);
            this.provideCardBindingInteractorProvider = new ProvideCardBindingInteractorProvider(cardsComponentApiParam);
            // Combines the module with the ten providers in this exact argument order, which must
            // match the create signature; DoubleCheck then memoises the result so the module-built
            // factory is produced at most once per component.
            this.provideCardsViewModelFactoryProvider = DoubleCheck.provider(CardsUiModule_ProvideCardsViewModelFactoryFactory.create(cardsUiModuleParam, this.provideCardsOrderInteractorProvider, this.provideManagerCardsInteractorProvider, this.provideCompaniesInteractorProvider, this.provideCardActivationInteractorProvider, this.provideServicesInteractorProvider, this.provideAccountInteractorProvider, this.provideGeoObjectsInteractorProvider, this.provideEmployeeCardsInteractorProvider, this.provideEmployeesInteractorProvider, this.provideCardBindingInteractorProvider));
        }

        /**
         * The first call builds the factory through the DoubleCheck, and later calls return the
         * cached instance. DoubleCheck stores nothing if building throws, so an exception
         * propagates to this caller and the next call tries again.
         */
        @Override
        public CardsViewModelFactory provideCardsViewModelFactory() {
            return this.provideCardsViewModelFactoryProvider.get();
        }

        /**
         * Not cached: each call asks the core UI API again, and checkNotNullFromComponent throws
         * NullPointerException if that API returns null.
         */
        @Override
        public IOnBoardingPreferences provideOnBoardingPreferences() {
            return Preconditions.<IOnBoardingPreferences>checkNotNullFromComponent(this.coreUiComponentApi.provideOnBoardingPreferences());
        }

        /**
         * Every inject overload simply forwards to a private helper of matching name; the helper's
         * return value is discarded, and the object passed in is modified in place.
         */
        @Override
        public void inject(CardsOrderFlowFragment cardsOrderFlowFragment) {
            injectCardsOrderFlowFragment(cardsOrderFlowFragment);
        }

        @Override
        public void inject(ChooseCardTypeFragment chooseCardTypeFragment) {
            injectChooseCardTypeFragment(chooseCardTypeFragment);
        }

        @Override
        public void inject(ChooseCardProductFragment chooseCardProductFragment) {
            injectChooseCardProductFragment(chooseCardProductFragment);
        }

        /**
         * The parameter name differs from the type name but refers to the same
         * EnterCardsCountFragment instance that is passed on.
         */
        @Override
        public void inject(EnterCardsCountFragment enterCardCountFragment) {
            injectEnterCardsCountFragment(enterCardCountFragment);
        }

        @Override
        public void inject(CardsOrderTermOfUseFragment cardsOrderTermOfUseFragment) {
            injectCardsOrderTermOfUseFragment(cardsOrderTermOfUseFragment);
        }

        @Override
        public void inject(EnterCardReceiverInfoFragment enterReceiverInfoFragment) {
            injectEnterCardReceiverInfoFragment(enterReceiverInfoFragment);
        }

        @Override
        public void inject(EnterCardReceiverAddressFragment enterCardReceiverAddressFragment) {
            injectEnterCardReceiverAddressFragment(enterCardReceiverAddressFragment);
        }

        @Override
        public void inject(EmployeeCardsFragment employeeCardsFragment) {
            injectEmployeeCardsFragment(employeeCardsFragment);
        }

        @Override
        public void inject(CardOrderChooseServiceTypeFragment cardOrderChooseServiceTypeFragment) {
            injectCardOrderChooseServiceTypeFragment(cardOrderChooseServiceTypeFragment);
        }

        /**
         * Forwards to the helper that also sets onboarding preferences, one of only two targets
         * that receive them.
         */
        @Override
        public void inject(CardOrderLimitListFragment cardOrderServicesListFragment) {
            injectCardOrderLimitListFragment(cardOrderServicesListFragment);
        }

        @Override
        public void inject(CardOrderEnterTotalLimitFragment cardOrderEnterTotalLimitFragment) {
            injectCardOrderEnterTotalLimitFragment(cardOrderEnterTotalLimitFragment);
        }

        @Override
        public void inject(CardOrderChangeLimitFragment cardOrderChangeLimitFragment) {
            injectCardOrderChangeLimitFragment(cardOrderChangeLimitFragment);
        }

        @Override
        public void inject(CardActivationRequestsFragment cardActivationRequestsFragment) {
            injectCardActivationRequestsFragment(cardActivationRequestsFragment);
        }

        @Override
        public void inject(CardReceiptConfirmationFragment cardReceiptConfirmationFragment) {
            injectCardReceiptConfirmationFragment(cardReceiptConfirmationFragment);
        }

        @Override
        public void inject(CardActivationFragment cardActivationFragment) {
            injectCardActivationFragment(cardActivationFragment);
        }

        /**
         * Plain views are injected through the same component as fragments, so they receive the
         * same shared view model factory instance.
         */
        @Override
        public void inject(ManagerHomeCardsView managerHomeCardsView) {
            injectManagerHomeCardsView(managerHomeCardsView);
        }

        @Override
        public void inject(CardOrderActionsView cardOrderActionsView) {
            injectCardOrderActionsView(cardOrderActionsView);
        }

        /**
         * Injects only the filter list screen; each per-criterion filter screen below has its own
         * overload and helper.
         */
        @Override
        public void inject(ManagerCardsFiltersFragment managerCardsFilterFragment) {
            injectManagerCardsFiltersFragment(managerCardsFilterFragment);
        }

        @Override
        public void inject(ManagerCardsFilterDepartmentFragment managerCardsFilterDepartmentFragment) {
            injectManagerCardsFilterDepartmentFragment(managerCardsFilterDepartmentFragment);
        }

        @Override
        public void inject(ManagerCardsFilterEmployeeFragment managerCardsFilterEmployeeFragment) {
            injectManagerCardsFilterEmployeeFragment(managerCardsFilterEmployeeFragment);
        }

        @Override
        public void inject(ManagerCardsFilterCarFragment managerCardsFilterCarFragment) {
            injectManagerCardsFilterCarFragment(managerCardsFilterCarFragment);
        }

        @Override
        public void inject(ManagerCardsFilterServiceFragment managerCardsFilterServiceFragment) {
            injectManagerCardsFilterServiceFragment(managerCardsFilterServiceFragment);
        }

        @Override
        public void inject(ManagerCardsFilterProductFragment managerCardsFilterProductFragment) {
            injectManagerCardsFilterProductFragment(managerCardsFilterProductFragment);
        }

        @Override
        public void inject(ManagerCardsFilterStatusFragment managerCardsFilterStatusFragment) {
            injectManagerCardsFilterStatusFragment(managerCardsFilterStatusFragment);
        }

        /**
         * The binding flow receives only the view model factory, although the card binding
         * interactor reaches it through that factory.
         */
        @Override
        public void inject(CardBindingFlowFragment cardBindingFlowFragment) {
            injectCardBindingFlowFragment(cardBindingFlowFragment);
        }

        @Override
        public void inject(CompanyCardDetailsFragment companyCardDetailsFragment) {
            injectCompanyCardDetailsFragment(companyCardDetailsFragment);
        }

        @Override
        public void inject(CompanyCardSettingsFragment companyCardSettingsFragment) {
            injectCompanyCardSettingsFragment(companyCardSettingsFragment);
        }

        @Override
        public void inject(ChangeTotalLimitFragment changeTotalLimitFragment) {
            injectChangeTotalLimitFragment(changeTotalLimitFragment);
        }

        @Override
        public void inject(ChangeLimitFragment changeLimitFragment) {
            injectChangeLimitFragment(changeLimitFragment);
        }

        @Override
        public void inject(ChangeLimitsFragment changeLimitsFragment) {
            injectChangeLimitsFragment(changeLimitsFragment);
        }

        @Override
        public void inject(CompanyCardsFlowFragment companyCardsFlowFragment) {
        }

        /**
         * Writes the error resolver first and the view model factory second. If the core UI API
         * returns null for the resolver, checkNotNullFromComponent throws before the factory is
         * set, leaving the fragment with neither member injected.
         */
        private CardsOrderFlowFragment injectCardsOrderFlowFragment(CardsOrderFlowFragment instance) {
            CardsOrderFlowFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(this.coreUiComponentApi.provideErrorUiResolver()));
            CardsOrderFlowFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Only the view model factory is injected here; this screen receives no error resolver.
         */
        private ChooseCardTypeFragment injectChooseCardTypeFragment(ChooseCardTypeFragment instance) {
            ChooseCardTypeFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Like the card type screen, only the shared view model factory is set.
         */
        private ChooseCardProductFragment injectChooseCardProductFragment(ChooseCardProductFragment instance) {
            ChooseCardProductFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Same order as the order flow screen: a resolver failure stops injection before the
         * factory is written.
         */
        private EnterCardsCountFragment injectEnterCardsCountFragment(EnterCardsCountFragment instance) {
            EnterCardsCountFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(this.coreUiComponentApi.provideErrorUiResolver()));
            EnterCardsCountFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            return instance;
        }

        private CardsOrderTermOfUseFragment injectCardsOrderTermOfUseFragment(CardsOrderTermOfUseFragment instance) {
            CardsOrderTermOfUseFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(this.coreUiComponentApi.provideErrorUiResolver()));
            CardsOrderTermOfUseFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            return instance;
        }

        private EnterCardReceiverInfoFragment injectEnterCardReceiverInfoFragment(EnterCardReceiverInfoFragment instance) {
            EnterCardReceiverInfoFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(this.coreUiComponentApi.provideErrorUiResolver()));
            EnterCardReceiverInfoFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            return instance;
        }

        private EnterCardReceiverAddressFragment injectEnterCardReceiverAddressFragment(EnterCardReceiverAddressFragment instance) {
            EnterCardReceiverAddressFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(this.coreUiComponentApi.provideErrorUiResolver()));
            EnterCardReceiverAddressFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            return instance;
        }

        private EmployeeCardsFragment injectEmployeeCardsFragment(EmployeeCardsFragment instance) {
            EmployeeCardsFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(this.coreUiComponentApi.provideErrorUiResolver()));
            EmployeeCardsFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Only the factory is set; the service type screen receives no resolver.
         */
        private CardOrderChooseServiceTypeFragment injectCardOrderChooseServiceTypeFragment(CardOrderChooseServiceTypeFragment instance) {
            CardOrderChooseServiceTypeFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Injects three members in order: resolver, onboarding preferences, then factory. A null
         * from either core UI call throws before the factory is written, and a null preferences
         * value leaves the resolver already set.
         */
        private CardOrderLimitListFragment injectCardOrderLimitListFragment(CardOrderLimitListFragment instance) {
            CardOrderLimitListFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(this.coreUiComponentApi.provideErrorUiResolver()));
            CardOrderLimitListFragment_MembersInjector.injectOnBoardingPreferences(instance, Preconditions.<IOnBoardingPreferences>checkNotNullFromComponent(this.coreUiComponentApi.provideOnBoardingPreferences()));
            CardOrderLimitListFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            return instance;
        }

        private CardOrderEnterTotalLimitFragment injectCardOrderEnterTotalLimitFragment(CardOrderEnterTotalLimitFragment instance) {
            CardOrderEnterTotalLimitFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(this.coreUiComponentApi.provideErrorUiResolver()));
            CardOrderEnterTotalLimitFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            return instance;
        }

        private CardOrderChangeLimitFragment injectCardOrderChangeLimitFragment(CardOrderChangeLimitFragment instance) {
            CardOrderChangeLimitFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(this.coreUiComponentApi.provideErrorUiResolver()));
            CardOrderChangeLimitFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Here the factory is written before the resolver, so if the resolver lookup throws, the
         * fragment is left with its factory set but no resolver; the same factory-first order
         * applies to several helpers below.
         */
        private CardActivationRequestsFragment injectCardActivationRequestsFragment(CardActivationRequestsFragment instance) {
            CardActivationRequestsFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            CardActivationRequestsFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(this.coreUiComponentApi.provideErrorUiResolver()));
            return instance;
        }

        /**
         * Also factory first, then resolver; a failing resolver lookup leaves only the factory
         * injected.
         */
        private CardReceiptConfirmationFragment injectCardReceiptConfirmationFragment(CardReceiptConfirmationFragment instance) {
            CardReceiptConfirmationFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            CardReceiptConfirmationFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(this.coreUiComponentApi.provideErrorUiResolver()));
            return instance;
        }

        /**
         * Resolver first, then factory, matching the order flow helper.
         */
        private CardActivationFragment injectCardActivationFragment(CardActivationFragment instance) {
            CardActivationFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(this.coreUiComponentApi.provideErrorUiResolver()));
            CardActivationFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * The view gets the factory first and then the error resolver, both through the same calls
         * used for fragments.
         */
        private ManagerHomeCardsView injectManagerHomeCardsView(ManagerHomeCardsView instance) {
            ManagerHomeCardsView_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            ManagerHomeCardsView_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(this.coreUiComponentApi.provideErrorUiResolver()));
            return instance;
        }

        /**
         * This view receives only the factory, so no core UI lookup happens and injection cannot
         * fail on the core UI API.
         */
        private CardOrderActionsView injectCardOrderActionsView(CardOrderActionsView instance) {
            CardOrderActionsView_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Only the factory is injected; no core UI API call is made for this screen.
         */
        private ManagerCardsFiltersFragment injectManagerCardsFiltersFragment(ManagerCardsFiltersFragment instance) {
            ManagerCardsFiltersFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Each filter screen from here to the status filter follows the same pattern: shared
         * factory first, then a freshly requested error resolver.
         */
        private ManagerCardsFilterDepartmentFragment injectManagerCardsFilterDepartmentFragment(ManagerCardsFilterDepartmentFragment instance) {
            ManagerCardsFilterDepartmentFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            ManagerCardsFilterDepartmentFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(this.coreUiComponentApi.provideErrorUiResolver()));
            return instance;
        }

        private ManagerCardsFilterEmployeeFragment injectManagerCardsFilterEmployeeFragment(ManagerCardsFilterEmployeeFragment instance) {
            ManagerCardsFilterEmployeeFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            ManagerCardsFilterEmployeeFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(this.coreUiComponentApi.provideErrorUiResolver()));
            return instance;
        }

        private ManagerCardsFilterCarFragment injectManagerCardsFilterCarFragment(ManagerCardsFilterCarFragment instance) {
            ManagerCardsFilterCarFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            ManagerCardsFilterCarFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(this.coreUiComponentApi.provideErrorUiResolver()));
            return instance;
        }

        private ManagerCardsFilterServiceFragment injectManagerCardsFilterServiceFragment(ManagerCardsFilterServiceFragment instance) {
            ManagerCardsFilterServiceFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            ManagerCardsFilterServiceFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(this.coreUiComponentApi.provideErrorUiResolver()));
            return instance;
        }

        private ManagerCardsFilterProductFragment injectManagerCardsFilterProductFragment(ManagerCardsFilterProductFragment instance) {
            ManagerCardsFilterProductFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            ManagerCardsFilterProductFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(this.coreUiComponentApi.provideErrorUiResolver()));
            return instance;
        }

        private ManagerCardsFilterStatusFragment injectManagerCardsFilterStatusFragment(ManagerCardsFilterStatusFragment instance) {
            ManagerCardsFilterStatusFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            ManagerCardsFilterStatusFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(this.coreUiComponentApi.provideErrorUiResolver()));
            return instance;
        }

        /**
         * The single member set is the view model factory; no core UI API call is made.
         */
        private CardBindingFlowFragment injectCardBindingFlowFragment(CardBindingFlowFragment instance) {
            CardBindingFlowFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Factory first, then resolver; the settings screen below uses the same order.
         */
        private CompanyCardDetailsFragment injectCompanyCardDetailsFragment(CompanyCardDetailsFragment instance) {
            CompanyCardDetailsFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            CompanyCardDetailsFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(this.coreUiComponentApi.provideErrorUiResolver()));
            return instance;
        }

        private CompanyCardSettingsFragment injectCompanyCardSettingsFragment(CompanyCardSettingsFragment instance) {
            CompanyCardSettingsFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            CompanyCardSettingsFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(this.coreUiComponentApi.provideErrorUiResolver()));
            return instance;
        }

        /**
         * Resolver first, then factory; a null resolver stops injection before the factory is set.
         */
        private ChangeTotalLimitFragment injectChangeTotalLimitFragment(ChangeTotalLimitFragment instance) {
            ChangeTotalLimitFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(this.coreUiComponentApi.provideErrorUiResolver()));
            ChangeTotalLimitFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Same order as the total limit screen: resolver, then factory.
         */
        private ChangeLimitFragment injectChangeLimitFragment(ChangeLimitFragment instance) {
            ChangeLimitFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(this.coreUiComponentApi.provideErrorUiResolver()));
            ChangeLimitFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Mirrors the limit list helper: resolver, onboarding preferences, then factory, so a
         * failure in either core UI call stops before the factory is written.
         */
        private ChangeLimitsFragment injectChangeLimitsFragment(ChangeLimitsFragment instance) {
            ChangeLimitsFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(this.coreUiComponentApi.provideErrorUiResolver()));
            ChangeLimitsFragment_MembersInjector.injectOnBoardingPreferences(instance, Preconditions.<IOnBoardingPreferences>checkNotNullFromComponent(this.coreUiComponentApi.provideOnBoardingPreferences()));
            ChangeLimitsFragment_MembersInjector.injectViewModelFactory(instance, this.provideCardsViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Adapts one upstream method to a Provider by holding a reference to the cards API;
         * nothing is cached, and a null return becomes a NullPointerException from
         * checkNotNullFromComponent at the moment get() is called.
         */
        private static final class ProvideCardsOrderInteractorProvider implements Provider<ICardsOrderInteractor> {
            private final CardsComponentApi cardsComponentApi;

            ProvideCardsOrderInteractorProvider(CardsComponentApi cardsComponentApi) {
                this.cardsComponentApi = cardsComponentApi;
            }

            @Override
            public ICardsOrderInteractor get() {
                return Preconditions.<ICardsOrderInteractor>checkNotNullFromComponent(this.cardsComponentApi.provideCardsOrderInteractor());
            }
        }

        /**
         * Same adapter shape over the cards API, reading the manager cards interactor on every
         * get().
         */
        private static final class ProvideManagerCardsInteractorProvider implements Provider<IManagerCardsInteractor> {
            private final CardsComponentApi cardsComponentApi;

            ProvideManagerCardsInteractorProvider(CardsComponentApi cardsComponentApi) {
                this.cardsComponentApi = cardsComponentApi;
            }

            @Override
            public IManagerCardsInteractor get() {
                return Preconditions.<IManagerCardsInteractor>checkNotNullFromComponent(this.cardsComponentApi.provideManagerCardsInteractor());
            }
        }

        /**
         * The only provider backed by the companies API; each get() asks that API again.
         */
        private static final class ProvideCompaniesInteractorProvider implements Provider<ICompaniesInteractor> {
            private final CompaniesComponentApi companiesComponentApi;

            ProvideCompaniesInteractorProvider(CompaniesComponentApi companiesComponentApi) {
                this.companiesComponentApi = companiesComponentApi;
            }

            @Override
            public ICompaniesInteractor get() {
                return Preconditions.<ICompaniesInteractor>checkNotNullFromComponent(this.companiesComponentApi.provideCompaniesInteractor());
            }
        }

        /**
         * Third of the five providers sharing the one cards API object passed into the builder.
         */
        private static final class ProvideCardActivationInteractorProvider implements Provider<ICardActivationInteractor> {
            private final CardsComponentApi cardsComponentApi;

            ProvideCardActivationInteractorProvider(CardsComponentApi cardsComponentApi) {
                this.cardsComponentApi = cardsComponentApi;
            }

            @Override
            public ICardActivationInteractor get() {
                return Preconditions.<ICardActivationInteractor>checkNotNullFromComponent(this.cardsComponentApi.provideCardActivationInteractor());
            }
        }

        /**
         * Backed by the services API; a null result fails only when get() is called, not when the
         * component is built.
         */
        private static final class ProvideServicesInteractorProvider implements Provider<IServicesInteractor> {
            private final ServicesComponentApi servicesComponentApi;

            ProvideServicesInteractorProvider(ServicesComponentApi servicesComponentApi) {
                this.servicesComponentApi = servicesComponentApi;
            }

            @Override
            public IServicesInteractor get() {
                return Preconditions.<IServicesInteractor>checkNotNullFromComponent(this.servicesComponentApi.provideServicesInteractor());
            }
        }

        /**
         * Backed by the auth API; each get() asks for the account interactor again rather than
         * reusing an earlier result.
         */
        private static final class ProvideAccountInteractorProvider implements Provider<IAccountInteractor> {
            private final AuthComponentApi authComponentApi;

            ProvideAccountInteractorProvider(AuthComponentApi authComponentApi) {
                this.authComponentApi = authComponentApi;
            }

            @Override
            public IAccountInteractor get() {
                return Preconditions.<IAccountInteractor>checkNotNullFromComponent(this.authComponentApi.provideAccountInteractor());
            }
        }

        /**
         * Backed by the geo objects API with the same uncached, null-checked get().
         */
        private static final class ProvideGeoObjectsInteractorProvider implements Provider<IGeoObjectsInteractor> {
            private final GeoObjectsComponentApi geoObjectsComponentApi;

            ProvideGeoObjectsInteractorProvider(GeoObjectsComponentApi geoObjectsComponentApi) {
                this.geoObjectsComponentApi = geoObjectsComponentApi;
            }

            @Override
            public IGeoObjectsInteractor get() {
                return Preconditions.<IGeoObjectsInteractor>checkNotNullFromComponent(this.geoObjectsComponentApi.provideGeoObjectsInteractor());
            }
        }

        /**
         * Fourth provider over the cards API, reading the employee cards interactor on each get().
         */
        private static final class ProvideEmployeeCardsInteractorProvider implements Provider<IEmployeeCardsInteractor> {
            private final CardsComponentApi cardsComponentApi;

            ProvideEmployeeCardsInteractorProvider(CardsComponentApi cardsComponentApi) {
                this.cardsComponentApi = cardsComponentApi;
            }

            @Override
            public IEmployeeCardsInteractor get() {
                return Preconditions.<IEmployeeCardsInteractor>checkNotNullFromComponent(this.cardsComponentApi.provideEmployeeCardsInteractor());
            }
        }

        /**
         * Backed by the employees API; distinct from the employee cards provider above, which
         * reads the cards API.
         */
        private static final class ProvideEmployeesInteractorProvider implements Provider<IEmployeesInteractor> {
            private final EmployeesComponentApi employeesComponentApi;

            ProvideEmployeesInteractorProvider(EmployeesComponentApi employeesComponentApi) {
                this.employeesComponentApi = employeesComponentApi;
            }

            @Override
            public IEmployeesInteractor get() {
                return Preconditions.<IEmployeesInteractor>checkNotNullFromComponent(this.employeesComponentApi.provideEmployeesInteractor());
            }
        }

        /**
         * Fifth and last provider over the cards API, used only as an argument to the view model
         * factory.
         */
        private static final class ProvideCardBindingInteractorProvider implements Provider<ICardBindingInteractor> {
            private final CardsComponentApi cardsComponentApi;

            ProvideCardBindingInteractorProvider(CardsComponentApi cardsComponentApi) {
                this.cardsComponentApi = cardsComponentApi;
            }

            @Override
            public ICardBindingInteractor get() {
                return Preconditions.<ICardBindingInteractor>checkNotNullFromComponent(this.cardsComponentApi.provideCardBindingInteractor());
            }
        }
    }
}
