/*
 * Assembles the notice UI dependency graph from three outside components and one module, then
 * hands the results to a notifications list fragment or to callers of the component interface.
 * Builder collects the module and the notice, auth and core UI APIs, and build() fills in a
 * default module and rejects a missing API before constructing the private implementation. The
 * implementation feeds interactor providers that forward to the notice and auth components into a
 * cached view model factory provider. The error resolver is fetched from the core UI component on
 * every request, and fragment injection writes both values straight into the fragment's fields.
 */
package ru.evdenia.mobileapp.features.notice_ui.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.notice.di.NoticeComponentApi;
import ru.evdenia.mobileapp.features.notice.model.interactor.INoticeInteractor;
import ru.evdenia.mobileapp.features.notice_ui.fragment.NotificationsListFragment;
import ru.evdenia.mobileapp.features.notice_ui.fragment.NotificationsListFragment_MembersInjector;
import ru.evdenia.mobileapp.features.notice_ui.view_model.factory.NoticeViewModelFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNoticeUiComponent {
  private DaggerNoticeUiComponent() {
  }

  // Each call returns a fresh builder, and builders share no state.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private NoticeUiModule noticeUiModule;

    private NoticeComponentApi noticeComponentApi;

    private AuthComponentApi authComponentApi;

    private CoreUiComponentApi coreUiComponentApi;

    private Builder() {
    }

    public Builder noticeUiModule(NoticeUiModule noticeUiModule) {
      // A null argument throws here rather than waiting for build(), and calling this setter again
      // replaces the earlier value.
      this.noticeUiModule = Preconditions.checkNotNull(noticeUiModule);
      return this;
    }

    public Builder noticeComponentApi(NoticeComponentApi noticeComponentApi) {
      this.noticeComponentApi = Preconditions.checkNotNull(noticeComponentApi);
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

    public NoticeUiComponent build() {
      // The module is optional: when no setter supplied one, a new NoticeUiModule from its
      // no-argument constructor is used.
      if (noticeUiModule == null) {
        this.noticeUiModule = new NoticeUiModule();
      }
      // None of the APIs has a default, so a missing one makes build() throw an
      // IllegalStateException naming that class before any component exists.
      Preconditions.checkBuilderRequirement(noticeComponentApi, NoticeComponentApi.class);
      Preconditions.checkBuilderRequirement(authComponentApi, AuthComponentApi.class);
      Preconditions.checkBuilderRequirement(coreUiComponentApi, CoreUiComponentApi.class);
      // Calling build() twice yields two components that share the same module and API objects but
      // keep separate caches, so each one holds its own NoticeViewModelFactory.
      return new NoticeUiComponentImpl(noticeUiModule, noticeComponentApi, authComponentApi, coreUiComponentApi);
    }
  }

  private static final class NoticeUiComponentImpl implements NoticeUiComponent {
    private final NoticeUiComponentImpl noticeUiComponentImpl = this;

    private final CoreUiComponentApi coreUiComponentApi;

    private Provider<NoticeViewModelFactory> provideNoticeViewModelFactoryProvider;

    private Provider<INoticeInteractor> provideNoticeInteractorProvider;

    private Provider<IAccountInteractor> provideAccountInteractorProvider;

    private NoticeUiComponentImpl(NoticeUiModule noticeUiModuleParam, NoticeComponentApi noticeComponentApiParam, AuthComponentApi authComponentApiParam, CoreUiComponentApi coreUiComponentApiParam) {
      this.coreUiComponentApi = coreUiComponentApiParam;
      initialize(noticeUiModuleParam, noticeComponentApiParam, authComponentApiParam, coreUiComponentApiParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final NoticeUiModule noticeUiModuleParam, final NoticeComponentApi noticeComponentApiParam, final AuthComponentApi authComponentApiParam, final CoreUiComponentApi coreUiComponentApiParam) {
      // Both interactor providers must be assigned before the factory provider below, because
      // create() receives their current field values and reordering would pass null. They forward
      // to the other components without caching.
      this.provideNoticeInteractorProvider = new ProvideNoticeInteractorProvider(noticeComponentApiParam);
      this.provideAccountInteractorProvider = new ProvideAccountInteractorProvider(authComponentApiParam);
      // DoubleCheck makes the first get() build the factory, and every later get() on this
      // component returns that same instance, so the interactors are requested only during that
      // first build.
      this.provideNoticeViewModelFactoryProvider = DoubleCheck.provider(NoticeUiModule_ProvideNoticeViewModelFactoryFactory.create(noticeUiModuleParam, provideNoticeInteractorProvider, provideAccountInteractorProvider));
    }

    @Override
    public void inject(NotificationsListFragment fragment) {
      injectNotificationsListFragment(fragment);
    }

    @Override
    public NoticeViewModelFactory provideNoticeViewModelFactory() {
      return provideNoticeViewModelFactoryProvider.get();
    }

    @Override
    public ErrorUiResolver provideErrorUiResolver() {
      // Not cached here: each call asks the core UI component again and throws if it returns null.
      return Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver());
    }

    private NotificationsListFragment injectNotificationsListFragment(NotificationsListFragment instance) {
      // Assigns directly to the fragment's fields, so those fields must stay visible to this
      // package. The resolver is set before the factory, and the first injection on a component
      // triggers creation of the shared factory.
      NotificationsListFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      NotificationsListFragment_MembersInjector.injectViewModelFactory(instance, provideNoticeViewModelFactoryProvider.get());
      return instance;
    }

    private static final class ProvideNoticeInteractorProvider implements Provider<INoticeInteractor> {
      private final NoticeComponentApi noticeComponentApi;

      ProvideNoticeInteractorProvider(NoticeComponentApi noticeComponentApi) {
        this.noticeComponentApi = noticeComponentApi;
      }

      @Override
      public INoticeInteractor get() {
        // A null interactor from the notice component throws a NullPointerException instead of
        // being passed on.
        return Preconditions.checkNotNullFromComponent(noticeComponentApi.provideNoticeInteractor());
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
}
