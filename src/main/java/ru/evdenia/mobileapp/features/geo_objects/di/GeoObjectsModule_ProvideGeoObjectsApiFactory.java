/*
 * Adapts GeoObjectsModule.provideGeoObjectsApi to the Provider interface: get pulls a Retrofit
 * from the supplied provider and passes it to the module, rejecting a null result. It does no
 * caching itself; DaggerGeoObjectsComponent wraps it in DoubleCheck for that.
 */
package ru.evdenia.mobileapp.features.geo_objects.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.geo_objects.model.data_source.remote.IGeoObjectsApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GeoObjectsModule_ProvideGeoObjectsApiFactory implements Factory<IGeoObjectsApi> {
  private final GeoObjectsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public GeoObjectsModule_ProvideGeoObjectsApiFactory(GeoObjectsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IGeoObjectsApi get() {
    // Each call performs a new Retrofit lookup and a new module call.
    return provideGeoObjectsApi(module, retrofitProvider.get());
  }

  public static GeoObjectsModule_ProvideGeoObjectsApiFactory create(GeoObjectsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new GeoObjectsModule_ProvideGeoObjectsApiFactory(module, retrofitProvider);
  }

  public static IGeoObjectsApi provideGeoObjectsApi(GeoObjectsModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null API never
    // reaches the repository.
    return Preconditions.checkNotNullFromProvides(instance.provideGeoObjectsApi(retrofit));
  }
}
