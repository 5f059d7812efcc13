/*
 * Adapts EmployeesUiModule.provideEmployeesViewModelFactory to Dagger's Factory interface. It
 * holds the module and three interactor providers, and get resolves all three before calling the
 * static helper. That helper forwards the call to the module and rejects a null result.
 */
package ru.evdenia.mobileapp.features.employees_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards.model.interactor.ICardBindingInteractor;
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor;
import ru.evdenia.mobileapp.features.employees.model.interactor.IEmployeesInteractor;
import ru.evdenia.mobileapp.features.employees_ui.view_model.factory.EmployeesViewModelFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EmployeesUiModule_ProvideEmployeesViewModelFactoryFactory implements Factory<EmployeesViewModelFactory> {
  private final EmployeesUiModule module;

  private final Provider<IEmployeesInteractor> employeesInteractorProvider;

  private final Provider<ICardBindingInteractor> cardBindingInteractorProvider;

  private final Provider<IManagerCardsInteractor> managerCardsInteractorProvider;

  // Stores its inputs without null checks; a null provider only fails once get is called.
  public EmployeesUiModule_ProvideEmployeesViewModelFactoryFactory(EmployeesUiModule module,
      Provider<IEmployeesInteractor> employeesInteractorProvider,
      Provider<ICardBindingInteractor> cardBindingInteractorProvider,
      Provider<IManagerCardsInteractor> managerCardsInteractorProvider) {
    this.module = module;
    this.employeesInteractorProvider = employeesInteractorProvider;
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.managerCardsInteractorProvider = managerCardsInteractorProvider;
  }

  @Override
  public EmployeesViewModelFactory get() {
    // Every call resolves each of the three providers again and calls the module again, with no
    // caching here. DaggerEmployeesUiComponent wraps this factory in DoubleCheck so that the call
    // happens once per component.
    return provideEmployeesViewModelFactory(module, employeesInteractorProvider.get(), cardBindingInteractorProvider.get(), managerCardsInteractorProvider.get());
  }

  // Equivalent to the constructor; the component calls this form from its initialize step.
  public static EmployeesUiModule_ProvideEmployeesViewModelFactoryFactory create(
      EmployeesUiModule module, Provider<IEmployeesInteractor> employeesInteractorProvider,
      Provider<ICardBindingInteractor> cardBindingInteractorProvider,
      Provider<IManagerCardsInteractor> managerCardsInteractorProvider) {
    return new EmployeesUiModule_ProvideEmployeesViewModelFactoryFactory(module, employeesInteractorProvider, cardBindingInteractorProvider, managerCardsInteractorProvider);
  }

  // Takes the interactors as plain values so a caller that already has them can skip the Provider
  // layer. checkNotNullFromProvides throws NullPointerException if the module's method returns
  // null.
  public static EmployeesViewModelFactory provideEmployeesViewModelFactory(
      EmployeesUiModule instance, IEmployeesInteractor employeesInteractor,
      ICardBindingInteractor cardBindingInteractor,
      IManagerCardsInteractor managerCardsInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeesViewModelFactory(employeesInteractor, cardBindingInteractor, managerCardsInteractor));
  }
}
