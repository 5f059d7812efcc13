/*
 * Assembles the accounts UI component from an AuthComponentApi, which must be supplied, and an
 * AccountsUiModule, which defaults to a new instance. Callers use builder(), set the dependencies,
 * call build(), then call an inject overload on each fragment or view. Inside, initialize wires
 * two adapters that fetch interactors from AuthComponentApi into the module's factory method,
 * wrapped in DoubleCheck so a single ViewModelProvider.Factory is created lazily and then handed
 * to every injected target.
 */
package ru.evdenia.mobileapp.features.accounts_ui.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.accounts_ui.AccountChoiceFragment;
import ru.evdenia.mobileapp.features.accounts_ui.AccountChoiceFragment_MembersInjector;
import ru.evdenia.mobileapp.features.accounts_ui.AccountChooserView;
import ru.evdenia.mobileapp.features.accounts_ui.AccountChooserView_MembersInjector;
import ru.evdenia.mobileapp.features.accounts_ui.AddAccountEnterLoginFragment;
import ru.evdenia.mobileapp.features.accounts_ui.AddAccountEnterLoginFragment_MembersInjector;
import ru.evdenia.mobileapp.features.accounts_ui.AddAccountEnterManagerPasswordFragment;
import ru.evdenia.mobileapp.features.accounts_ui.AddAccountEnterManagerPasswordFragment_MembersInjector;
import ru.evdenia.mobileapp.features.accounts_ui.AddAccountEnterPhoneFragment;
import ru.evdenia.mobileapp.features.accounts_ui.AddAccountEnterPhoneFragment_MembersInjector;
import ru.evdenia.mobileapp.features.accounts_ui.AddAccountEnterSmsFragment;
import ru.evdenia.mobileapp.features.accounts_ui.AddAccountEnterSmsFragment_MembersInjector;
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor;

public final class DaggerAccountsUiComponent {
  /**
   * Not instantiable; builder() is the only way in.
   */
  private DaggerAccountsUiComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Left null unless set; build() then creates a default AccountsUiModule with its no-argument
     * constructor.
     */
    private AccountsUiModule accountsUiModule;

    /**
     * Has no default: build() rejects a builder where this was never set.
     */
    private AuthComponentApi authComponentApi;

    private Builder() {
    }

    public Builder accountsUiModule(AccountsUiModule accountsUiModule) {
      // A null argument throws NullPointerException right away, so null can't be used to request
      // the default module.
      this.accountsUiModule = Preconditions.checkNotNull(accountsUiModule);
      return this;
    }

    public Builder authComponentApi(AuthComponentApi authComponentApi) {
      this.authComponentApi = Preconditions.checkNotNull(authComponentApi);
      return this;
    }

    public AccountsUiComponent build() {
      if (accountsUiModule == null) {
        this.accountsUiModule = new AccountsUiModule();
      }
      // Throws IllegalStateException naming AuthComponentApi when authComponentApi was never set.
      Preconditions.checkBuilderRequirement(authComponentApi, AuthComponentApi.class);
      // Each build() makes a separate component with its own providers, so the factory cached in
      // one component is not shared with another built from the same builder.
      return new AccountsUiComponentImpl(accountsUiModule, authComponentApi);
    }
  }

  private static final class AccountsUiComponentImpl implements AccountsUiComponent {
    private final AccountsUiComponentImpl accountsUiComponentImpl = this;

    private Provider<IAccountInteractor> provideAccountInteractorProvider;

    private Provider<IAuthInteractor> provideAuthInteractorProvider;

    /**
     * Holds the memoized view-model factory that all six injection helpers read.
     */
    private Provider<ViewModelProvider.Factory> provideAccountsViewModelFactoryProvider;

    private AccountsUiComponentImpl(AccountsUiModule accountsUiModuleParam,
        AuthComponentApi authComponentApiParam) {

      initialize(accountsUiModuleParam, authComponentApiParam);

    }

    private void initialize(final AccountsUiModule accountsUiModuleParam,
        final AuthComponentApi authComponentApiParam) {
      // These adapters keep no state beyond the API reference; every get() asks AuthComponentApi
      // again.
      this.provideAccountInteractorProvider = new ProvideAccountInteractorProvider(authComponentApiParam);
      this.provideAuthInteractorProvider = new ProvideAuthInteractorProvider(authComponentApiParam);
      // Must run after the two lines above: create captures the interactor provider references
      // passed in, and reading the fields earlier would hand it null. DoubleCheck calls the
      // underlying factory on the first get() only, with thread-safe locking, and returns that
      // same object afterwards, so the interactors are requested from AuthComponentApi just once
      // through this path.
      this.provideAccountsViewModelFactoryProvider = DoubleCheck.provider(AccountsUiModule_ProvideAccountsViewModelFactoryFactory.create(accountsUiModuleParam, provideAccountInteractorProvider, provideAuthInteractorProvider));
    }

    /**
     * Each inject overload is picked by the argument's static type and forwards to the matching
     * private helper.
     */
    @Override
    public void inject(AccountChoiceFragment accountChoiceFragment) {
      injectAccountChoiceFragment(accountChoiceFragment);
    }

    @Override
    public void inject(AccountChooserView accountChoiceView) {
      injectAccountChooserView(accountChoiceView);
    }

    @Override
    public void inject(AddAccountEnterPhoneFragment addAccountEnterPhoneFragment) {
      injectAddAccountEnterPhoneFragment(addAccountEnterPhoneFragment);
    }

    @Override
    public void inject(AddAccountEnterSmsFragment addAccountEnterSmsFragment) {
      injectAddAccountEnterSmsFragment(addAccountEnterSmsFragment);
    }

    @Override
    public void inject(AddAccountEnterManagerPasswordFragment addAccountEnterManagerPasswordFragment) {
      injectAddAccountEnterManagerPasswordFragment(addAccountEnterManagerPasswordFragment);
    }

    @Override
    public void inject(AddAccountEnterLoginFragment addAccountEnterLoginFragment) {
      injectAddAccountEnterLoginFragment(addAccountEnterLoginFragment);
    }

    /**
     * Calls the injector's static setter directly rather than building a MembersInjector;
     * whichever helper runs first triggers creation of the shared factory through get(), and later
     * ones receive the same object.
     */
    private AccountChoiceFragment injectAccountChoiceFragment(AccountChoiceFragment instance) {
      AccountChoiceFragment_MembersInjector.injectViewModelFactory(instance, provideAccountsViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Same pattern as above; the chooser view gets the identical factory instance that the
     * fragments get.
     */
    private AccountChooserView injectAccountChooserView(AccountChooserView instance) {
      AccountChooserView_MembersInjector.injectViewModelFactory(instance, provideAccountsViewModelFactoryProvider.get());
      return instance;
    }

    private AddAccountEnterPhoneFragment injectAddAccountEnterPhoneFragment(AddAccountEnterPhoneFragment instance) {
      AddAccountEnterPhoneFragment_MembersInjector.injectViewModelFactory(instance, provideAccountsViewModelFactoryProvider.get());
      return instance;
    }

    private AddAccountEnterSmsFragment injectAddAccountEnterSmsFragment(AddAccountEnterSmsFragment instance) {
      AddAccountEnterSmsFragment_MembersInjector.injectViewModelFactory(instance, provideAccountsViewModelFactoryProvider.get());
      return instance;
    }

    private AddAccountEnterManagerPasswordFragment injectAddAccountEnterManagerPasswordFragment(
        AddAccountEnterManagerPasswordFragment instance) {
      AddAccountEnterManagerPasswordFragment_MembersInjector.injectViewModelFactory(instance, provideAccountsViewModelFactoryProvider.get());
      return instance;
    }

    private AddAccountEnterLoginFragment injectAddAccountEnterLoginFragment(
        AddAccountEnterLoginFragment instance) {
      AddAccountEnterLoginFragment_MembersInjector.injectViewModelFactory(instance, provideAccountsViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Adapts AuthComponentApi.provideAccountInteractor to a Provider; a null result is rejected
     * with a NullPointerException instead of being passed to the module.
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
     * Same adapter for provideAuthInteractor, with the same null check.
     */
    private static final class ProvideAuthInteractorProvider implements Provider<IAuthInteractor> {
      private final AuthComponentApi authComponentApi;

      ProvideAuthInteractorProvider(AuthComponentApi authComponentApi) {
        this.authComponentApi = authComponentApi;
      }

      @Override
      public IAuthInteractor get() {
        return Preconditions.checkNotNullFromComponent(authComponentApi.provideAuthInteractor());
      }
    }
  }
}
