/*
 * Fills the single view-model factory field of a PreClientFlowFragment. injectMembers takes one
 * value from the stored provider on each call and hands it to the static setter. The pre-client
 * component also calls that setter directly with a factory it obtained itself.
 */
package ru.evdenia.mobileapp.features.home_ui.preclient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreClientFlowFragment_MembersInjector implements MembersInjector<PreClientFlowFragment> {
  private final Provider<PreClientViewModelFactory> viewModelFactoryProvider;

  public PreClientFlowFragment_MembersInjector(
      Provider<PreClientViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PreClientFlowFragment> create(
      Provider<PreClientViewModelFactory> viewModelFactoryProvider) {
    return new PreClientFlowFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PreClientFlowFragment instance) {
    // get runs on every injection, so re-injecting a fragment may give it a different factory
    // unless the provider caches.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PreClientFlowFragment instance,
      PreClientViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
