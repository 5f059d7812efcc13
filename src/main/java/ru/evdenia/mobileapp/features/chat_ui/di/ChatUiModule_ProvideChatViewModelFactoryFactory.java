/*
 * Adapts the module method that builds a ChatViewModelFactory to the Factory interface, so a
 * component can request it lazily. get resolves the manager chat interactor and then the account
 * interactor from their providers, and passes both to the module through the static
 * provideChatViewModelFactory helper. A caller that already holds both interactors can call that
 * helper directly without creating this object.
 */
package ru.evdenia.mobileapp.features.chat_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.chat.model.interactor.IManagerChatInteractor;
import ru.evdenia.mobileapp.features.chat_ui.view_model.factory.ChatViewModelFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChatUiModule_ProvideChatViewModelFactoryFactory implements Factory<ChatViewModelFactory> {
  private final ChatUiModule module;

  private final Provider<IManagerChatInteractor> managerChatInteractorProvider;

  private final Provider<IAccountInteractor> accountInteractorProvider;

  public ChatUiModule_ProvideChatViewModelFactoryFactory(ChatUiModule module,
      Provider<IManagerChatInteractor> managerChatInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider) {
    this.module = module;
    this.managerChatInteractorProvider = managerChatInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  @Override
  public ChatViewModelFactory get() {
    // Each call asks both providers again and calls the module again. Any caching comes from a
    // wrapper such as DoubleCheck placed around this factory.
    return provideChatViewModelFactory(module, managerChatInteractorProvider.get(), accountInteractorProvider.get());
  }

  public static ChatUiModule_ProvideChatViewModelFactoryFactory create(ChatUiModule module,
      Provider<IManagerChatInteractor> managerChatInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider) {
    return new ChatUiModule_ProvideChatViewModelFactoryFactory(module, managerChatInteractorProvider, accountInteractorProvider);
  }

  public static ChatViewModelFactory provideChatViewModelFactory(ChatUiModule instance,
      IManagerChatInteractor managerChatInteractor, IAccountInteractor accountInteractor) {
    // A null result from the module throws NullPointerException here, so a null factory never
    // reaches a fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideChatViewModelFactory(managerChatInteractor, accountInteractor));
  }
}
