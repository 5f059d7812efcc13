/*
 * Assembles the dependency graph for the employees UI screens. A Builder collects three upstream
 * component APIs and an optional EmployeesUiModule, checks them, and constructs a private
 * implementation whose initialize step wires the providers. The interactor providers ask the
 * employees and cards APIs again on every get. The view model factory provider is wrapped in
 * DoubleCheck, so one factory instance per component is shared by the four fragment types injected
 * here. Each inject call sets that factory and an error UI resolver, taken from the core UI API,
 * on the given fragment.
 */
package ru.evdenia.mobileapp.features.employees_ui.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi;
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardBindingInteractor;
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor;
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi;
import ru.evdenia.mobileapp.features.employees.di.EmployeesComponentApi;
import ru.evdenia.mobileapp.features.employees.model.interactor.IEmployeesInteractor;
import ru.evdenia.mobileapp.features.employees_ui.fragment.CardBindingEmployeeListFragment;
import ru.evdenia.mobileapp.features.employees_ui.fragment.CardBindingEmployeeListFragment_MembersInjector;
import ru.evdenia.mobileapp.features.employees_ui.fragment.CreateDepartmentFragment;
import ru.evdenia.mobileapp.features.employees_ui.fragment.CreateDepartmentFragment_MembersInjector;
import ru.evdenia.mobileapp.features.employees_ui.fragment.CreateEmployeeFragment;
import ru.evdenia.mobileapp.features.employees_ui.fragment.CreateEmployeeFragment_MembersInjector;
import ru.evdenia.mobileapp.features.employees_ui.fragment.DepartmentListFragment;
import ru.evdenia.mobileapp.features.employees_ui.fragment.DepartmentListFragment_MembersInjector;
import ru.evdenia.mobileapp.features.employees_ui.view_model.factory.EmployeesViewModelFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerEmployeesUiComponent {
  // Instances are never created; the class is only an entry point to builder().
  private DaggerEmployeesUiComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  // Collects the component's inputs; each field stays null until its setter is called, and build
  // decides which nulls are allowed.
  public static final class Builder {
    private EmployeesUiModule employeesUiModule;

    private CoreUiComponentApi coreUiComponentApi;

    private EmployeesComponentApi employeesComponentApi;

    private CardsComponentApi cardsComponentApi;

    private Builder() {
    }

    public Builder employeesUiModule(EmployeesUiModule employeesUiModule) {
      // checkNotNull throws NullPointerException on a null argument, so passing null fails here
      // rather than later in build.
      this.employeesUiModule = Preconditions.checkNotNull(employeesUiModule);
      return this;
    }

    public Builder coreUiComponentApi(CoreUiComponentApi coreUiComponentApi) {
      this.coreUiComponentApi = Preconditions.checkNotNull(coreUiComponentApi);
      return this;
    }

    public Builder employeesComponentApi(EmployeesComponentApi employeesComponentApi) {
      this.employeesComponentApi = Preconditions.checkNotNull(employeesComponentApi);
      return this;
    }

    public Builder cardsComponentApi(CardsComponentApi cardsComponentApi) {
      this.cardsComponentApi = Preconditions.checkNotNull(cardsComponentApi);
      return this;
    }

    /**
     * The module is optional and falls back to a default instance, but all three component APIs
     * are mandatory: checkBuilderRequirement throws IllegalStateException naming the missing
     * class. For example, setting only coreUiComponentApi and employeesComponentApi makes build
     * fail on the CardsComponentApi check.
     */
    public EmployeesUiComponent build() {
      if (this.employeesUiModule == null) {
        this.employeesUiModule = new EmployeesUiModule();
      }
      Preconditions.checkBuilderRequirement(coreUiComponentApi, CoreUiComponentApi.class);
      Preconditions.checkBuilderRequirement(employeesComponentApi, EmployeesComponentApi.class);
      Preconditions.checkBuilderRequirement(cardsComponentApi, CardsComponentApi.class);
      return new EmployeesUiComponentImpl(employeesUiModule, coreUiComponentApi, employeesComponentApi, cardsComponentApi);
    }
  }

  // Keeps the core UI API as a field because it is read on every injection; the employees and
  // cards APIs are reached only through the provider objects built in initialize.
  private static final class EmployeesUiComponentImpl implements EmployeesUiComponent {
    private final CoreUiComponentApi coreUiComponentApi;

    private final EmployeesUiComponentImpl employeesUiComponentImpl = this;

    /**
     * The provider fields are assigned once in initialize and stay null until it runs.
     */
    private Provider<IEmployeesInteractor> provideEmployeesInteractorProvider;

    private Provider<ICardBindingInteractor> provideCardBindingInteractorProvider;

    private Provider<IManagerCardsInteractor> provideManagerCardsInteractorProvider;

    private Provider<EmployeesViewModelFactory> provideEmployeesViewModelFactoryProvider;

    private EmployeesUiComponentImpl(EmployeesUiModule employeesUiModuleParam,
        CoreUiComponentApi coreUiComponentApiParam, EmployeesComponentApi employeesComponentApiParam,
        CardsComponentApi cardsComponentApiParam) {
      this.coreUiComponentApi = coreUiComponentApiParam;

      // initialize must run inside the constructor, before any inject call, or the provider fields
      // read by the inject helpers would still be null.
      initialize(employeesUiModuleParam, coreUiComponentApiParam, employeesComponentApiParam, cardsComponentApiParam);
    }

    private void initialize(final EmployeesUiModule employeesUiModuleParam,
        final CoreUiComponentApi coreUiComponentApiParam,
        final EmployeesComponentApi employeesComponentApiParam,
        final CardsComponentApi cardsComponentApiParam) {
      // These three adapters cache nothing, so each get goes back to the upstream API; whether the
      // same interactor comes back depends on that API.
      this.provideEmployeesInteractorProvider = new ProvideEmployeesInteractorProvider(employeesComponentApiParam);
      this.provideCardBindingInteractorProvider = new ProvideCardBindingInteractorProvider(cardsComponentApiParam);
      this.provideManagerCardsInteractorProvider = new ProvideManagerCardsInteractorProvider(cardsComponentApiParam);
      // DoubleCheck memoizes the first result. The view model factory is built on the first
      // injection, the three interactor providers are queried only then, and later injections from
      // this component reuse that same factory.
      this.provideEmployeesViewModelFactoryProvider = DoubleCheck.provider(EmployeesUiModule_ProvideEmployeesViewModelFactoryFactory.create(employeesUiModuleParam, provideEmployeesInteractorProvider, provideCardBindingInteractorProvider, provideManagerCardsInteractorProvider));
    }

    /**
     * Each public inject delegates to a private helper that fills the fragment's fields in place;
     * the helper's return value is ignored here.
     */
    @Override
    public void inject(CardBindingEmployeeListFragment cardBindingEmployeeListFragment) {
      injectCardBindingEmployeeListFragment(cardBindingEmployeeListFragment);
    }

    @Override
    public void inject(CreateEmployeeFragment createEmployeeFragment) {
      injectCreateEmployeeFragment(createEmployeeFragment);
    }

    @Override
    public void inject(DepartmentListFragment departmentListFragment) {
      injectDepartmentListFragment(departmentListFragment);
    }

    @Override
    public void inject(CreateDepartmentFragment createDepartmentFragment) {
      injectCreateDepartmentFragment(createDepartmentFragment);
    }

    /**
     * The two injections are independent of each other, so their order differs between helpers
     * without effect.
     */
    private CardBindingEmployeeListFragment injectCardBindingEmployeeListFragment(CardBindingEmployeeListFragment instance) {
      CardBindingEmployeeListFragment_MembersInjector.injectViewModelFactory(instance, provideEmployeesViewModelFactoryProvider.get());
      // The error resolver is requested from the core UI API on each injection.
      // checkNotNullFromComponent throws NullPointerException if that API returns null.
      CardBindingEmployeeListFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    private CreateEmployeeFragment injectCreateEmployeeFragment(CreateEmployeeFragment instance) {
      CreateEmployeeFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      CreateEmployeeFragment_MembersInjector.injectViewModelFactory(instance, provideEmployeesViewModelFactoryProvider.get());
      return instance;
    }

    private DepartmentListFragment injectDepartmentListFragment(DepartmentListFragment instance) {
      DepartmentListFragment_MembersInjector.injectViewModelFactory(instance, provideEmployeesViewModelFactoryProvider.get());
      DepartmentListFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    private CreateDepartmentFragment injectCreateDepartmentFragment(CreateDepartmentFragment instance) {
      CreateDepartmentFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      CreateDepartmentFragment_MembersInjector.injectViewModelFactory(instance, provideEmployeesViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Adapts EmployeesComponentApi to the Provider interface so the module factory can take it as
     * a lazy input.
     */
    private static final class ProvideEmployeesInteractorProvider implements Provider<IEmployeesInteractor> {
      private final EmployeesComponentApi employeesComponentApi;

      ProvideEmployeesInteractorProvider(EmployeesComponentApi employeesComponentApi) {
        this.employeesComponentApi = employeesComponentApi;
      }

      @Override
      public IEmployeesInteractor get() {
        // A null interactor from the upstream API is rejected here rather than being passed on to
        // the view model factory.
        return Preconditions.checkNotNullFromComponent(employeesComponentApi.provideEmployeesInteractor());
      }
    }

    /**
     * Like the employees adapter, but bound to the cards API's card binding interactor.
     */
    private static final class ProvideCardBindingInteractorProvider implements Provider<ICardBindingInteractor> {
      private final CardsComponentApi cardsComponentApi;

      ProvideCardBindingInteractorProvider(CardsComponentApi cardsComponentApi) {
        this.cardsComponentApi = cardsComponentApi;
      }

      @Override
      public ICardBindingInteractor get() {
        return Preconditions.checkNotNullFromComponent(cardsComponentApi.provideCardBindingInteractor());
      }
    }

    /**
     * A second adapter over the same cards API, exposing its manager cards interactor.
     */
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
  }
}
