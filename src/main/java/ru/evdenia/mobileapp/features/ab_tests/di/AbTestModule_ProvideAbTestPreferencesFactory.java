/*
 * Dagger factory that produces IAbTestPreferences by passing a SharedPreferences instance from its
 * provider into AbTestModule.provideAbTestPreferences. The get method pulls SharedPreferences from
 * the provider on each call and delegates to the static method, which can also be called directly
 * with any module and preferences.
 */
package ru.evdenia.mobileapp.features.ab_tests.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.ab_tests.model.data_source.local.IAbTestPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbTestModule_ProvideAbTestPreferencesFactory implements Factory<IAbTestPreferences> {
  private final AbTestModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public AbTestModule_ProvideAbTestPreferencesFactory(AbTestModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IAbTestPreferences get() {
    // Nothing is cached here, so each call runs the module method again. DaggerAbTestComponent
    // wraps this factory in DoubleCheck, so within a component the module method runs once.
    return provideAbTestPreferences(module, preferencesProvider.get());
  }

  public static AbTestModule_ProvideAbTestPreferencesFactory create(AbTestModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new AbTestModule_ProvideAbTestPreferencesFactory(module, preferencesProvider);
  }

  public static IAbTestPreferences provideAbTestPreferences(AbTestModule instance,
      SharedPreferences preferences) {
    // Throws NullPointerException if the module method returns null, so a null binding fails at
    // the point of provision instead of later in a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAbTestPreferences(preferences));
  }
}
