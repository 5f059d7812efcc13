/*
 * Fills a FeedbackThemeFragment's view-model factory and error resolver from two Dagger providers
 * kept since construction. injectMembers takes a fresh value from each provider on every call,
 * view-model factory first, then resolver. The static inject methods let a component write one
 * field with a value it already has, without going through the providers.
 */
package ru.evdenia.mobileapp.features.feedback_ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.feedback_ui.view_model.factory.FeedbackViewModelFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackThemeFragment_MembersInjector implements MembersInjector<FeedbackThemeFragment> {
  // Whether repeated injections share one factory instance is decided by this provider, not by
  // this class.
  private final Provider<FeedbackViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public FeedbackThemeFragment_MembersInjector(
      Provider<FeedbackViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<FeedbackThemeFragment> create(
      Provider<FeedbackViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new FeedbackThemeFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(FeedbackThemeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(FeedbackThemeFragment instance,
      FeedbackViewModelFactory viewModelFactory) {
    // A direct field write, so the fragment's field must stay non-private; a second injection
    // replaces the first value.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(FeedbackThemeFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
