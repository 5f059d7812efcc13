/*
 * Assembles the chat dependency graph and exposes the manager chat interactor and the chat bot
 * interactor. Builder collects a required CoreComponentApi and an optional ChatModule, then build
 * creates ChatComponentImpl. ChatComponentImpl wires providers in dependency order, from Retrofit
 * to the API, then the repository, then the interactor. The bot interactor needs only the module.
 * Each chat provider is wrapped in DoubleCheck, so each object is created on first request and
 * then reused for the life of that component. Retrofit comes from the core component through a
 * small adapter that rejects null.
 */
package ru.evdenia.mobileapp.features.chat.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.chat.model.data_source.remote.IManagerChatApi;
import ru.evdenia.mobileapp.features.chat.model.interactor.IChatBotInteractor;
import ru.evdenia.mobileapp.features.chat.model.interactor.IManagerChatInteractor;
import ru.evdenia.mobileapp.features.chat.model.repository.IManagerChatRepository;
import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;

public final class DaggerChatComponent {
  private DaggerChatComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CoreComponentApi coreComponentApi;

    private ChatModule chatModule;

    private Builder() {
    }

    public Builder coreComponentApi(CoreComponentApi coreComponentApi) {
      // checkNotNull throws at once on null, so a bad argument fails here rather than later in
      // build.
      this.coreComponentApi = Preconditions.checkNotNull(coreComponentApi);
      return this;
    }

    public Builder chatModule(ChatModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public ChatComponent build() {
      // A module that was never set falls back to a new default ChatModule, so calling chatModule
      // is optional.
      if (chatModule == null) {
        this.chatModule = new ChatModule();
      }
      // There is no default for the core component, so build throws if coreComponentApi was never
      // set.
      Preconditions.checkBuilderRequirement(coreComponentApi, CoreComponentApi.class);
      return new ChatComponentImpl(chatModule, coreComponentApi);
    }
  }

  private static final class ChatComponentImpl implements ChatComponent {
    private final ChatComponentImpl chatComponentImpl = this;

    private Provider<Retrofit> provideManagerRetrofitProvider;

    private Provider<IManagerChatApi> provideManagerChatApiProvider;

    private Provider<IManagerChatRepository> provideManagerChatRepositoryProvider;

    private Provider<IManagerChatInteractor> provideManagerChatInteractorProvider;

    private Provider<IChatBotInteractor> provideChatBotInteractorProvider;

    private ChatComponentImpl(ChatModule chatModuleParam, CoreComponentApi coreComponentApiParam) {
      initialize(chatModuleParam, coreComponentApiParam);
    }

    private void initialize(final ChatModule chatModuleParam,
        final CoreComponentApi coreComponentApiParam) {
      // Each line reads the provider field assigned on the line before it; moving a line up would
      // pass a null provider into a factory.
      this.provideManagerRetrofitProvider = new ProvideManagerRetrofitProvider(coreComponentApiParam);
      this.provideManagerChatApiProvider = DoubleCheck.provider(ChatModule_ProvideManagerChatApiFactory.create(chatModuleParam, ChatComponentImpl.this.provideManagerRetrofitProvider));
      this.provideManagerChatRepositoryProvider = DoubleCheck.provider(ChatModule_ProvideManagerChatRepositoryFactory.create(chatModuleParam, ChatComponentImpl.this.provideManagerChatApiProvider));
      this.provideManagerChatInteractorProvider = DoubleCheck.provider(ChatModule_ProvideManagerChatInteractorFactory.create(chatModuleParam, ChatComponentImpl.this.provideManagerChatRepositoryProvider));
      // Depends only on the module, so its position in this sequence does not matter.
      this.provideChatBotInteractorProvider = DoubleCheck.provider(ChatModule_ProvideChatBotInteractorFactory.create(chatModuleParam));
    }

    @Override
    public IManagerChatInteractor provideManagerChatInteractor() {
      // The first call builds the API, repository and interactor through the cached chain; later
      // calls return the same interactor.
      return provideManagerChatInteractorProvider.get();
    }

    @Override
    public IChatBotInteractor provideChatBotInteractor() {
      return provideChatBotInteractorProvider.get();
    }

    /**
     * Adapts CoreComponentApi.provideManagerRetrofit to a Provider without caching; it is reached
     * only through the DoubleCheck-wrapped API provider, so in practice it is called once.
     */
    private static final class ProvideManagerRetrofitProvider implements Provider<Retrofit> {
      private final CoreComponentApi coreComponentApi;

      ProvideManagerRetrofitProvider(CoreComponentApi coreComponentApi) {
        this.coreComponentApi = coreComponentApi;
      }

      @Override
      public Retrofit get() {
        // checkNotNullFromComponent throws if the core component returns null, so a null Retrofit
        // never reaches the API factory.
        return Preconditions.checkNotNullFromComponent(coreComponentApi.provideManagerRetrofit());
      }
    }
  }
}
