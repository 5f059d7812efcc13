/*
 * Dagger factory that produces IAbTestRepository from two inputs, the remote IAbTestServiceApi and
 * the local IAbTestPreferences, by calling AbTestModule.provideAbTestServiceRepository. Both
 * inputs come from providers, and the static method can be called directly with explicit values.
 */
package ru.evdenia.mobileapp.features.ab_tests.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.ab_tests.model.data_source.local.IAbTestPreferences;
import ru.evdenia.mobileapp.features.ab_tests.model.data_source.remote.IAbTestServiceApi;
import ru.evdenia.mobileapp.features.ab_tests.model.repository.IAbTestRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbTestModule_ProvideAbTestServiceRepositoryFactory implements Factory<IAbTestRepository> {
  private final AbTestModule module;

  private final Provider<IAbTestServiceApi> abTestApiProvider;

  private final Provider<IAbTestPreferences> abTestPreferencesProvider;

  public AbTestModule_ProvideAbTestServiceRepositoryFactory(AbTestModule module,
      Provider<IAbTestServiceApi> abTestApiProvider,
      Provider<IAbTestPreferences> abTestPreferencesProvider) {
    this.module = module;
    this.abTestApiProvider = abTestApiProvider;
    this.abTestPreferencesProvider = abTestPreferencesProvider;
  }

  @Override
  public IAbTestRepository get() {
    // Java evaluates arguments left to right, so the API provider is asked before the preferences
    // provider. If building the API throws, the preferences are never requested.
    return provideAbTestServiceRepository(module, abTestApiProvider.get(), abTestPreferencesProvider.get());
  }

  public static AbTestModule_ProvideAbTestServiceRepositoryFactory create(AbTestModule module,
      Provider<IAbTestServiceApi> abTestApiProvider,
      Provider<IAbTestPreferences> abTestPreferencesProvider) {
    return new AbTestModule_ProvideAbTestServiceRepositoryFactory(module, abTestApiProvider, abTestPreferencesProvider);
  }

  public static IAbTestRepository provideAbTestServiceRepository(AbTestModule instance,
      IAbTestServiceApi abTestApi, IAbTestPreferences abTestPreferences) {
    // Fails with NullPointerException when the module returns null, keeping a null repository out
    // of the interactor and out of provideAbTestRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideAbTestServiceRepository(abTestApi, abTestPreferences));
  }
}
