/*
 * Fills the single injected field of a CreateOrderFragment: injectMembers gets a
 * ViewModelProvider.Factory from the Provider and assigns it to the fragment's viewModelFactory
 * field. The static injectViewModelFactory sets the field from a ready factory, and create builds
 * the injector from the provider.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import androidx.lifecycle.ViewModelProvider;

public final class CreateOrderFragment_MembersInjector implements MembersInjector<CreateOrderFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CreateOrderFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreateOrderFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CreateOrderFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreateOrderFragment instance) {
    // Each call asks the provider again, so repeated injection overwrites the field with whatever
    // it returns.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CreateOrderFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Direct field assignment, so the field must be accessible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
