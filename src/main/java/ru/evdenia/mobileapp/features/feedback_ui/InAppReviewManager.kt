/*
 * Shows the Google Play in-app review dialog when the view model reports that a review is due.
 * initInAppReview gets the view model factory from the feedback UI component and subscribes to the
 * need-review signal. Only then does it ask the view model to run its check. On a true signal,
 * startInAppReview requests review info, launches the flow and asks the view model to log the
 * request once the launch completes.
 */
package ru.evdenia.mobileapp.features.feedback_ui

import android.content.ActivityNotFoundException
import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.features.feedback_ui.di.FeedbackUiComponentApi
import ru.evdenia.mobileapp.features.feedback_ui.view_model.InAppReviewViewModel

class InAppReviewManager(
    private val activity: AppCompatActivity,
    private val context: Context
) {
    companion object {
        var needIncreaseCountAppLoginAfterUpdate: Boolean = false
    }

    /**
     * Assigned in initInAppReview; startInAppReview runs only from the observer registered there,
     * so it is never reached before assignment.
     */
    private lateinit var viewModel: InAppReviewViewModel

    fun initInAppReview() {
        val factory = App.get().componentStorage.getOrCreateComponent(FeedbackUiComponentApi::class)
            .provideFeedbackViewModelFactory()
        // Scoped to the activity, so repeated calls for the same activity reuse one view model
        // instance.
        viewModel = ViewModelProvider(
            activity,
            factory
        ).get(InAppReviewViewModel::class.java)

        viewModel.observeNeedAppReview(activity) {
            startInAppReview(it)
        }
        viewModel.checkNeedInAppReview()
    }

    private fun startInAppReview(needShowReview: Boolean) {
        // A false signal does nothing, so no Play request is made.
        if (!needShowReview) return

        try {
            val manager = ReviewManagerFactory.create(context)

            manager.requestReviewFlow().addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    val reviewInfo = request.result

                    manager.launchReviewFlow(
                        activity,
                        reviewInfo
                    ).addOnCompleteListener { result ->
                        viewModel.sendLogInAppReviewRequest()
                    }
                } else {
                    val reviewErrorCode = (request.exception as? ReviewException)
                        ?.errorCode
                }
            }
        } catch (e: ActivityNotFoundException) {
            // The review is skipped when the flow can't be started
        }
    }
}
