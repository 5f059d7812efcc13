/*
 * Creates IManagerChatRepository from the chat API, the middle step between the API and the
 * interactor. get resolves the API provider and hands the result, with the module, to the static
 * helper. The helper calls ChatModule.provideManagerChatRepository and throws instead of returning
 * null.
 */
package ru.evdenia.mobileapp.features.chat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.chat.model.data_source.remote.IManagerChatApi;
import ru.evdenia.mobileapp.features.chat.model.repository.IManagerChatRepository;

public final class ChatModule_ProvideManagerChatRepositoryFactory implements Factory<IManagerChatRepository> {
  private final ChatModule module;

  private final Provider<IManagerChatApi> managerChatApiProvider;

  public ChatModule_ProvideManagerChatRepositoryFactory(ChatModule module,
      Provider<IManagerChatApi> managerChatApiProvider) {
    this.module = module;
    this.managerChatApiProvider = managerChatApiProvider;
  }

  @Override
  public IManagerChatRepository get() {
    // The API provider is read on every get call; caching, if any, comes from whoever wrapped the
    // provider passed in.
    return provideManagerChatRepository(module, managerChatApiProvider.get());
  }

  public static ChatModule_ProvideManagerChatRepositoryFactory create(ChatModule module,
      Provider<IManagerChatApi> managerChatApiProvider) {
    return new ChatModule_ProvideManagerChatRepositoryFactory(module, managerChatApiProvider);
  }

  public static IManagerChatRepository provideManagerChatRepository(ChatModule instance,
      IManagerChatApi managerChatApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideManagerChatRepository(managerChatApi));
  }
}
