/*
 * Start screen of the auth flow with two buttons: one opens the phone-entry screen, the other
 * records an analytics click and then opens the onboarding screen. Both go through flowNavigator,
 * and no screen opens when it is null. The view binding exists only between onViewCreated and
 * onDestroyView. AuthUiComponent is obtained from componentStorage in initComponent and released
 * in releaseComponent.
 */
package ru.evdenia.mobileapp.features.auth_ui

import android.os.Bundle
import android.view.View
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentAuthEnterAppBinding
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.analytics.events.YandexAmplitudeElementClickEvent
import ru.evdenia.mobileapp.features.auth_ui.di.AuthUiComponent
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment

class AuthEnterAppFragment : BaseFragment(R.layout.fragment_auth_enter_app) {

    companion object {
        fun createInstance(): AuthEnterAppFragment {
            return AuthEnterAppFragment()
        }
    }

    private var _binding: FragmentAuthEnterAppBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, while _binding is null.
     */
    private val binding: FragmentAuthEnterAppBinding
    get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentAuthEnterAppBinding.bind(view)
        initUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view; later reads of binding throw.
        _binding = null
    }

    private fun initUI() {
        binding.enterAppButton.setOnClickListener {
            flowNavigator?.openFragment(AuthEnterPhoneFragment.createInstance())
        }
        binding.createRequestButton.setOnClickListener {
            // Called before navigating, so the event is tracked even when flowNavigator is null.
            trackAnalyticEvent(YandexAmplitudeElementClickEvent("Хочу заключить договор", "Стартовый экран", "E2E"))
            flowNavigator?.openFragment(OnboardingE2eFragment.createInstance())
        }
    }

    override fun initComponent() {
        componentStorage.getOrCreateComponent(AuthUiComponent::class)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(AuthUiComponent::class)
    }
}
