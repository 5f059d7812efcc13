/*
 * Supplies ICardsPreferences built by CardsModule from an Android SharedPreferences instance.
 * get() obtains the SharedPreferences from its provider and passes it through the static helper,
 * which calls the module and rejects a null result.
 */
package ru.evdenia.mobileapp.features.cards.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.SharedPreferences;

import ru.evdenia.mobileapp.features.cards.model.data_source.local.ICardsPreferences;

public final class CardsModule_ProvideCardsPreferencesFactory implements Factory<ICardsPreferences> {
  private final CardsModule module;

  /**
   * Supplies the SharedPreferences handed to the module.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CardsModule_ProvideCardsPreferencesFactory(CardsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ICardsPreferences get() {
    // Each call obtains SharedPreferences and runs the module method afresh; nothing is cached
    // here.
    return provideCardsPreferences(module, sharedPreferencesProvider.get());
  }

  public static CardsModule_ProvideCardsPreferencesFactory create(CardsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CardsModule_ProvideCardsPreferencesFactory(module, sharedPreferencesProvider);
  }

  public static ICardsPreferences provideCardsPreferences(CardsModule instance,
      SharedPreferences sharedPreferences) {
    // A null from the module becomes an exception here, so callers never receive null preferences.
    return Preconditions.checkNotNullFromProvides(instance.provideCardsPreferences(sharedPreferences));
  }
}
