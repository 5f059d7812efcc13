/*
 * Turns the module's interactor-building method into a Factory. get fetches an ICmsRepository from
 * its provider and hands it to the module through the static provideCmsInteractor helper. That
 * helper throws NullPointerException on a null result, so get never returns null.
 */
package ru.evdenia.mobileapp.features.cms.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cms.interactor.ICmsInteractor;
import ru.evdenia.mobileapp.features.cms.repository.ICmsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CmsModule_ProvideCmsInteractorFactory implements Factory<ICmsInteractor> {
  private final CmsModule module;

  private final Provider<ICmsRepository> cmsRepositoryProvider;

  public CmsModule_ProvideCmsInteractorFactory(CmsModule module,
      Provider<ICmsRepository> cmsRepositoryProvider) {
    this.module = module;
    this.cmsRepositoryProvider = cmsRepositoryProvider;
  }

  @Override
  public ICmsInteractor get() {
    // Each call repeats the repository lookup and the module call. DaggerCmsComponent wraps this
    // factory in DoubleCheck, so there this happens once per component.
    return provideCmsInteractor(module, cmsRepositoryProvider.get());
  }

  public static CmsModule_ProvideCmsInteractorFactory create(CmsModule module,
      Provider<ICmsRepository> cmsRepositoryProvider) {
    return new CmsModule_ProvideCmsInteractorFactory(module, cmsRepositoryProvider);
  }

  public static ICmsInteractor provideCmsInteractor(CmsModule instance,
      ICmsRepository cmsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCmsInteractor(cmsRepository));
  }
}
