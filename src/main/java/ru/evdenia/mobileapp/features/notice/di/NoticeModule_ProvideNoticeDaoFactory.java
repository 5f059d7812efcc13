/*
 * Adapts NoticeModule.provideNoticeDao to a Factory: get pulls an AppDatabase from its provider
 * and asks the module for the NoticeDao it yields. Nothing is cached here; DaggerNoticeComponent
 * wraps this factory in DoubleCheck so one DAO serves the component.
 */
package ru.evdenia.mobileapp.features.notice.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core.di.database.AppDatabase;
import ru.evdenia.mobileapp.features.domain.NoticeDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NoticeModule_ProvideNoticeDaoFactory implements Factory<NoticeDao> {
  private final NoticeModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public NoticeModule_ProvideNoticeDaoFactory(NoticeModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NoticeDao get() {
    // The database is requested on each get, so the provider passed to create decides whether the
    // same database is reused.
    return provideNoticeDao(module, appDatabaseProvider.get());
  }

  public static NoticeModule_ProvideNoticeDaoFactory create(NoticeModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new NoticeModule_ProvideNoticeDaoFactory(module, appDatabaseProvider);
  }

  public static NoticeDao provideNoticeDao(NoticeModule instance, AppDatabase appDatabase) {
    // A null DAO from the module is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideNoticeDao(appDatabase));
  }
}
