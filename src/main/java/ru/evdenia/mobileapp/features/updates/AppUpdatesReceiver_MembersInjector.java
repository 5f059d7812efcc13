/*
 * Hands an AppUpdatesReceiver its updates interactor from a Dagger provider, either through
 * injectMembers or through the static setter that a component can call with an interactor it
 * already holds.
 */
package ru.evdenia.mobileapp.features.updates;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUpdatesReceiver_MembersInjector implements MembersInjector<AppUpdatesReceiver> {
  private final Provider<IAppUpdatesInteractor> appUpdatesInteractorProvider;

  public AppUpdatesReceiver_MembersInjector(
      Provider<IAppUpdatesInteractor> appUpdatesInteractorProvider) {
    this.appUpdatesInteractorProvider = appUpdatesInteractorProvider;
  }

  public static MembersInjector<AppUpdatesReceiver> create(
      Provider<IAppUpdatesInteractor> appUpdatesInteractorProvider) {
    return new AppUpdatesReceiver_MembersInjector(appUpdatesInteractorProvider);
  }

  @Override
  public void injectMembers(AppUpdatesReceiver instance) {
    // Reads the provider once per injection; when the provider caches, every receiver shares one
    // interactor.
    injectAppUpdatesInteractor(instance, appUpdatesInteractorProvider.get());
  }

  public static void injectAppUpdatesInteractor(AppUpdatesReceiver instance,
      IAppUpdatesInteractor appUpdatesInteractor) {
    // Direct write to the receiver's field without a null check.
    instance.appUpdatesInteractor = appUpdatesInteractor;
  }
}
