/*
 * Runs the card-ordering flow as a container fragment, swapping each step into one child
 * container. Its dependencies are injected from the CardsUi component, and it observes
 * CardsOrderFlowViewModel's view state. Each state toggles the progress bar against the container.
 * A pending error is then passed to ErrorUiResolver; with no error, a pending start mode becomes
 * the first child screen or a dialog. Each handled value is consumed on the view model.
 * openFragment picks a back-stack policy for each screen type, and closeFlow removes the whole
 * flow from the parent's back stack.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentCardsOrderFlowBinding
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.view_model.CardsOrderFlowViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.chat_ui.RequestDetailsChatFragment
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.geo_objects_ui.fragment.SearchCityFragment
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestDetailsFragment

class CardsOrderFlowFragment : FlowFragment(R.layout.fragment_cards_order_flow) {

    companion object {
        fun createInstance() = CardsOrderFlowFragment()
    }

    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    /**
     * Non-null only between onViewCreated and onDestroyView, and the binding getter's !! throws
     * outside that window.
     */
    private var _binding: FragmentCardsOrderFlowBinding? = null
    private val binding: FragmentCardsOrderFlowBinding
        get() = _binding!!

    private lateinit var viewModel: CardsOrderFlowViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewModelFactory must already be injected here, or the lateinit read throws
        // UninitializedPropertyAccessException.
        viewModel = ViewModelProvider(this, viewModelFactory)[CardsOrderFlowViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentCardsOrderFlowBinding.bind(view)

        // Observing with viewLifecycleOwner ties rendering to the view's lifetime, the same window
        // in which binding is valid.
        viewModel.observeViewState(viewLifecycleOwner, ::renderViewState)
    }

    private fun renderViewState(viewState: CardsOrderFlowViewModel.ViewState) {
        // The container becomes INVISIBLE rather than gone while loading, so it keeps its place in
        // the layout.
        binding.fragmentContainer.resolveVisibility(!viewState.showProgress, View.INVISIBLE)
        binding.progressBar.resolveVisibility(viewState.showProgress)

        // An error takes priority, and in that pass any start mode is left unconsumed.
        if (viewState.throwable != null) {
            errorUiResolver.resolveError(
                fragment = this@CardsOrderFlowFragment,
                throwable = viewState.throwable
            )
            // Consuming the error keeps the same error from being handled twice when this state is
            // rendered again.
            viewModel.consumeThrowable()
        } else {
            if (viewState.startMode != null) {
                resolveStartMode(viewState.startMode)
                // Consuming the start mode keeps a re-render from opening the same screen or
                // dialog a second time.
                viewModel.consumeStartMode()
            }
        }
    }

    private fun resolveStartMode(startMode: CardsOrderFlowViewModel.StartMode) {
        when (startMode) {
            CardsOrderFlowViewModel.StartMode.ChooseCardType -> {
                openFragment(ChooseCardTypeFragment.createInstance())
            }
            CardsOrderFlowViewModel.StartMode.ChooseCardProduct -> {
                openFragment(ChooseCardProductFragment.createInstance())
            }
            is CardsOrderFlowViewModel.StartMode.NeedConfirmTermsOfUse -> {
                // The terms screen receives the mode to continue with once the terms are
                // confirmed.
                openFragment(CardsOrderTermOfUseFragment.createInstance(startMode.nextStartMode))
            }
            CardsOrderFlowViewModel.StartMode.EnterCardCount -> {
                openFragment(EnterCardsCountFragment.createInstance())
            }
            CardsOrderFlowViewModel.StartMode.NoAvailableCardProducts -> {
                MaterialAlertDialogBuilder(requireContext()).apply {
                    setMessage(R.string.cards_order_no_available_card_products)

                    // The button only dismisses, and closing is left to the dismiss listener, so
                    // dismissal by any route ends the flow.
                    val dialogClickListener = DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()

                    }

                    setNeutralButton(R.string.close, dialogClickListener)
                    setOnDismissListener {
                        closeFlow()
                    }

                    show()
                }
            }
            CardsOrderFlowViewModel.StartMode.NoInitialPayments -> {
                MaterialAlertDialogBuilder(requireContext()).apply {
                    setMessage(R.string.cards_order_no_initial_payments)

                    // Same pattern as above: every way of dismissing this dialog leads to
                    // closeFlow.
                    val dialogClickListener = DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()

                    }

                    setNeutralButton(R.string.understand, dialogClickListener)
                    setOnDismissListener {
                        closeFlow()
                    }

                    show()
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun initComponent() {
        // Gets or creates the shared component keyed by CardsUiComponentApi, and releaseComponent
        // frees it by the same key.
        componentStorage.getOrCreateComponent(CardsUiComponentApi::class)
            .inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(CardsUiComponentApi::class)
    }

    override fun openFragment(fragment: Fragment) {
        // The current child is read before the transaction, because it decides whether the product
        // and count screens get a back-stack entry.
        val activeFragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)

        when (fragment) {
            is CardsOrderTermOfUseFragment -> {
                // The terms and card-type screens replace the content without a back-stack entry,
                // so Back cannot return to whatever they replaced.
                childFragmentManager.beginTransaction().apply {
                    replace(R.id.fragmentContainer, fragment)
                    commit()
                }
            }
            is ChooseCardTypeFragment -> {
                childFragmentManager.beginTransaction().apply {
                    replace(R.id.fragmentContainer, fragment)
                    commit()
                }
            }
            is ChooseCardProductFragment -> {
                childFragmentManager.beginTransaction().apply {
                    replace(R.id.fragmentContainer, fragment)

                    // An entry is added only when a real earlier step exists. With ChooseCardType
                    // showing, Back returns to it. On an empty container or from the terms screen,
                    // no entry is added, so Back skips the terms.
                    if (activeFragment != null && activeFragment !is CardsOrderTermOfUseFragment) {
                        addToBackStack(fragment::class.java.simpleName)
                    }

                    commit()
                }
            }
            is EnterCardsCountFragment -> {
                childFragmentManager.beginTransaction().apply {
                    replace(R.id.fragmentContainer, fragment)

                    // Same rule as for the product screen: after the terms screen or on an empty
                    // container, no entry is added.
                    if (activeFragment != null && activeFragment !is CardsOrderTermOfUseFragment) {
                        addToBackStack(fragment::class.java.simpleName)
                    }

                    commit()
                }
            }
            is EnterCardReceiverInfoFragment -> {
                childFragmentManager.beginTransaction().apply {
                    replace(R.id.fragmentContainer, fragment)

                    // Back-stack entries are named by the screen's simple class name.
                    addToBackStack(fragment::class.java.simpleName)
                    commit()
                }
            }
            is EnterCardReceiverAddressFragment -> {
                childFragmentManager.beginTransaction().apply {
                    replace(R.id.fragmentContainer, fragment)

                    addToBackStack(fragment::class.java.simpleName)
                    commit()
                }
            }
            is RequestDetailsFragment -> {
                childFragmentManager.beginTransaction().apply {
                    // Popping with a null name and INCLUSIVE clears the whole child back stack. It
                    // is queued before this commit, so the request details screen becomes the root
                    // and Back does not return to ordering steps.
                    childFragmentManager.popBackStack(null, POP_BACK_STACK_INCLUSIVE)
                    replace(R.id.fragmentContainer, fragment)
                    commit()
                }
            }
            is RequestDetailsChatFragment -> {
                childFragmentManager.beginTransaction().apply {
                    replace(R.id.fragmentContainer, fragment)

                    addToBackStack(fragment::class.java.simpleName)
                    commit()
                }
            }
            is SearchCityFragment -> {
                childFragmentManager.beginTransaction().apply {
                    replace(R.id.fragmentContainer, fragment)

                    addToBackStack(fragment::class.java.simpleName)
                    commit()
                }
            }

            is CardOrderChooseServiceTypeFragment -> {
                childFragmentManager.beginTransaction().apply {
                    replace(R.id.fragmentContainer, fragment)
                    addToBackStack(fragment::class.java.simpleName)
                    commit()
                }
            }

            is CardOrderLimitListFragment -> {
                childFragmentManager.beginTransaction().apply {
                    replace(R.id.fragmentContainer, fragment)
                    addToBackStack(fragment::class.java.simpleName)
                    commit()
                }
            }

            is CardOrderEnterTotalLimitFragment -> {
                childFragmentManager.beginTransaction().apply {
                    replace(R.id.fragmentContainer, fragment)
                    addToBackStack(fragment::class.java.simpleName)
                    commit()
                }
            }

            is CardOrderChangeLimitFragment -> {
                childFragmentManager.beginTransaction().apply {
                    replace(R.id.fragmentContainer, fragment)
                    addToBackStack(fragment::class.java.simpleName)
                    commit()
                }
            }
        }
    }

    override fun closeFlow() {
        // Pops the parent back stack down to and including the entry named
        // "CardsOrderFlowFragment", so this only works if the flow was added under that name.
        parentFragmentManager.popBackStack("CardsOrderFlowFragment", POP_BACK_STACK_INCLUSIVE)
    }

}
