/*
 * Sets the viewModelFactory field of a LocatorMapSettingsBottomSheet from a Provider of
 * LocatorViewModelFactory. create wraps the provider in an injector. injectMembers takes one
 * factory per call and passes it to the static injectViewModelFactory, which assigns the field
 * directly.
 */
package ru.evdenia.mobileapp.features.home_ui.locator;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.home_ui.locator.view_model.factory.LocatorViewModelFactory;

public final class LocatorMapSettingsBottomSheet_MembersInjector implements MembersInjector<LocatorMapSettingsBottomSheet> {
  private final Provider<LocatorViewModelFactory> viewModelFactoryProvider;

  public LocatorMapSettingsBottomSheet_MembersInjector(Provider<LocatorViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LocatorMapSettingsBottomSheet> create(Provider<LocatorViewModelFactory> viewModelFactoryProvider) {
    return new LocatorMapSettingsBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LocatorMapSettingsBottomSheet instance) {
    // Provider.get runs on each injection, and this class keeps no factory between calls.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Can also be called with a ready factory; it replaces any previous value.
   */
  public static void injectViewModelFactory(LocatorMapSettingsBottomSheet instance, LocatorViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
