/*
 * Writes the two dependencies a ManagerFlowFragment needs straight into its fields. An injector
 * holding two providers is made through create. Each injectMembers call calls get on both
 * providers, view-model factory first and error resolver second, and passes each result to a
 * static setter. Whether the same objects are handed out on every injection depends on the
 * providers passed in. The static setters take finished values, so other code can call them
 * directly without going through the providers.
 */
package ru.evdenia.mobileapp.features.home_ui.manager.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.home_ui.manager.view_model.factory.ManagerViewModelFactory;

public final class ManagerFlowFragment_MembersInjector implements MembersInjector<ManagerFlowFragment> {
  private final Provider<ManagerViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  public ManagerFlowFragment_MembersInjector(Provider<ManagerViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorUiResolverProvider = errorUiResolverProvider;
  }

  public static MembersInjector<ManagerFlowFragment> create(
      Provider<ManagerViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorUiResolver> errorUiResolverProvider) {
    return new ManagerFlowFragment_MembersInjector(viewModelFactoryProvider, errorUiResolverProvider);
  }

  @Override
  public void injectMembers(ManagerFlowFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
  }

  public static void injectViewModelFactory(ManagerFlowFragment instance,
      ManagerViewModelFactory viewModelFactory) {
    // The field is assigned directly rather than through a setter method, which compiles only
    // because the fragment does not make this field private.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorUiResolver(ManagerFlowFragment instance,
      ErrorUiResolver errorUiResolver) {
    instance.errorUiResolver = errorUiResolver;
  }
}
