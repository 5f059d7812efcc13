/*
 * Injects a cards view-model factory and an error resolver into ManagerCardsFilterStatusFragment.
 * Each injectMembers call asks both stored providers for a value and routes it through a static
 * setter that assigns the fragment's field directly. The same setters are public so code holding
 * ready objects can assign them without a provider. Both fields are overwritten on every call, so
 * injecting twice replaces the earlier values.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class ManagerCardsFilterStatusFragment_MembersInjector implements MembersInjector<ManagerCardsFilterStatusFragment> {
  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  /**
   * Supplies the value written to the fragment's errorUiResolver field; only read inside
   * injectMembers.
   */
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public ManagerCardsFilterStatusFragment_MembersInjector(
      Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<ManagerCardsFilterStatusFragment> create(
      Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new ManagerCardsFilterStatusFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(ManagerCardsFilterStatusFragment instance) {
    // The factory is fetched and assigned before the resolver provider is touched, so a failing
    // factory provider leaves both fields as they were.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(ManagerCardsFilterStatusFragment instance,
      CardsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(ManagerCardsFilterStatusFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
