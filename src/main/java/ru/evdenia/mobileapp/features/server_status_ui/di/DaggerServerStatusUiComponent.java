/*
 * Builds the object graph for the server status screens. A Builder collects a ServerStatusUiModule
 * and a CoreComponentApi, and build() creates ServerStatusUiComponentImpl. Its initialize step
 * wires providers that read the server status interactor and the restart-app use case from
 * CoreComponentApi into a cached ViewModelProvider.Factory, and
 * inject(TechnicalWorksWarningActivity) hands that cached factory to the activity. The core API
 * must be set before build(), while the module may be left out.
 */
package ru.evdenia.mobileapp.features.server_status_ui.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.core.model.interactor.IServerStatusInteractor;
import ru.evdenia.mobileapp.features.core.use_case.IRestartAppUseCase;
import ru.evdenia.mobileapp.features.server_status_ui.activity.DdosWarningActivity;
import ru.evdenia.mobileapp.features.server_status_ui.activity.TechnicalWorksWarningActivity;
import ru.evdenia.mobileapp.features.server_status_ui.activity.TechnicalWorksWarningActivity_MembersInjector;

public final class DaggerServerStatusUiComponent {
  private DaggerServerStatusUiComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ServerStatusUiModule serverStatusUiModule;

    private CoreComponentApi coreComponentApi;

    private Builder() {
    }

    public Builder serverStatusUiModule(ServerStatusUiModule serverStatusUiModule) {
      // Rejects null at once with a NullPointerException rather than deferring the failure to
      // build().
      this.serverStatusUiModule = Preconditions.checkNotNull(serverStatusUiModule);
      return this;
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    public ServerStatusUiComponent build() {
      // An omitted module is replaced with a default-constructed one, so only the core API is
      // mandatory; the check below throws IllegalStateException naming CoreComponentApi when it
      // was never set.
      if (serverStatusUiModule == null) {
        this.serverStatusUiModule = new ServerStatusUiModule();
      }
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      return new ServerStatusUiComponentImpl(serverStatusUiModule, coreComponentApi);
    }
  }

  private static final class ServerStatusUiComponentImpl implements ServerStatusUiComponent {
    private final ServerStatusUiComponentImpl serverStatusUiComponentImpl = this;

    private Provider<IServerStatusInteractor> provideServerStatusInteractorProvider;

    private Provider<IRestartAppUseCase> provideRestartAppUseCaseProvider;

    private Provider<ViewModelProvider.Factory> provideServerStatusViewModelFactoryProvider;

    private ServerStatusUiComponentImpl(ServerStatusUiModule serverStatusUiModuleParam,
        CoreComponentApi coreComponentApiParam) {
      initialize(serverStatusUiModuleParam, coreComponentApiParam);
    }

    private void initialize(final ServerStatusUiModule serverStatusUiModuleParam,
        final CoreComponentApi coreComponentApiParam) {
      this.provideServerStatusInteractorProvider = new ProvideServerStatusInteractorProvider(coreComponentApiParam);
      this.provideRestartAppUseCaseProvider = new ProvideRestartAppUseCaseProvider(coreComponentApiParam);
      // DoubleCheck caches the first factory returned, so every activity this component injects
      // afterwards gets that same instance, and the core interactor and use case are not fetched
      // again. The two core providers must be assigned before this line because the factory keeps
      // references to them.
      this.provideServerStatusViewModelFactoryProvider = DoubleCheck.provider(ServerStatusUiModule_ProvideServerStatusViewModelFactoryFactory.create(serverStatusUiModuleParam, provideServerStatusInteractorProvider, provideRestartAppUseCaseProvider));
    }

    @Override
    public void inject(TechnicalWorksWarningActivity technicalWorksWarningActivity) {
      injectTechnicalWorksWarningActivity(technicalWorksWarningActivity);
    }

    @Override
    public void inject(DdosWarningActivity ddosWarningActivity) {
    }

    private TechnicalWorksWarningActivity injectTechnicalWorksWarningActivity(
        TechnicalWorksWarningActivity instance) {
      // Only viewModelFactory is set; calling get() on the cached provider builds the factory on
      // the first injection.
      TechnicalWorksWarningActivity_MembersInjector.injectViewModelFactory(instance, provideServerStatusViewModelFactoryProvider.get());
      return instance;
    }

    private static final class ProvideServerStatusInteractorProvider implements Provider<IServerStatusInteractor> {
      private final CoreComponentApi coreComponentApi;

      ProvideServerStatusInteractorProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public IServerStatusInteractor get() {
        // Asks the core API on each call; a null result throws a NullPointerException that names
        // the component method, instead of passing null into the view-model factory.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideServerStatusInteractor());
      }
    }

    private static final class ProvideRestartAppUseCaseProvider implements Provider<IRestartAppUseCase> {
      private final CoreComponentApi coreComponentApi;

      ProvideRestartAppUseCaseProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public IRestartAppUseCase get() {
        // Same pattern as the interactor provider: the core API is asked again on each call, and a
        // null return throws instead of being passed on.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideRestartAppUseCase());
      }
    }
  }
}
