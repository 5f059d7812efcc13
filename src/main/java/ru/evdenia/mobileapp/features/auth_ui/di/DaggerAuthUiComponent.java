/*
 * Builds the dependency graph for the authentication screens and injects their fields. A Builder
 * collects four upstream component APIs and an optional module, checks them, and hands them to a
 * private component. That component wraps upstream getters in small Provider adapters and feeds
 * eight of them into one cached ViewModel factory. Its inject overloads then put that factory, and
 * for some screens extra objects read straight from the core UI or updates APIs, into each
 * fragment. Callers must use builder(), call the setters in any order, call build(), and only then
 * call inject.
 */
package ru.evdenia.mobileapp.features.auth_ui.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAppMigrationInteractor;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor;
import ru.evdenia.mobileapp.features.auth.model.interactor.IBiometricInteractor;
import ru.evdenia.mobileapp.features.auth_ui.AuthAccessRequestFragment;
import ru.evdenia.mobileapp.features.auth_ui.AuthAccessRequestFragment_MembersInjector;
import ru.evdenia.mobileapp.features.auth_ui.AuthBecomeClientFragment;
import ru.evdenia.mobileapp.features.auth_ui.AuthBecomeClientFragment_MembersInjector;
import ru.evdenia.mobileapp.features.auth_ui.AuthChangePinFragment;
import ru.evdenia.mobileapp.features.auth_ui.AuthChangePinFragment_MembersInjector;
import ru.evdenia.mobileapp.features.auth_ui.AuthChatFragment;
import ru.evdenia.mobileapp.features.auth_ui.AuthCheckPinFragment;
import ru.evdenia.mobileapp.features.auth_ui.AuthCheckPinFragment_MembersInjector;
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterCardNumberFragment;
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterCardNumberFragment_MembersInjector;
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterCardPasswordFragment;
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterCardPasswordFragment_MembersInjector;
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterLoginFragment;
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterLoginFragment_MembersInjector;
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterManagerPasswordFragment;
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterManagerPasswordFragment_MembersInjector;
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterPhoneFragment;
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterPhoneFragment_MembersInjector;
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterPreClientPasswordFragment;
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterPreClientPasswordFragment_MembersInjector;
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterSmsFragment;
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterSmsFragment_MembersInjector;
import ru.evdenia.mobileapp.features.auth_ui.AuthFlowFragment;
import ru.evdenia.mobileapp.features.auth_ui.AuthFlowFragment_MembersInjector;
import ru.evdenia.mobileapp.features.auth_ui.AuthIndividEntrepreneurAddressFragment;
import ru.evdenia.mobileapp.features.auth_ui.AuthIndividEntrepreneurAddressFragment_MembersInjector;
import ru.evdenia.mobileapp.features.auth_ui.AuthRegistrationFormFragment;
import ru.evdenia.mobileapp.features.auth_ui.AuthRegistrationFormFragment_MembersInjector;
import ru.evdenia.mobileapp.features.auth_ui.AuthRequestFingerPrintFragment;
import ru.evdenia.mobileapp.features.auth_ui.AuthRequestFingerPrintFragment_MembersInjector;
import ru.evdenia.mobileapp.features.auth_ui.AuthSetPinFragment;
import ru.evdenia.mobileapp.features.auth_ui.AuthSetPinFragment_MembersInjector;
import ru.evdenia.mobileapp.features.auth_ui.OnboardingE2eFragment;
import ru.evdenia.mobileapp.features.auth_ui.OnboardingE2eFragment_MembersInjector;
import ru.evdenia.mobileapp.features.auth_ui.view.OnboardingTariffsView;
import ru.evdenia.mobileapp.features.companies_catalog.di.CompaniesCatalogComponentApi;
import ru.evdenia.mobileapp.features.companies_catalog.interactor.IAddressCatalogInteractor;
import ru.evdenia.mobileapp.features.companies_catalog.interactor.ICompaniesCatalogInteractor;
import ru.evdenia.mobileapp.features.core.model.interactor.IServerStatusInteractor;
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi;
import ru.evdenia.mobileapp.features.payments.di.local.IPaymentsPreferences;
import ru.evdenia.mobileapp.features.updates_ui.di.AppUpdatesUiComponentApi;

/**
 * Only entry point to the graph; the raw-type suppression covers the provider wiring in the nested
 * component.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAuthUiComponent {
  // The private constructor means the static builder() is the only way to reach this graph.
  private DaggerAuthUiComponent() {
  }

  // Each call returns a new, empty Builder, so separate builders produce independent components,
  // each with its own cached ViewModel factory.
  public static Builder builder() {
    return new Builder();
  }

  // Collects inputs for one component; each field stays null until its setter runs, and calling a
  // setter again replaces the earlier value.
  public static final class Builder {
    /**
     * Optional; build() fills in a default instance when no module was supplied.
     */
    private AuthUiModule authUiModule;

    /**
     * Required; build() fails when this is still null.
     */
    private AuthComponentApi authComponentApi;

    private AppUpdatesUiComponentApi appUpdatesUiComponentApi;

    private CoreUiComponentApi coreUiComponentApi;

    private CompaniesCatalogComponentApi companiesCatalogComponentApi;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on a null argument, so a null module is rejected
     * here rather than replaced by the default in build().
     */
    public Builder authUiModule(AuthUiModule authUiModule) {
      this.authUiModule = Preconditions.checkNotNull(authUiModule);
      return this;
    }

    /**
     * Source of all five auth-side providers created in initialize, so a missing value here would
     * make every screen's factory unusable.
     */
    public Builder authComponentApi(AuthComponentApi authComponentApi) {
      this.authComponentApi = Preconditions.checkNotNull(authComponentApi);
      return this;
    }

    /**
     * Kept as a field by the component because AuthCheckPinFragment injection reads its updates
     * factory directly.
     */
    public Builder appUpdatesUiComponentApi(AppUpdatesUiComponentApi appUpdatesUiComponentApi) {
      this.appUpdatesUiComponentApi = Preconditions.checkNotNull(appUpdatesUiComponentApi);
      return this;
    }

    /**
     * Supplies the error resolver, onboarding preferences and payments preferences used further
     * down.
     */
    public Builder coreUiComponentApi(CoreUiComponentApi coreUiComponentApi) {
      this.coreUiComponentApi = Preconditions.checkNotNull(coreUiComponentApi);
      return this;
    }

    /**
     * Both catalog providers read from this single API instance.
     */
    public Builder companiesCatalogComponentApi(
        CompaniesCatalogComponentApi companiesCatalogComponentApi) {
      this.companiesCatalogComponentApi = Preconditions.checkNotNull(companiesCatalogComponentApi);
      return this;
    }

    /**
     * The module is the only optional input; the four APIs are required, and
     * checkBuilderRequirement throws IllegalStateException naming the first missing class in the
     * order checked. For example, if only authComponentApi and coreUiComponentApi were set, the
     * check for AppUpdatesUiComponentApi fails first and the catalog API is never checked.
     */
    public AuthUiComponent build() {
      if (authUiModule == null) {
        this.authUiModule = new AuthUiModule();
      }
      Preconditions.checkBuilderRequirement(authComponentApi, AuthComponentApi.class);
      Preconditions.checkBuilderRequirement(appUpdatesUiComponentApi, AppUpdatesUiComponentApi.class);
      Preconditions.checkBuilderRequirement(coreUiComponentApi, CoreUiComponentApi.class);
      Preconditions.checkBuilderRequirement(companiesCatalogComponentApi, CompaniesCatalogComponentApi.class);
      // The builder keeps its references, so calling build() twice yields two components sharing
      // the same upstream APIs but each holding a separate factory cache.
      return new AuthUiComponentImpl(authUiModule, authComponentApi, appUpdatesUiComponentApi, coreUiComponentApi, companiesCatalogComponentApi);
    }
  }

  // Keeps only the updates and core UI APIs as fields because the inject helpers call them
  // directly; the auth and catalog APIs are reached only through the providers built in
  // initialize.
  private static final class AuthUiComponentImpl implements AuthUiComponent {
    private final AppUpdatesUiComponentApi appUpdatesUiComponentApi;

    private final CoreUiComponentApi coreUiComponentApi;

    private final AuthUiComponentImpl authUiComponentImpl = this;

    /**
     * Assigned in initialize rather than at declaration, so these fields are not final; all of
     * them are set before the constructor returns.
     */
    private Provider<IAuthInteractor> provideAuthInteractorProvider;

    private Provider<IAccountInteractor> provideAccountInteractorProvider;

    private Provider<IBiometricInteractor> provideBiometricInteractorProvider;

    private Provider<IAppMigrationInteractor> provideAppMigrationInteractorProvider;

    private Provider<IServerStatusInteractor> provideServerStatusInteractorProvider;

    /**
     * Read from the core UI API, not the auth API, even though it feeds the auth ViewModel
     * factory.
     */
    private Provider<IPaymentsPreferences> providePaymentsPreferencesProvider;

    private Provider<ICompaniesCatalogInteractor> provideCompanyCatalogInteractorProvider;

    private Provider<IAddressCatalogInteractor> provideAddressCatalogInteractorProvider;

    /**
     * The DoubleCheck wrapper memoizes the result, so the factory is created at most once per
     * component on the first get, and every fragment injected afterwards receives that same
     * instance.
     */
    private Provider<ViewModelProvider.Factory> provideAuthViewModelFactoryProvider;

    /**
     * The fields are stored before initialize runs; initialize itself works from the parameters,
     * so the fields only serve the later inject calls.
     */
    private AuthUiComponentImpl(AuthUiModule authUiModule, AuthComponentApi authComponentApi,
        AppUpdatesUiComponentApi appUpdatesUiComponentApi, CoreUiComponentApi coreUiComponentApi,
        CompaniesCatalogComponentApi companiesCatalogComponentApi) {
      this.appUpdatesUiComponentApi = appUpdatesUiComponentApi;
      this.coreUiComponentApi = coreUiComponentApi;

      initialize(authUiModule, authComponentApi, appUpdatesUiComponentApi, coreUiComponentApi, companiesCatalogComponentApi);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AuthUiModule authUiModule, final AuthComponentApi authComponentApi,
        final AppUpdatesUiComponentApi appUpdatesUiComponentApi,
        final CoreUiComponentApi coreUiComponentApi,
        final CompaniesCatalogComponentApi companiesCatalogComponentApi) {
      // The eight interactor and preference providers must be created before the factory on the
      // last line of this method, because create captures these fields as they are at that moment
      // and a field still null would be passed on as null.
      this.provideAuthInteractorProvider = new ProvideAuthInteractorProvider(authComponentApi);
      this.provideAccountInteractorProvider = new ProvideAccountInteractorProvider(authComponentApi);
      this.provideBiometricInteractorProvider = new ProvideBiometricInteractorProvider(authComponentApi);
      this.provideAppMigrationInteractorProvider = new ProvideAppMigrationInteractorProvider(authComponentApi);
      this.provideServerStatusInteractorProvider = new ProvideServerStatusInteractorProvider(authComponentApi);
      // Unlike the five providers above, this one reads from the core UI API.
      this.providePaymentsPreferencesProvider = new ProvidePaymentsPreferencesProvider(coreUiComponentApi);
      this.provideCompanyCatalogInteractorProvider = new ProvideCompanyCatalogInteractorProvider(companiesCatalogComponentApi);
      this.provideAddressCatalogInteractorProvider = new ProvideAddressCatalogInteractorProvider(companiesCatalogComponentApi);
      // create receives providers, not instances, so building the component calls no upstream
      // getter; whatever the underlying factory does on get happens once, on the first injection
      // that asks for the ViewModel factory.
      this.provideAuthViewModelFactoryProvider = DoubleCheck.provider(AuthUiModule_ProvideAuthViewModelFactoryFactory.create(authUiModule, provideAuthInteractorProvider, provideAccountInteractorProvider, provideBiometricInteractorProvider, provideAppMigrationInteractorProvider, provideServerStatusInteractorProvider, providePaymentsPreferencesProvider, provideCompanyCatalogInteractorProvider, provideAddressCatalogInteractorProvider));
    }

    /**
     * Each public inject overload forwards to a private helper and discards the instance it
     * returns.
     */
    @Override
    public void inject(AuthFlowFragment authFlowFragment) {
      injectAuthFlowFragment(authFlowFragment);
    }

    @Override
    public void inject(AuthEnterPhoneFragment authEnterPhoneFragment) {
      injectAuthEnterPhoneFragment(authEnterPhoneFragment);
    }

    @Override
    public void inject(AuthEnterSmsFragment authEnterSmsFragment) {
      injectAuthEnterSmsFragment(authEnterSmsFragment);
    }

    @Override
    public void inject(AuthEnterLoginFragment authEnterLoginFragment) {
      injectAuthEnterLoginFragment(authEnterLoginFragment);
    }

    @Override
    public void inject(AuthEnterManagerPasswordFragment authEnterManagerPasswordFragment) {
      injectAuthEnterManagerPasswordFragment(authEnterManagerPasswordFragment);
    }

    @Override
    public void inject(AuthEnterCardNumberFragment authEnterCardNumberFragment) {
      injectAuthEnterCardNumberFragment(authEnterCardNumberFragment);
    }

    @Override
    public void inject(AuthEnterCardPasswordFragment authEnterCardPasswordFragment) {
      injectAuthEnterCardPasswordFragment(authEnterCardPasswordFragment);
    }

    @Override
    public void inject(AuthAccessRequestFragment authAccessRequestFragment) {
      injectAuthAccessRequestFragment(authAccessRequestFragment);
    }

    @Override
    public void inject(AuthSetPinFragment authSetPinFragment) {
      injectAuthSetPinFragment(authSetPinFragment);
    }

    @Override
    public void inject(AuthCheckPinFragment authCheckPinFragment) {
      injectAuthCheckPinFragment(authCheckPinFragment);
    }

    @Override
    public void inject(AuthRequestFingerPrintFragment authRequestFingerPrintFragment) {
      injectAuthRequestFingerPrintFragment(authRequestFingerPrintFragment);
    }

    @Override
    public void inject(AuthChangePinFragment authChangePinFragment) {
      injectAuthChangePinFragment(authChangePinFragment);
    }

    @Override
    public void inject(AuthRegistrationFormFragment authRegistrationFormFragment) {
      injectAuthRegistrationFormFragment(authRegistrationFormFragment);
    }

    @Override
    public void inject(AuthBecomeClientFragment authBecomeClientFragment) {
      injectAuthBecomeClientFragment(authBecomeClientFragment);
    }

    @Override
    public void inject(AuthEnterPreClientPasswordFragment authEnterPreClientPasswordFragment) {
      injectAuthEnterPreClientPasswordFragment(authEnterPreClientPasswordFragment);
    }

    @Override
    public void inject(OnboardingE2eFragment onBoardingFragment) {
      injectOnboardingE2eFragment(onBoardingFragment);
    }

    @Override
    public void inject(AuthIndividEntrepreneurAddressFragment authIndividEntrepreneurAddressFragment) {
      injectAuthIndividEntrepreneurAddressFragment(authIndividEntrepreneurAddressFragment);
    }

    @Override
    public void inject(AuthChatFragment authChatFragment) {
      
    }

    @Override
    public void inject(OnboardingTariffsView onboardingTariffsView) {
      
    }

    /**
     * Every helper that calls get on the cached provider hands the same ViewModel factory to its
     * fragment, so the flow fragment and its child screens share one factory.
     */
    private AuthFlowFragment injectAuthFlowFragment(AuthFlowFragment instance) {
      AuthFlowFragment_MembersInjector.injectViewModelFactory(instance, provideAuthViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Same single-field pattern as the flow fragment; the factory is created on whichever
     * injection reaches get first.
     */
    private AuthEnterPhoneFragment injectAuthEnterPhoneFragment(AuthEnterPhoneFragment instance) {
      AuthEnterPhoneFragment_MembersInjector.injectViewModelFactory(instance, provideAuthViewModelFactoryProvider.get());
      return instance;
    }

    private AuthEnterSmsFragment injectAuthEnterSmsFragment(AuthEnterSmsFragment instance) {
      AuthEnterSmsFragment_MembersInjector.injectViewModelFactory(instance, provideAuthViewModelFactoryProvider.get());
      return instance;
    }

    private AuthEnterLoginFragment injectAuthEnterLoginFragment(AuthEnterLoginFragment instance) {
      AuthEnterLoginFragment_MembersInjector.injectViewModelFactory(instance, provideAuthViewModelFactoryProvider.get());
      return instance;
    }

    private AuthEnterManagerPasswordFragment injectAuthEnterManagerPasswordFragment(
        AuthEnterManagerPasswordFragment instance) {
      AuthEnterManagerPasswordFragment_MembersInjector.injectViewModelFactory(instance, provideAuthViewModelFactoryProvider.get());
      return instance;
    }

    private AuthEnterCardNumberFragment injectAuthEnterCardNumberFragment(
        AuthEnterCardNumberFragment instance) {
      AuthEnterCardNumberFragment_MembersInjector.injectViewModelFactory(instance, provideAuthViewModelFactoryProvider.get());
      return instance;
    }

    private AuthEnterCardPasswordFragment injectAuthEnterCardPasswordFragment(
        AuthEnterCardPasswordFragment instance) {
      AuthEnterCardPasswordFragment_MembersInjector.injectViewModelFactory(instance, provideAuthViewModelFactoryProvider.get());
      return instance;
    }

    private AuthAccessRequestFragment injectAuthAccessRequestFragment(
        AuthAccessRequestFragment instance) {
      AuthAccessRequestFragment_MembersInjector.injectViewModelFactory(instance, provideAuthViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Only the auth ViewModel factory is injected here; the PIN-related screens differ from the
     * phone and SMS screens only in the fragment class they fill.
     */
    private AuthSetPinFragment injectAuthSetPinFragment(AuthSetPinFragment instance) {
      AuthSetPinFragment_MembersInjector.injectViewModelFactory(instance, provideAuthViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The only screen that gets two factories: the shared auth factory and one from the updates
     * API.
     */
    private AuthCheckPinFragment injectAuthCheckPinFragment(AuthCheckPinFragment instance) {
      AuthCheckPinFragment_MembersInjector.injectAuthViewModelFactory(instance, provideAuthViewModelFactoryProvider.get());
      // Unlike the auth factory, the updates factory is requested from the API on every injection
      // and is not cached by this component; checkNotNullFromComponent throws NullPointerException
      // if the API returns null.
      AuthCheckPinFragment_MembersInjector.injectAppUpdateViewModelFactory(instance, Preconditions.checkNotNullFromComponent(appUpdatesUiComponentApi.provideUpdatesViewModelFactory()));
      return instance;
    }

    private AuthRequestFingerPrintFragment injectAuthRequestFingerPrintFragment(
        AuthRequestFingerPrintFragment instance) {
      AuthRequestFingerPrintFragment_MembersInjector.injectViewModelFactory(instance, provideAuthViewModelFactoryProvider.get());
      return instance;
    }

    private AuthChangePinFragment injectAuthChangePinFragment(AuthChangePinFragment instance) {
      AuthChangePinFragment_MembersInjector.injectViewModelFactory(instance, provideAuthViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Injects the error resolver before the factory, so a null resolver from the core UI API
     * throws before the cached factory is touched.
     */
    private AuthRegistrationFormFragment injectAuthRegistrationFormFragment(
        AuthRegistrationFormFragment instance) {
      // Fetched from the core UI API each time this fragment is injected; this component keeps no
      // copy.
      AuthRegistrationFormFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      AuthRegistrationFormFragment_MembersInjector.injectViewModelFactory(instance, provideAuthViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Needs three objects: the error resolver, the shared factory, and onboarding preferences,
     * each from the core UI API except the factory.
     */
    private AuthBecomeClientFragment injectAuthBecomeClientFragment(
        AuthBecomeClientFragment instance) {
      AuthBecomeClientFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      AuthBecomeClientFragment_MembersInjector.injectViewModelFactory(instance, provideAuthViewModelFactoryProvider.get());
      // Same core UI source as the onboarding screen below, requested separately for each
      // injection.
      AuthBecomeClientFragment_MembersInjector.injectOnBoardingPreferences(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideOnBoardingPreferences()));
      return instance;
    }

    private AuthEnterPreClientPasswordFragment injectAuthEnterPreClientPasswordFragment(
        AuthEnterPreClientPasswordFragment instance) {
      AuthEnterPreClientPasswordFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      AuthEnterPreClientPasswordFragment_MembersInjector.injectViewModelFactory(instance, provideAuthViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Receives only onboarding preferences and no ViewModel factory, so injecting this fragment
     * alone never triggers creation of the cached factory.
     */
    private OnboardingE2eFragment injectOnboardingE2eFragment(OnboardingE2eFragment instance) {
      OnboardingE2eFragment_MembersInjector.injectOnBoardingPreferences(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideOnBoardingPreferences()));
      return instance;
    }

    /**
     * Same order as the registration form: error resolver first, then the shared factory.
     */
    private AuthIndividEntrepreneurAddressFragment injectAuthIndividEntrepreneurAddressFragment(
        AuthIndividEntrepreneurAddressFragment instance) {
      AuthIndividEntrepreneurAddressFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      AuthIndividEntrepreneurAddressFragment_MembersInjector.injectViewModelFactory(instance, provideAuthViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Adapts one auth API getter to Provider; it caches nothing, so each get calls the API again,
     * and a null result becomes a NullPointerException.
     */
    private static final class ProvideAuthInteractorProvider implements Provider<IAuthInteractor> {
      private final AuthComponentApi authComponentApi;

      ProvideAuthInteractorProvider(AuthComponentApi authComponentApi) {
        this.authComponentApi = authComponentApi;
      }

      @Override
      public IAuthInteractor get() {
        // checkNotNullFromComponent turns a null from the upstream component into an immediate
        // failure rather than letting null reach the factory.
        return Preconditions.checkNotNullFromComponent(authComponentApi.provideAuthInteractor());
      }
    }

    /**
     * Same adapter shape as above, reading the account interactor from the same auth API instance.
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

    /**
     * Biometric interactor adapter; like its siblings it is queried only when the cached factory's
     * creation asks for it.
     */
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

    /**
     * Migration interactor adapter on the shared auth API.
     */
    private static final class ProvideAppMigrationInteractorProvider implements Provider<IAppMigrationInteractor> {
      private final AuthComponentApi authComponentApi;

      ProvideAppMigrationInteractorProvider(AuthComponentApi authComponentApi) {
        this.authComponentApi = authComponentApi;
      }

      @Override
      public IAppMigrationInteractor get() {
        return Preconditions.checkNotNullFromComponent(authComponentApi.provideAppMigrationInteractor());
      }
    }

    /**
     * The server status interactor is typed in the core package but still read through the auth
     * API.
     */
    private static final class ProvideServerStatusInteractorProvider implements Provider<IServerStatusInteractor> {
      private final AuthComponentApi authComponentApi;

      ProvideServerStatusInteractorProvider(AuthComponentApi authComponentApi) {
        this.authComponentApi = authComponentApi;
      }

      @Override
      public IServerStatusInteractor get() {
        return Preconditions.checkNotNullFromComponent(authComponentApi.provideServerStatusInteractor());
      }
    }

    /**
     * The one adapter over the core UI API; it gives the auth factory access to payments
     * preferences.
     */
    private static final class ProvidePaymentsPreferencesProvider implements Provider<IPaymentsPreferences> {
      private final CoreUiComponentApi coreUiComponentApi;

      ProvidePaymentsPreferencesProvider(CoreUiComponentApi coreUiComponentApi) {
        this.coreUiComponentApi = coreUiComponentApi;
      }

      @Override
      public IPaymentsPreferences get() {
        return Preconditions.checkNotNullFromComponent(coreUiComponentApi.providePaymentsPreferences());
      }
    }

    /**
     * Both catalog adapters wrap the same catalog API instance and differ only in which getter
     * they call.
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
     * Address catalog adapter; as with the other adapters, every get is a fresh upstream call
     * checked for null.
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
