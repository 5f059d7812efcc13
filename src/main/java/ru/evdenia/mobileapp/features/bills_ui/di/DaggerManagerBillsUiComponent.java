/*
 * Builds the manager-bills UI dependency graph from one module and four upstream component APIs,
 * then uses it to fill the fields of three fragment types. The Builder collects these inputs,
 * creates a default ManagerBillsUiModule when none is given, and refuses to build if any API is
 * missing. The component wires small providers that pull interactors and the device UUID from the
 * upstream APIs and feeds them into the module's view-model factory provider. That factory is
 * cached, so every fragment injected by one component shares a single instance, while the error UI
 * resolver is fetched from the core UI API on every injection.
 */
package ru.evdenia.mobileapp.features.bills_ui.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.bills_ui.fragment.ManagerCreateBillFragment;
import ru.evdenia.mobileapp.features.bills_ui.fragment.ManagerCreateBillFragment_MembersInjector;
import ru.evdenia.mobileapp.features.bills_ui.fragment.ManagerInvoicesListFragment;
import ru.evdenia.mobileapp.features.bills_ui.fragment.ManagerInvoicesListFragment_MembersInjector;
import ru.evdenia.mobileapp.features.bills_ui.fragment.TinkoffPaymentFragment;
import ru.evdenia.mobileapp.features.bills_ui.fragment.TinkoffPaymentFragment_MembersInjector;
import ru.evdenia.mobileapp.features.bills_ui.view_model.factory.ManagerBillsViewModelFactory;
import ru.evdenia.mobileapp.features.companies.di.CompaniesComponentApi;
import ru.evdenia.mobileapp.features.companies.interactor.ICompaniesInteractor;
import ru.evdenia.mobileapp.features.companies.interactor.IManagerBillsInteractor;
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi;

@SuppressWarnings("unchecked")
public final class DaggerManagerBillsUiComponent {
    /**
     * The constructor is private, so the outer class is never instantiated and components come
     * only from builder().
     */
    private DaggerManagerBillsUiComponent() {
    }

    /**
     * Each call returns a fresh Builder, so separate builds give independent components, each with
     * its own cached view-model factory.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds the wired providers; its fields are assigned once in initialize during construction
     * and are only read after that.
     */
    private static final class ManagerBillsUiComponentImpl implements ManagerBillsUiComponent {
        private Provider<IAccountInteractor> provideAccountInteractorProvider;
        private Provider<ICompaniesInteractor> provideCompaniesInteractorProvider;
        private Provider<IManagerBillsInteractor> provideManagerBillsInteractorProvider;
        private Provider<String> provideDeviceUUIDProvider;
        /**
         * Wrapped by DoubleCheck, so the first get() builds the factory and later calls return
         * that same object for the life of this component.
         */
        private Provider<ManagerBillsViewModelFactory> provideManagerBillsViewModelFactoryProvider;
        /**
         * Kept as the API itself rather than wrapped in a provider, because the inject helpers
         * call provideErrorUiResolver on it each time.
         */
        private final CoreUiComponentApi coreUiComponentApi;
        private final ManagerBillsUiComponentImpl managerBillsUiComponentImpl = this;

        private ManagerBillsUiComponentImpl(ManagerBillsUiModule managerBillsUiModule, ru.evdenia.mobileapp.features.auth.di.AuthComponentApi authComponentApi, ru.evdenia.mobileapp.features.companies.di.CompaniesComponentApi companiesComponentApi, CoreUiComponentApi coreUiComponentApiParam, CoreComponentApi coreComponentApi) {
            this.coreUiComponentApi = coreUiComponentApiParam;

            // Must finish before any inject call, since the inject helpers read the provider
            // fields that initialize assigns.
            initialize(managerBillsUiModule, authComponentApi, companiesComponentApi, coreUiComponentApiParam, coreComponentApi);
        }

        private void initialize(final ManagerBillsUiModule managerBillsUiModule, final ru.evdenia.mobileapp.features.auth.di.AuthComponentApi authComponentApi, final ru.evdenia.mobileapp.features.companies.di.CompaniesComponentApi companiesComponentApi, final CoreUiComponentApi coreUiComponentApi, final CoreComponentApi coreComponentApi) {
            // These adapters only store a reference to their source API; nothing is requested
            // upstream until something calls get().
            this.provideAccountInteractorProvider = new ProvideAccountInteractorProvider(authComponentApi);
            this.provideCompaniesInteractorProvider = new ProvideCompaniesInteractorProvider(companiesComponentApi);
            this.provideManagerBillsInteractorProvider = new ProvideManagerBillsInteractorProvider(companiesComponentApi);
            this.provideDeviceUUIDProvider = new ProvideDeviceUUIDProvider(coreComponentApi);
            // Order matters here: the four input providers must already be assigned, because
            // create stores the current field values, and a null there would fail only later
            // inside the factory's get().
            this.provideManagerBillsViewModelFactoryProvider = DoubleCheck.provider(ManagerBillsUiModule_ProvideManagerBillsViewModelFactoryFactory.create(managerBillsUiModule, provideAccountInteractorProvider, provideCompaniesInteractorProvider, provideManagerBillsInteractorProvider, provideDeviceUUIDProvider));
        }

        @Override
        public void inject(ManagerInvoicesListFragment mangerInvoicesListFragment) {
            injectManagerInvoicesListFragment(mangerInvoicesListFragment);
        }

        @Override
        public void inject(ManagerCreateBillFragment managerCreateBillFragment) {
            injectManagerCreateBillFragment(managerCreateBillFragment);
        }

        @Override
        public void inject(TinkoffPaymentFragment tinkoffPaymentFragment) {
            injectTinkoffPaymentFragment(tinkoffPaymentFragment);
        }

        private ManagerInvoicesListFragment injectManagerInvoicesListFragment(ManagerInvoicesListFragment instance) {
            // The first fragment injected by this component triggers construction of the
            // view-model factory, and later ones reuse it. If the core UI API returns a null
            // resolver, the check throws after the factory field has already been set.
            ManagerInvoicesListFragment_MembersInjector.injectViewModelFactory(instance, provideManagerBillsViewModelFactoryProvider.get());
            ManagerInvoicesListFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
            return instance;
        }

        private ManagerCreateBillFragment injectManagerCreateBillFragment(ManagerCreateBillFragment instance) {
            // Here the resolver is checked and set first, so a null resolver leaves the fragment
            // with neither field injected.
            ManagerCreateBillFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
            ManagerCreateBillFragment_MembersInjector.injectViewModelFactory(instance, provideManagerBillsViewModelFactoryProvider.get());
            return instance;
        }

        private TinkoffPaymentFragment injectTinkoffPaymentFragment(TinkoffPaymentFragment instance) {
            // Same order as the bill-creation fragment: resolver first, then the shared cached
            // view-model factory.
            TinkoffPaymentFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
            TinkoffPaymentFragment_MembersInjector.injectViewModelFactory(instance, provideManagerBillsViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Adapts the auth API to a Provider. Each get() asks the API again, so any caching of the
         * interactor is up to that API.
         */
        private static final class ProvideAccountInteractorProvider implements Provider<IAccountInteractor> {
            private final ru.evdenia.mobileapp.features.auth.di.AuthComponentApi authComponentApi;

            ProvideAccountInteractorProvider(ru.evdenia.mobileapp.features.auth.di.AuthComponentApi authComponentApi) {
                this.authComponentApi = authComponentApi;
            }

            @Override
            public IAccountInteractor get() {
                // checkNotNullFromComponent throws NullPointerException when the upstream API
                // returns null, rather than passing null on.
                return Preconditions.checkNotNullFromComponent(authComponentApi.provideAccountInteractor());
            }
        }

        private static final class ProvideCompaniesInteractorProvider implements Provider<ICompaniesInteractor> {
            private final ru.evdenia.mobileapp.features.companies.di.CompaniesComponentApi companiesComponentApi;

            ProvideCompaniesInteractorProvider(ru.evdenia.mobileapp.features.companies.di.CompaniesComponentApi companiesComponentApi) {
                this.companiesComponentApi = companiesComponentApi;
            }

            @Override
            public ICompaniesInteractor get() {
                // Same null rule as the other adapters: a null from the companies API throws at
                // this point.
                return Preconditions.checkNotNullFromComponent(companiesComponentApi.provideCompaniesInteractor());
            }
        }

        private static final class ProvideManagerBillsInteractorProvider implements Provider<IManagerBillsInteractor> {
            private final ru.evdenia.mobileapp.features.companies.di.CompaniesComponentApi companiesComponentApi;

            ProvideManagerBillsInteractorProvider(ru.evdenia.mobileapp.features.companies.di.CompaniesComponentApi companiesComponentApi) {
                this.companiesComponentApi = companiesComponentApi;
            }

            @Override
            public IManagerBillsInteractor get() {
                // Reads from the same companies API as the companies interactor adapter, but
                // through its separate manager-bills method.
                return Preconditions.checkNotNullFromComponent(companiesComponentApi.provideManagerBillsInteractor());
            }
        }

        /**
         * The UUID reaches only the view-model factory. Because that factory is cached, the UUID
         * is read once per component, when the factory is first built.
         */
        private static final class ProvideDeviceUUIDProvider implements Provider<String> {
            private final CoreComponentApi coreComponentApi;

            ProvideDeviceUUIDProvider(CoreComponentApi coreComponentApi) {
                this.coreComponentApi = coreComponentApi;
            }

            @Override
            public String get() {
                return Preconditions.checkNotNullFromComponent(coreComponentApi.provideDeviceUUID());
            }
        }
    }

    /**
     * Setters may be called in any order and more than once, and the last value wins. A null
     * argument throws NullPointerException at the setter itself.
     */
    public static final class Builder {
        private ManagerBillsUiModule managerBillsUiModule;
        private ru.evdenia.mobileapp.features.auth.di.AuthComponentApi authComponentApi;
        private ru.evdenia.mobileapp.features.companies.di.CompaniesComponentApi companiesComponentApi;
        private CoreUiComponentApi coreUiComponentApi;
        private CoreComponentApi coreComponentApi;

        private Builder() {
        }

        public Builder managerBillsUiModule(ManagerBillsUiModule managerBillsUiModule) {
            this.managerBillsUiModule = Preconditions.checkNotNull(managerBillsUiModule);
            return this;
        }

        public Builder authComponentApi(ru.evdenia.mobileapp.features.auth.di.AuthComponentApi authComponentApi) {
            this.authComponentApi = Preconditions.checkNotNull(authComponentApi);
            return this;
        }

        public Builder companiesComponentApi(ru.evdenia.mobileapp.features.companies.di.CompaniesComponentApi companiesComponentApi) {
            this.companiesComponentApi = Preconditions.checkNotNull(companiesComponentApi);
            return this;
        }

        public Builder coreUiComponentApi(CoreUiComponentApi coreUiComponentApi) {
            this.coreUiComponentApi = Preconditions.checkNotNull(coreUiComponentApi);
            return this;
        }

        public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
            this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
            return this;
        }

        /**
         * @return A new instance of {@link ManagerBillsUiComponent}.
         */
        public ManagerBillsUiComponent build() {
            // The module is optional. When it is unset, a default module is stored on the builder,
            // so a second build() from the same builder reuses it.
            if (managerBillsUiModule == null) {
                this.managerBillsUiModule = new ManagerBillsUiModule();
            }
            // Any required API that was never set makes checkBuilderRequirement throw
            // IllegalStateException naming the missing type; only the module has a fallback.
            Preconditions.checkBuilderRequirement(authComponentApi, ru.evdenia.mobileapp.features.auth.di.AuthComponentApi.class);
            Preconditions.checkBuilderRequirement(companiesComponentApi, ru.evdenia.mobileapp.features.companies.di.CompaniesComponentApi.class);
            Preconditions.checkBuilderRequirement(coreUiComponentApi, CoreUiComponentApi.class);
            Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
            // Every build() creates a new component, so its cached view-model factory is never
            // shared with components from other builds.
            return new ManagerBillsUiComponentImpl(managerBillsUiModule, authComponentApi, companiesComponentApi, coreUiComponentApi, coreComponentApi);
        }
    }
}
