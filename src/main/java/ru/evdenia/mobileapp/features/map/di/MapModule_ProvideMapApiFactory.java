/*
 * Adapts MapModule.provideMapApi to the Factory interface: get pulls a Retrofit from the supplied
 * provider and passes it to the module method. The factory caches nothing, so each get builds a
 * new IMapApi; DaggerMapComponent wraps it in DoubleCheck to keep a single instance.
 */
package ru.evdenia.mobileapp.features.map.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.map.model.data_source.IMapApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapModule_ProvideMapApiFactory implements Factory<IMapApi> {
  private final MapModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MapModule_ProvideMapApiFactory(MapModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IMapApi get() {
    return provideMapApi(module, retrofitProvider.get());
  }

  public static MapModule_ProvideMapApiFactory create(MapModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MapModule_ProvideMapApiFactory(module, retrofitProvider);
  }

  public static IMapApi provideMapApi(MapModule instance, Retrofit retrofit) {
    // A null return from the module method fails here with a NullPointerException instead of being
    // handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideMapApi(retrofit));
  }
}
