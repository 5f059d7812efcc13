/*
 * Supplies the IManagerCardsApi binding by passing the Retrofit from its provider to
 * CardsModule.provideManagerCardsApi; get() repeats that lookup on each call.
 */
package ru.evdenia.mobileapp.features.cards.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.cards.model.data_source.remote.IManagerCardsApi;

public final class CardsModule_ProvideManagerCardsApiFactory implements Factory<IManagerCardsApi> {
  private final CardsModule module;

  /**
   * The provider passed to create decides which Retrofit instance reaches the manager API; this
   * factory does not choose it.
   */
  private final Provider<Retrofit> retrofitProvider;

  public CardsModule_ProvideManagerCardsApiFactory(CardsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IManagerCardsApi get() {
    return provideManagerCardsApi(module, retrofitProvider.get());
  }

  public static CardsModule_ProvideManagerCardsApiFactory create(CardsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CardsModule_ProvideManagerCardsApiFactory(module, retrofitProvider);
  }

  public static IManagerCardsApi provideManagerCardsApi(CardsModule instance,
      Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException rather than a null API.
    return Preconditions.checkNotNullFromProvides(instance.provideManagerCardsApi(retrofit));
  }
}
