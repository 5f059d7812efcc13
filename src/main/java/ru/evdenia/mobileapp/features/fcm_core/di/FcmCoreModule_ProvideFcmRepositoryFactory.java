/*
 * Creates an IFcmRepository by pulling the device UUID, push token API and notification API from
 * their providers and passing them to FcmCoreModule.provideFcmRepository. The factory does no
 * caching of its own, so each get() makes a new repository. DaggerFcmCoreComponent gets one shared
 * instance by wrapping this factory in DoubleCheck.
 */
package ru.evdenia.mobileapp.features.fcm_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.fcm_core.model.IFcmRepository;
import ru.evdenia.mobileapp.features.fcm_core.model.data_source.INotificationApi;
import ru.evdenia.mobileapp.features.fcm_core.model.data_source.IPushTokenApi;

public final class FcmCoreModule_ProvideFcmRepositoryFactory implements Factory<IFcmRepository> {
  private final FcmCoreModule module;

  private final Provider<String> deviceUuidProvider;

  private final Provider<IPushTokenApi> pushTokenApiProvider;

  private final Provider<INotificationApi> notificationApiProvider;

  public FcmCoreModule_ProvideFcmRepositoryFactory(FcmCoreModule module,
      Provider<String> deviceUuidProvider, Provider<IPushTokenApi> pushTokenApiProvider,
      Provider<INotificationApi> notificationApiProvider) {
    this.module = module;
    this.deviceUuidProvider = deviceUuidProvider;
    this.pushTokenApiProvider = pushTokenApiProvider;
    this.notificationApiProvider = notificationApiProvider;
  }

  @Override
  public IFcmRepository get() {
    // Resolves the three providers in argument order on each call. A null from the module method
    // is turned into a NullPointerException by checkNotNullFromProvides.
    return provideFcmRepository(module, deviceUuidProvider.get(), pushTokenApiProvider.get(), notificationApiProvider.get());
  }

  public static FcmCoreModule_ProvideFcmRepositoryFactory create(FcmCoreModule module,
      Provider<String> deviceUuidProvider, Provider<IPushTokenApi> pushTokenApiProvider,
      Provider<INotificationApi> notificationApiProvider) {
    return new FcmCoreModule_ProvideFcmRepositoryFactory(module, deviceUuidProvider, pushTokenApiProvider, notificationApiProvider);
  }

  /**
   * The static form lets callers that already hold the values build a repository without going
   * through providers.
   */
  public static IFcmRepository provideFcmRepository(FcmCoreModule instance, String deviceUuid,
      IPushTokenApi pushTokenApi, INotificationApi notificationApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideFcmRepository(deviceUuid, pushTokenApi, notificationApi));
  }
}
