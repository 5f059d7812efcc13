/*
 * Lets the user choose between a plastic and a virtual card, shows only the options the view state
 * allows, and moves to the screen the view model picks. The next button does not navigate by
 * itself: it calls requestNextStep, and navigation happens only when a rendered state carries a
 * nextStepMode. After opening that screen, the fragment calls consumeStartMode so the view model
 * learns the mode was used. The radio listener is set once in initUI because the buttons are fixed
 * in the layout. The next button stays disabled until a type is checked.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentChooseCardTypeBinding
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.view_model.CardsOrderFlowViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.ChooseCardTypeViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility

class ChooseCardTypeFragment : BaseFragment(R.layout.fragment_choose_card_type) {

    companion object {
        fun createInstance(): ChooseCardTypeFragment = ChooseCardTypeFragment()
    }

    private var _binding: FragmentChooseCardTypeBinding? = null
    private val binding get() = _binding!!

    private lateinit var viewModel: ChooseCardTypeViewModel

    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            ChooseCardTypeViewModel::class.java
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentChooseCardTypeBinding.bind(view)

        viewModel.observeViewState(viewLifecycleOwner, ::renderViewState)

        initUI()
    }

    private fun renderViewState(viewState: ChooseCardTypeViewModel.ViewState) {
        // nextStepMode is a one-shot navigation request; when it is null, the state only updates
        // which options are visible.
        viewState.nextStepMode?.let { nextStepMode ->
            when (nextStepMode) {
                CardsOrderFlowViewModel.StartMode.ChooseCardProduct -> getFlowNavigator()?.openFragment(
                    ChooseCardProductFragment.createInstance()
                )
                CardsOrderFlowViewModel.StartMode.EnterCardCount -> getFlowNavigator()?.openFragment(
                    EnterCardsCountFragment.createInstance()
                )

                else -> {
                    // Any other StartMode falls back to the product choice screen.
                    getFlowNavigator()?.openFragment(ChooseCardProductFragment.createInstance())
                }
            }
            // Only reached when a mode was present, and only after the screen was opened.
            viewModel.consumeStartMode()
        }

        // The buttons are looked up by their layout ids inside the group, and each one's
        // visibility follows its own flag in the state.
        binding.cardTypeRadioGroup.findViewById<View>(R.id.plasticCardRadioButton)
            .resolveVisibility(viewState.canOrderPlasticCards)

        binding.cardTypeRadioGroup.findViewById<View>(R.id.virtualCardRadioButton)
            .resolveVisibility(viewState.canOrderVirtualCards)
    }

    private fun initUI() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // Ids other than the two buttons change nothing in the view model, but the next button is
        // still rechecked.
        binding.cardTypeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.plasticCardRadioButton -> {
                    viewModel.applyIsVirtualCard(false)
                }
                R.id.virtualCardRadioButton -> {
                    viewModel.applyIsVirtualCard(true)
                }
            }

            checkNextButtonAvailability()
        }

        binding.nextButton.setOnClickListener {
            // Navigation follows later, when the view model publishes a state with nextStepMode.
            viewModel.requestNextStep()
        }

        checkNextButtonAvailability()
    }

    private fun checkNextButtonAvailability() {
        // The group reports -1 when neither card type is checked.
        binding.nextButton.isEnabled = binding.cardTypeRadioGroup
            .checkedRadioButtonId != -1
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references held by the binding once the view is destroyed.
        _binding = null
    }

    override fun initComponent() {
        getComponentStorage()
            .getOrCreateComponent(CardsUiComponentApi::class)
            .inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage()
            .releaseComponent(CardsUiComponentApi::class)
    }
}
