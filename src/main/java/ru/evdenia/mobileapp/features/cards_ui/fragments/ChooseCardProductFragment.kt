/*
 * Shows the card products from the view model's state as radio buttons, lets the user pick one and
 * then opens the card-count screen. onCreate reads viewModelFactory, so injection must be done
 * first: reading an unset lateinit throws. onViewCreated binds the layout, subscribes
 * renderViewState to the view state, then wires the toolbar and next button in initUI. Each render
 * rebuilds the radio group and restores the selection by product id. Later user choices go back to
 * the view model through applyCardProduct, and the next button is enabled only while a button is
 * checked.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentChooseCardProductBinding
import ru.evdenia.mobileapp.databinding.LayoutRadioButtonBinding
import ru.evdenia.mobileapp.features.cards.model.CardProduct
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.view_model.ChooseCardProductViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment

class ChooseCardProductFragment : BaseFragment(R.layout.fragment_choose_card_product) {

    companion object {
        fun createInstance(): ChooseCardProductFragment = ChooseCardProductFragment()
    }

    private var _binding: FragmentChooseCardProductBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: ChooseCardProductViewModel

    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            ChooseCardProductViewModel::class.java
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentChooseCardProductBinding.bind(view)

        viewModel.observeViewState(viewLifecycleOwner, ::renderViewState)

        initUI()
    }

    private fun renderViewState(viewState: ChooseCardProductViewModel.ViewState) {
        // The listener is detached first so that clearCheck and the restoring check below are not
        // reported to the view model as user choices.
        binding.cardProductRadioGroup.setOnCheckedChangeListener(null)
        binding.cardProductRadioGroup.clearCheck()
        binding.cardProductRadioGroup.removeAllViews()

        // Maps each generated view id to its product, in list order; the listener below captures
        // this map to turn checkedId back into a product.
        val cardProductItemIdMap = linkedMapOf<Int, CardProduct>()
        viewState.availableCardProducts.forEach { cardProduct ->
            val itemBinding = LayoutRadioButtonBinding.inflate(layoutInflater)
            itemBinding.radioButton.text = cardProduct.name

            // Each radio button gets a unique id so the group can check it and map it back to its product
            val id = View.generateViewId()
            itemBinding.radioButton.tag = cardProduct
            itemBinding.radioButton.id = id

            binding.cardProductRadioGroup.addView(itemBinding.root)
            cardProductItemIdMap[id] = cardProduct
        }

        // Products are matched by id, not by instance. For example, if the selected product has
        // the same id as the second item, its button's generated id is checked. If nothing
        // matches, -1 is passed, and RadioGroup treats -1 as clearing the selection.
        val selectedItem = cardProductItemIdMap.filterValues { cardProduct ->
            cardProduct.id == viewState.selectedCardProduct?.id
        }.keys.firstOrNull() ?: -1
        binding.cardProductRadioGroup.check(selectedItem)

        binding.cardProductRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == -1) {
                viewModel.applyCardProduct(null)
            } else {
                val cardProduct = cardProductItemIdMap[checkedId]
                viewModel.applyCardProduct(cardProduct)
            }

            checkNextButtonAvailability()
        }

        // Runs once per render, because the restored selection changes whether next is allowed.
        checkNextButtonAvailability()
    }

    private fun initUI() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.closeFlow) {
                // Any other menu item does nothing, yet the listener still returns true and marks
                // the click as handled.
                getFlowNavigator()?.closeFlow()
            }

            true
        }

        binding.nextButton.setOnClickListener {
            // If getFlowNavigator returns null, the click does nothing.
            getFlowNavigator()?.openFragment(EnterCardsCountFragment.createInstance())
        }

        checkNextButtonAvailability()
    }

    private fun checkNextButtonAvailability() {
        // RadioGroup reports -1 when no button is checked.
        binding.nextButton.isEnabled = binding.cardProductRadioGroup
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
