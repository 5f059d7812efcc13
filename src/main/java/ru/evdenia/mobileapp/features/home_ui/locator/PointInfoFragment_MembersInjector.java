/*
 * Fills two fields of a PointInfoFragment, the LocatorViewModelFactory and the ErrorUiResolver,
 * each from its own Provider. create wraps both providers. injectMembers takes one value from each
 * provider per call and hands them to the two static setters, which assign the fields directly.
 */
package ru.evdenia.mobileapp.features.home_ui.locator;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.home_ui.locator.view_model.factory.LocatorViewModelFactory;

public final class PointInfoFragment_MembersInjector implements MembersInjector<PointInfoFragment> {
  private final Provider<LocatorViewModelFactory> locatorViewModelFactoryProvider;
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public PointInfoFragment_MembersInjector(Provider<LocatorViewModelFactory> locatorViewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.locatorViewModelFactoryProvider = locatorViewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<PointInfoFragment> create(Provider<LocatorViewModelFactory> locatorViewModelFactoryProvider, Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new PointInfoFragment_MembersInjector(locatorViewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(PointInfoFragment instance) {
    // The factory is set first and the resolver second. Each setter touches only its own field, so
    // neither depends on the other.
    injectLocatorViewModelFactory(instance, locatorViewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  /**
   * Either setter can also be called alone with a value already in hand; it overwrites the field.
   */
  public static void injectLocatorViewModelFactory(PointInfoFragment instance, LocatorViewModelFactory locatorViewModelFactory) {
    instance.locatorViewModelFactory = locatorViewModelFactory;
  }

  public static void injectErrorUiResolver(PointInfoFragment instance, ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
