/*
 * Builds IManagerChatApi from a Retrofit instance. get pulls Retrofit from its provider and passes
 * it, with the module, to the static helper. The helper calls ChatModule.provideManagerChatApi and
 * throws if the module returns null.
 */
package ru.evdenia.mobileapp.features.chat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.chat.model.data_source.remote.IManagerChatApi;

public final class ChatModule_ProvideManagerChatApiFactory implements Factory<IManagerChatApi> {
  private final ChatModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ChatModule_ProvideManagerChatApiFactory(ChatModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IManagerChatApi get() {
    // Retrofit is requested on each get call; DaggerChatComponent wraps this factory in
    // DoubleCheck, so there the API is built once per component and reused.
    return provideManagerChatApi(module, retrofitProvider.get());
  }

  public static ChatModule_ProvideManagerChatApiFactory create(ChatModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ChatModule_ProvideManagerChatApiFactory(module, retrofitProvider);
  }

  public static IManagerChatApi provideManagerChatApi(ChatModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideManagerChatApi(retrofit));
  }
}
