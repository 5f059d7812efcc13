/*
 * Produces a NoticeViewModelFactory from the notice UI module, pulling the notice and account
 * interactors from their providers at the moment of each request. The instance get() and the
 * static method end in the same module call, so code that already holds plain values can bypass
 * the providers.
 */
package ru.evdenia.mobileapp.features.notice_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.notice.model.interactor.INoticeInteractor;
import ru.evdenia.mobileapp.features.notice_ui.view_model.factory.NoticeViewModelFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoticeUiModule_ProvideNoticeViewModelFactoryFactory implements Factory<NoticeViewModelFactory> {
  private final NoticeUiModule module;

  private final Provider<INoticeInteractor> noticeInteractorProvider;

  private final Provider<IAccountInteractor> accountInteractorProvider;

  public NoticeUiModule_ProvideNoticeViewModelFactoryFactory(NoticeUiModule module,
      Provider<INoticeInteractor> noticeInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider) {
    this.module = module;
    this.noticeInteractorProvider = noticeInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  @Override
  public NoticeViewModelFactory get() {
    // Builds through the module on every call, so any reuse comes from a caching wrapper around
    // this provider and not from this class.
    return provideNoticeViewModelFactory(module, noticeInteractorProvider.get(), accountInteractorProvider.get());
  }

  public static NoticeUiModule_ProvideNoticeViewModelFactoryFactory create(
      NoticeUiModule module, Provider<INoticeInteractor> noticeInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider) {
    return new NoticeUiModule_ProvideNoticeViewModelFactoryFactory(module, noticeInteractorProvider, accountInteractorProvider);
  }

  public static NoticeViewModelFactory provideNoticeViewModelFactory(NoticeUiModule instance,
      INoticeInteractor noticeInteractor, IAccountInteractor accountInteractor) {
    // A null result from the module method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNoticeViewModelFactory(noticeInteractor, accountInteractor));
  }
}
