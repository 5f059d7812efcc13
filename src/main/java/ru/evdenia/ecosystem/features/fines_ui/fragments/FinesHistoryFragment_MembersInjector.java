/*
 * Fills the history fragment's two fields, viewModelFactory and errorUiResolver, from two
 * providers. injectMembers reads each provider once per call, the factory first and then the
 * resolver. The static setters let a component supply values directly, as the component in this
 * package does with its own cached factory.
 */
package ru.evdenia.ecosystem.features.fines_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.ecosystem.features.fines_ui.view_models.factory.FinesViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class FinesHistoryFragment_MembersInjector implements MembersInjector<FinesHistoryFragment> {
  private final Provider<FinesViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public FinesHistoryFragment_MembersInjector(
      Provider<FinesViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<FinesHistoryFragment> create(
      Provider<FinesViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new FinesHistoryFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(FinesHistoryFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Runs after the factory assignment; if this provider throws, the fragment keeps the new
    // factory but gets no resolver.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(FinesHistoryFragment instance,
      FinesViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * There is no null check here; any validation has to happen in the caller.
   */
  public static void injectErrorUiResolver(FinesHistoryFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
