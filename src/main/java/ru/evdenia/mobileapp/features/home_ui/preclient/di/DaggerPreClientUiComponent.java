/*
 * Builds the dependency graph for the pre-client screens from three outside APIs plus a module,
 * then injects fragments from it. A caller goes through builder, must pass the auth, chat and
 * core-UI APIs, and may pass a module; build checks these before creating the private
 * implementation. That implementation wraps the auth and chat APIs in thin providers and chains
 * them into the module's factory for PreClientViewModelFactory. It caches that factory with
 * DoubleCheck, so all fragments injected by one component share it, while the error resolver is
 * requested from the core-UI API again on each injection.
 */
package ru.evdenia.mobileapp.features.home_ui.preclient.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.auth.model.interactor.IBiometricInteractor;
import ru.evdenia.mobileapp.features.chat.di.ChatComponentApi;
import ru.evdenia.mobileapp.features.chat.model.interactor.IChatBotInteractor;
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.home_ui.common.fragment.AppSettingsFragment;
import ru.evdenia.mobileapp.features.home_ui.common.fragment.AppSettingsFragment_MembersInjector;
import ru.evdenia.mobileapp.features.home_ui.preclient.PreClientFlowFragment;
import ru.evdenia.mobileapp.features.home_ui.preclient.PreClientFlowFragment_MembersInjector;
import ru.evdenia.mobileapp.features.home_ui.preclient.PreClientHomeFragment;
import ru.evdenia.mobileapp.features.home_ui.preclient.PreClientHomeFragment_MembersInjector;
import ru.evdenia.mobileapp.features.home_ui.preclient.PreClientMoreFragment;
import ru.evdenia.mobileapp.features.home_ui.preclient.PreClientMoreFragment_MembersInjector;
import ru.evdenia.mobileapp.features.home_ui.preclient.PreClientViewModelFactory;

public final class DaggerPreClientUiComponent {
  /**
   * Only builder is exposed, so the outer class is never instantiated.
   */
  private DaggerPreClientUiComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields start null, and each setter rejects null at once through checkNotNull, so a null
   * reaches build only when its setter was never called.
   */
  public static final class Builder {
    private PreClientUiModule preClientUiModule;

    private AuthComponentApi authComponentApi;

    private ChatComponentApi chatComponentApi;

    private CoreUiComponentApi coreUiComponentApi;

    private Builder() {
    }

    /**
     * Optional: if never set, build creates a default module with the no-argument constructor.
     */
    public Builder preClientUiModule(PreClientUiModule preClientUiModule) {
      this.preClientUiModule = Preconditions.checkNotNull(preClientUiModule);
      return this;
    }

    public Builder authComponentApi(AuthComponentApi authComponentApi) {
      this.authComponentApi = Preconditions.checkNotNull(authComponentApi);
      return this;
    }

    public Builder chatComponentApi(ChatComponentApi chatComponentApi) {
      this.chatComponentApi = Preconditions.checkNotNull(chatComponentApi);
      return this;
    }

    public Builder coreUiComponentApi(CoreUiComponentApi coreUiComponentApi) {
      this.coreUiComponentApi = Preconditions.checkNotNull(coreUiComponentApi);
      return this;
    }

    /**
     * A missing module is replaced by a default, while a missing API makes checkBuilderRequirement
     * throw naming its class. For example, forgetting chatComponentApi fails here instead of at
     * the first injection. Calling build twice yields two independent components that share the
     * same module object but each cache their own view-model factory.
     */
    public PreClientUiComponent build() {
      if (preClientUiModule == null) {
        this.preClientUiModule = new PreClientUiModule();
      }
      Preconditions.checkBuilderRequirement(authComponentApi, AuthComponentApi.class);
      Preconditions.checkBuilderRequirement(chatComponentApi, ChatComponentApi.class);
      Preconditions.checkBuilderRequirement(coreUiComponentApi, CoreUiComponentApi.class);
      return new PreClientUiComponentImpl(preClientUiModule, authComponentApi, chatComponentApi, coreUiComponentApi);
    }
  }

  private static final class PreClientUiComponentImpl implements PreClientUiComponent {
    private final PreClientUiComponentImpl preClientUiComponentImpl = this;

    /**
     * Only the core-UI API is kept as a field because it is queried again on every resolver
     * request; the auth and chat APIs live only inside the providers built in initialize.
     */
    private final CoreUiComponentApi coreUiComponentApi;

    private Provider<IAccountInteractor> provideAccountInteractorProvider;

    private Provider<IChatBotInteractor> provideChatBotInteractorProvider;

    private Provider<IBiometricInteractor> provideBiometricInteractorProvider;

    private Provider<PreClientViewModelFactory> providePreClientViewModelFactoryProvider;

    private PreClientUiComponentImpl(PreClientUiModule preClientUiModuleParam,
        AuthComponentApi authComponentApiParam, ChatComponentApi chatComponentApiParam,
        CoreUiComponentApi coreUiComponentApiParam) {
      this.coreUiComponentApi = coreUiComponentApiParam;
      initialize(preClientUiModuleParam, authComponentApiParam, chatComponentApiParam, coreUiComponentApiParam);
    }

    /**
     * The three interactor providers must be assigned before the factory line, because the module
     * factory captures them. They are thin wrappers, so the interactors are actually fetched only
     * when the view-model factory is first built.
     */
    private void initialize(final PreClientUiModule preClientUiModuleParam,
        final AuthComponentApi authComponentApiParam, final ChatComponentApi chatComponentApiParam,
        final CoreUiComponentApi coreUiComponentApiParam) {
      this.provideAccountInteractorProvider = new ProvideAccountInteractorProvider(authComponentApiParam);
      this.provideChatBotInteractorProvider = new ProvideChatBotInteractorProvider(chatComponentApiParam);
      this.provideBiometricInteractorProvider = new ProvideBiometricInteractorProvider(authComponentApiParam);
      // With DoubleCheck, the first get builds the factory under a lock and later gets return that
      // same object. This lets the home, settings, more and flow fragments injected from this
      // component share one PreClientViewModelFactory.
      this.providePreClientViewModelFactoryProvider = DoubleCheck.provider(PreClientUiModule_ProvidePreClientViewModelFactoryFactory.create(preClientUiModuleParam, provideAccountInteractorProvider, provideChatBotInteractorProvider, provideBiometricInteractorProvider));
    }

    @Override
    public ErrorUiResolver provideErrorUiResolver() {
      // Not cached: each call asks the core-UI API again, and checkNotNullFromComponent throws if
      // that API returns null.
      return Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver());
    }

    @Override
    public void inject(PreClientHomeFragment preClientHomeFragment) {
      injectPreClientHomeFragment(preClientHomeFragment);
    }

    @Override
    public void inject(AppSettingsFragment appSettingsFragment) {
      injectAppSettingsFragment(appSettingsFragment);
    }

    @Override
    public void inject(PreClientMoreFragment preClientMoreFragment) {
      injectPreClientMoreFragment(preClientMoreFragment);
    }

    @Override
    public void inject(PreClientFlowFragment preClientFlowFragment) {
      injectPreClientFlowFragment(preClientFlowFragment);
    }

    /**
     * Each inject path calls the static setters directly with values from this component instead
     * of creating a MembersInjector object. The returned instance is ignored by the public inject
     * methods.
     */
    private PreClientHomeFragment injectPreClientHomeFragment(PreClientHomeFragment instance) {
      PreClientHomeFragment_MembersInjector.injectPreClientViewModelFactory(instance, providePreClientViewModelFactoryProvider.get());
      PreClientHomeFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    /**
     * The settings fragment receives the pre-client factory, so that setter's parameter type must
     * accept a PreClientViewModelFactory.
     */
    private AppSettingsFragment injectAppSettingsFragment(AppSettingsFragment instance) {
      AppSettingsFragment_MembersInjector.injectViewModelFactory(instance, providePreClientViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Resolver before factory, the same order that
     * PreClientMoreFragment_MembersInjector.injectMembers uses.
     */
    private PreClientMoreFragment injectPreClientMoreFragment(PreClientMoreFragment instance) {
      PreClientMoreFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      PreClientMoreFragment_MembersInjector.injectViewModelFactory(instance, providePreClientViewModelFactoryProvider.get());
      return instance;
    }

    private PreClientFlowFragment injectPreClientFlowFragment(PreClientFlowFragment instance) {
      PreClientFlowFragment_MembersInjector.injectViewModelFactory(instance, providePreClientViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Each of these three providers holds one API and forwards every get to it without caching,
     * throwing if the API returns null. The account and biometric providers wrap the same auth API
     * object.
     */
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

    private static final class ProvideBiometricInteractorProvider implements Provider<IBiometricInteractor> {
      private final AuthComponentApi authComponentApi;

      ProvideBiometricInteractorProvider(AuthComponentApi authComponentApi) {
        this.authComponentApi = authComponentApi;
      }

      @Override
      public IBiometricInteractor get() {
        return Preconditions.checkNotNullFromComponent(authComponentApi.provideBiometricInteractor());
      }
    }
  }
}
