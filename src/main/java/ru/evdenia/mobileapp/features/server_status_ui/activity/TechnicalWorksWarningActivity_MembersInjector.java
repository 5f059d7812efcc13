/*
 * Gives a TechnicalWorksWarningActivity its single dependency, a ViewModelProvider.Factory, by
 * writing the value from a Provider into the activity's viewModelFactory field. The server status
 * component calls the static injectViewModelFactory directly rather than creating this injector.
 */
package ru.evdenia.mobileapp.features.server_status_ui.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TechnicalWorksWarningActivity_MembersInjector implements MembersInjector<TechnicalWorksWarningActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TechnicalWorksWarningActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TechnicalWorksWarningActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TechnicalWorksWarningActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TechnicalWorksWarningActivity instance) {
    // Makes one get() call per injection; whether repeated calls share one factory depends on the
    // provider passed in.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TechnicalWorksWarningActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
