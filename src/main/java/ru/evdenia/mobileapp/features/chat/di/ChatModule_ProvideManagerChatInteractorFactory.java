/*
 * Produces IManagerChatInteractor from a chat repository, the last link of the Retrofit to API to
 * repository to interactor chain. get resolves the repository provider and passes the repository
 * with the module to the static helper. The helper delegates to
 * ChatModule.provideManagerChatInteractor and throws through checkNotNullFromProvides if the
 * module returns null.
 */
package ru.evdenia.mobileapp.features.chat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.chat.model.interactor.IManagerChatInteractor;
import ru.evdenia.mobileapp.features.chat.model.repository.IManagerChatRepository;

public final class ChatModule_ProvideManagerChatInteractorFactory implements Factory<IManagerChatInteractor> {
  private final ChatModule module;

  private final Provider<IManagerChatRepository> managerChatRepositoryProvider;

  public ChatModule_ProvideManagerChatInteractorFactory(ChatModule module,
      Provider<IManagerChatRepository> managerChatRepositoryProvider) {
    this.module = module;
    this.managerChatRepositoryProvider = managerChatRepositoryProvider;
  }

  @Override
  public IManagerChatInteractor get() {
    // Resolving the repository here may in turn build the API and fetch Retrofit if those
    // providers have not yet produced their values.
    return provideManagerChatInteractor(module, managerChatRepositoryProvider.get());
  }

  public static ChatModule_ProvideManagerChatInteractorFactory create(ChatModule module,
      Provider<IManagerChatRepository> managerChatRepositoryProvider) {
    return new ChatModule_ProvideManagerChatInteractorFactory(module, managerChatRepositoryProvider);
  }

  public static IManagerChatInteractor provideManagerChatInteractor(ChatModule instance,
      IManagerChatRepository managerChatRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideManagerChatInteractor(managerChatRepository));
  }
}
