/*
 * Adapts the module's view-model factory method to Dagger's Factory interface. create() stores the
 * module and three interactor providers, and each get() pulls one interactor from each provider
 * and passes them to the module. It does no caching itself. The component wraps it in DoubleCheck,
 * so the module method runs once per component.
 */
package ru.evdenia.mobileapp.features.requests_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.chat.model.interactor.IManagerChatInteractor;
import ru.evdenia.mobileapp.features.requests.model.interactor.IRequestsInteractor;
import ru.evdenia.mobileapp.features.requests_ui.view_model.factory.RequestsViewModelFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RequestsUiModule_ProvideRequestsViewModelFactoryFactory implements Factory<RequestsViewModelFactory> {
  // The module instance whose provide method builds the factory; it is supplied by the component
  // and is never null there.
  private final RequestsUiModule module;

  private final Provider<IRequestsInteractor> requestsInteractorProvider;

  private final Provider<IManagerChatInteractor> managerChatInteractorProvider;

  private final Provider<IAccountInteractor> accountInteractorProvider;

  public RequestsUiModule_ProvideRequestsViewModelFactoryFactory(RequestsUiModule module,
      Provider<IRequestsInteractor> requestsInteractorProvider,
      Provider<IManagerChatInteractor> managerChatInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider) {
    this.module = module;
    this.requestsInteractorProvider = requestsInteractorProvider;
    this.managerChatInteractorProvider = managerChatInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  // Providers are read in argument order, requests, then manager chat, then account. Each get()
  // therefore triggers one lookup on each upstream API before the module is called.
  @Override
  public RequestsViewModelFactory get() {
    return provideRequestsViewModelFactory(module, requestsInteractorProvider.get(), managerChatInteractorProvider.get(), accountInteractorProvider.get());
  }

  // Static creation point used by the component; it stores the arguments as given and resolves
  // nothing until get().
  public static RequestsUiModule_ProvideRequestsViewModelFactoryFactory create(
      RequestsUiModule module, Provider<IRequestsInteractor> requestsInteractorProvider,
      Provider<IManagerChatInteractor> managerChatInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider) {
    return new RequestsUiModule_ProvideRequestsViewModelFactoryFactory(module, requestsInteractorProvider, managerChatInteractorProvider, accountInteractorProvider);
  }

  // This static form lets callers pass interactors that are already resolved. It rejects a null
  // return from the module with a NullPointerException rather than passing it on.
  public static RequestsViewModelFactory provideRequestsViewModelFactory(
      RequestsUiModule instance, IRequestsInteractor requestsInteractor,
      IManagerChatInteractor managerChatInteractor, IAccountInteractor accountInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideRequestsViewModelFactory(requestsInteractor, managerChatInteractor, accountInteractor));
  }
}
