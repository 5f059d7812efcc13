/*
 * Assembles the employee UI dependency graph from one optional module and seven required upstream
 * component APIs. The Builder collects the APIs, creates a default module if none was given and
 * checks that every API is set, then hands everything to EmployeeUiComponentImpl. Its initialize
 * method wraps each API in a small provider and combines the six interactor providers into one
 * cached EmployeeViewModelFactory. The inject methods then write that shared factory, and the
 * ErrorUiResolver read from the core UI API, into fragments. build() must run before any
 * injection, and each build() gives a separate graph with its own cached factory.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi;
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor;
import ru.evdenia.mobileapp.features.chat.di.ChatComponentApi;
import ru.evdenia.mobileapp.features.chat.model.interactor.IChatBotInteractor;
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.feature_toggling.model.interactor.IFeatureTogglingInteractor;
import ru.evdenia.mobileapp.features.home_ui.AnonymousMoreFragment;
import ru.evdenia.mobileapp.features.home_ui.AnonymousMoreFragment_MembersInjector;
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.AboutCardInfoFragment;
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.AboutCardInfoFragment_MembersInjector;
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeCardDetailsFragment;
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeCardDetailsFragment_MembersInjector;
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeHomeFragment;
import ru.evdenia.mobileapp.features.home_ui.employee.view_model.factory.EmployeeViewModelFactory;
import ru.evdenia.mobileapp.features.locator.LocatorComponentApi;
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor;
import ru.evdenia.mobileapp.features.payments.di.remote.PaymentsComponentApi;
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor;
import ru.evdenia.mobileapp.features.transactions.di.TransactionsComponentApi;
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor;

@SuppressWarnings("unchecked")
public final class DaggerEmployeeUiComponent {
  /**
   * The private constructor keeps this class from being instantiated, so builder() is the only way
   * in.
   */
  private DaggerEmployeeUiComponent() {
  }

  /**
   * Returns a new Builder on each call, so two builders never share their fields.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the inputs until build(). Every setter returns this, so calls can be chained in any
   * order, and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    /**
     * The module is optional: if it is still null, build() substitutes a new EmployeeUiModule.
     */
    private EmployeeUiModule employeeUiModule;

    private TransactionsComponentApi transactionsComponentApi;

    private CardsComponentApi cardsComponentApi;

    private AuthComponentApi authComponentApi;

    private CoreUiComponentApi coreUiComponentApi;

    private LocatorComponentApi locatorComponentApi;

    private ChatComponentApi chatComponentApi;

    private PaymentsComponentApi paymentsComponentApi;

    private Builder() {
    }

    public Builder employeeUiModule(EmployeeUiModule employeeUiModule) {
      // checkNotNull throws NullPointerException at once on a null argument. So the null that
      // build() treats as "not set" can only come from never calling the setter.
      this.employeeUiModule = Preconditions.checkNotNull(employeeUiModule);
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

    public Builder authComponentApi(AuthComponentApi authComponentApi) {
      this.authComponentApi = Preconditions.checkNotNull(authComponentApi);
      return this;
    }

    public Builder coreUiComponentApi(CoreUiComponentApi coreUiComponentApi) {
      this.coreUiComponentApi = Preconditions.checkNotNull(coreUiComponentApi);
      return this;
    }

    public Builder locatorComponentApi(LocatorComponentApi locatorComponentApi) {
      this.locatorComponentApi = Preconditions.checkNotNull(locatorComponentApi);
      return this;
    }

    public Builder chatComponentApi(ChatComponentApi chatComponentApi) {
      this.chatComponentApi = Preconditions.checkNotNull(chatComponentApi);
      return this;
    }

    public Builder paymentsComponentApi(PaymentsComponentApi paymentsComponentApi) {
      this.paymentsComponentApi = Preconditions.checkNotNull(paymentsComponentApi);
      return this;
    }

    /**
     * The module default is applied first, then the seven APIs are checked in the order listed.
     * The first missing one makes checkBuilderRequirement throw IllegalStateException naming its
     * class. For example, with both chat and payments unset, the error names ChatComponentApi.
     */
    public EmployeeUiComponent build() {
      if (employeeUiModule == null) {
        this.employeeUiModule = new EmployeeUiModule();
      }
      Preconditions.checkBuilderRequirement(transactionsComponentApi, TransactionsComponentApi.class);
      Preconditions.checkBuilderRequirement(cardsComponentApi, CardsComponentApi.class);
      Preconditions.checkBuilderRequirement(authComponentApi, AuthComponentApi.class);
      Preconditions.checkBuilderRequirement(coreUiComponentApi, CoreUiComponentApi.class);
      Preconditions.checkBuilderRequirement(locatorComponentApi, LocatorComponentApi.class);
      Preconditions.checkBuilderRequirement(chatComponentApi, ChatComponentApi.class);
      Preconditions.checkBuilderRequirement(paymentsComponentApi, PaymentsComponentApi.class);
      // The builder keeps its references after this call. Calling build() twice therefore gives
      // two components that share the same upstream APIs and module instance, but each has its own
      // cached view-model factory.
      return new EmployeeUiComponentImpl(employeeUiModule, transactionsComponentApi, cardsComponentApi, authComponentApi, coreUiComponentApi, locatorComponentApi, chatComponentApi, paymentsComponentApi);
    }
  }

  /**
   * Answers the inject and provide methods from the providers that initialize wires up in the
   * constructor.
   */
  private static final class EmployeeUiComponentImpl implements EmployeeUiComponent {
    /**
     * Kept as a field because the ErrorUiResolver and feature-toggling lookups call this API
     * directly on each request rather than going through a stored provider.
     */
    private final CoreUiComponentApi coreUiComponentApi;

    private final EmployeeUiComponentImpl employeeUiComponentImpl = this;

    /**
     * This provider and the next five interactor providers do no caching. Each get() calls the
     * upstream API again and rejects a null result.
     */
    private Provider<IEmployeeTransactionsInteractor> provideEmployeeTransactionsInteractorProvider;

    private Provider<IEmployeeCardsInteractor> provideEmployeeCardsInteractorProvider;

    private Provider<ILocationPointsFilterInteractor> provideLocationPointsFilterInteractorProvider;

    private Provider<IAccountInteractor> provideAccountInteractorProvider;

    private Provider<IChatBotInteractor> provideChatBotInteractorProvider;

    private Provider<IActivePaymentsInteractor> provideActivePaymentsInteractorProvider;

    /**
     * Wrapped in DoubleCheck, so the factory is built on the first get() and the same instance is
     * returned for the life of this component. This holds even when the first calls come from
     * different threads at once.
     */
    private Provider<EmployeeViewModelFactory> provideEmployeeViewModelFactoryProvider;

    private EmployeeUiComponentImpl(EmployeeUiModule employeeUiModuleParam,
        TransactionsComponentApi transactionsComponentApiParam,
        CardsComponentApi cardsComponentApiParam, AuthComponentApi authComponentApiParam,
        CoreUiComponentApi coreUiComponentApiParam, LocatorComponentApi locatorComponentApiParam,
        ChatComponentApi chatComponentApiParam, PaymentsComponentApi paymentsComponentApiParam) {
      // The core UI API is the only upstream API kept as a field after the constructor. The other
      // APIs live on only inside the providers that initialize creates.
      this.coreUiComponentApi = coreUiComponentApiParam;

      initialize(employeeUiModuleParam, transactionsComponentApiParam, cardsComponentApiParam, authComponentApiParam, coreUiComponentApiParam, locatorComponentApiParam, chatComponentApiParam, paymentsComponentApiParam);
    }

    private void initialize(final EmployeeUiModule employeeUiModuleParam,
        final TransactionsComponentApi transactionsComponentApiParam,
        final CardsComponentApi cardsComponentApiParam, final AuthComponentApi authComponentApiParam,
        final CoreUiComponentApi coreUiComponentApiParam,
        final LocatorComponentApi locatorComponentApiParam,
        final ChatComponentApi chatComponentApiParam,
        final PaymentsComponentApi paymentsComponentApiParam) {
      // Each interactor provider must be assigned before the factory provider below captures it.
      // In another order, the factory would receive null providers and fail on its first get().
      this.provideEmployeeTransactionsInteractorProvider = new ProvideEmployeeTransactionsInteractorProvider(transactionsComponentApiParam);
      this.provideEmployeeCardsInteractorProvider = new ProvideEmployeeCardsInteractorProvider(cardsComponentApiParam);
      this.provideLocationPointsFilterInteractorProvider = new ProvideLocationPointsFilterInteractorProvider(locatorComponentApiParam);
      this.provideAccountInteractorProvider = new ProvideAccountInteractorProvider(authComponentApiParam);
      this.provideChatBotInteractorProvider = new ProvideChatBotInteractorProvider(chatComponentApiParam);
      this.provideActivePaymentsInteractorProvider = new ProvideActivePaymentsInteractorProvider(paymentsComponentApiParam);
      // The six interactors are fetched only once, when the cached factory is first created. Later
      // get() calls reuse that factory and never ask the upstream APIs again.
      this.provideEmployeeViewModelFactoryProvider = DoubleCheck.provider(EmployeeUiModule_ProvideEmployeeViewModelFactoryFactory.create(employeeUiModuleParam, provideEmployeeTransactionsInteractorProvider, provideEmployeeCardsInteractorProvider, provideLocationPointsFilterInteractorProvider, provideAccountInteractorProvider, provideChatBotInteractorProvider, provideActivePaymentsInteractorProvider));
    }

    @Override
    public void inject(EmployeeHomeFragment fragment) {
      // No members to inject.
    }

    @Override
    public void inject(EmployeeCardDetailsFragment fragment) {
      // Delegates to a helper that returns the same instance; this void interface method discards
      // that return value.
      injectEmployeeCardDetailsFragment(fragment);
    }

    @Override
    public void inject(AboutCardInfoFragment fragment) {
      injectAboutCardInfoFragment(fragment);
    }

    @Override
    public void inject(AnonymousMoreFragment fragment) {
      injectAnonymousMoreFragment(fragment);
    }

    @Override
    public EmployeeViewModelFactory provideEmployeeViewModelFactory() {
      // Returns the same cached instance that the fragments receive, so view models created here
      // and in injected fragments come from one factory.
      return provideEmployeeViewModelFactoryProvider.get();
    }

    @Override
    public ErrorUiResolver provideErrorUiResolver() {
      // No caching here: each call asks the core UI API again, and a null return throws
      // NullPointerException instead of reaching the caller.
      return Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver());
    }

    @Override
    public IFeatureTogglingInteractor provideFeatureTogglingInteractor() {
      // Passed straight through from the core UI API with the same null rejection. Nothing in this
      // component reads the value itself.
      return Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideFeatureTogglingInteractor());
    }

    /**
     * Sets the error resolver before the view-model factory. The factory provider's get() here may
     * be its first call, which also creates the factory and runs the six interactor lookups.
     */
    private EmployeeCardDetailsFragment injectEmployeeCardDetailsFragment(
        EmployeeCardDetailsFragment instance) {
      EmployeeCardDetailsFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      EmployeeCardDetailsFragment_MembersInjector.injectViewModelFactory(instance, provideEmployeeViewModelFactoryProvider.get());
      return instance;
    }

    private AboutCardInfoFragment injectAboutCardInfoFragment(AboutCardInfoFragment instance) {
      // Only the factory is injected here; this fragment receives no error resolver.
      AboutCardInfoFragment_MembersInjector.injectViewModelFactory(instance, provideEmployeeViewModelFactoryProvider.get());
      return instance;
    }

    private AnonymousMoreFragment injectAnonymousMoreFragment(AnonymousMoreFragment instance) {
      // Sets the same two fields as the card details fragment, in the same order, using the same
      // shared factory.
      AnonymousMoreFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      AnonymousMoreFragment_MembersInjector.injectViewModelFactory(instance, provideEmployeeViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Adapts one upstream API method to the Provider interface so the factory can take it. The
     * nested classes below follow the same pattern for the other five APIs.
     */
    private static final class ProvideEmployeeTransactionsInteractorProvider implements Provider<IEmployeeTransactionsInteractor> {
      private final TransactionsComponentApi transactionsComponentApi;

      ProvideEmployeeTransactionsInteractorProvider(
          TransactionsComponentApi transactionsComponentApi) {
        this.transactionsComponentApi = transactionsComponentApi;
      }

      @Override
      public IEmployeeTransactionsInteractor get() {
        // checkNotNullFromComponent throws NullPointerException when the transactions API returns
        // null, so the factory never receives a null interactor.
        return Preconditions.checkNotNullFromComponent(transactionsComponentApi.provideEmployeeTransactionsInteractor());
      }
    }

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

    private static final class ProvideLocationPointsFilterInteractorProvider implements Provider<ILocationPointsFilterInteractor> {
      private final LocatorComponentApi locatorComponentApi;

      ProvideLocationPointsFilterInteractorProvider(
          LocatorComponentApi locatorComponentApi) {
        this.locatorComponentApi = locatorComponentApi;
      }

      @Override
      public ILocationPointsFilterInteractor get() {
        return Preconditions.checkNotNullFromComponent(locatorComponentApi.provideLocationPointsFilterInteractor());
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

    private static final class ProvideActivePaymentsInteractorProvider implements Provider<IActivePaymentsInteractor> {
      private final PaymentsComponentApi paymentsComponentApi;

      ProvideActivePaymentsInteractorProvider(PaymentsComponentApi paymentsComponentApi) {
        this.paymentsComponentApi = paymentsComponentApi;
      }

      @Override
      public IActivePaymentsInteractor get() {
        // This is the last provider. A null from the payments API fails here, before the module
        // method is called.
        return Preconditions.checkNotNullFromComponent(paymentsComponentApi.provideActivePaymentsInteractor());
      }
    }
  }
}
