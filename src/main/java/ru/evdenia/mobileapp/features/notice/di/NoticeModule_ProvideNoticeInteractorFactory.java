/*
 * Bridges NoticeModule.provideNoticeInteractor to a Factory: get asks the repository provider for
 * an INoticeRepository and passes it to the module. The factory stores only the module and that
 * provider, so every get yields a fresh interactor unless the caller memoizes it, as
 * DaggerNoticeComponent does.
 */
package ru.evdenia.mobileapp.features.notice.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.notice.model.interactor.INoticeInteractor;
import ru.evdenia.mobileapp.features.notice.model.repository.INoticeRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NoticeModule_ProvideNoticeInteractorFactory implements Factory<INoticeInteractor> {
  private final NoticeModule module;

  private final Provider<INoticeRepository> noticeRepositoryProvider;

  public NoticeModule_ProvideNoticeInteractorFactory(NoticeModule module,
      Provider<INoticeRepository> noticeRepositoryProvider) {
    this.module = module;
    this.noticeRepositoryProvider = noticeRepositoryProvider;
  }

  @Override
  public INoticeInteractor get() {
    // The repository is obtained anew on each get; whether it is shared depends only on the
    // supplied provider.
    return provideNoticeInteractor(module, noticeRepositoryProvider.get());
  }

  public static NoticeModule_ProvideNoticeInteractorFactory create(NoticeModule module,
      Provider<INoticeRepository> noticeRepositoryProvider) {
    return new NoticeModule_ProvideNoticeInteractorFactory(module, noticeRepositoryProvider);
  }

  public static INoticeInteractor provideNoticeInteractor(NoticeModule instance,
      INoticeRepository noticeRepository) {
    // The static form lets a caller supply a repository directly; a null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNoticeInteractor(noticeRepository));
  }
}
