/*
 * Exposes the module's provideCmsParamsAdapter binding as a Dagger Factory, so a component can get
 * the CMS params adapter on demand. Each get call goes through the static provideCmsParamsAdapter.
 * That method asks the module for a value and rejects a null result. This class does no caching,
 * so DaggerCmsCoreComponent wraps it in DoubleCheck.
 */
package ru.evdenia.mobileapp.features.cms_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evdenia.mobileapp.features.cms_core.params_adapter.ICmsParamsAdapter;
import ru.evdenia.mobileapp.features.cms_core.params_adapter.impl.RetrofitCmsParamsAdapter;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "WeakerAccess",
  "unused",
  "NullableProblems",
  "deprecation",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class CmsCoreModule_ProvideCmsParamsAdapterFactory implements Factory<ICmsParamsAdapter<RetrofitCmsParamsAdapter.RequestParams>> {
  private final CmsCoreModule module;

  public CmsCoreModule_ProvideCmsParamsAdapterFactory(CmsCoreModule module) {
    this.module = module;
  }

  @Override
  public ICmsParamsAdapter<RetrofitCmsParamsAdapter.RequestParams> get() {
    return provideCmsParamsAdapter(module);
  }

  public static CmsCoreModule_ProvideCmsParamsAdapterFactory create(CmsCoreModule module) {
    return new CmsCoreModule_ProvideCmsParamsAdapterFactory(module);
  }

  public static ICmsParamsAdapter<RetrofitCmsParamsAdapter.RequestParams> provideCmsParamsAdapter(
      CmsCoreModule instance) {
    // A null return from the module throws a NullPointerException here, so null never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCmsParamsAdapter());
  }
}
