/*
 * Turns FcmModule's command-factory method into a Provider over three inputs: an app context, an
 * account interactor and a running-activity counter. get fetches each from its provider in that
 * order, then calls the static provideFcmCommandFactory, which invokes the module and checks the
 * result. create and the constructor only store references, so nothing is resolved until get.
 */
package ru.evdenia.mobileapp.features.fcm.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.core_ui.activity.IRunningActivityCounter;
import ru.evdenia.mobileapp.features.fcm.IFcmCommandFactory;

public final class FcmModule_ProvideFcmCommandFactoryFactory implements Factory<IFcmCommandFactory> {
  private final FcmModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IAccountInteractor> accountInteractorProvider;

  private final Provider<IRunningActivityCounter> runningActivityCounterProvider;

  public FcmModule_ProvideFcmCommandFactoryFactory(FcmModule module,
      Provider<Context> contextProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IRunningActivityCounter> runningActivityCounterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.runningActivityCounterProvider = runningActivityCounterProvider;
  }

  @Override
  public IFcmCommandFactory get() {
    // There is no memoization: two get calls build two factories and query all three providers
    // twice. The exception is when the caller wraps this object, as DaggerFcmComponent does with
    // DoubleCheck.
    return provideFcmCommandFactory(module, contextProvider.get(), accountInteractorProvider.get(), runningActivityCounterProvider.get());
  }

  public static FcmModule_ProvideFcmCommandFactoryFactory create(FcmModule module,
      Provider<Context> contextProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IRunningActivityCounter> runningActivityCounterProvider) {
    return new FcmModule_ProvideFcmCommandFactoryFactory(module, contextProvider, accountInteractorProvider, runningActivityCounterProvider);
  }

  public static IFcmCommandFactory provideFcmCommandFactory(FcmModule instance, Context context,
      IAccountInteractor accountInteractor, IRunningActivityCounter runningActivityCounter) {
    // Public and static so code holding the three values can call the module without a factory
    // object. A null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFcmCommandFactory(context, accountInteractor, runningActivityCounter));
  }
}
