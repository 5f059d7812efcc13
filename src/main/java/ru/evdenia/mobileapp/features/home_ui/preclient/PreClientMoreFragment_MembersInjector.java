/*
 * Gives a PreClientMoreFragment its error resolver and its view-model factory. The injector stores
 * one provider for each, and injectMembers fetches and assigns the resolver before the factory,
 * the reverse of the home fragment's order. Each value goes through a static setter that callers
 * can also use with a value they already obtained.
 */
package ru.evdenia.mobileapp.features.home_ui.preclient;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class PreClientMoreFragment_MembersInjector implements MembersInjector<PreClientMoreFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  private final Provider<PreClientViewModelFactory> viewModelFactoryProvider;

  public PreClientMoreFragment_MembersInjector(Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<PreClientViewModelFactory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PreClientMoreFragment> create(
      Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<PreClientViewModelFactory> viewModelFactoryProvider) {
    return new PreClientMoreFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PreClientMoreFragment instance) {
    // If the resolver provider throws here, the factory field stays unset too, because its fetch
    // comes second.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(PreClientMoreFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectViewModelFactory(PreClientMoreFragment instance,
      PreClientViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
