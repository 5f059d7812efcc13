/*
 * Builds the dependency graph that fills an FcmService with its command factory, command executor
 * and FCM repository. A Builder collects the three upstream component APIs and an optional
 * FcmModule, checks them and creates FcmComponentImpl. Its initialize method wraps each upstream
 * lookup in a small provider and feeds those into the module factories. The command factory and
 * executor are cached once per component, while the repository is fetched from the FCM core API
 * each time it is asked for. inject then writes all three values into the service's fields.
 */
package ru.evdenia.mobileapp.features.fcm.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.core_ui.activity.IRunningActivityCounter;
import ru.evdenia.mobileapp.features.fcm.FcmService;
import ru.evdenia.mobileapp.features.fcm.FcmService_MembersInjector;
import ru.evdenia.mobileapp.features.fcm.IFcmCommandExecutor;
import ru.evdenia.mobileapp.features.fcm.IFcmCommandFactory;
import ru.evdenia.mobileapp.features.fcm_core.di.FcmCoreComponentApi;
import ru.evdenia.mobileapp.features.fcm_core.model.IFcmRepository;

public final class DaggerFcmComponent {
  private DaggerFcmComponent() {
  }

  /**
   * Each call returns a fresh, empty Builder; components built from different builders share no
   * cached objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FcmModule fcmModule;

    private CoreComponentApi coreComponentApi;

    private AuthComponentApi authComponentApi;

    private FcmCoreComponentApi fcmCoreComponentApi;

    private Builder() {
    }

    public Builder fcmModule(FcmModule fcmModule) {
      // A null argument is rejected here at once with a NullPointerException, instead of surfacing
      // at build time.
      this.fcmModule = Preconditions.checkNotNull(fcmModule);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    public Builder authComponentApi(AuthComponentApi authComponentApi) {
      this.authComponentApi = Preconditions.checkNotNull(authComponentApi);
      return this;
    }

    public Builder fcmCoreComponentApi(FcmCoreComponentApi fcmCoreComponentApi) {
      this.fcmCoreComponentApi = Preconditions.checkNotNull(fcmCoreComponentApi);
      return this;
    }

    public FcmComponent build() {
      // The module has a no-argument constructor, so it is the only input that may be left unset.
      // The three APIs below have no default.
      if (fcmModule == null) {
        this.fcmModule = new FcmModule();
      }
      // Each check throws IllegalStateException naming the missing type when its setter was never
      // called. For example, a build without authComponentApi fails here rather than at injection.
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      Preconditions.checkBuilderRequirement(authComponentApi, AuthComponentApi.class);
      Preconditions.checkBuilderRequirement(fcmCoreComponentApi, FcmCoreComponentApi.class);
      return new FcmComponentImpl(fcmModule, coreComponentApi, authComponentApi, fcmCoreComponentApi);
    }
  }

  private static final class FcmComponentImpl implements FcmComponent {
    private final FcmCoreComponentApi fcmCoreComponentApi;

    private final FcmComponentImpl fcmComponentImpl = this;

    private Provider<Context> provideAppContextProvider;

    private Provider<IAccountInteractor> provideAccountInteractorProvider;

    private Provider<IRunningActivityCounter> provideRunningActivityCounterProvider;

    private Provider<IFcmCommandFactory> provideFcmCommandFactoryProvider;

    private Provider<IFcmRepository> provideFcmRepositoryProvider;

    private Provider<IFcmCommandExecutor> provideFcmCommandExecutorProvider;

    private FcmComponentImpl(FcmModule fcmModuleParam, CoreComponentApi coreComponentApiParam,
        AuthComponentApi authComponentApiParam,
        FcmCoreComponentApi fcmCoreComponentApiParam) {
      // Kept as a field because injectFcmService reads the repository from this API directly.
      this.fcmCoreComponentApi = fcmCoreComponentApiParam;

      initialize(fcmModuleParam, coreComponentApiParam, authComponentApiParam, fcmCoreComponentApiParam);
    }

    private void initialize(final FcmModule fcmModuleParam,
        final CoreComponentApi coreComponentApiParam, final AuthComponentApi authComponentApiParam,
        final FcmCoreComponentApi fcmCoreComponentApiParam) {
      // Order matters: each wrapper must be assigned before the factory line that receives it.
      // Otherwise the factory would capture null and fail on its first get.
      this.provideAppContextProvider = new ProvideAppContextProvider(coreComponentApiParam);
      this.provideAccountInteractorProvider = new ProvideAccountInteractorProvider(authComponentApiParam);
      this.provideRunningActivityCounterProvider = new ProvideRunningActivityCounterProvider(coreComponentApiParam);
      // DoubleCheck makes the command factory lazy and single per component. The module method
      // runs on the first get only, and later gets return the same object, even across threads.
      this.provideFcmCommandFactoryProvider = DoubleCheck.provider(FcmModule_ProvideFcmCommandFactoryFactory.create(fcmModuleParam, provideAppContextProvider, provideAccountInteractorProvider, provideRunningActivityCounterProvider));
      // Not wrapped, so every get asks the FCM core API again, and the result is only as shared as
      // that API makes it.
      this.provideFcmRepositoryProvider = new ProvideFcmRepositoryProvider(fcmCoreComponentApiParam);
      this.provideFcmCommandExecutorProvider = DoubleCheck.provider(FcmModule_ProvideFcmCommandExecutorFactory.create(fcmModuleParam, provideFcmRepositoryProvider, provideAccountInteractorProvider));
    }

    @Override
    public void inject(FcmService fcmService) {
      injectFcmService(fcmService);
    }

    private FcmService injectFcmService(FcmService instance) {
      // The factory and executor come from the cached providers. The first injection triggers
      // their creation, and with it the context, account and activity-counter lookups.
      FcmService_MembersInjector.injectCommandFactory(instance, provideFcmCommandFactoryProvider.get());
      FcmService_MembersInjector.injectCommandExecutor(instance, provideFcmCommandExecutorProvider.get());
      // The repository skips provideFcmRepositoryProvider and calls the API itself. Both paths do
      // the same null check, which throws NullPointerException when the API returns null.
      FcmService_MembersInjector.injectFcmRepository(instance, Preconditions.checkNotNullFromComponent(fcmCoreComponentApi.provideFcmRepository()));
      return instance;
    }

    private static final class ProvideAppContextProvider implements Provider<Context> {
      private final CoreComponentApi coreComponentApi;

      ProvideAppContextProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Context get() {
        // Resolved on each get rather than at construction, so the core API is consulted only when
        // the command factory is first built.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideAppContext());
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

    private static final class ProvideRunningActivityCounterProvider implements Provider<IRunningActivityCounter> {
      private final CoreComponentApi coreComponentApi;

      ProvideRunningActivityCounterProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public IRunningActivityCounter get() {
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideRunningActivityCounter());
      }
    }

    private static final class ProvideFcmRepositoryProvider implements Provider<IFcmRepository> {
      private final FcmCoreComponentApi fcmCoreComponentApi;

      ProvideFcmRepositoryProvider(FcmCoreComponentApi fcmCoreComponentApi) {
        this.fcmCoreComponentApi = fcmCoreComponentApi;
      }

      @Override
      public IFcmRepository get() {
        return Preconditions.checkNotNullFromComponent(fcmCoreComponentApi.provideFcmRepository());
      }
    }
  }
}
