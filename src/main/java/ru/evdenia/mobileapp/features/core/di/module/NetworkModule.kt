/*
 * Builds the network graph: a plain CIAM client backs ICiamAuthApi, that API backs the token
 * refresh service, and the service feeds the AuthTokenInterceptor of the shared OkHttpClient used
 * by the employee, manager, locator, petrol pay and A/B test Retrofits. Every client starts from
 * createClientBuilder, so all use the same timeouts, and every Retrofit comes from createRetrofit
 * with a Gson converter. The Flipper interceptor is optional throughout and is added only when not
 * null.
 */
package ru.evdenia.mobileapp.features.core.di.module

import android.content.Context
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.evdenia.mobileapp.BuildConfig
import ru.evdenia.mobileapp.driver.other.network.interceptor.WebViewCookieHandler
import ru.evdenia.mobileapp.driver.other.network.networkClient.DdosErrorInterceptor
import ru.evdenia.mobileapp.driver.other.network.networkClient.InternalErrorInterceptor
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.ICiamAuthApi
import ru.evdenia.mobileapp.features.core.AuthTokenInterceptor
import ru.evdenia.mobileapp.features.core.CrashlyticsInterceptor
import ru.evdenia.mobileapp.features.core.error.CommonErrorFactory
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.core.model.auth.CiamRefreshAuthTokenService
import ru.evdenia.mobileapp.features.core.model.auth.IRefreshAuthTokenService

/**
 * The app's HTTP clients. The servers' Retrofits share one OkHttpClient that carries the cookies,
 * the access token and the error interceptors; CIAM and CMS get plain clients.
 */
@Module
class NetworkModule(val appContext: Context) {

    /**
     * Singleton, so the cookie jar on the shared client is the same object as any other
     * WebViewCookieHandler injected from this component.
     */
    @Provides
    @Singleton
    fun provideCookiesHandler(): WebViewCookieHandler = WebViewCookieHandler()

    /**
     * Unscoped: each injection builds a new client and Retrofit. Because the token interceptor is
     * not on this client, the graph has no cycle even though that interceptor's refresh service
     * depends on this Retrofit.
     */
    @Provides
    @Named(RETROFIT_TYPE_CIAM)
    fun provideCiamRetrofit(flipperOkHttpInterceptor: FlipperOkhttpInterceptor?): Retrofit =
        createRetrofit(BuildConfig.API_CIAM, createPlainClient(flipperOkHttpInterceptor))

    /**
     * Singleton, so the unscoped CIAM Retrofit behind this API is built once for it per component.
     */
    @Provides
    @Singleton
    fun provideCiamAuthApi(@Named(RETROFIT_TYPE_CIAM) retrofit: Retrofit): ICiamAuthApi =
        retrofit.create(ICiamAuthApi::class.java)

    @Provides
    @Singleton
    fun provideRefreshAuthTokenService(ciamAuthApi: ICiamAuthApi): IRefreshAuthTokenService =
        CiamRefreshAuthTokenService(ciamAuthApi)

    /**
     * The token is added first, so every later interceptor sees the request as it is sent.
     */
    @Provides
    @Singleton
    fun createOkHttpClientBuilder(
        cookiesHandler: WebViewCookieHandler,
        flipperOkHttpInterceptor: FlipperOkhttpInterceptor?,
        crashlyticsInterceptor: CrashlyticsInterceptor,
        internalErrorInterceptor: InternalErrorInterceptor,
        ddosErrorInterceptor: DdosErrorInterceptor,
        refreshAuthTokenService: IRefreshAuthTokenService,
    ): OkHttpClient {
        // Interceptors run in the order added and see the response in reverse, so the DDoS
        // interceptor meets a response before the internal-error, Crashlytics and auth ones.
        val builder = createClientBuilder()
            .cookieJar(cookiesHandler)
            .addInterceptor(AuthTokenInterceptor(refreshAuthTokenService))
            .addInterceptor(crashlyticsInterceptor)
            .addInterceptor(internalErrorInterceptor)
            .addInterceptor(ddosErrorInterceptor)
        // Added last, closest to the network, so Flipper records the request as the earlier
        // interceptors left it.
        flipperOkHttpInterceptor?.let { builder.addInterceptor(it) }
        return builder.build()
    }

    /**
     * Unscoped: each injection gets a new Retrofit, but all wrap the singleton client and share
     * its connection pool, cookies and token handling.
     */
    @Provides
    @Named(RETROFIT_TYPE_EMPLOYEE)
    fun provideEmployeeRetrofit(okHttpClient: OkHttpClient): Retrofit =
        createRetrofit(BuildConfig.API_EMPLOYEE, okHttpClient)

    @Provides
    @Named(RETROFIT_TYPE_MANAGER)
    fun provideManagerRetrofit(okHttpClient: OkHttpClient): Retrofit =
        createRetrofit(BuildConfig.API_MANAGER, okHttpClient)

    @Provides
    @Named(RETROFIT_TYPE_LOCATOR)
    fun provideLocatorRetrofit(okHttpClient: OkHttpClient): Retrofit =
        createRetrofit(BuildConfig.API_LOCATOR, okHttpClient)

    @Provides
    @Named(RETROFIT_TYPE_PETROL_PAY)
    fun providePetrolPayRetrofit(okHttpClient: OkHttpClient): Retrofit =
        createRetrofit(BuildConfig.API_PETROL_PAY, okHttpClient)

    @Provides
    @Named(RETROFIT_TYPE_AB_TEST)
    fun provideAbTestServiceRetrofit(okHttpClient: OkHttpClient): Retrofit =
        createRetrofit(BuildConfig.API_AB_TEST, okHttpClient)

    /**
     * Each injection builds its own OkHttpClient, so this client shares no connection pool with
     * the others.
     */
    @Provides
    @Named(RETROFIT_TYPE_CMS)
    fun provideCmsRetrofit(flipperOkHttpInterceptor: FlipperOkhttpInterceptor?): Retrofit =
        createRetrofit(BuildConfig.API_CMS, createPlainClient(flipperOkHttpInterceptor))

    @Provides
    fun provideCommonErrorFactory(): ICommonErrorFactory = CommonErrorFactory()

    /**
     * All three timeouts are TIMEOUT_SECONDS and apply per phase, not to the whole call:
     * connecting may take 30 s and each read may then wait another 30 s.
     */
    private fun createClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)

    private fun createPlainClient(flipperOkHttpInterceptor: FlipperOkhttpInterceptor?): OkHttpClient {
        val builder = createClientBuilder()
        flipperOkHttpInterceptor?.let { builder.addInterceptor(it) }
        return builder.build()
    }

    /**
     * Retrofit requires the base URL to end in '/', so each BuildConfig API value must, or build()
     * throws IllegalArgumentException.
     */
    private fun createRetrofit(baseUrl: String, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)
        .build()

    companion object {
        const val RETROFIT_TYPE_CIAM = "RETROFIT_TYPE_CIAM"
        const val RETROFIT_TYPE_EMPLOYEE = "RETROFIT_TYPE_EMPLOYEE"
        const val RETROFIT_TYPE_MANAGER = "RETROFIT_TYPE_MANAGER"
        const val RETROFIT_TYPE_LOCATOR = "RETROFIT_TYPE_LOCATOR"
        const val RETROFIT_TYPE_PETROL_PAY = "RETROFIT_TYPE_PETROL_PAY"
        const val RETROFIT_TYPE_AB_TEST = "RETROFIT_TYPE_AB_TEST"
        const val RETROFIT_TYPE_CMS = "RETROFIT_TYPE_CMS"

        private const val TIMEOUT_SECONDS = 30L
    }
}
