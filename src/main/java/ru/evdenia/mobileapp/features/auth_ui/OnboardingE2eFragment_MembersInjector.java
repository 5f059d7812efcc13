/*
 * Hands an OnboardingE2eFragment its onboarding-preferences object, the only field this injector
 * touches. injectMembers takes one value from the provider, and the static setter stores it in the
 * fragment.
 */
package ru.evdenia.mobileapp.features.auth_ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.evdenia.mobileapp.features.core_ui.IOnBoardingPreferences;

public final class OnboardingE2eFragment_MembersInjector implements MembersInjector<OnboardingE2eFragment> {
  private final Provider<IOnBoardingPreferences> onBoardingPreferencesProvider;

  public OnboardingE2eFragment_MembersInjector(Provider<IOnBoardingPreferences> onBoardingPreferencesProvider) {
    this.onBoardingPreferencesProvider = onBoardingPreferencesProvider;
  }

  public static MembersInjector<OnboardingE2eFragment> create(Provider<IOnBoardingPreferences> onBoardingPreferencesProvider) {
    return new OnboardingE2eFragment_MembersInjector(onBoardingPreferencesProvider);
  }

  @Override
  public void injectMembers(OnboardingE2eFragment instance) {
    // The provider is consulted on every call, so repeated injection may replace the stored
    // preferences with whatever get() returns then.
    injectOnBoardingPreferences(instance, onBoardingPreferencesProvider.get());
  }

  /**
   * Direct assignment with no null check, usable with a preferences object already in hand.
   */
  public static void injectOnBoardingPreferences(OnboardingE2eFragment instance, IOnBoardingPreferences onBoardingPreferences) {
    instance.onBoardingPreferences = onBoardingPreferences;
  }
}
