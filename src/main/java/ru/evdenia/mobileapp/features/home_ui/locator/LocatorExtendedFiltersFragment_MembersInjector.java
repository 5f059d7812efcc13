/*
 * Sets the viewModelFactory field of a LocatorExtendedFiltersFragment from a Provider of
 * LocatorViewModelFactory. create wraps the provider in an injector. injectMembers takes one
 * factory from it on each call and passes it to the static injectViewModelFactory, which assigns
 * the field directly.
 */
package ru.evdenia.mobileapp.features.home_ui.locator;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.home_ui.locator.view_model.factory.LocatorViewModelFactory;

public final class LocatorExtendedFiltersFragment_MembersInjector implements MembersInjector<LocatorExtendedFiltersFragment> {
  private final Provider<LocatorViewModelFactory> viewModelFactoryProvider;

  public LocatorExtendedFiltersFragment_MembersInjector(Provider<LocatorViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LocatorExtendedFiltersFragment> create(Provider<LocatorViewModelFactory> viewModelFactoryProvider) {
    return new LocatorExtendedFiltersFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LocatorExtendedFiltersFragment instance) {
    // Provider.get runs on every injection, and this class keeps no factory between calls.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Can also be called with a factory already in hand; it overwrites any value the field held.
   */
  public static void injectViewModelFactory(LocatorExtendedFiltersFragment instance, LocatorViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
