/*
 * Binds the restart-app use case interface to its implementation as a singleton, built with the
 * application context from AppModule.
 */
package ru.evdenia.mobileapp.features.core.di.module

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.evdenia.mobileapp.features.core.use_case.IRestartAppUseCase
import ru.evdenia.mobileapp.features.core.use_case.impl.RestartAppUseCase

@Module
class CoreUseCaseModule {

    @Provides
    @Singleton
    fun provideRestartAppUseCase(appContext: Context): IRestartAppUseCase {
        return RestartAppUseCase(appContext)
    }
}
