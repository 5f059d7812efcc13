/*
 * Fills the viewModelFactory field of an AppSettingsFragment with a PreClientViewModelFactory.
 * injectMembers takes one value from the stored provider and passes it to the static setter, which
 * a component can also call directly with a value it already holds.
 */
package ru.evdenia.mobileapp.features.home_ui.common.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.home_ui.preclient.PreClientViewModelFactory;

public final class AppSettingsFragment_MembersInjector implements MembersInjector<AppSettingsFragment> {
  /**
   * This provider is asked once per injectMembers call. Whether repeated calls return the same
   * factory depends on the provider that was passed in.
   */
  private final Provider<PreClientViewModelFactory> viewModelFactoryProvider;

  public AppSettingsFragment_MembersInjector(
      Provider<PreClientViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AppSettingsFragment> create(
      Provider<PreClientViewModelFactory> viewModelFactoryProvider) {
    return new AppSettingsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AppSettingsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AppSettingsFragment instance,
      PreClientViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
