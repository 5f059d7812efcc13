/*
 * Supplies a PreClientHomeFragment with its view-model factory and its error resolver. The
 * injector keeps one provider per field, and injectMembers calls get on each, factory first and
 * resolver second, then assigns the results through the static setters. Because those setters take
 * finished values, a caller that already holds both values, such as the pre-client component, can
 * bypass the providers entirely.
 */
package ru.evdenia.mobileapp.features.home_ui.preclient;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class PreClientHomeFragment_MembersInjector implements MembersInjector<PreClientHomeFragment> {
  private final Provider<PreClientViewModelFactory> preClientViewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public PreClientHomeFragment_MembersInjector(
      Provider<PreClientViewModelFactory> preClientViewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.preClientViewModelFactoryProvider = preClientViewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<PreClientHomeFragment> create(
      Provider<PreClientViewModelFactory> preClientViewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new PreClientHomeFragment_MembersInjector(preClientViewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(PreClientHomeFragment instance) {
    // The factory is fetched before the resolver, so if the factory provider throws, neither field
    // is set because the second fetch never runs.
    injectPreClientViewModelFactory(instance, preClientViewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectPreClientViewModelFactory(PreClientHomeFragment instance,
      PreClientViewModelFactory preClientViewModelFactory) {
    instance.preClientViewModelFactory = preClientViewModelFactory;
  }

  public static void injectErrorUiResolver(PreClientHomeFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
