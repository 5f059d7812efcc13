/*
 * Sets the two injected fields of a CreateRequestFragment, its view-model factory and its error UI
 * resolver, by writing them straight into the fragment's package-visible fields. An instance holds
 * one Provider per field and pulls a fresh value from each on every injectMembers call. The static
 * inject methods let a Dagger component pass ready values without building this injector.
 */
package ru.evdenia.mobileapp.features.requests_ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.requests_ui.view_model.factory.RequestsViewModelFactory;

public final class CreateRequestFragment_MembersInjector implements MembersInjector<CreateRequestFragment> {
  private final Provider<RequestsViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public CreateRequestFragment_MembersInjector(Provider<RequestsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<CreateRequestFragment> create(
      Provider<RequestsViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new CreateRequestFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(CreateRequestFragment instance) {
    // The factory is assigned before the resolver, and each get() runs only now, at injection
    // time, so a provider that throws leaves the later field unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(CreateRequestFragment instance,
      RequestsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(CreateRequestFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
