/*
 * Builds an ICmsPreferences from Android SharedPreferences through the CMS module and exposes it
 * as a Factory. get asks its provider for the SharedPreferences and passes them to the static
 * provideCmsPreferences helper. That helper calls the module and throws NullPointerException if it
 * returns null.
 */
package ru.evdenia.mobileapp.features.cms.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cms.data_source.local.ICmsPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CmsModule_ProvideCmsPreferencesFactory implements Factory<ICmsPreferences> {
  private final CmsModule module;

  // In DaggerCmsComponent this provider forwards to the core API's provideCmsPreferences, so the
  // SharedPreferences instance is chosen outside the CMS feature.
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CmsModule_ProvideCmsPreferencesFactory(CmsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ICmsPreferences get() {
    return provideCmsPreferences(module, sharedPreferencesProvider.get());
  }

  public static CmsModule_ProvideCmsPreferencesFactory create(CmsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CmsModule_ProvideCmsPreferencesFactory(module, sharedPreferencesProvider);
  }

  public static ICmsPreferences provideCmsPreferences(CmsModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideCmsPreferences(sharedPreferences));
  }
}
