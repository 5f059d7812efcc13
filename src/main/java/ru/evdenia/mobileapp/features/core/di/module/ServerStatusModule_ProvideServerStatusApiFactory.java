/*
 * Produces the IServerStatusApi by combining the module with two interceptors, a Flipper OkHttp
 * interceptor and a CrashlyticsInterceptor, each taken from its own provider. get() resolves both
 * and then calls ServerStatusModule.provideServerStatusApi through the static helper. The
 * resulting API is the input that the module's repository binding consumes. This class stores no
 * result.
 */
package ru.evdenia.mobileapp.features.core.di.module;

import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core.CrashlyticsInterceptor;
import ru.evdenia.mobileapp.features.core.model.data_source.remote.IServerStatusApi;

public final class ServerStatusModule_ProvideServerStatusApiFactory implements Factory<IServerStatusApi> {
  private final ServerStatusModule module;

  private final Provider<FlipperOkhttpInterceptor> flipperOkHttpInterceptorProvider;

  private final Provider<CrashlyticsInterceptor> crashlyticsInterceptorProvider;

  public ServerStatusModule_ProvideServerStatusApiFactory(ServerStatusModule module,
      Provider<FlipperOkhttpInterceptor> flipperOkHttpInterceptorProvider,
      Provider<CrashlyticsInterceptor> crashlyticsInterceptorProvider) {
    this.module = module;
    this.flipperOkHttpInterceptorProvider = flipperOkHttpInterceptorProvider;
    this.crashlyticsInterceptorProvider = crashlyticsInterceptorProvider;
  }

  @Override
  public IServerStatusApi get() {
    // Java evaluates these arguments left to right, so the Flipper interceptor is fetched first.
    // If either provider throws, the module method is never called.
    return provideServerStatusApi(module, flipperOkHttpInterceptorProvider.get(), crashlyticsInterceptorProvider.get());
  }

  public static ServerStatusModule_ProvideServerStatusApiFactory create(ServerStatusModule module,
      Provider<FlipperOkhttpInterceptor> flipperOkHttpInterceptorProvider,
      Provider<CrashlyticsInterceptor> crashlyticsInterceptorProvider) {
    return new ServerStatusModule_ProvideServerStatusApiFactory(module, flipperOkHttpInterceptorProvider, crashlyticsInterceptorProvider);
  }

  public static IServerStatusApi provideServerStatusApi(ServerStatusModule instance,
      FlipperOkhttpInterceptor flipperOkHttpInterceptor,
      CrashlyticsInterceptor crashlyticsInterceptor) {
    // The argument order must match the module method, with the Flipper interceptor first and
    // Crashlytics second. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideServerStatusApi(flipperOkHttpInterceptor, crashlyticsInterceptor));
  }
}
