/*
 * Builds the object graph for the requests screens. Builder collects a module and four upstream
 * component APIs, and build() passes them to RequestsUiComponentImpl. Its initialize method wraps
 * each API in a small Provider and combines them into one memoized RequestsViewModelFactory
 * provider. Fragments then call inject, which writes that shared factory and an ErrorUiResolver
 * into their fields through the MembersInjector helpers. The factory is created at most once per
 * component, while the error resolver is fetched from CoreUiComponentApi again on every injection.
 */
package ru.evdenia.mobileapp.features.requests_ui.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.chat.di.ChatComponentApi;
import ru.evdenia.mobileapp.features.chat.model.interactor.IManagerChatInteractor;
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.requests.di.RequestsComponentApi;
import ru.evdenia.mobileapp.features.requests.model.interactor.IRequestsInteractor;
import ru.evdenia.mobileapp.features.requests_ui.fragment.CreateRequestFragment;
import ru.evdenia.mobileapp.features.requests_ui.fragment.CreateRequestFragment_MembersInjector;
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestAttachmentsFragment;
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestDetailsFragment;
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestDetailsFragment_MembersInjector;
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestFullDescriptionFragment;
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestListFragment;
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestListFragment_MembersInjector;
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestsFlowFragment;
import ru.evdenia.mobileapp.features.requests_ui.fragment.filters.RequestFilterChooserFragment;
import ru.evdenia.mobileapp.features.requests_ui.fragment.filters.RequestFilterChooserFragment_MembersInjector;
import ru.evdenia.mobileapp.features.requests_ui.fragment.filters.RequestsFiltersFragment;
import ru.evdenia.mobileapp.features.requests_ui.fragment.filters.RequestsFiltersFragment_MembersInjector;
import ru.evdenia.mobileapp.features.requests_ui.view_model.factory.RequestsViewModelFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerRequestsUiComponent {
  // Never instantiated, so builder() is the only way to obtain a component.
  private DaggerRequestsUiComponent() {
  }

  // Each call returns a fresh Builder, and each component built from it gets its own memoized
  // view-model factory.
  public static Builder builder() {
    return new Builder();
  }

  // Holds the wiring for one built component. Only Builder.build() creates it, after its null
  // checks and module default, so every constructor argument is non-null.
  private static final class RequestsUiComponentImpl implements RequestsUiComponent {
    private final RequestsUiComponentImpl requestsUiComponentImpl = this;

    /**
     * The interactor providers are not memoized, and each get() asks the upstream API again. In
     * practice they are read only when the memoized view-model factory is first built.
     */
    private Provider<IRequestsInteractor> provideRequestsInteractorProvider;

    private Provider<IManagerChatInteractor> provideManagerChatInteractorProvider;

    private Provider<IAccountInteractor> provideAccountInteractorProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() builds the factory and every later get() on this
     * component returns that same instance.
     */
    private Provider<RequestsViewModelFactory> provideRequestsViewModelFactoryProvider;

    /**
     * Kept as a field, unlike the other APIs, because the error resolver is requested directly on
     * every injection rather than through a provider.
     */
    private final CoreUiComponentApi coreUiComponentApi;

    private RequestsUiComponentImpl(RequestsUiModule requestsUiModuleParam,
        AuthComponentApi authComponentApiParam, CoreUiComponentApi coreUiComponentApiParam,
        RequestsComponentApi requestsComponentApiParam, ChatComponentApi chatComponentApiParam) {
      this.coreUiComponentApi = coreUiComponentApiParam;

      initialize(requestsUiModuleParam, authComponentApiParam, coreUiComponentApiParam, requestsComponentApiParam, chatComponentApiParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final RequestsUiModule requestsUiModuleParam,
        final AuthComponentApi authComponentApiParam,
        final CoreUiComponentApi coreUiComponentApiParam,
        final RequestsComponentApi requestsComponentApiParam,
        final ChatComponentApi chatComponentApiParam) {

      // The three interactor providers are assigned first because the factory provider below
      // captures their current values when it is created. Reordering these lines would hand it
      // nulls.
      this.provideRequestsInteractorProvider = new ProvideRequestsInteractorProvider(requestsComponentApiParam);
      this.provideManagerChatInteractorProvider = new ProvideManagerChatInteractorProvider(chatComponentApiParam);
      this.provideAccountInteractorProvider = new ProvideAccountInteractorProvider(authComponentApiParam);
      // DoubleCheck makes creation lazy and once-only. If three fragments are injected, the
      // module's provide method runs once and all three share its result, and each interactor is
      // read from its API only at that first moment.
      this.provideRequestsViewModelFactoryProvider = DoubleCheck.provider(RequestsUiModule_ProvideRequestsViewModelFactoryFactory.create(requestsUiModuleParam, provideRequestsInteractorProvider, provideManagerChatInteractorProvider, provideAccountInteractorProvider));
    }

    @Override
    public void inject(RequestDetailsFragment requestDetailsFragment) {
      injectRequestDetailsFragment(requestDetailsFragment);
    }

    @Override
    public void inject(RequestListFragment requestListFragment) {
      injectRequestListFragment(requestListFragment);
    }

    @Override
    public void inject(CreateRequestFragment createRequestFragment) {
      injectCreateRequestFragment(createRequestFragment);
    }

    @Override
    public void inject(RequestsFiltersFragment requestsFiltersFragment) {
      injectRequestsFiltersFragment(requestsFiltersFragment);
    }

    @Override
    public void inject(RequestFilterChooserFragment requestTypesFiltersFragment) {
      injectRequestFilterChooserFragment(requestTypesFiltersFragment);
    }

    /**
     * This fragment and the next two take nothing from this component, so injecting them does
     * nothing.
     */
    @Override
    public void inject(RequestAttachmentsFragment requestAttachmentsFragment) {
    }

    @Override
    public void inject(RequestFullDescriptionFragment requestFullDescriptionFragment) {
    }

    @Override
    public void inject(RequestsFlowFragment requestsFlowFragment) {
    }

    /**
     * Returns the same memoized factory that the fragments receive, so other consumers and
     * fragments share one instance.
     */
    @Override
    public RequestsViewModelFactory provideRequestsViewModelFactory() {
      return provideRequestsViewModelFactoryProvider.get();
    }

    @Override
    public ErrorUiResolver provideErrorUiResolver() {
      // Not cached: each call asks CoreUiComponentApi again. A null result fails with a
      // NullPointerException instead of being returned.
      return Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver());
    }

    /**
     * Each inject helper writes two fields, the shared view-model factory and a freshly requested
     * ErrorUiResolver. The factory's first get() may trigger its one-time creation here. The
     * instance is returned, but the inject callers ignore it.
     */
    private RequestDetailsFragment injectRequestDetailsFragment(
        RequestDetailsFragment instance) {
      RequestDetailsFragment_MembersInjector.injectViewModelFactory(instance, provideRequestsViewModelFactoryProvider.get());
      RequestDetailsFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    private RequestListFragment injectRequestListFragment(RequestListFragment instance) {
      RequestListFragment_MembersInjector.injectViewModelFactory(instance, provideRequestsViewModelFactoryProvider.get());
      RequestListFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    private CreateRequestFragment injectCreateRequestFragment(CreateRequestFragment instance) {
      CreateRequestFragment_MembersInjector.injectViewModelFactory(instance, provideRequestsViewModelFactoryProvider.get());
      CreateRequestFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    private RequestsFiltersFragment injectRequestsFiltersFragment(
        RequestsFiltersFragment instance) {
      RequestsFiltersFragment_MembersInjector.injectViewModelFactory(instance, provideRequestsViewModelFactoryProvider.get());
      RequestsFiltersFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    private RequestFilterChooserFragment injectRequestFilterChooserFragment(
        RequestFilterChooserFragment instance) {
      RequestFilterChooserFragment_MembersInjector.injectViewModelFactory(instance, provideRequestsViewModelFactoryProvider.get());
      RequestFilterChooserFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    /**
     * These adapters turn a method on an upstream component API into a Provider and null-check
     * each result. They hold no cache of their own.
     */
    private static final class ProvideRequestsInteractorProvider implements Provider<IRequestsInteractor> {
      private final RequestsComponentApi requestsComponentApi;

      ProvideRequestsInteractorProvider(RequestsComponentApi requestsComponentApi) {
        this.requestsComponentApi = requestsComponentApi;
      }

      @Override
      public IRequestsInteractor get() {
        return Preconditions.checkNotNullFromComponent(requestsComponentApi.provideRequestsInteractor());
      }
    }

    private static final class ProvideManagerChatInteractorProvider implements Provider<IManagerChatInteractor> {
      private final ChatComponentApi chatComponentApi;

      ProvideManagerChatInteractorProvider(ChatComponentApi chatComponentApi) {
        this.chatComponentApi = chatComponentApi;
      }

      @Override
      public IManagerChatInteractor get() {
        return Preconditions.checkNotNullFromComponent(chatComponentApi.provideManagerChatInteractor());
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
  }

  // Collects the inputs for one component. Setters reject null immediately, while build() checks
  // that each of the four APIs was set at all; calling a setter twice keeps the last value.
  public static final class Builder {
    private RequestsUiModule requestsUiModule;

    private AuthComponentApi authComponentApi;

    private CoreUiComponentApi coreUiComponentApi;

    private RequestsComponentApi requestsComponentApi;

    private ChatComponentApi chatComponentApi;

    private Builder() {
    }

    public Builder requestsUiModule(RequestsUiModule requestsUiModule) {
      this.requestsUiModule = Preconditions.checkNotNull(requestsUiModule);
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

    public Builder requestsComponentApi(RequestsComponentApi requestsComponentApi) {
      this.requestsComponentApi = Preconditions.checkNotNull(requestsComponentApi);
      return this;
    }

    public Builder chatComponentApi(ChatComponentApi chatComponentApi) {
      this.chatComponentApi = Preconditions.checkNotNull(chatComponentApi);
      return this;
    }

    public RequestsUiComponent build() {
      // The module has a no-argument constructor, so it is optional and is created here when
      // absent. The four APIs have no default.
      if (requestsUiModule == null) {
        this.requestsUiModule = new RequestsUiModule();
      }
      // Each of these checks makes build() fail if the corresponding setter was never called,
      // before any wiring happens.
      Preconditions.checkBuilderRequirement(authComponentApi, AuthComponentApi.class);
      Preconditions.checkBuilderRequirement(coreUiComponentApi, CoreUiComponentApi.class);
      Preconditions.checkBuilderRequirement(requestsComponentApi, RequestsComponentApi.class);
      Preconditions.checkBuilderRequirement(chatComponentApi, ChatComponentApi.class);
      // Each build() creates a new component, so two builds yield two independent view-model
      // factory instances even from the same inputs.
      return new RequestsUiComponentImpl(requestsUiModule, authComponentApi, coreUiComponentApi, requestsComponentApi, chatComponentApi);
    }
  }
}
