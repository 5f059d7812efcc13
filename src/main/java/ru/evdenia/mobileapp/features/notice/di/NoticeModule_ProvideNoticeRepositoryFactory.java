/*
 * Turns NoticeModule.provideNoticeRepository into a Factory that, on each get, collects an
 * INoticeApi and a NoticeDao from their providers and passes both to the module, joining the
 * remote API and the local DAO. It caches nothing; any sharing comes from the providers passed to
 * create.
 */
package ru.evdenia.mobileapp.features.notice.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.domain.NoticeDao;
import ru.evdenia.mobileapp.features.notice.model.data_source.remote.INoticeApi;
import ru.evdenia.mobileapp.features.notice.model.repository.INoticeRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NoticeModule_ProvideNoticeRepositoryFactory implements Factory<INoticeRepository> {
  private final NoticeModule module;

  private final Provider<INoticeApi> noticeApiProvider;

  private final Provider<NoticeDao> noticeDaoProvider;

  public NoticeModule_ProvideNoticeRepositoryFactory(NoticeModule module,
      Provider<INoticeApi> noticeApiProvider, Provider<NoticeDao> noticeDaoProvider) {
    this.module = module;
    this.noticeApiProvider = noticeApiProvider;
    this.noticeDaoProvider = noticeDaoProvider;
  }

  @Override
  public INoticeRepository get() {
    // Arguments are evaluated left to right, so the API provider is queried before the DAO
    // provider; if either throws, the module method is not called.
    return provideNoticeRepository(module, noticeApiProvider.get(), noticeDaoProvider.get());
  }

  public static NoticeModule_ProvideNoticeRepositoryFactory create(NoticeModule module,
      Provider<INoticeApi> noticeApiProvider, Provider<NoticeDao> noticeDaoProvider) {
    return new NoticeModule_ProvideNoticeRepositoryFactory(module, noticeApiProvider, noticeDaoProvider);
  }

  public static INoticeRepository provideNoticeRepository(NoticeModule instance,
      INoticeApi noticeApi, NoticeDao noticeDao) {
    // A null repository from the module is reported as a NullPointerException rather than handed
    // to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideNoticeRepository(noticeApi, noticeDao));
  }
}
