/*
 * Adapts NetworkModule.createOkHttpClientBuilder, the shared authenticated client, to Dagger's
 * Factory: it stores the module with one provider per parameter, get() reads each provider and
 * hands the values to the static createOkHttpClientBuilder, which calls the module and rejects a
 * null client. Despite the name, the product is a built OkHttpClient, not a builder.
 */
package ru.evdenia.mobileapp.features.core.di.module;

import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.evdenia.mobileapp.driver.other.network.interceptor.WebViewCookieHandler;
import ru.evdenia.mobileapp.driver.other.network.networkClient.DdosErrorInterceptor;
import ru.evdenia.mobileapp.driver.other.network.networkClient.InternalErrorInterceptor;
import ru.evdenia.mobileapp.features.core.CrashlyticsInterceptor;
import ru.evdenia.mobileapp.features.core.model.auth.IRefreshAuthTokenService;

/**
 * Resolves all six dependencies on each get() and asks the module for a new client.
 */
public final class NetworkModule_CreateOkHttpClientBuilderFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * The six providers match the module method's parameters one to one and in the same order; a new
   * parameter in the module method needs a matching field, constructor argument and create()
   * argument here.
   */
  private final Provider<WebViewCookieHandler> cookiesHandlerProvider;

  /**
   * May yield null; this is the one value the module accepts as nullable, and it is passed on
   * unchecked.
   */
  private final Provider<FlipperOkhttpInterceptor> flipperOkHttpInterceptorProvider;

  private final Provider<CrashlyticsInterceptor> crashlyticsInterceptorProvider;

  private final Provider<InternalErrorInterceptor> internalErrorInterceptorProvider;

  private final Provider<DdosErrorInterceptor> ddosErrorInterceptorProvider;

  /**
   * Resolving this pulls in the CIAM chain behind it: ICiamAuthApi and the CIAM Retrofit with its
   * plain client.
   */
  private final Provider<IRefreshAuthTokenService> refreshAuthTokenServiceProvider;

  public NetworkModule_CreateOkHttpClientBuilderFactory(NetworkModule module,
      Provider<WebViewCookieHandler> cookiesHandlerProvider,
      Provider<FlipperOkhttpInterceptor> flipperOkHttpInterceptorProvider,
      Provider<CrashlyticsInterceptor> crashlyticsInterceptorProvider,
      Provider<InternalErrorInterceptor> internalErrorInterceptorProvider,
      Provider<DdosErrorInterceptor> ddosErrorInterceptorProvider,
      Provider<IRefreshAuthTokenService> refreshAuthTokenServiceProvider) {
    this.module = module;
    this.cookiesHandlerProvider = cookiesHandlerProvider;
    this.flipperOkHttpInterceptorProvider = flipperOkHttpInterceptorProvider;
    this.crashlyticsInterceptorProvider = crashlyticsInterceptorProvider;
    this.internalErrorInterceptorProvider = internalErrorInterceptorProvider;
    this.ddosErrorInterceptorProvider = ddosErrorInterceptorProvider;
    this.refreshAuthTokenServiceProvider = refreshAuthTokenServiceProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the arguments left to right, so the providers are called in declared order; a
    // provider that throws stops the build before the module is reached.
    return createOkHttpClientBuilder(module, cookiesHandlerProvider.get(), flipperOkHttpInterceptorProvider.get(), crashlyticsInterceptorProvider.get(), internalErrorInterceptorProvider.get(), ddosErrorInterceptorProvider.get(), refreshAuthTokenServiceProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same arguments in the same order.
   */
  public static NetworkModule_CreateOkHttpClientBuilderFactory create(NetworkModule module,
      Provider<WebViewCookieHandler> cookiesHandlerProvider,
      Provider<FlipperOkhttpInterceptor> flipperOkHttpInterceptorProvider,
      Provider<CrashlyticsInterceptor> crashlyticsInterceptorProvider,
      Provider<InternalErrorInterceptor> internalErrorInterceptorProvider,
      Provider<DdosErrorInterceptor> ddosErrorInterceptorProvider,
      Provider<IRefreshAuthTokenService> refreshAuthTokenServiceProvider) {
    return new NetworkModule_CreateOkHttpClientBuilderFactory(module, cookiesHandlerProvider, flipperOkHttpInterceptorProvider, crashlyticsInterceptorProvider, internalErrorInterceptorProvider, ddosErrorInterceptorProvider, refreshAuthTokenServiceProvider);
  }

  public static OkHttpClient createOkHttpClientBuilder(NetworkModule instance,
      WebViewCookieHandler cookiesHandler,
      FlipperOkhttpInterceptor flipperOkHttpInterceptor,
      CrashlyticsInterceptor crashlyticsInterceptor,
      InternalErrorInterceptor internalErrorInterceptor,
      DdosErrorInterceptor ddosErrorInterceptor,
      IRefreshAuthTokenService refreshAuthTokenService) {
    // A null from the module becomes a NullPointerException here, guarding the non-null
    // OkHttpClient binding.
    return Preconditions.checkNotNullFromProvides(instance.createOkHttpClientBuilder(cookiesHandler, flipperOkHttpInterceptor, crashlyticsInterceptor, internalErrorInterceptor, ddosErrorInterceptor, refreshAuthTokenService));
  }
}
