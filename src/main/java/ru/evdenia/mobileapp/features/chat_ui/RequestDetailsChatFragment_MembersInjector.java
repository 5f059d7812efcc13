/*
 * Fills the two injectable fields of a RequestDetailsChatFragment: its error resolver and its chat
 * view-model factory. The instance form pulls a value from each stored provider in injectMembers.
 * The two static setters let a component assign values it has already resolved, as
 * DaggerChatUiComponent does. Both setters write straight to the fragment's fields, so those
 * fields must stay visible to this package.
 */
package ru.evdenia.mobileapp.features.chat_ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.chat_ui.view_model.factory.ChatViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;

public final class RequestDetailsChatFragment_MembersInjector implements MembersInjector<RequestDetailsChatFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  private final Provider<ChatViewModelFactory> viewModelFactoryProvider;

  public RequestDetailsChatFragment_MembersInjector(Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<ChatViewModelFactory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RequestDetailsChatFragment> create(
      Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<ChatViewModelFactory> viewModelFactoryProvider) {
    return new RequestDetailsChatFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RequestDetailsChatFragment instance) {
    // The resolver is set before the factory. Whether each get builds a new value or returns a
    // cached one depends on the provider passed to the constructor.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(RequestDetailsChatFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectViewModelFactory(RequestDetailsChatFragment instance,
      ChatViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
