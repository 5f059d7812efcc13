/*
 * Shows a technical-works warning with a title, a description and a countdown, all driven by
 * ServerStatusViewModel. The launch intent carries a ServerModuleStatusDTO whose texts are shown
 * on creation. Two view-model streams are observed: remaining-time ticks update the countdown, and
 * restart events carry new settings that restart the timer and replace the texts. A tick of zero
 * and every resume ask the view model to re-check technical work. Closing via the button or back
 * stops the timer and ends the whole process.
 */
package ru.evdenia.mobileapp.features.server_status_ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.evdenia.mobileapp.common.data.ServerModuleStatusDTO
import ru.evdenia.mobileapp.databinding.ActivityTechnicalWorksWarningBinding
import ru.evdenia.mobileapp.features.core_ui.activity.BaseActivity
import ru.evdenia.mobileapp.features.server_status_ui.di.ServerStatusUiComponentApi
import ru.evdenia.mobileapp.features.server_status_ui.view_model.ServerStatusViewModel
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class TechnicalWorksWarningActivity : BaseActivity() {

    companion object {
        private const val WARNING_SETTINGS = "WARNING_SETTINGS"

        /**
         * The combined flags clear any existing task, so this activity becomes the only screen of
         * the app.
         */
        fun getIntent(context: Context, warningSettings: ServerModuleStatusDTO): Intent {
            return Intent(context, TechnicalWorksWarningActivity::class.java).apply {
                putExtra(WARNING_SETTINGS, warningSettings)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
    }

    private lateinit var viewModel: ServerStatusViewModel

    private lateinit var binding: ActivityTechnicalWorksWarningBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTechnicalWorksWarningBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This needs viewModelFactory to be injected already, since a lateinit access before
        // assignment throws.
        viewModel = run {
            ViewModelProvider(this, viewModelFactory)[ServerStatusViewModel::class.java]
        }
        // Only the texts are set here. The countdown starts only when a restart event reaches
        // restartTimer. The nullable cast tolerates a missing extra.
        if (intent.extras != null) {
            initTexts(intent.getSerializableExtra(WARNING_SETTINGS) as ServerModuleStatusDTO?)
        }

        binding.closeBtn.setOnClickListener {
            closeWarningActivity()
        }

        observeEvents()
    }

    private fun observeEvents() {
        viewModel.observeTechnicalWorksTimer(this) {
            updateTimerState(it)
        }
        viewModel.observeRestartTimer(this) {
            restartTimer(it)
        }
    }

    private fun restartTimer(warningSettings: ServerModuleStatusDTO?) {
        initTimer(warningSettings)
        initTexts(warningSettings)
    }

    private fun initTimer(warningSettings: ServerModuleStatusDTO?) {
        // A null settings object or non-positive seconds hides the timer. For example,
        // secondsUntilEnds = 0 hides it and starts no job.
        if (warningSettings != null && warningSettings.secondsUntilEnds > 0) {
            binding.technicalTimer.show()
            viewModel.startTimerJob(warningSettings.secondsUntilEnds)
        } else {
            binding.technicalTimer.hide()
        }
    }

    private fun initTexts(warningSettings: ServerModuleStatusDTO?) {
        warningSettings?.let {
            binding.warningHeader.text = warningSettings.title
            binding.warningBody.text = warningSettings.description
        }
    }

    private fun updateTimerState(remainingTime: Long) {
        updateTimer(remainingTime)
        // Reaching zero triggers a fresh status check, which may deliver a restart event.
        if (remainingTime == 0L) {
            viewModel.checkTechnicalWork()
        }
    }

    /**
     * The value is converted as seconds. For example, 90061 gives 1 day, 25 % 24 = 1 hour, 1501 %
     * 60 = 1 minute and 1 second.
     */
    private fun updateTimer(millis: Long) {
        if (millis >= 0) {
            val day = TimeUnit.SECONDS.toDays(millis)
            val hours = TimeUnit.SECONDS.toHours(millis) % 24
            val minutes = TimeUnit.SECONDS.toMinutes(millis) % 60
            val seconds = TimeUnit.SECONDS.toSeconds(millis) % 60

            binding.technicalTimer.setDate(
                days = day.toInt(),
                hours = hours.toInt(),
                minutes = minutes.toInt(),
                seconds = seconds.toInt()
            )
        } else {
            // Negative values abort with an exception rather than showing a countdown.
            throw IllegalArgumentException("Time must be greater than zero!")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        closeWarningActivity()
        super.onBackPressed()
    }

    /**
     * The timer is stopped before exit(0), which terminates the entire process and not just this
     * activity.
     */
    private fun closeWarningActivity() {
        viewModel.closeTimer()
        Runtime.getRuntime().exit(0)
    }

    override fun onResume() {
        // This runs on every return to the foreground, including right after onCreate.
        viewModel.checkTechnicalWork()
        super.onResume()
    }

    override fun initComponent() {
        getComponentStorage()
            .getOrCreateComponent(ServerStatusUiComponentApi::class)
            .inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage()
            .releaseComponent(ServerStatusUiComponentApi::class)
    }

}
