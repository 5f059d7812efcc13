/*
 * Builds the PprPayHistoryUiComponent, which injects a PprPayHistoryFragment with a view-model
 * factory and an error resolver. The Builder takes two required dependency APIs,
 * CoreUiComponentApi and CardsComponentApi, and an optional PprPayHistoryUiModule. build() passes
 * them to the component. The component's constructor keeps the core API for later lookups. It also
 * builds a cached provider chain that runs from the employee-cards interactor of the cards API,
 * through the module, to the view-model factory. Each inject call sets the cached factory first,
 * then asks the core API for an ErrorUiResolver.
 */
package ru.evdenia.mobileapp.features.home_ui.common.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi;
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor;
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi;
import ru.evdenia.mobileapp.features.home_ui.common.fragment.PprPayHistoryFragment;
import ru.evdenia.mobileapp.features.home_ui.common.fragment.PprPayHistoryFragment_MembersInjector;
import ru.evdenia.mobileapp.features.home_ui.common.view_model.factory.PprPayHistoryViewModelFactory;

public final class DaggerPprPayHistoryUiComponent {
  private DaggerPprPayHistoryUiComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class PprPayHistoryUiComponentImpl implements PprPayHistoryUiComponent {
    /**
     * This is kept as a field because the error resolver is fetched from it at every injection and
     * is not cached.
     */
    private final CoreUiComponentApi coreUiComponentApi;

    private final PprPayHistoryUiComponentImpl pprPayHistoryUiComponentImpl = this;

    private Provider<PprPayHistoryViewModelFactory> providePprPayHistoryViewModelFactoryProvider;

    private Provider<IEmployeeCardsInteractor> provideEmployeeCardsInteractorProvider;

    private PprPayHistoryUiComponentImpl(PprPayHistoryUiModule pprPayHistoryUiModuleParam,
        CoreUiComponentApi coreUiComponentApiParam, CardsComponentApi cardsComponentApiParam) {
      this.coreUiComponentApi = coreUiComponentApiParam;
      initialize(pprPayHistoryUiModuleParam, coreUiComponentApiParam, cardsComponentApiParam);
    }

    private void initialize(final PprPayHistoryUiModule pprPayHistoryUiModuleParam,
        final CoreUiComponentApi coreUiComponentApiParam,
        final CardsComponentApi cardsComponentApiParam) {
      // The interactor provider reads from CardsComponentApi lazily. DoubleCheck keeps the first
      // PprPayHistoryViewModelFactory, so every fragment injected by this component shares it.
      this.providePprPayHistoryViewModelFactoryProvider = DoubleCheck.provider(PprPayHistoryUiModule_ProvidePprPayHistoryViewModelFactoryFactory.create(pprPayHistoryUiModuleParam, provideEmployeeCardsInteractorProvider = new ProvideEmployeeCardsInteractorProvider(cardsComponentApiParam)));
    }

    @Override
    public void inject(PprPayHistoryFragment pprPayHistoryFragment) {
      injectPprPayHistoryFragment(pprPayHistoryFragment);
    }

    private PprPayHistoryFragment injectPprPayHistoryFragment(PprPayHistoryFragment instance) {
      PprPayHistoryFragment_MembersInjector.injectViewModelFactory(instance, providePprPayHistoryViewModelFactoryProvider.get());
      // Unlike the factory, the resolver is requested from CoreUiComponentApi on every injection.
      // A null return throws here instead of being stored in the fragment.
      PprPayHistoryFragment_MembersInjector.injectErrorUiResolver(instance, Preconditions.checkNotNullFromComponent(coreUiComponentApi.provideErrorUiResolver()));
      return instance;
    }

    private static final class ProvideEmployeeCardsInteractorProvider implements Provider<IEmployeeCardsInteractor> {
      private final CardsComponentApi cardsComponentApi;

      ProvideEmployeeCardsInteractorProvider(CardsComponentApi cardsComponentApi) {
        this.cardsComponentApi = cardsComponentApi;
      }

      @Override
      public IEmployeeCardsInteractor get() {
        // This runs each time the wrapped factory needs an interactor. Behind DoubleCheck, that
        // happens when the view-model factory is first requested.
        return Preconditions.checkNotNullFromComponent(cardsComponentApi.provideEmployeeCardsInteractor());
      }
    }
  }

  public static final class Builder {
    private PprPayHistoryUiModule pprPayHistoryUiModule;

    private CoreUiComponentApi coreUiComponentApi;

    private CardsComponentApi cardsComponentApi;

    private Builder() {
    }

    public Builder pprPayHistoryUiModule(PprPayHistoryUiModule pprPayHistoryUiModule) {
      this.pprPayHistoryUiModule = Preconditions.checkNotNull(pprPayHistoryUiModule);
      return this;
    }

    public Builder coreUiComponentApi(CoreUiComponentApi coreUiComponentApi) {
      this.coreUiComponentApi = Preconditions.checkNotNull(coreUiComponentApi);
      return this;
    }

    public Builder cardsComponentApi(CardsComponentApi cardsComponentApi) {
      this.cardsComponentApi = Preconditions.checkNotNull(cardsComponentApi);
      return this;
    }

    public PprPayHistoryUiComponent build() {
      // If no module was set, a new default PprPayHistoryUiModule is used. Both APIs are
      // mandatory, and checkBuilderRequirement throws, naming the missing class, if either was
      // never set.
      if (pprPayHistoryUiModule == null) {
        this.pprPayHistoryUiModule = new PprPayHistoryUiModule();
      }
      Preconditions.checkBuilderRequirement(coreUiComponentApi, CoreUiComponentApi.class);
      Preconditions.checkBuilderRequirement(cardsComponentApi, CardsComponentApi.class);
      return new PprPayHistoryUiComponentImpl(pprPayHistoryUiModule, coreUiComponentApi, cardsComponentApi);
    }
  }
}
