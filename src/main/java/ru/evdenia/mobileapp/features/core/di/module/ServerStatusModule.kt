/*
 * Wires the server-status feature into Dagger: a dedicated OkHttp client and Retrofit instance
 * produce IServerStatusApi, which is passed to ServerStatusRepository, then to
 * ServerStatusInteractor, then to InternalErrorInterceptor. Each provider is @Singleton, so the
 * chain is built once per component and shared by all consumers. DdosErrorInterceptor has no
 * dependencies, and neither error interceptor provided here is attached to the status client
 * itself.
 */
package ru.evdenia.mobileapp.features.core.di.module

import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.evdenia.mobileapp.BuildConfig
import ru.evdenia.mobileapp.driver.other.network.networkClient.DdosErrorInterceptor
import ru.evdenia.mobileapp.driver.other.network.networkClient.InternalErrorInterceptor
import ru.evdenia.mobileapp.features.core.CrashlyticsInterceptor
import ru.evdenia.mobileapp.features.core.model.data_source.remote.IServerStatusApi
import ru.evdenia.mobileapp.features.core.model.interactor.IServerStatusInteractor
import ru.evdenia.mobileapp.features.core.model.interactor.impl.ServerStatusInteractor
import ru.evdenia.mobileapp.features.core.model.repository.IServerStatusRepository
import ru.evdenia.mobileapp.features.core.model.repository.impl.ServerStatusRepository

@Module
class ServerStatusModule {

    private companion object {

        private val SERVER_STATUS_API_URL = BuildConfig.API_SERVER_STATUS
    }

    @Singleton
    @Provides
    fun provideServerStatusApi(
        flipperOkHttp: FlipperOkhttpInterceptor?,
        crashlyticsInterceptor: CrashlyticsInterceptor,
    ): IServerStatusApi {
        // All three timeouts are 30 seconds; the Crashlytics interceptor is added first, so it
        // runs before the Flipper one when both are present.
        val okHttpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(crashlyticsInterceptor)

        // Flipper is injected as nullable, so it is attached only when the graph supplies one;
        // otherwise the client carries Crashlytics alone.
        val client = if (flipperOkHttp != null) {
            okHttpClientBuilder
                .addInterceptor(flipperOkHttp)
                .build()
        } else {
            okHttpClientBuilder.build()
        }
        // Retrofit rejects a base URL whose path lacks a trailing slash, so API_SERVER_STATUS must
        // end with one or this provider throws when first requested.
        return Retrofit.Builder()
            .baseUrl(SERVER_STATUS_API_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(IServerStatusApi::class.java)
    }

    @Provides
    @Singleton
    fun provideServerStatusRepository(
        api: IServerStatusApi
    ): IServerStatusRepository {
        return ServerStatusRepository(api)
    }

    @Provides
    @Singleton
    fun provideServerStatusInteractor(
        repository: IServerStatusRepository
    ): IServerStatusInteractor {
        return ServerStatusInteractor(repository)
    }

    /**
     * The interceptor receives the singleton interactor, so it shares the repository and API
     * client built above.
     */
    @Provides
    @Singleton
    fun provideInternalErrorInterceptor(
        serverStatusInteractor: IServerStatusInteractor
    ) = InternalErrorInterceptor(serverStatusInteractor)

    @Provides
    @Singleton
    fun provideDdosErrorInterceptor() = DdosErrorInterceptor()
}
