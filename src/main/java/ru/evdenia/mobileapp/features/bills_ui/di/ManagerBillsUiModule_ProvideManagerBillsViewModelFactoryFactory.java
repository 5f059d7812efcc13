/*
 * Adapts the module's view-model factory method to a Factory that draws each dependency from its
 * Provider on demand. get() pulls the account, companies and manager-bills interactors and the
 * device UUID, then passes them to the static provideManagerBillsViewModelFactory. That method
 * calls the module and rejects a null result. This class caches nothing, so each get() calls the
 * module again unless the caller wraps the factory, as the component does with DoubleCheck.
 */
package ru.evdenia.mobileapp.features.bills_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.bills_ui.view_model.factory.ManagerBillsViewModelFactory;
import ru.evdenia.mobileapp.features.companies.interactor.ICompaniesInteractor;
import ru.evdenia.mobileapp.features.companies.interactor.IManagerBillsInteractor;

@SuppressWarnings("unchecked")
public final class ManagerBillsUiModule_ProvideManagerBillsViewModelFactoryFactory implements Factory<ManagerBillsViewModelFactory> {
    private final ManagerBillsUiModule module;

    private final Provider<IAccountInteractor> accountInteractorProvider;

    private final Provider<ICompaniesInteractor> companiesInteractorProvider;

    private final Provider<IManagerBillsInteractor> managerBillsInteractorProvider;

    private final Provider<String> deviceUuidProvider;

    public ManagerBillsUiModule_ProvideManagerBillsViewModelFactoryFactory(ManagerBillsUiModule module,
        Provider<IAccountInteractor> accountInteractorProvider,
        Provider<ICompaniesInteractor> companiesInteractorProvider,
        Provider<IManagerBillsInteractor> managerBillsInteractorProvider,
        Provider<String> deviceUuidProvider) {
        this.module = module;
        this.accountInteractorProvider = accountInteractorProvider;
        this.companiesInteractorProvider = companiesInteractorProvider;
        this.managerBillsInteractorProvider = managerBillsInteractorProvider;
        this.deviceUuidProvider = deviceUuidProvider;
    }

    @Override
    public ManagerBillsViewModelFactory get() {
        // Providers are read left to right, so if one upstream dependency throws, the providers
        // after it are never called.
        return provideManagerBillsViewModelFactory(module, accountInteractorProvider.get(), companiesInteractorProvider.get(), managerBillsInteractorProvider.get(), deviceUuidProvider.get());
    }

    /**
     * Static creator used by the component; it only stores the providers and calls none of them.
     */
    public static ManagerBillsUiModule_ProvideManagerBillsViewModelFactoryFactory create(
        ManagerBillsUiModule module,
        Provider<IAccountInteractor> accountInteractorProvider,
        Provider<ICompaniesInteractor> companiesInteractorProvider,
        Provider<IManagerBillsInteractor> managerBillsInteractorProvider,
        Provider<String> deviceUuidProvider) {
        return new ManagerBillsUiModule_ProvideManagerBillsViewModelFactoryFactory(module, accountInteractorProvider, companiesInteractorProvider, managerBillsInteractorProvider, deviceUuidProvider);
    }

    public static ManagerBillsViewModelFactory provideManagerBillsViewModelFactory(
        ManagerBillsUiModule instance, IAccountInteractor accountInteractor,
        ICompaniesInteractor companiesInteractor, IManagerBillsInteractor managerBillsInteractor,
        String deviceUuid) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers never receive a null factory.
        return Preconditions.checkNotNullFromProvides(instance.provideManagerBillsViewModelFactory(accountInteractor, companiesInteractor, managerBillsInteractor, deviceUuid));
    }
}
