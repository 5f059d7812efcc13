/*
 * Assembles the fines screens' dependency graph: a builder collects the module and two upstream
 * component APIs, checks the required ones, and hands them to a private implementation that wires
 * its providers once in the constructor. The interactor is read from FinesComponentApi on demand
 * and feeds a single cached FinesViewModelFactory. The inject methods write that factory into the
 * history, filter and details fragments through their members injectors. The history fragment also
 * receives an error resolver, taken from CoreUiComponentApi at each injection.
 */
package ru.evdenia.ecosystem.features.fines_ui.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.ecosystem.features.fines.di.FinesComponentApi;
import ru.evdenia.ecosystem.features.fines.interactor.IFinesInteractor;
import ru.evdenia.ecosystem.features.fines_ui.fragments.FineImagesSliderFragment;
import ru.evdenia.ecosystem.features.fines_ui.fragments.FinesDetailsFragment;
import ru.evdenia.ecosystem.features.fines_ui.fragments.FinesDetailsFragment_MembersInjector;
import ru.evdenia.ecosystem.features.fines_ui.fragments.FinesFilterFragment;
import ru.evdenia.ecosystem.features.fines_ui.fragments.FinesFilterFragment_MembersInjector;
import ru.evdenia.ecosystem.features.fines_ui.fragments.FinesFlowFragment;
import ru.evdenia.ecosystem.features.fines_ui.fragments.FinesHistoryFragment;
import ru.evdenia.ecosystem.features.fines_ui.fragments.FinesHistoryFragment_MembersInjector;
import ru.evdenia.ecosystem.features.fines_ui.view_models.factory.FinesViewModelFactory;
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi;

public final class DaggerFinesUiComponent {
  private DaggerFinesUiComponent() {
  }

  /**
   * Each call returns a fresh builder, so separate builders never share the arguments they
   * collect.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FinesUiModule finesUiModule;

    private FinesComponentApi finesComponentApi;

    private CoreUiComponentApi coreUiComponentApi;

    private Builder() {
    }

    /**
     * Optional: when it is not set, build creates a default module. Passing null fails at once
     * with a NullPointerException rather than at build time.
     */
    public Builder finesUiModule(FinesUiModule finesUiModule) {
      this.finesUiModule = Preconditions.checkNotNull(finesUiModule);
      return this;
    }

    /**
     * Required; calling this again overwrites the previous value.
     */
    public Builder finesComponentApi(FinesComponentApi finesComponentApi) {
      this.finesComponentApi = Preconditions.checkNotNull(finesComponentApi);
      return this;
    }

    public Builder coreUiComponentApi(CoreUiComponentApi coreUiComponentApi) {
      this.coreUiComponentApi = Preconditions.checkNotNull(coreUiComponentApi);
      return this;
    }

    /**
     * Fills in a default module if none was given, then throws IllegalStateException if either API
     * is still null. Calling build twice yields two components with separate caches, though both
     * share the same module object.
     */
    public FinesUiComponent build() {
      if (finesUiModule == null) {
        this.finesUiModule = new FinesUiModule();
      }
      Preconditions.checkBuilderRequirement(finesComponentApi, FinesComponentApi.class);
      Preconditions.checkBuilderRequirement(coreUiComponentApi, CoreUiComponentApi.class);
      return new FinesUiComponentImpl(finesUiModule, finesComponentApi, coreUiComponentApi);
    }
  }

  private static final class FinesUiComponentImpl implements FinesUiComponent {
    private final CoreUiComponentApi coreUiComponentApi;

    private final FinesUiComponentImpl finesUiComponentImpl = this;

    /**
     * Not cached: each get asks FinesComponentApi again. Only the cached view model factory reads
     * it, so in practice it is read once per component.
     */
    private Provider<IFinesInteractor> provideFinesInteractorProvider;

    /**
     * Wrapped in DoubleCheck, so the first get builds the factory and every later get, from any
     * fragment injection, returns that same instance.
     */
    private Provider<FinesViewModelFactory> provideFinesViewModelFactoryProvider;

    private FinesUiComponentImpl(FinesUiModule finesUiModuleParam,
        FinesComponentApi finesComponentApiParam, CoreUiComponentApi coreUiComponentApiParam) {

      this.coreUiComponentApi = coreUiComponentApiParam;
      initialize(finesUiModuleParam, finesComponentApiParam, coreUiComponentApiParam);

    }

    private void initialize(final FinesUiModule finesUiModuleParam,
        final FinesComponentApi finesComponentApiParam,
        final CoreUiComponentApi coreUiComponentApiParam) {
      // Must be assigned before the next line, which captures this provider; swapping the two
      // lines would hand a null provider to the factory, which would then fail at its first get.
      this.provideFinesInteractorProvider = new ProvideFinesInteractorProvider(finesComponentApiParam);
      this.provideFinesViewModelFactoryProvider = DoubleCheck.provider(FinesUiModule_ProvideFinesViewModelFactoryFactory.create(finesUiModuleParam, provideFinesInteractorProvider));
    }

    @Override
    public void inject(FinesHistoryFragment finesHistoryFragment) {
      injectFinesHistoryFragment(finesHistoryFragment);
    }

    @Override
    public void inject(FinesFilterFragment finesFilterFragment) {
      injectFinesFilterFragment(finesFilterFragment);
    }

    @Override
    public void inject(FinesDetailsFragment finesDetailsFragment) {
      injectFinesDetailsFragment(finesDetailsFragment);
    }

    /**
     * Assigns nothing to the fragment; the call returns with no side effects.
     */
    @Override
    public void inject(FineImagesSliderFragment fineImagesSliderFragment) {
    }

    @Override
    public void inject(FinesFlowFragment finesFlowFragment) {
    }

    /**
     * The view model factory comes from the component cache. The error resolver is fetched from
     * CoreUiComponentApi on every injection, and a null result throws NullPointerException.
     */
    private FinesHistoryFragment injectFinesHistoryFragment(FinesHistoryFragment instance) {
      FinesHistoryFragment_MembersInjector.injectViewModelFactory(instance, provideFinesViewModelFactoryProvider.get());
      FinesHistoryFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    private FinesFilterFragment injectFinesFilterFragment(FinesFilterFragment instance) {
      FinesFilterFragment_MembersInjector.injectViewModelFactory(instance, provideFinesViewModelFactoryProvider.get());
      return instance;
    }

    private FinesDetailsFragment injectFinesDetailsFragment(FinesDetailsFragment instance) {
      FinesDetailsFragment_MembersInjector.injectViewModelFactory(instance, provideFinesViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Adapts the upstream API to a Provider so that the module factory can take it; a null
     * interactor from the API throws NullPointerException at get.
     */
    private static final class ProvideFinesInteractorProvider implements Provider<IFinesInteractor> {
      private final FinesComponentApi finesComponentApi;

      ProvideFinesInteractorProvider(FinesComponentApi finesComponentApi) {
        this.finesComponentApi = finesComponentApi;
      }

      @Override
      public IFinesInteractor get() {
        return Preconditions.checkNotNullFromComponent(finesComponentApi.provideFinesInteractor());
      }
    }
  }
}
