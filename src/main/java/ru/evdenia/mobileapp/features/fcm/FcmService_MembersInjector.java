/*
 * Injects the three collaborators of FcmService: a command factory, a command executor and an FCM
 * repository. injectMembers draws one value from each provider in that order and stores it through
 * static setters. DaggerFcmComponent calls these setters directly with values from its own
 * providers instead of building this injector.
 */
package ru.evdenia.mobileapp.features.fcm;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.fcm_core.model.IFcmRepository;

public final class FcmService_MembersInjector implements MembersInjector<FcmService> {
  private final Provider<IFcmCommandFactory> commandFactoryProvider;

  private final Provider<IFcmCommandExecutor> commandExecutorProvider;

  private final Provider<IFcmRepository> fcmRepositoryProvider;

  public FcmService_MembersInjector(Provider<IFcmCommandFactory> commandFactoryProvider,
      Provider<IFcmCommandExecutor> commandExecutorProvider,
      Provider<IFcmRepository> fcmRepositoryProvider) {
    this.commandFactoryProvider = commandFactoryProvider;
    this.commandExecutorProvider = commandExecutorProvider;
    this.fcmRepositoryProvider = fcmRepositoryProvider;
  }

  public static MembersInjector<FcmService> create(
      Provider<IFcmCommandFactory> commandFactoryProvider,
      Provider<IFcmCommandExecutor> commandExecutorProvider,
      Provider<IFcmRepository> fcmRepositoryProvider) {
    return new FcmService_MembersInjector(commandFactoryProvider, commandExecutorProvider, fcmRepositoryProvider);
  }

  @Override
  public void injectMembers(FcmService instance) {
    // Each get runs on every injection, so a provider that is not memoized hands each FcmService a
    // new object.
    injectCommandFactory(instance, commandFactoryProvider.get());
    injectCommandExecutor(instance, commandExecutorProvider.get());
    injectFcmRepository(instance, fcmRepositoryProvider.get());
  }

  public static void injectCommandFactory(FcmService instance,
      IFcmCommandFactory commandFactory) {
    instance.commandFactory = commandFactory;
  }

  public static void injectCommandExecutor(FcmService instance,
      IFcmCommandExecutor commandExecutor) {
    instance.commandExecutor = commandExecutor;
  }

  /**
   * Assigns the repository field as given. DaggerFcmComponent checks the value for null before
   * calling.
   */
  public static void injectFcmRepository(FcmService instance, IFcmRepository fcmRepository) {
    instance.fcmRepository = fcmRepository;
  }
}
