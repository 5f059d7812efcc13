/*
 * Adapts NoticeModule.provideNoticeApi to the Factory interface: each get fetches the petrol-pay
 * Retrofit from the supplied provider and passes it to the module method. The factory keeps no
 * result, so it builds a new INoticeApi per call unless wrapped, as DaggerNoticeComponent does
 * with DoubleCheck.
 */
package ru.evdenia.mobileapp.features.notice.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.notice.model.data_source.remote.INoticeApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NoticeModule_ProvideNoticeApiFactory implements Factory<INoticeApi> {
  private final NoticeModule module;

  private final Provider<Retrofit> petrolPayRetrofitProvider;

  public NoticeModule_ProvideNoticeApiFactory(NoticeModule module,
      Provider<Retrofit> petrolPayRetrofitProvider) {
    this.module = module;
    this.petrolPayRetrofitProvider = petrolPayRetrofitProvider;
  }

  @Override
  public INoticeApi get() {
    // The Retrofit is re-read from its provider on every get rather than held in a field.
    return provideNoticeApi(module, petrolPayRetrofitProvider.get());
  }

  public static NoticeModule_ProvideNoticeApiFactory create(NoticeModule module,
      Provider<Retrofit> petrolPayRetrofitProvider) {
    return new NoticeModule_ProvideNoticeApiFactory(module, petrolPayRetrofitProvider);
  }

  public static INoticeApi provideNoticeApi(NoticeModule instance, Retrofit petrolPayRetrofit) {
    // A null from the module method fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNoticeApi(petrolPayRetrofit));
  }
}
