/*
 * Adapts NetworkModule.provideCookiesHandler to Dagger's Factory; it needs nothing but the module,
 * and get() goes through the static helper, which rejects a null handler.
 */
package ru.evdenia.mobileapp.features.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evdenia.mobileapp.driver.other.network.interceptor.WebViewCookieHandler;

/**
 * Each get() builds a new handler unless the caller wraps this factory.
 */
public final class NetworkModule_ProvideCookiesHandlerFactory implements Factory<WebViewCookieHandler> {
  private final NetworkModule module;

  public NetworkModule_ProvideCookiesHandlerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public WebViewCookieHandler get() {
    return provideCookiesHandler(module);
  }

  public static NetworkModule_ProvideCookiesHandlerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCookiesHandlerFactory(module);
  }

  public static WebViewCookieHandler provideCookiesHandler(NetworkModule instance) {
    // The handler returned here is what the shared OkHttpClient installs as its cookie jar.
    return Preconditions.checkNotNullFromProvides(instance.provideCookiesHandler());
  }
}
