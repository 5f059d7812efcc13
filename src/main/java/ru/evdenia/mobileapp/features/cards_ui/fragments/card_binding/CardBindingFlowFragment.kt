/*
 * Hosts the card-binding screens in its own child fragment manager, starting from an employee list
 * for the card number passed through createInstance. openFragment is the single router for child
 * screens: the employee list resets the stack, a new-employee screen replaces any earlier copy of
 * itself, and department screens stack on top. The injected viewModelFactory must be set by
 * initComponent before onCreate asks ViewModelProvider for the view model. closeFlow removes the
 * whole flow from the parent's back stack.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments.card_binding

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.view_model.CardBindingFlowViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.employees_ui.fragment.CardBindingEmployeeListFragment
import ru.evdenia.mobileapp.features.employees_ui.fragment.CreateDepartmentFragment
import ru.evdenia.mobileapp.features.employees_ui.fragment.CreateEmployeeFragment
import ru.evdenia.mobileapp.features.employees_ui.fragment.DepartmentListFragment

class CardBindingFlowFragment : FlowFragment(R.layout.fragment_flow_base) {
	companion object {
		private const val EXT_CARD_NUMBER = "EXT_CARD_NUMBER"

		fun createInstance(cardNumber: String): CardBindingFlowFragment {
			return CardBindingFlowFragment().apply {
				arguments = Bundle().apply {
					putString(EXT_CARD_NUMBER, cardNumber)
				}
			}
		}
	}

	private var viewModel: CardBindingFlowViewModel? = null

	@Inject
	lateinit var viewModelFactory: CardsViewModelFactory

	/**
	 * Read lazily from the arguments; it falls back to an empty string when the arguments or the
	 * key are missing.
	 */
	private val cardNumber: String by lazy {
		arguments?.getString(EXT_CARD_NUMBER, "") ?: ""
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		viewModel = ViewModelProvider(this, viewModelFactory)[CardBindingFlowViewModel::class.java]

		// Only on first creation; after recreation the child manager restores its own fragments,
		// and adding the list again would stack a second copy.
		if (savedInstanceState == null) {
			childFragmentManager.commit {
				openFragment(CardBindingEmployeeListFragment.createInstance(cardNumber))
			}
		}
	}

	override fun initComponent() {
		componentStorage.getOrCreateComponent(
			CardsUiComponentApi::class
		).inject(this)
	}
	override fun releaseComponent() {
		componentStorage.releaseComponent(CardsUiComponentApi::class)
	}

	override fun openFragment(fragment: Fragment) {
		// A fragment of any other type matches no branch and is not shown.
		when (fragment) {
			is CardBindingEmployeeListFragment -> {
				// Clears every child back stack entry, so the list becomes the root; it is added
				// without a back stack entry, so Back never removes it.
				childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
				childFragmentManager.commit {
					add(
						R.id.fragmentContainer,
						fragment,
						fragment::class.java.simpleName
					)
				}
			}
			is CreateEmployeeFragment -> {
				// Pops any earlier CreateEmployeeFragment entry and everything above it, so only
				// one copy is on the stack; for a stack of CreateEmployee then DepartmentList,
				// both go before the new one is added.
				childFragmentManager.popBackStack(
					fragment::class.java.simpleName,
					FragmentManager.POP_BACK_STACK_INCLUSIVE
				)
				childFragmentManager.commit {
					add(
						R.id.fragmentContainer,
						fragment,
						fragment::class.java.simpleName
					)
					addToBackStack(fragment::class.java.simpleName)
				}
			}
			is DepartmentListFragment -> {
				// Department screens are stacked without popping, so opening one twice leaves two
				// entries.
				childFragmentManager.commit {
					add(
						R.id.fragmentContainer,
						fragment,
						fragment::class.java.simpleName
					)
					addToBackStack(fragment::class.java.simpleName)
				}
			}
			is CreateDepartmentFragment -> {
				childFragmentManager.commit {
					add(
						R.id.fragmentContainer,
						fragment,
						fragment::class.java.simpleName
					)
					addToBackStack(fragment::class.java.simpleName)
				}
			}
		}
	}

	override fun closeFlow() {
		// Relies on the parent having added this flow under a back stack entry with this exact
		// name.
		parentFragmentManager.popBackStack("CardBindingFlowFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
	}
}
