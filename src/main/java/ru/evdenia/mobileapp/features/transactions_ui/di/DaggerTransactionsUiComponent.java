/*
 * Wires transaction screens to their dependencies: a view-model factory and an error resolver,
 * drawn from three upstream component APIs. A caller gets a Builder, gives it the core UI,
 * transactions and cards APIs, optionally a TransactionsUiModule, and calls build, which sets up
 * the graph once in initialize. Interactors pass from the transactions and cards APIs through
 * small Provider adapters into one cached TransactionsViewModelFactory, shared by every fragment
 * this component injects. The error resolver is not cached here; each injection asks the core UI
 * API again.
 */
package ru.evdenia.mobileapp.features.transactions_ui.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi;
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor;
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.transactions.di.TransactionsComponentApi;
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor;
import ru.evdenia.mobileapp.features.transactions.model.interactor.IManagerTransactionsInteractor;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionDetailsFragment;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionFilterFragment;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionFilterFragment_MembersInjector;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionsDetailsFlowFragment;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionsFilterBrandFragment;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionsFilterBrandFragment_MembersInjector;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionsFilterCardFragment;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionsFilterCardFragment_MembersInjector;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionsFilterServiceFragment;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionsFilterServiceFragment_MembersInjector;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionsFragment;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionsFragment_MembersInjector;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsDetailsFlowFragment;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsDetailsFragment;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsDetailsFragment_MembersInjector;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFilterBrandFragment;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFilterBrandFragment_MembersInjector;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFilterCarFragment;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFilterCarFragment_MembersInjector;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFilterDepartmentFragment;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFilterDepartmentFragment_MembersInjector;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFilterEmployeeFragment;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFilterEmployeeFragment_MembersInjector;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFilterRegionFragment;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFilterRegionFragment_MembersInjector;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFilterServiceFragment;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFilterServiceFragment_MembersInjector;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFilterTypeFragment;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFilterTypeFragment_MembersInjector;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFiltersFlowFragment;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFiltersFragment;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFiltersFragment_MembersInjector;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFragment;
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFragment_MembersInjector;
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory;

/**
 * Holds only the static builder method; the private constructor means components can be made
 * solely through Builder.
 */
public final class DaggerTransactionsUiComponent {
  private DaggerTransactionsUiComponent() {
  }

  /**
   * Each call returns a fresh Builder with nothing set, so separate builds yield separate
   * components, each with its own cached view-model factory.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects dependencies before build; every setter returns the same builder for chaining, and
   * calling a setter twice keeps the last value.
   */
  public static final class Builder {
    /**
     * Optional: stays null unless set, and build then falls back to a default-constructed module.
     */
    private TransactionsUiModule transactionsUiModule;

    /**
     * Required, like the two API fields below; build fails if any of the three is still null.
     */
    private CoreUiComponentApi coreUiComponentApi;

    private TransactionsComponentApi transactionsComponentApi;

    private CardsComponentApi cardsComponentApi;

    private Builder() {
    }

    /**
     * Passing null throws a NullPointerException here through Preconditions.checkNotNull, rather
     * than leaving the failure to build.
     */
    public Builder transactionsUiModule(TransactionsUiModule transactionsUiModule) {
      this.transactionsUiModule = Preconditions.checkNotNull(transactionsUiModule);
      return this;
    }

    /**
     * Same null rule as the module setter; this API is the source of every error resolver the
     * component hands out.
     */
    public Builder coreUiComponentApi(CoreUiComponentApi coreUiComponentApi) {
      this.coreUiComponentApi = Preconditions.checkNotNull(coreUiComponentApi);
      return this;
    }

    public Builder transactionsComponentApi(TransactionsComponentApi transactionsComponentApi) {
      this.transactionsComponentApi = Preconditions.checkNotNull(transactionsComponentApi);
      return this;
    }

    /**
     * Rejects null at once; the cards API supplies only the employee cards interactor.
     */
    public Builder cardsComponentApi(CardsComponentApi cardsComponentApi) {
      this.cardsComponentApi = Preconditions.checkNotNull(cardsComponentApi);
      return this;
    }

    /**
     * Validates and assembles the component. Example: a builder given only the core UI and
     * transactions APIs passes the first two checks, then throws IllegalStateException on the
     * cards check, so no component is created.
     */
    public TransactionsUiComponent build() {
      // The module is the only optional input; filling it here means initialize never receives a
      // null module.
      if (transactionsUiModule == null) {
        this.transactionsUiModule = new TransactionsUiModule();
      }
      // Checks run in this order, so when several APIs are missing the exception names the core UI
      // API first.
      Preconditions.checkBuilderRequirement(coreUiComponentApi, CoreUiComponentApi.class);
      Preconditions.checkBuilderRequirement(transactionsComponentApi, TransactionsComponentApi.class);
      Preconditions.checkBuilderRequirement(cardsComponentApi, CardsComponentApi.class);
      // The builder's field values are passed as they are, so building twice from one builder
      // gives two components that share the same API objects and module.
      return new TransactionsUiComponentImpl(transactionsUiModule, coreUiComponentApi, transactionsComponentApi, cardsComponentApi);
    }
  }

  /**
   * Holds the wired graph. Only the core UI API is kept as a field because the error resolver is
   * fetched from it on every request; the other two APIs live on only inside the providers created
   * in initialize.
   */
  private static final class TransactionsUiComponentImpl implements TransactionsUiComponent {
    private final CoreUiComponentApi coreUiComponentApi;

    private final TransactionsUiComponentImpl transactionsUiComponentImpl = this;

    /**
     * Not cached: each get asks the transactions API again. The same holds for the two interactor
     * providers below.
     */
    private Provider<IManagerTransactionsInteractor> provideManagerTransactionsInteractorProvider;

    private Provider<IEmployeeTransactionsInteractor> provideEmployeeTransactionsInteractorProvider;

    private Provider<IEmployeeCardsInteractor> provideEmployeeCardsInteractorProvider;

    /**
     * Wrapped by DoubleCheck, so the first get builds the factory and every later get, from any
     * thread, returns that same instance.
     */
    private Provider<TransactionsViewModelFactory> provideTransactionsViewModelFactoryProvider;

    private TransactionsUiComponentImpl(TransactionsUiModule transactionsUiModuleParam,
        CoreUiComponentApi coreUiComponentApiParam, TransactionsComponentApi transactionsComponentApiParam,
        CardsComponentApi cardsComponentApiParam) {
      // Set before initialize runs; initialize does not read this field, but the resolver method
      // and the inject helpers do.
      this.coreUiComponentApi = coreUiComponentApiParam;

      initialize(transactionsUiModuleParam, coreUiComponentApiParam, transactionsComponentApiParam, cardsComponentApiParam);

    }

    /**
     * Wires providers in dependency order: the three interactor adapters must be assigned before
     * the factory provider captures them, or it would hold null providers.
     */
    private void initialize(final TransactionsUiModule transactionsUiModuleParam,
        final CoreUiComponentApi coreUiComponentApiParam,
        final TransactionsComponentApi transactionsComponentApiParam,
        final CardsComponentApi cardsComponentApiParam) {
      // Both transaction interactors come from the same transactions API, wrapped in separate
      // adapters.
      this.provideManagerTransactionsInteractorProvider = new ProvideManagerTransactionsInteractorProvider(transactionsComponentApiParam);
      this.provideEmployeeTransactionsInteractorProvider = new ProvideEmployeeTransactionsInteractorProvider(transactionsComponentApiParam);
      this.provideEmployeeCardsInteractorProvider = new ProvideEmployeeCardsInteractorProvider(cardsComponentApiParam);
      // The module and the three interactor providers are passed along unresolved;
      // DoubleCheck.provider does not call get, so nothing is asked of the upstream APIs until the
      // first request for the factory.
      this.provideTransactionsViewModelFactoryProvider = DoubleCheck.provider(TransactionsUiModule_ProvideTransactionsViewModelFactoryFactory.create(transactionsUiModuleParam, provideManagerTransactionsInteractorProvider, provideEmployeeTransactionsInteractorProvider, provideEmployeeCardsInteractorProvider));
    }

    /**
     * Delegates to the core UI API on each call, so whether callers share one resolver depends on
     * that API; a null result throws NullPointerException through checkNotNullFromComponent.
     */
    @Override
    public ErrorUiResolver provideErrorUiResolver() {
      return Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver());
    }

    /**
     * Returns the component-wide cached factory; whichever call comes first, this one or an inject
     * method, is the one that constructs it.
     */
    @Override
    public TransactionsViewModelFactory provideTransactionsViewModelFactory() {
      return provideTransactionsViewModelFactoryProvider.get();
    }

    /**
     * Does nothing: this fragment gets no dependencies from this component.
     */
    @Override
    public void inject(ManagerTransactionsFiltersFlowFragment f) {
    }

    /**
     * Unlike the other filter screens, this fragment gets only the view-model factory, not the
     * error resolver.
     */
    @Override
    public void inject(ManagerTransactionsFiltersFragment f) {
      injectManagerTransactionsFiltersFragment(f);
    }

    /**
     * Also does nothing, like the other flow fragments.
     */
    @Override
    public void inject(ManagerTransactionsDetailsFlowFragment f) {
    }

    /**
     * Delegates to a helper that sets the factory first and then the error resolver.
     */
    @Override
    public void inject(ManagerTransactionsDetailsFragment f) {
      injectManagerTransactionsDetailsFragment(f);
    }

    @Override
    public void inject(ManagerTransactionsFilterTypeFragment f) {
      injectManagerTransactionsFilterTypeFragment(f);
    }

    @Override
    public void inject(ManagerTransactionsFilterDepartmentFragment f) {
      injectManagerTransactionsFilterDepartmentFragment(f);
    }

    @Override
    public void inject(ManagerTransactionsFilterEmployeeFragment f) {
      injectManagerTransactionsFilterEmployeeFragment(f);
    }

    @Override
    public void inject(ManagerTransactionsFilterCarFragment f) {
      injectManagerTransactionsFilterCarFragment(f);
    }

    @Override
    public void inject(ManagerTransactionsFilterServiceFragment f) {
      injectManagerTransactionsFilterServiceFragment(f);
    }

    @Override
    public void inject(EmployeeTransactionsFilterServiceFragment f) {
      injectEmployeeTransactionsFilterServiceFragment(f);
    }

    @Override
    public void inject(ManagerTransactionsFilterBrandFragment f) {
      injectManagerTransactionsFilterBrandFragment(f);
    }

    @Override
    public void inject(EmployeeTransactionsFilterBrandFragment f) {
      injectEmployeeTransactionsFilterBrandFragment(f);
    }

    @Override
    public void inject(EmployeeTransactionsFilterCardFragment f) {
      injectEmployeeTransactionsFilterCardFragment(f);
    }

    @Override
    public void inject(ManagerTransactionsFilterRegionFragment f) {
      injectManagerTransactionsFilterRegionFragment(f);
    }

    @Override
    public void inject(ManagerTransactionsFragment f) {
      injectManagerTransactionsFragment(f);
    }

    /**
     * Does nothing, as for the manager flow fragments.
     */
    @Override
    public void inject(EmployeeTransactionsDetailsFlowFragment f) {
    }

    /**
     * Does nothing; unlike the manager details fragment, this details screen receives neither the
     * factory nor the resolver.
     */
    @Override
    public void inject(EmployeeTransactionDetailsFragment f) {
    }

    @Override
    public void inject(EmployeeTransactionFilterFragment f) {
      injectEmployeeTransactionFilterFragment(f);
    }

    @Override
    public void inject(EmployeeTransactionsFragment f) {
      injectEmployeeTransactionsFragment(f);
    }

    /**
     * Each inject helper fills the fragment through its MembersInjector and returns the same
     * instance; the public inject overloads ignore that return value.
     */
    private ManagerTransactionsFiltersFragment injectManagerTransactionsFiltersFragment(
        ManagerTransactionsFiltersFragment instance) {
      ManagerTransactionsFiltersFragment_MembersInjector.injectViewModelFactory(instance, provideTransactionsViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Sets the shared factory, then a resolver fetched fresh from the core UI API; if that API
     * returns null, the factory is already set when the NullPointerException is thrown.
     */
    private ManagerTransactionsDetailsFragment injectManagerTransactionsDetailsFragment(
        ManagerTransactionsDetailsFragment instance) {
      ManagerTransactionsDetailsFragment_MembersInjector.injectViewModelFactory(instance, provideTransactionsViewModelFactoryProvider.get());
      ManagerTransactionsDetailsFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    /**
     * Same two-step pattern, factory then resolver, which the following manager and employee
     * filter helpers repeat for their own fragment types.
     */
    private ManagerTransactionsFilterTypeFragment injectManagerTransactionsFilterTypeFragment(
        ManagerTransactionsFilterTypeFragment instance) {
      ManagerTransactionsFilterTypeFragment_MembersInjector.injectViewModelFactory(instance, provideTransactionsViewModelFactoryProvider.get());
      ManagerTransactionsFilterTypeFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    private ManagerTransactionsFilterDepartmentFragment injectManagerTransactionsFilterDepartmentFragment(
        ManagerTransactionsFilterDepartmentFragment instance) {
      ManagerTransactionsFilterDepartmentFragment_MembersInjector.injectViewModelFactory(instance, provideTransactionsViewModelFactoryProvider.get());
      ManagerTransactionsFilterDepartmentFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    private ManagerTransactionsFilterEmployeeFragment injectManagerTransactionsFilterEmployeeFragment(
        ManagerTransactionsFilterEmployeeFragment instance) {
      ManagerTransactionsFilterEmployeeFragment_MembersInjector.injectViewModelFactory(instance, provideTransactionsViewModelFactoryProvider.get());
      ManagerTransactionsFilterEmployeeFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    private ManagerTransactionsFilterCarFragment injectManagerTransactionsFilterCarFragment(
        ManagerTransactionsFilterCarFragment instance) {
      ManagerTransactionsFilterCarFragment_MembersInjector.injectViewModelFactory(instance, provideTransactionsViewModelFactoryProvider.get());
      ManagerTransactionsFilterCarFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    private ManagerTransactionsFilterServiceFragment injectManagerTransactionsFilterServiceFragment(
        ManagerTransactionsFilterServiceFragment instance) {
      ManagerTransactionsFilterServiceFragment_MembersInjector.injectViewModelFactory(instance, provideTransactionsViewModelFactoryProvider.get());
      ManagerTransactionsFilterServiceFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    /**
     * Employee and manager service filters receive the very same factory instance, since both read
     * the one DoubleCheck-wrapped provider.
     */
    private EmployeeTransactionsFilterServiceFragment injectEmployeeTransactionsFilterServiceFragment(
        EmployeeTransactionsFilterServiceFragment instance) {
      EmployeeTransactionsFilterServiceFragment_MembersInjector.injectViewModelFactory(instance, provideTransactionsViewModelFactoryProvider.get());
      EmployeeTransactionsFilterServiceFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    private ManagerTransactionsFilterBrandFragment injectManagerTransactionsFilterBrandFragment(
        ManagerTransactionsFilterBrandFragment instance) {
      ManagerTransactionsFilterBrandFragment_MembersInjector.injectViewModelFactory(instance, provideTransactionsViewModelFactoryProvider.get());
      ManagerTransactionsFilterBrandFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    private EmployeeTransactionsFilterBrandFragment injectEmployeeTransactionsFilterBrandFragment(
        EmployeeTransactionsFilterBrandFragment instance) {
      EmployeeTransactionsFilterBrandFragment_MembersInjector.injectViewModelFactory(instance, provideTransactionsViewModelFactoryProvider.get());
      EmployeeTransactionsFilterBrandFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    private EmployeeTransactionsFilterCardFragment injectEmployeeTransactionsFilterCardFragment(
        EmployeeTransactionsFilterCardFragment instance) {
      EmployeeTransactionsFilterCardFragment_MembersInjector.injectViewModelFactory(instance, provideTransactionsViewModelFactoryProvider.get());
      EmployeeTransactionsFilterCardFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    private ManagerTransactionsFilterRegionFragment injectManagerTransactionsFilterRegionFragment(
        ManagerTransactionsFilterRegionFragment instance) {
      ManagerTransactionsFilterRegionFragment_MembersInjector.injectViewModelFactory(instance, provideTransactionsViewModelFactoryProvider.get());
      ManagerTransactionsFilterRegionFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    /**
     * The manager list screen gets the same shared factory as its filter and details screens, plus
     * its own fresh resolver fetch.
     */
    private ManagerTransactionsFragment injectManagerTransactionsFragment(
        ManagerTransactionsFragment instance) {
      ManagerTransactionsFragment_MembersInjector.injectViewModelFactory(instance, provideTransactionsViewModelFactoryProvider.get());
      ManagerTransactionsFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    /**
     * Here the resolver is set before the factory, the reverse of the manager helpers; if the core
     * UI API returns null, the factory is never set on this fragment.
     */
    private EmployeeTransactionFilterFragment injectEmployeeTransactionFilterFragment(
        EmployeeTransactionFilterFragment instance) {
      EmployeeTransactionFilterFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      EmployeeTransactionFilterFragment_MembersInjector.injectViewModelFactory(instance, provideTransactionsViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Same resolver-first order as the employee filter helper, with the same outcome on a null
     * resolver.
     */
    private EmployeeTransactionsFragment injectEmployeeTransactionsFragment(
        EmployeeTransactionsFragment instance) {
      EmployeeTransactionsFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      EmployeeTransactionsFragment_MembersInjector.injectViewModelFactory(instance, provideTransactionsViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Adapts a transactions API method into a Provider so it can be handed to the view-model
     * factory's factory; nothing is cached, so each get goes back to the API.
     */
    private static final class ProvideManagerTransactionsInteractorProvider implements Provider<IManagerTransactionsInteractor> {
      private final TransactionsComponentApi transactionsComponentApi;

      ProvideManagerTransactionsInteractorProvider(TransactionsComponentApi transactionsComponentApi) {
        this.transactionsComponentApi = transactionsComponentApi;
      }

      /**
       * Throws NullPointerException if the API returns null, so a null interactor never reaches
       * the view-model factory.
       */
      @Override
      public IManagerTransactionsInteractor get() {
        return Preconditions.checkNotNullFromComponent(transactionsComponentApi.provideManagerTransactionsInteractor());
      }
    }

    /**
     * Same adapter shape for the employee interactor; it holds the same API instance as the
     * manager adapter.
     */
    private static final class ProvideEmployeeTransactionsInteractorProvider implements Provider<IEmployeeTransactionsInteractor> {
      private final TransactionsComponentApi transactionsComponentApi;

      ProvideEmployeeTransactionsInteractorProvider(TransactionsComponentApi transactionsComponentApi) {
        this.transactionsComponentApi = transactionsComponentApi;
      }

      @Override
      public IEmployeeTransactionsInteractor get() {
        return Preconditions.checkNotNullFromComponent(transactionsComponentApi.provideEmployeeTransactionsInteractor());
      }
    }

    /**
     * Adapter over the cards API, the only thing this component takes from that API.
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
  }
}
