/*
 * Sets the filter fragment's viewModelFactory field. injectMembers asks the stored provider for a
 * value each time it runs; the static setter takes a value the caller already holds.
 */
package ru.evdenia.ecosystem.features.fines_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.ecosystem.features.fines_ui.view_models.factory.FinesViewModelFactory;

public final class FinesFilterFragment_MembersInjector implements MembersInjector<FinesFilterFragment> {
  private final Provider<FinesViewModelFactory> viewModelFactoryProvider;

  public FinesFilterFragment_MembersInjector(
      Provider<FinesViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FinesFilterFragment> create(
      Provider<FinesViewModelFactory> viewModelFactoryProvider) {
    return new FinesFilterFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FinesFilterFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain field assignment with no check: whatever is passed, null included, becomes the field
   * value and replaces any earlier one.
   */
  public static void injectViewModelFactory(FinesFilterFragment instance,
      FinesViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
