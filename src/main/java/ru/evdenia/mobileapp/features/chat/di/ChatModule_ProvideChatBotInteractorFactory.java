/*
 * Supplies IChatBotInteractor by calling ChatModule.provideChatBotInteractor, which takes no
 * inputs. A null result is rejected by Preconditions.checkNotNullFromProvides, which throws rather
 * than returning null. get and the static provideChatBotInteractor do the same work.
 */
package ru.evdenia.mobileapp.features.chat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evdenia.mobileapp.features.chat.model.interactor.IChatBotInteractor;

public final class ChatModule_ProvideChatBotInteractorFactory implements Factory<IChatBotInteractor> {
  private final ChatModule module;

  public ChatModule_ProvideChatBotInteractorFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public IChatBotInteractor get() {
    return provideChatBotInteractor(module);
  }

  public static ChatModule_ProvideChatBotInteractorFactory create(ChatModule module) {
    return new ChatModule_ProvideChatBotInteractorFactory(module);
  }

  public static IChatBotInteractor provideChatBotInteractor(ChatModule instance) {
    // Because the module needs nothing else, the factory holds only the module and no providers.
    return Preconditions.checkNotNullFromProvides(instance.provideChatBotInteractor());
  }
}
