/*
 * Fills the only injected field of an AppSettingsFragment, its AnonymousViewModelFactory.
 * injectMembers reads the provider once per call and passes the value to the static setter.
 * DaggerAnonymousUiComponent calls that setter directly with its own cached provider.
 */
package ru.evdenia.mobileapp.features.home_ui.anonymous;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.home_ui.anonymous.view_model.AnonymousViewModelFactory;

public final class AppSettingsFragment_MembersInjector implements MembersInjector<AppSettingsFragment> {
  private final Provider<AnonymousViewModelFactory> viewModelFactoryProvider;

  public AppSettingsFragment_MembersInjector(
      Provider<AnonymousViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AppSettingsFragment> create(
      Provider<AnonymousViewModelFactory> viewModelFactoryProvider) {
    return new AppSettingsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AppSettingsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AppSettingsFragment instance,
      AnonymousViewModelFactory viewModelFactory) {
    // This is a plain field assignment, so the field must be reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
