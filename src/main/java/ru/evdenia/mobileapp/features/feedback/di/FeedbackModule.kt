/*
 * Wires the feedback feature's dependencies: Retrofit services for employee, manager and in-app
 * review endpoints feed one repository, which in turn feeds the interactor. Every binding is
 * feature-scoped, so each component instance keeps a single copy of each.
 */
package ru.evdenia.mobileapp.features.feedback.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import ru.evdenia.mobileapp.features.feedback.model.data_source.IEmployeeFeedbackApi
import ru.evdenia.mobileapp.features.feedback.model.data_source.IGooglePlayInAppReviewApi
import ru.evdenia.mobileapp.features.feedback.model.data_source.IManagerFeedbackApi
import ru.evdenia.mobileapp.features.feedback.model.interactor.FeedbackInteractor
import ru.evdenia.mobileapp.features.feedback.model.interactor.IFeedbackInteractor
import ru.evdenia.mobileapp.features.feedback.model.repository.FeedbackRepository
import ru.evdenia.mobileapp.features.feedback.model.repository.IFeedbackRepository
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Module
class FeedbackModule {

    @FeatureScope
    @Provides
    fun provideEmployeeFeedbackApi(@Named("RETROFIT_TYPE_EMPLOYEE") retrofit: Retrofit): IEmployeeFeedbackApi {
        return retrofit.create(IEmployeeFeedbackApi::class.java)
    }

    @FeatureScope
    @Provides
    fun provideGooglePlayInAppApi(@Named("RETROFIT_TYPE_EMPLOYEE") retrofit: Retrofit): IGooglePlayInAppReviewApi {
        return retrofit.create(IGooglePlayInAppReviewApi::class.java)
    }

    @FeatureScope
    @Provides
    fun provideManagerFeedbackApi(@Named("RETROFIT_TYPE_MANAGER") retrofit: Retrofit): IManagerFeedbackApi {
        return retrofit.create(IManagerFeedbackApi::class.java)
    }

    @FeatureScope
    @Provides
    fun provideFeedbackRepository(
        managerFeedbackApi: IManagerFeedbackApi,
        employeeFeedbackApi: IEmployeeFeedbackApi,
        googlePlayInAppReviewApi: IGooglePlayInAppReviewApi
    ): IFeedbackRepository {
        // Named arguments keep the three APIs from being swapped between parameters. Two of them
        // are built on the same Retrofit instance.
        return FeedbackRepository(
            managerFeedbackApi = managerFeedbackApi,
            employeeFeedbackApi = employeeFeedbackApi,
            googlePlayInAppReviewApi = googlePlayInAppReviewApi
        )
    }

    @FeatureScope
    @Provides
    fun provideFeedbackInteractor(feedbackRepository: IFeedbackRepository): IFeedbackInteractor {
        // The interactor gets only the repository and never touches the API services directly.
        return FeedbackInteractor(feedbackRepository)
    }
}
