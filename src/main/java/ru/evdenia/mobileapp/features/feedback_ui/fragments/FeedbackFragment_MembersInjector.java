/*
 * Fills the two injected fields of a FeedbackFragment, its view-model factory and its error
 * resolver, from Dagger providers held since construction. injectMembers asks each provider for a
 * value each time it runs and writes the view-model factory before the resolver. The static inject
 * methods let a component assign one field directly with a value it already holds.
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
public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  // Read again on every injectMembers call; whether the same factory comes back each time depends
  // on the provider passed in.
  private final Provider<FeedbackViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public FeedbackFragment_MembersInjector(
      Provider<FeedbackViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<FeedbackViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new FeedbackFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(FeedbackFragment instance,
      FeedbackViewModelFactory viewModelFactory) {
    // Assigns the field directly, so FeedbackFragment must not declare it private; any value set
    // earlier is overwritten.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(FeedbackFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
