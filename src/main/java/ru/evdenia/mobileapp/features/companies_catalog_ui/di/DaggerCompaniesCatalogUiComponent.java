/*
 * Builds the companies catalog UI component. A Builder collects a module and two upstream APIs,
 * and build turns them into the implementation. The implementation wires its providers once in the
 * constructor, then fills the fields of either catalog fragment when inject is called. Both
 * fragment types get the same cached view model factory. The error resolver is fetched from the
 * core UI API on each injection. Interactors come from the companies catalog API through small
 * adapter providers that reject null.
 */
package ru.evdenia.mobileapp.features.companies_catalog_ui.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.companies_catalog.di.CompaniesCatalogComponentApi;
import ru.evdenia.mobileapp.features.companies_catalog.interactor.IAddressCatalogInteractor;
import ru.evdenia.mobileapp.features.companies_catalog.interactor.ICompaniesCatalogInteractor;
import ru.evdenia.mobileapp.features.companies_catalog_ui.fragments.AddressCatalogFragment;
import ru.evdenia.mobileapp.features.companies_catalog_ui.fragments.AddressCatalogFragment_MembersInjector;
import ru.evdenia.mobileapp.features.companies_catalog_ui.fragments.CompaniesCatalogFragment;
import ru.evdenia.mobileapp.features.companies_catalog_ui.fragments.CompaniesCatalogFragment_MembersInjector;
import ru.evdenia.mobileapp.features.companies_catalog_ui.view_model.factory.CatalogViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi;

public final class DaggerCompaniesCatalogUiComponent {
  private DaggerCompaniesCatalogUiComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CompaniesCatalogUiModule companiesCatalogUiModule;

    private CoreUiComponentApi coreUiComponentApi;

    private CompaniesCatalogComponentApi companiesCatalogComponentApi;

    private Builder() {
    }

    public Builder companiesCatalogUiModule(CompaniesCatalogUiModule companiesCatalogUiModule) {
      // checkNotNull throws NullPointerException on a null argument at once. A null passed here
      // therefore fails instead of falling back to the default module in build.
      this.companiesCatalogUiModule = Preconditions.checkNotNull(companiesCatalogUiModule);
      return this;
    }

    public Builder coreUiComponentApi(CoreUiComponentApi coreUiComponentApi) {
      this.coreUiComponentApi = Preconditions.checkNotNull(coreUiComponentApi);
      return this;
    }

    public Builder companiesCatalogComponentApi(
        CompaniesCatalogComponentApi companiesCatalogComponentApi) {
      this.companiesCatalogComponentApi = Preconditions.checkNotNull(companiesCatalogComponentApi);
      return this;
    }

    /**
     * The module is optional and defaults to a new instance. Both APIs are required:
     * checkBuilderRequirement throws IllegalStateException naming the class of whichever one was
     * never set.
     */
    public CompaniesCatalogUiComponent build() {
      if (companiesCatalogUiModule == null) {
        this.companiesCatalogUiModule = new CompaniesCatalogUiModule();
      }
      Preconditions.checkBuilderRequirement(coreUiComponentApi, CoreUiComponentApi.class);
      Preconditions.checkBuilderRequirement(companiesCatalogComponentApi, CompaniesCatalogComponentApi.class);
      return new CompaniesCatalogUiComponentImpl(companiesCatalogUiModule, coreUiComponentApi, companiesCatalogComponentApi);
    }
  }

  private static final class CompaniesCatalogUiComponentImpl implements CompaniesCatalogUiComponent {
    private final CompaniesCatalogUiComponentImpl companiesCatalogUiComponentImpl = this;

    private Provider<ICompaniesCatalogInteractor> provideCompanyCatalogInteractorProvider;

    private Provider<IAddressCatalogInteractor> provideAddressCatalogInteractorProvider;

    private Provider<CatalogViewModelFactory> provideCompaniesCatalogViewModelFactoryProvider;

    /**
     * Only the core UI API is kept as a field, because injection calls it directly. The catalog
     * API is held only inside the two interactor adapters.
     */
    private final CoreUiComponentApi coreUiComponentApi;

    private CompaniesCatalogUiComponentImpl(CompaniesCatalogUiModule companiesCatalogUiModule,
        CoreUiComponentApi coreUiComponentApiParam,
        CompaniesCatalogComponentApi companiesCatalogComponentApiParam) {
      this.coreUiComponentApi = coreUiComponentApiParam;
      initialize(companiesCatalogUiModule, coreUiComponentApiParam, companiesCatalogComponentApiParam);

    }

    private void initialize(final CompaniesCatalogUiModule companiesCatalogUiModule,
        final CoreUiComponentApi coreUiComponentApiParam,
        final CompaniesCatalogComponentApi companiesCatalogComponentApiParam) {
      this.provideCompanyCatalogInteractorProvider = new ProvideCompanyCatalogInteractorProvider(companiesCatalogComponentApiParam);
      this.provideAddressCatalogInteractorProvider = new ProvideAddressCatalogInteractorProvider(companiesCatalogComponentApiParam);
      // The interactor providers must be assigned before this line, since create captures them as
      // they stand. DoubleCheck.provider keeps the first factory it builds, so the interactors are
      // requested only once per component. Every later injection of either fragment then receives
      // that same factory instance.
      this.provideCompaniesCatalogViewModelFactoryProvider = DoubleCheck.provider(CompaniesCatalogUiModule_ProvideCompaniesCatalogViewModelFactoryFactory.create(companiesCatalogUiModule, provideCompanyCatalogInteractorProvider, provideAddressCatalogInteractorProvider));
    }

    @Override
    public void inject(CompaniesCatalogFragment companiesCatalogFragment) {
      injectCompaniesCatalogFragment(companiesCatalogFragment);
    }

    @Override
    public void inject(AddressCatalogFragment addressCatalogFragment) {
      injectAddressCatalogFragment(addressCatalogFragment);
    }

    private CompaniesCatalogFragment injectCompaniesCatalogFragment(
        CompaniesCatalogFragment instance) {
      // The factory comes from the cached provider. The error resolver is requested from
      // coreUiComponentApi on every injection, and checkNotNullFromComponent throws if that call
      // returns null.
      CompaniesCatalogFragment_MembersInjector.injectViewModelFactory(instance, provideCompaniesCatalogViewModelFactoryProvider.get());
      CompaniesCatalogFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    private AddressCatalogFragment injectAddressCatalogFragment(AddressCatalogFragment instance) {
      AddressCatalogFragment_MembersInjector.injectViewModelFactory(instance, provideCompaniesCatalogViewModelFactoryProvider.get());
      AddressCatalogFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    /**
     * Exposes the catalog API's company interactor method as a Provider. It calls the API on every
     * get, and a null result raises NullPointerException.
     */
    private static final class ProvideCompanyCatalogInteractorProvider implements Provider<ICompaniesCatalogInteractor> {
      private final CompaniesCatalogComponentApi companiesCatalogComponentApi;

      ProvideCompanyCatalogInteractorProvider(
          CompaniesCatalogComponentApi companiesCatalogComponentApi) {
        this.companiesCatalogComponentApi = companiesCatalogComponentApi;
      }

      @Override
      public ICompaniesCatalogInteractor get() {
        return Preconditions.checkNotNullFromComponent(companiesCatalogComponentApi.provideCompanyCatalogInteractor());
      }
    }

    /**
     * Exposes the catalog API's address interactor method as a Provider. It calls the API on every
     * get and rejects a null result in the same way.
     */
    private static final class ProvideAddressCatalogInteractorProvider implements Provider<IAddressCatalogInteractor> {
      private final CompaniesCatalogComponentApi companiesCatalogComponentApi;

      ProvideAddressCatalogInteractorProvider(
          CompaniesCatalogComponentApi companiesCatalogComponentApi) {
        this.companiesCatalogComponentApi = companiesCatalogComponentApi;
      }

      @Override
      public IAddressCatalogInteractor get() {
        return Preconditions.checkNotNullFromComponent(companiesCatalogComponentApi.provideAddressCatalogInteractor());
      }
    }
  }
}
