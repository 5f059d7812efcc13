/*
 * A screen in the card-order flow where the user chooses between a default and a custom service
 * bundle. Each radio change is passed to a view model scoped to this fragment, and the next button
 * is enabled only once an option is checked. The next button then opens the limit list screen
 * through the flow navigator. The injected factory is read in onCreate, so injection through
 * initComponent has to have happened by then.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentCardOrderChooseServiceTypeBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.view_model.CardOrderChooseServiceTypeViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment

class CardOrderChooseServiceTypeFragment :
    BaseFragment(R.layout.fragment_card_order_choose_service_type) {

    private lateinit var viewModel: CardOrderChooseServiceTypeViewModel

    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory

    private val binding: FragmentCardOrderChooseServiceTypeBinding by viewBinding(
        FragmentCardOrderChooseServiceTypeBinding::bind
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping to this fragment keeps the same view model instance across configuration changes
        // while the fragment lives.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(CardOrderChooseServiceTypeViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
    }

    private fun initUI() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // Returning true marks every menu item as handled, not only closeFlow.
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.closeFlow) {
                flowNavigator?.closeFlow()
            }

            return@setOnMenuItemClickListener true
        }

        // Only the two known ids update the view model; any other id, such as -1 after clearing,
        // leaves it unchanged but still rechecks the button.
        binding.serviceTypeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.defaultServicesRadioButton -> viewModel.applyIsCustomServiceBundle(false)
                R.id.customServicesRadioButton -> viewModel.applyIsCustomServiceBundle(true)
            }

            checkNextButtonAvailability()
        }

        binding.nextButton.setOnClickListener {
            // flowNavigator is nullable, so when it is null the tap does nothing.
            flowNavigator?.openFragment(CardOrderLimitListFragment.createInstance())
        }
    }

    // -1 means no service type has been selected yet
    private fun checkNextButtonAvailability() {
        // The button state is set only from the radio listener, so until the first change it keeps
        // whatever state the layout gives it.
        binding.nextButton.isEnabled = binding.serviceTypeRadioGroup.checkedRadioButtonId != -1
    }

    override fun initComponent() {
        // The component is shared by class key and is released again in releaseComponent.
        componentStorage.getOrCreateComponent(CardsUiComponentApi::class)
            .apply {
                inject(this@CardOrderChooseServiceTypeFragment)
            }
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(CardsUiComponentApi::class)
    }

    companion object {
        fun createInstance(): CardOrderChooseServiceTypeFragment {
            return CardOrderChooseServiceTypeFragment()
        }
    }
}
