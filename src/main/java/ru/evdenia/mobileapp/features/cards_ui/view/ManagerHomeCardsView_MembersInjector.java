/*
 * Injects a view-model factory and an error resolver into ManagerHomeCardsView, the only view here
 * that needs both. injectMembers asks each stored provider for one value and passes it to the
 * matching static setter. The setters assign the view's fields directly, which requires them to be
 * visible to this package. The setters can be called on their own to set a single field, for
 * example in tests.
 */
package ru.evdenia.mobileapp.features.cards_ui.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class ManagerHomeCardsView_MembersInjector implements MembersInjector<ManagerHomeCardsView> {
  private final Provider<CardsViewModelFactory> viewModelFactoryProvider;

  /**
   * Paired with the factory provider; both are required by the constructor and neither is checked
   * for null here.
   */
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public ManagerHomeCardsView_MembersInjector(Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<ManagerHomeCardsView> create(
      Provider<CardsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new ManagerHomeCardsView_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(ManagerHomeCardsView instance) {
    // Assignment order is factory first, then resolver; a throwing factory provider therefore
    // leaves the resolver unset as well.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(ManagerHomeCardsView instance,
      CardsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(ManagerHomeCardsView instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
