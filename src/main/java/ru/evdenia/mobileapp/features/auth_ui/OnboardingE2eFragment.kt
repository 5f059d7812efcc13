/*
 * Onboarding screen whose tariffs view is shown as an overlay inside the same layout. The next
 * button reveals the overlay and records that the tariffs onboarding no longer needs showing. Back
 * presses close the overlay first and pop the back stack only when it is already hidden.
 * initComponent fills the injected preferences from a shared AuthUiComponent, and releaseComponent
 * hands that component back to the storage.
 */
package ru.evdenia.mobileapp.features.auth_ui

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback

import javax.inject.Inject

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentOnboardingE2eBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.auth_ui.di.AuthUiComponent
import ru.evdenia.mobileapp.features.auth_ui.view.OnboardingTariffsView
import ru.evdenia.mobileapp.features.core_ui.IOnBoardingPreferences
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.navigation.AppNavigator
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.utils.isVisible

class OnboardingE2eFragment : BaseFragment(R.layout.fragment_onboarding_e2e) {

    /**
     * component.inject fills this field inside initComponent, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var onBoardingPreferences: IOnBoardingPreferences

    private val binding by viewBinding(FragmentOnboardingE2eBinding::bind)

    private lateinit var component: AuthUiComponent

    /**
     * The callback is enabled from construction, so it handles every back press while the
     * fragment's lifecycle is active.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.onboardingTariffsView.isVisible) {
                binding.onboardingTariffsView.gone()
            } else {
                // This pops the top entry of the activity's back stack; if the fragment is
                // detached, activity is null and nothing happens.
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initUi()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this as the owner ties the callback to the fragment's lifecycle, and the
        // dispatcher removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    private fun initUi() {
        binding.nextButton.setOnClickListener {
            binding.onboardingTariffsView.visible()
            // The flag is stored as soon as the overlay opens, so closing it with back still
            // counts as having shown it.
            onBoardingPreferences.setNeedShowTariffsOnboarding(false)
        }
        binding.onboardingTariffsView.setActionClickListener(object :
            OnboardingTariffsView.OnActionClickListener {
            override fun onNextStep() {
                binding.onboardingTariffsView.gone()
                // The overlay is hidden first, so when the activity's back handling reaches this
                // fragment's callback, the callback sees the view gone and pops the back stack.
                requireActivity().onBackPressed()
            }

            override fun onShowDetailedTerms() {
                val appNavigator =
                    AppNavigator(requireActivity(), parentFragmentManager)
                appNavigator.openUrl("https://fuelcard.example/assets/d1d3a871-5435-4cce-9ec7-121299ce7d59/tarif-digital-vk-12-23.pdf")
            }

        })
    }

    override fun initComponent() {
        // getOrCreateComponent returns the stored AuthUiComponent if one exists, otherwise it
        // creates one.
        component = getComponentStorage().getOrCreateComponent(AuthUiComponent::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(AuthUiComponent::class)
    }

    companion object {
        fun createInstance(): OnboardingE2eFragment = OnboardingE2eFragment()
    }

}
