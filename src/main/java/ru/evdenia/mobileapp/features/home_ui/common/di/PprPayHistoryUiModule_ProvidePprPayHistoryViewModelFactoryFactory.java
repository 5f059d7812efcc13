/*
 * Produces a PprPayHistoryViewModelFactory from a PprPayHistoryUiModule and an
 * IEmployeeCardsInteractor. get() pulls an interactor from its provider and passes it to the
 * static providePprPayHistoryViewModelFactory. That method calls the module and throws if the
 * module returns null. The static form lets callers that already hold an interactor use the same
 * path without a Provider.
 */
package ru.evdenia.mobileapp.features.home_ui.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor;
import ru.evdenia.mobileapp.features.home_ui.common.view_model.factory.PprPayHistoryViewModelFactory;

public final class PprPayHistoryUiModule_ProvidePprPayHistoryViewModelFactoryFactory implements Factory<PprPayHistoryViewModelFactory> {
  private final PprPayHistoryUiModule module;

  private final Provider<IEmployeeCardsInteractor> employeeCardsInteractorProvider;

  public PprPayHistoryUiModule_ProvidePprPayHistoryViewModelFactoryFactory(
      PprPayHistoryUiModule module,
      Provider<IEmployeeCardsInteractor> employeeCardsInteractorProvider) {
    this.module = module;
    this.employeeCardsInteractorProvider = employeeCardsInteractorProvider;
  }

  @Override
  public PprPayHistoryViewModelFactory get() {
    // Nothing is cached, so each call runs the module method again. DaggerPprPayHistoryUiComponent
    // wraps this factory in DoubleCheck to keep a single instance.
    return providePprPayHistoryViewModelFactory(module, employeeCardsInteractorProvider.get());
  }

  public static PprPayHistoryUiModule_ProvidePprPayHistoryViewModelFactoryFactory create(
      PprPayHistoryUiModule module,
      Provider<IEmployeeCardsInteractor> employeeCardsInteractorProvider) {
    return new PprPayHistoryUiModule_ProvidePprPayHistoryViewModelFactoryFactory(module, employeeCardsInteractorProvider);
  }

  public static PprPayHistoryViewModelFactory providePprPayHistoryViewModelFactory(
      PprPayHistoryUiModule instance, IEmployeeCardsInteractor employeeCardsInteractor) {
    // If the module method returns null, checkNotNullFromProvides throws, so the fragment never
    // receives a null factory.
    return Preconditions.checkNotNullFromProvides(instance.providePprPayHistoryViewModelFactory(employeeCardsInteractor));
  }
}
