/*
 * Fills the two fields a notifications list fragment takes from the graph: the error resolver and
 * the view model factory. An injector instance draws both from providers, while the static setters
 * let a component pass values it already holds.
 */
package ru.evdenia.mobileapp.features.notice_ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver;
import ru.evdenia.mobileapp.features.notice_ui.view_model.factory.NoticeViewModelFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsListFragment_MembersInjector implements MembersInjector<NotificationsListFragment> {
  private final Provider<ErrorUiResolver> errorUiResolverProvider;

  private final Provider<NoticeViewModelFactory> viewModelFactoryProvider;

  public NotificationsListFragment_MembersInjector(
      Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<NoticeViewModelFactory> viewModelFactoryProvider) {
    this.errorUiResolverProvider = errorUiResolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NotificationsListFragment> create(
      Provider<ErrorUiResolver> errorUiResolverProvider,
      Provider<NoticeViewModelFactory> viewModelFactoryProvider) {
    return new NotificationsListFragment_MembersInjector(errorUiResolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NotificationsListFragment instance) {
    // The resolver is set first and then the factory. Each call overwrites both fields with
    // whatever the providers return at that moment.
    injectErrorUiResolver(instance, errorUiResolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorUiResolver(NotificationsListFragment instance,
      ErrorUiResolver errorUiResolver) {
    // This is plain field assignment with no null check, so the field must not be private and this
    // class must stay in the fragment's package.
    instance.errorUiResolver = errorUiResolver;
  }

  public static void injectViewModelFactory(NotificationsListFragment instance,
      NoticeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
