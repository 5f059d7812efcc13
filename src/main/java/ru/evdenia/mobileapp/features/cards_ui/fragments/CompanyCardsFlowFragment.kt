/*
 * Hosts the child fragment stack of the company cards section, starting with the card list.
 * openFragment routes each request by the fragment's type. The list screen clears the whole child
 * stack and becomes its root. The filter screens are added on top with a back stack entry. Nested
 * flows (card details, ordering, activation) are added as the primary navigation fragment. Types
 * not listed in the when are ignored.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment

class CompanyCardsFlowFragment : FlowFragment(
    contentLayoutId = R.layout.fragment_company_cards_flow
) {

    // <editor-fold desc="Lifecycle">

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only when the container holds no child yet, so a restored child stack is kept.
        // Opening CompanyCardsFragment clears the child back stack first.
        if (childFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
            startCompanyCardsFlow()
        }
    }

    // </editor-fold>

    // <editor-fold desc="Init">

    private fun startCompanyCardsFlow() {
        // Goes through openFragment, so the stack-clearing branch for CompanyCardsFragment applies
        // to the first screen too.
        openFragment(CompanyCardsFragment.createInstance())
    }

    // </editor-fold>

    // <editor-fold desc="Base">

    override fun initComponent() {
        // Uses the same CardsUiComponentApi key as the card details fragment.
        getComponentStorage().getOrCreateComponent(CardsUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(CardsUiComponentApi::class)
    }

    // </editor-fold>

    // <editor-fold desc="Navigation">

    override fun openFragment(fragment: Fragment) {
        // The when has no else branch, so a fragment of any other type opens nothing.
        when(fragment){
            is CompanyCardsFragment -> {
                // Popping inclusively with a null name removes every child back stack entry; the
                // replace below is not added to the back stack, so the list is left with nothing
                // to pop back to in this flow.
                childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                replaceFragment(fragment, false)
            }
            is ManagerCardsFiltersFragment -> addFragment(fragment, true)
            is ManagerCardsFilterDepartmentFragment -> addFragment(fragment, true)
            is ManagerCardsFilterEmployeeFragment -> addFragment(fragment, true)
            is ManagerCardsFilterCarFragment -> addFragment(fragment, true)
            is ManagerCardsFilterServiceFragment -> addFragment(fragment, true)
            is ManagerCardsFilterProductFragment -> addFragment(fragment, true)
            is ManagerCardsFilterStatusFragment -> addFragment(fragment, true)
            is CompanyCardDetailsFlowFragment -> {
                // The nested flow is added rather than replaced, so the screen beneath stays in
                // the container. Making it the primary navigation fragment routes back navigation
                // to its own child stack first. Its back stack entry, named after the class, lets
                // Back remove it.
                val childFragmentTransaction = childFragmentManager.beginTransaction()
                childFragmentTransaction.add(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
                childFragmentTransaction.setPrimaryNavigationFragment(fragment)
                childFragmentTransaction.addToBackStack(fragment.javaClass.simpleName)
                childFragmentTransaction.commit()
            }
            is CardsOrderFlowFragment -> {
                // Same add-on-top pattern as the details flow, here for the card ordering flow.
                val childFragmentTransaction = childFragmentManager.beginTransaction()
                childFragmentTransaction.add(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
                childFragmentTransaction.setPrimaryNavigationFragment(fragment)
                childFragmentTransaction.addToBackStack(fragment.javaClass.simpleName)
                childFragmentTransaction.commit()
            }
            is CardActivationFlowFragment -> {
                // Same pattern again for the activation flow.
                val childFragmentTransaction = childFragmentManager.beginTransaction()
                childFragmentTransaction.add(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
                childFragmentTransaction.setPrimaryNavigationFragment(fragment)
                childFragmentTransaction.addToBackStack(fragment.javaClass.simpleName)
                childFragmentTransaction.commit()
            }
        }

    }

    // </editor-fold>

    companion object {
        /**
         * No arguments are needed; the flow always starts from the card list.
         */
        fun createInstance(): CompanyCardsFlowFragment {
            return CompanyCardsFlowFragment()
        }
    }
}
