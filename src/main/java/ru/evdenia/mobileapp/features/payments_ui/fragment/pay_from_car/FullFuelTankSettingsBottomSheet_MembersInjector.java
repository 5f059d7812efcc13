/*
 * Fills the viewModelFactory field of a FullFuelTankSettingsBottomSheet. An injector built by
 * create holds a Provider and pulls a value from it in injectMembers. The static
 * injectViewModelFactory helper writes a caller-supplied factory straight into the field.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullFuelTankSettingsBottomSheet_MembersInjector implements MembersInjector<FullFuelTankSettingsBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FullFuelTankSettingsBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FullFuelTankSettingsBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FullFuelTankSettingsBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FullFuelTankSettingsBottomSheet instance) {
    // The Provider is asked on every injectMembers call rather than once when the injector is
    // built, so whether two sheets share one factory depends entirely on the Provider passed to
    // create.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FullFuelTankSettingsBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
