/*
 * Builds the chat UI component that injects RequestDetailsChatFragment from three feature APIs:
 * auth, core UI and chat. The Builder collects those APIs plus an optional ChatUiModule, and build
 * checks them and hands them to ChatUiComponentImpl. Construction wires the providers once: the
 * chat and auth APIs feed pass-through interactor providers, and those feed a memoized
 * ChatViewModelFactory provider. Injection then sets the fragment's error resolver, taken from the
 * core UI API on every call, and the component's shared view-model factory.
 */
package ru.evdenia.mobileapp.features.chat_ui.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi;
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.chat.di.ChatComponentApi;
import ru.evdenia.mobileapp.features.chat.model.interactor.IManagerChatInteractor;
import ru.evdenia.mobileapp.features.chat_ui.ChatBotFlowFragment;
import ru.evdenia.mobileapp.features.chat_ui.RequestDetailsChatFragment;
import ru.evdenia.mobileapp.features.chat_ui.RequestDetailsChatFragment_MembersInjector;
import ru.evdenia.mobileapp.features.chat_ui.view_model.factory.ChatViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerChatUiComponent {
  private DaggerChatUiComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each setter throws NullPointerException on a null argument and returns the same builder, so
  // calls chain in any order. Only build reads the collected values.
  public static final class Builder {
    private ChatUiModule chatUiModule;

    private AuthComponentApi authComponentApi;

    private CoreUiComponentApi coreUiComponentApi;

    private ChatComponentApi chatComponentApi;

    private Builder() {
    }

    public Builder chatUiModule(ChatUiModule chatUiModule) {
      this.chatUiModule = Preconditions.checkNotNull(chatUiModule);
      return this;
    }

    public Builder authComponentApi(AuthComponentApi authComponentApi) {
      this.authComponentApi = Preconditions.checkNotNull(authComponentApi);
      return this;
    }

    public Builder coreUiComponentApi(CoreUiComponentApi coreUiComponentApi) {
      this.coreUiComponentApi = Preconditions.checkNotNull(coreUiComponentApi);
      return this;
    }

    public Builder chatComponentApi(ChatComponentApi chatComponentApi) {
      this.chatComponentApi = Preconditions.checkNotNull(chatComponentApi);
      return this;
    }

    public ChatUiComponent build() {
      // The module needs no arguments, so leaving it unset is allowed and a default instance is
      // used.
      if (chatUiModule == null) {
        this.chatUiModule = new ChatUiModule();
      }
      // The three APIs have no default. If any setter was never called, build throws
      // IllegalStateException naming that API class, and no component is created.
      Preconditions.checkBuilderRequirement(authComponentApi, AuthComponentApi.class);
      Preconditions.checkBuilderRequirement(coreUiComponentApi, CoreUiComponentApi.class);
      Preconditions.checkBuilderRequirement(chatComponentApi, ChatComponentApi.class);
      return new ChatUiComponentImpl(chatUiModule, authComponentApi, coreUiComponentApi, chatComponentApi);
    }
  }

  // One instance is created per build call, so the view-model factory is cached per component, not
  // globally.
  private static final class ChatUiComponentImpl implements ChatUiComponent {
    private final ChatUiComponentImpl chatUiComponentImpl = this;

    private Provider<IManagerChatInteractor> provideManagerChatInteractorProvider;

    private Provider<IAccountInteractor> provideAccountInteractorProvider;

    private Provider<ChatViewModelFactory> provideChatViewModelFactoryProvider;

    /**
     * Kept as a plain field because each injection asks it for the error resolver again instead of
     * going through a cached provider.
     */
    private final CoreUiComponentApi coreUiComponentApi;

    private ChatUiComponentImpl(ChatUiModule chatUiModuleParam,
        AuthComponentApi authComponentApiParam, CoreUiComponentApi coreUiComponentApiParam,
        ChatComponentApi chatComponentApiParam) {
      this.coreUiComponentApi = coreUiComponentApiParam;
      initialize(chatUiModuleParam, authComponentApiParam, coreUiComponentApiParam, chatComponentApiParam);
    }

    private void initialize(final ChatUiModule chatUiModuleParam,
        final AuthComponentApi authComponentApiParam,
        final CoreUiComponentApi coreUiComponentApiParam,
        final ChatComponentApi chatComponentApiParam) {
      // The interactor providers are assigned first because the factory created next captures
      // these fields' current values. If the order were swapped, it would hold null providers and
      // fail on its first get.
      this.provideManagerChatInteractorProvider = new ProvideManagerChatInteractorProvider(chatComponentApiParam);
      this.provideAccountInteractorProvider = new ProvideAccountInteractorProvider(authComponentApiParam);
      // DoubleCheck makes the first get build the factory, pulling each interactor once, and every
      // later get returns that same object. For example, injecting three fragments from one
      // component calls the module only once.
      this.provideChatViewModelFactoryProvider = DoubleCheck.provider(ChatUiModule_ProvideChatViewModelFactoryFactory.create(chatUiModuleParam, provideManagerChatInteractorProvider, provideAccountInteractorProvider));
    }

    @Override
    public void inject(RequestDetailsChatFragment requestDetailsChatFragment) {
      injectRequestDetailsChatFragment(requestDetailsChatFragment);
    }

    @Override
    public void inject(ChatBotFlowFragment chatBotFragment) {
    }

    private RequestDetailsChatFragment injectRequestDetailsChatFragment(
        RequestDetailsChatFragment instance) {
      // A null resolver from the core UI API throws NullPointerException before either field is
      // written.
      RequestDetailsChatFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      // The factory comes from the memoized provider, so every fragment injected through this
      // component gets the same instance.
      RequestDetailsChatFragment_MembersInjector.injectViewModelFactory(instance, provideChatViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Calls the chat API only when get runs and throws NullPointerException on a null interactor.
     * It stores nothing.
     */
    private static final class ProvideManagerChatInteractorProvider implements Provider<IManagerChatInteractor> {
      private final ChatComponentApi chatComponentApi;

      ProvideManagerChatInteractorProvider(ChatComponentApi chatComponentApi) {
        this.chatComponentApi = chatComponentApi;
      }

      @Override
      public IManagerChatInteractor get() {
        return Preconditions.checkNotNullFromComponent(chatComponentApi.provideManagerChatInteractor());
      }
    }

    /**
     * The same pass-through for the auth API's account interactor, checked for null on each get.
     */
    private static final class ProvideAccountInteractorProvider implements Provider<IAccountInteractor> {
      private final AuthComponentApi authComponentApi;

      ProvideAccountInteractorProvider(AuthComponentApi authComponentApi) {
        this.authComponentApi = authComponentApi;
      }

      @Override
      public IAccountInteractor get() {
        return Preconditions.checkNotNullFromComponent(authComponentApi.provideAccountInteractor());
      }
    }
  }
}
