/*
 * Sets the view-model factory and error resolver fields of ManagerCardsFilterServiceFragment,
 * taking one value from each stored provider whenever injectMembers runs. The public static
 * setters do the actual field writes and need package access to the fragment's fields. They let a
 * caller that already holds the objects inject them without providers. create and the constructor
 * are interchangeable ways to get an injector.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class ManagerCardsFilterServiceFragment_MembersInjector implements MembersInjector<ManagerCardsFilterServiceFragment> {
  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  /**
   * Kept beside the factory provider; the two are independent and are queried in a fixed order.
   */
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public ManagerCardsFilterServiceFragment_MembersInjector(
      Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<ManagerCardsFilterServiceFragment> create(
      Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new ManagerCardsFilterServiceFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(ManagerCardsFilterServiceFragment instance) {
    // An exception from either provider stops injection at that point, so the resolver is only set
    // if the factory lookup succeeded.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(ManagerCardsFilterServiceFragment instance,
      CardsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(ManagerCardsFilterServiceFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
