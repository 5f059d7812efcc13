/*
 * Fills two fields of a PprPayHistoryFragment: its view-model factory and its ErrorUiResolver.
 * injectMembers takes one value from each stored provider and passes it to the matching static
 * setter. A component can also call the setters on their own when it already holds the values.
 */
package ru.evdenia.mobileapp.features.home_ui.common.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.home_ui.common.view_model.factory.PprPayHistoryViewModelFactory;

public final class PprPayHistoryFragment_MembersInjector implements MembersInjector<PprPayHistoryFragment> {
  private final Provider<PprPayHistoryViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public PprPayHistoryFragment_MembersInjector(
      Provider<PprPayHistoryViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<PprPayHistoryFragment> create(
      Provider<PprPayHistoryViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new PprPayHistoryFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(PprPayHistoryFragment instance) {
    // The view-model factory is fetched and set before the error resolver. If fetching the factory
    // throws, the resolver field is left untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(PprPayHistoryFragment instance,
      PprPayHistoryViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * This is a plain field write with no null check, so a null resolver is stored as it is.
   */
  public static void injectErrorUiResolver(PprPayHistoryFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
