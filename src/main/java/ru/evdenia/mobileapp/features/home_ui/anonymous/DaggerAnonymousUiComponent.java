/*
 * Builds the AnonymousUiComponent that injects AppSettingsFragment. The Builder collects an
 * AuthComponentApi, which is required, and an AnonymousUiModule, which is optional. build() then
 * creates the component, and its constructor wires a provider chain once. In that chain the
 * biometric interactor is read from AuthComponentApi on demand and fed into the module's factory,
 * and the result is wrapped so the view-model factory is made at most once per component. Every
 * inject call then hands that same factory to the fragment.
 */
package ru.evdenia.mobileapp.features.home_ui.anonymous;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi;
import ru.evdenia.mobileapp.features.auth.model.interactor.IBiometricInteractor;
import ru.evdenia.mobileapp.features.home_ui.anonymous.view_model.AnonymousViewModelFactory;

public final class DaggerAnonymousUiComponent {
  private DaggerAnonymousUiComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AnonymousUiModule anonymousUiModule;

    private AuthComponentApi authComponentApi;

    private Builder() {
    }

    public Builder anonymousUiModule(AnonymousUiModule anonymousUiModule) {
      // Passing null throws at once here, not later at build time.
      this.anonymousUiModule = Preconditions.checkNotNull(anonymousUiModule);
      return this;
    }

    public Builder authComponentApi(AuthComponentApi authComponentApi) {
      this.authComponentApi = Preconditions.checkNotNull(authComponentApi);
      return this;
    }

    public AnonymousUiComponent build() {
      // A missing module is replaced by a new default one, so calling anonymousUiModule is
      // optional. AuthComponentApi has no default, and build() throws if it was never set.
      if (anonymousUiModule == null) {
        this.anonymousUiModule = new AnonymousUiModule();
      }
      Preconditions.checkBuilderRequirement(authComponentApi, AuthComponentApi.class);
      return new AnonymousUiComponentImpl(anonymousUiModule, authComponentApi);
    }
  }

  private static final class AnonymousUiComponentImpl implements AnonymousUiComponent {
    private final AnonymousUiComponentImpl anonymousUiComponentImpl = this;

    private Provider<AnonymousViewModelFactory> provideAnonymousViewModelFactoryProvider;

    private Provider<IBiometricInteractor> provideBiometricInteractorProvider;

    private AnonymousUiComponentImpl(AnonymousUiModule anonymousUiModuleParam,
        AuthComponentApi authComponentApiParam) {

      initialize(anonymousUiModuleParam, authComponentApiParam);

    }

    private void initialize(final AnonymousUiModule anonymousUiModuleParam,
        final AuthComponentApi authComponentApiParam) {
      // DoubleCheck keeps the first factory produced. The interactor is fetched from
      // AuthComponentApi only when the first fragment is injected, and later injections reuse that
      // factory.
      this.provideAnonymousViewModelFactoryProvider = DoubleCheck.provider(AnonymousUiModule_ProvideAnonymousViewModelFactoryFactory.create(anonymousUiModuleParam, provideBiometricInteractorProvider = new ProvideBiometricInteractorProvider(authComponentApiParam)));
    }

    @Override
    public void inject(AppSettingsFragment appSettingsFragment) {
      injectAppSettingsFragment(appSettingsFragment);
    }

    private AppSettingsFragment injectAppSettingsFragment(AppSettingsFragment instance) {
      AppSettingsFragment_MembersInjector.injectViewModelFactory(instance, provideAnonymousViewModelFactoryProvider.get());
      return instance;
    }

    private static final class ProvideBiometricInteractorProvider implements Provider<IBiometricInteractor> {
      private final AuthComponentApi authComponentApi;

      ProvideBiometricInteractorProvider(AuthComponentApi authComponentApi) {
        this.authComponentApi = authComponentApi;
      }

      @Override
      public IBiometricInteractor get() {
        // A null from AuthComponentApi throws here instead of being passed into the module.
        return Preconditions.checkNotNullFromComponent(authComponentApi.provideBiometricInteractor());
      }
    }
  }
}
