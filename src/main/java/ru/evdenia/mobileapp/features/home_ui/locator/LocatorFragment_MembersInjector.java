/*
 * Sets the locatorViewModelFactory field of a LocatorFragment from a Provider of
 * LocatorViewModelFactory. create wraps the provider. injectMembers takes a factory from it on
 * each call and passes it to the static setter, which assigns the lateinit field directly.
 */
package ru.evdenia.mobileapp.features.home_ui.locator;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.home_ui.locator.view_model.factory.LocatorViewModelFactory;

public final class LocatorFragment_MembersInjector implements MembersInjector<LocatorFragment> {
  private final Provider<LocatorViewModelFactory> locatorViewModelFactoryProvider;

  public LocatorFragment_MembersInjector(Provider<LocatorViewModelFactory> locatorViewModelFactoryProvider) {
    this.locatorViewModelFactoryProvider = locatorViewModelFactoryProvider;
  }

  public static MembersInjector<LocatorFragment> create(Provider<LocatorViewModelFactory> locatorViewModelFactoryProvider) {
    return new LocatorFragment_MembersInjector(locatorViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LocatorFragment instance) {
    // A new get() on each injection; this class keeps no factory between calls.
    injectLocatorViewModelFactory(instance, locatorViewModelFactoryProvider.get());
  }

  /**
   * Overwrites the field even if it was already set.
   */
  public static void injectLocatorViewModelFactory(LocatorFragment instance, LocatorViewModelFactory locatorViewModelFactory) {
    instance.locatorViewModelFactory = locatorViewModelFactory;
  }
}
