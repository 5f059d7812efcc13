/*
 * Runs a scripted chat screen in which questions and Yes/No answer blocks appear one after another
 * through chained fade animations. onViewCreated sets up every button once. Each "no" answer
 * replaces its button block with a fixed text reply and then reveals the next question. The "yes"
 * answers record an analytics event and open a new screen through flowNavigator. Declining the
 * advantages or declining the second registration offer both end at a farewell text and an exit
 * button that goes back. The phone number stored by createInstance is only read to pass on to the
 * become-client screen.
 */
package ru.evdenia.mobileapp.features.auth_ui

import android.os.Bundle
import android.view.View
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentAuthChatBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.analytics.events.e2e.E2EAuthChatSubmitFormAnalyticEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.auth_ui.di.AuthUiComponent
import ru.evdenia.mobileapp.features.core_ui.animateInvisible
import ru.evdenia.mobileapp.features.core_ui.animateVisible
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone

class AuthChatFragment : BaseFragment(R.layout.fragment_auth_chat) {

    private val binding: FragmentAuthChatBinding by viewBinding { FragmentAuthChatBinding.bind(it) }

    /**
     * Read once on first use. Falls back to an empty string when there are no arguments or the key
     * is absent, so the callers below always get a non-null value.
     */
    private val phone by lazy {
        arguments?.getString(EXT_PHONE, "") ?: ""
    }

    /**
     * Only the greeting starts animating here. Every later step is revealed by a button handler,
     * so all listeners are set up front, even on views that are not yet shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        initGreetingTextView()
        initPositiveCardAnswerButton()
        initNegativeCardAnswerButton()
        initPositiveRegistrationAnswerButton()
        initNegativeRegistrationAnswerButton()
        initPositiveAdvantagesAnswerButton()
        initNegativeAdvantagesAnswerButton()
        initPositiveContinueRegistrationButton()
        initNegativeContinueRegistrationButton()
        initExitButton()
    }

    /**
     * Reveals the greeting, then the card question, then its answer block. Each step sits in the
     * callback of the previous animation, so they appear strictly in that order.
     */
    private fun initGreetingTextView() {
        binding.greetingTextView.animateVisible(ANIMATION_DURATION) {
            binding.questionAboutCardTextView.animateVisible(ANIMATION_DURATION) {
                binding.answerAboutCardContainer.animateVisible(ANIMATION_DURATION)
            }
        }
    }

    /**
     * A "yes" leaves the chat as it is and moves straight to card-number entry. The question text
     * serves as the analytics label.
     */
    private fun initPositiveCardAnswerButton() {
        binding.positiveCardAnswerButton.setOnClickListener {
            trackAnalyticEvent(E2EAuthChatSubmitFormAnalyticEvent("У вас есть топливная карта?", "E2E", "yes"))
            flowNavigator?.openFragment(AuthEnterCardNumberFragment.createInstance())
        }
    }

    /**
     * Sets the fixed reply text and fades the button block out. It then removes the block with
     * gone() so it no longer takes space, and reveals the reply, the registration question and its
     * answer block in turn. The negative handlers below repeat this same chain.
     */
    private fun initNegativeCardAnswerButton() {
        binding.negativeCardAnswerButton.setOnClickListener {
            trackAnalyticEvent(E2EAuthChatSubmitFormAnalyticEvent("У вас есть топливная карта?", "E2E", "no"))
            binding.answerAboutCardTextView.text = "Нет"
            binding.answerAboutCardContainer.animateInvisible(ANIMATION_DURATION) {
                binding.answerAboutCardContainer.gone()
                binding.answerAboutCardTextView.animateVisible(ANIMATION_DURATION) {
                    binding.questionAboutRegistrationTextView.animateVisible(ANIMATION_DURATION) {
                        binding.answerAboutRegistrationContainer.animateVisible(ANIMATION_DURATION)
                    }
                }
            }
        }
    }

    /**
     * Opens the become-client screen with the phone from the arguments, which may be empty.
     */
    private fun initPositiveRegistrationAnswerButton() {
        binding.positiveRegistrationAnswerButton.setOnClickListener {
            trackAnalyticEvent(E2EAuthChatSubmitFormAnalyticEvent("Хотите стать нашим клиентом?", "E2E", "yes"))
            flowNavigator?.openFragment(AuthBecomeClientFragment.createInstance(phone))
        }
    }

    /**
     * Follows the card-answer chain, ending with the advantages question and its buttons.
     */
    private fun initNegativeRegistrationAnswerButton() {
        binding.negativeRegistrationAnswerButton.setOnClickListener {
            trackAnalyticEvent(E2EAuthChatSubmitFormAnalyticEvent("Хотите стать нашим клиентом?", "E2E", "no"))
            binding.answerAboutRegistrationTextView.text = "Нет"
            binding.answerAboutRegistrationContainer.animateInvisible(ANIMATION_DURATION) {
                binding.answerAboutRegistrationContainer.gone()
                binding.answerAboutRegistrationTextView.animateVisible(ANIMATION_DURATION) {
                    binding.questionAboutAdvantagesTextView.animateVisible(ANIMATION_DURATION) {
                        binding.answerAboutAdvantagesContainer.animateVisible(ANIMATION_DURATION)
                    }
                }
            }
        }
    }

    /**
     * Opens onboarding and also advances the chat to the "changed your mind" question at the same
     * moment. That question is therefore already on screen when the user comes back from
     * onboarding.
     */
    private fun initPositiveAdvantagesAnswerButton() {
        binding.positiveAdvantagesAnswerButton.setOnClickListener {
            trackAnalyticEvent(E2EAuthChatSubmitFormAnalyticEvent("Посмотрите наши преимущества", "E2E", "yes"))
            flowNavigator?.openFragment(OnboardingE2eFragment.createInstance())
            binding.answerAboutAdvantagesTextView.text = "Посмотреть"
            binding.answerAboutAdvantagesContainer.animateInvisible(ANIMATION_DURATION) {
                binding.answerAboutAdvantagesContainer.gone()
                binding.answerAboutAdvantagesTextView.animateVisible(ANIMATION_DURATION) {
                    binding.questionAboutContinutRegistrationTextView.animateVisible(ANIMATION_DURATION) {
                        binding.answerAboutContinueRegistrationContainer.animateVisible(ANIMATION_DURATION)
                    }
                }
            }
        }
    }

    /**
     * Declining here ends the chat. After the reply, it shows the farewell text and the exit
     * button instead of another question.
     */
    private fun initNegativeAdvantagesAnswerButton() {
        binding.negativeAdvantagesAnswerButton.setOnClickListener {
            trackAnalyticEvent(E2EAuthChatSubmitFormAnalyticEvent("Посмотрите наши преимущества", "E2E", "no"))
            binding.answerAboutAdvantagesTextView.text = "Нет, спасибо"
            binding.answerAboutAdvantagesContainer.animateInvisible(ANIMATION_DURATION) {
                binding.answerAboutAdvantagesContainer.gone()
                binding.answerAboutAdvantagesTextView.animateVisible(ANIMATION_DURATION) {
                    binding.farewellTextView.animateVisible(ANIMATION_DURATION) {
                        binding.exitAppButton.animateVisible(ANIMATION_DURATION)
                    }
                }
            }
        }
    }

    /**
     * Opens the same screen as the first registration "yes", but this button is only reached after
     * the advantages step.
     */
    private fun initPositiveContinueRegistrationButton() {
        binding.positiveContinueRegistrationAnswerButton.setOnClickListener {
            trackAnalyticEvent(E2EAuthChatSubmitFormAnalyticEvent("Передумали? Хотите стать нашим клиентом?", "E2E", "yes"))
            flowNavigator?.openFragment(AuthBecomeClientFragment.createInstance(phone))
        }
    }

    /**
     * A second decline ends at the farewell text and exit button, the same end as declining the
     * advantages.
     */
    private fun initNegativeContinueRegistrationButton() {
        binding.negativeContinueRegistrationAnswerButton.setOnClickListener {
            trackAnalyticEvent(E2EAuthChatSubmitFormAnalyticEvent("Передумали? Хотите стать нашим клиентом?", "E2E", "no"))
            binding.answerAboutContinueRegistrationTextView.text = "Нет"
            binding.answerAboutContinueRegistrationContainer.animateInvisible(ANIMATION_DURATION) {
                binding.answerAboutContinueRegistrationContainer.gone()
                binding.answerAboutContinueRegistrationTextView.animateVisible(ANIMATION_DURATION) {
                    binding.farewellTextView.animateVisible(ANIMATION_DURATION) {
                        binding.exitAppButton.animateVisible(ANIMATION_DURATION)
                    }
                }
            }
        }
    }

    /**
     * The only event sent without a yes/no answer argument. After sending it, the button behaves
     * like the toolbar back arrow.
     */
    private fun initExitButton() {
        binding.exitAppButton.setOnClickListener {
            trackAnalyticEvent(E2EAuthChatSubmitFormAnalyticEvent("Выйти из процесса регистрации", "E2E"))
            requireActivity().onBackPressed()
        }
    }

    /**
     * Cancels the property animations on these views when the view is torn down, so chained steps
     * stop along with them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.apply {
            greetingTextView.animate().cancel()
            questionAboutCardTextView.animate().cancel()
            positiveCardAnswerButton.animate().cancel()
            negativeCardAnswerButton.animate().cancel()
            answerAboutCardContainer.animate().cancel()
            answerAboutCardTextView.animate().cancel()
            questionAboutRegistrationTextView.animate().cancel()
            answerAboutRegistrationContainer.animate().cancel()
            negativeRegistrationAnswerButton.animate().cancel()
            answerAboutRegistrationTextView.animate().cancel()
            questionAboutAdvantagesTextView.animate().cancel()
            answerAboutAdvantagesContainer.animate().cancel()
            negativeAdvantagesAnswerButton.animate().cancel()
            answerAboutAdvantagesTextView.animate().cancel()
            farewellTextView.animate().cancel()
            exitAppButton.animate().cancel()
        }
    }

    /**
     * Gets or creates the shared auth UI component and injects this fragment. releaseComponent
     * hands it back to the same storage, keyed by the same class.
     */
    override fun initComponent() {
        componentStorage.getOrCreateComponent(AuthUiComponent::class)
            .inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(AuthUiComponent::class)
    }

    companion object {

        /**
         * Argument key for the phone number, written by createInstance and read by phone.
         */
        private const val EXT_PHONE = "EXT_PHONE"

        /**
         * Length of each fade step. A "no" reply chains four steps, so about four times this value
         * passes before the next buttons are ready.
         */
        private const val ANIMATION_DURATION = 300L

        /**
         * Builds the fragment with the phone stored in its arguments bundle. This is the only path
         * that gives phone a value; a fragment created any other way reads an empty string.
         */
        fun createInstance(phone: String): AuthChatFragment = AuthChatFragment().apply {
            setBundleExtras {
                putString(EXT_PHONE, phone)
            }
        }
    }
}
