/*
 * Shows a card's details screen and the screens reached from it, all inside one child fragment
 * container. On first creation it puts the details fragment for the card number from its arguments
 * into the container. openFragment then either replaces the visible child (settings, notes,
 * transactions) or adds a nested flow fragment on top. Every such step goes on the back stack. The
 * cards UI component is obtained and released through the shared componentStorage.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.fragments.card_binding.CardBindingFlowFragment
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsDetailsFlowFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFiltersFlowFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.ManagerTransactionsFragment

/**
 * Flow фрагмент карты
 */
class CompanyCardDetailsFlowFragment : FlowFragment(R.layout.fragment_flow_base) {

    /**
     * Read lazily so the arguments are already attached when first used; a missing key yields an
     * empty string rather than null, so build instances through createInstance.
     */
    private val cardNumber: String by lazy { requireArguments().getString(EXT_CARD_NUMBER, "") }

    override fun initComponent() {
        componentStorage.getOrCreateComponent(CardsUiComponentApi::class)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(CardsUiComponentApi::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on first creation; after recreation the child fragment manager restores its
        // own children, and replacing again would throw away that restored screen.
        if (savedInstanceState == null) {
            val fragment = CompanyCardDetailsFragment.createInstance(cardNumber)
            childFragmentManager.commit {
                replace(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
            }
        }
    }

    override fun openFragment(fragment: Fragment) {
        // Any fragment type not listed here falls through and nothing is opened.
        when (fragment) {
            is CompanyCardSettingsFragment -> replaceFragment(
                fragment = fragment,
                addToBackStack = true
            )

            is CardNotesFragment -> replaceFragment(
                fragment = fragment,
                addToBackStack = true
            )

            is ManagerTransactionsFragment -> replaceFragment(
                fragment = fragment,
                addToBackStack = true
            )

            is ChangeLimitsFlowFragment -> {
                // Added rather than replaced, so the screen below stays in place. As primary
                // navigation fragment, the nested flow gets back presses for its own stack first.
                // The class-name entry lets one pop remove it.
                childFragmentManager.commit {
                    add(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment.javaClass.simpleName)
                }
            }

            is ManagerTransactionsDetailsFlowFragment -> {
                childFragmentManager.commit {
                    add(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment.javaClass.simpleName)
                }
            }

            is ManagerTransactionsFiltersFlowFragment -> {
                childFragmentManager.commit {
                    add(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment.javaClass.simpleName)
                }
            }
            is CardBindingFlowFragment -> {
                childFragmentManager.commit {
                    add(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment.javaClass.simpleName)
                }
            }
        }
    }

    companion object {

        private const val EXT_CARD_NUMBER = "EXT_CARD_NUMBER"

        fun createInstance(
            cardNumber: String
        ): CompanyCardDetailsFlowFragment =
            CompanyCardDetailsFlowFragment().apply {
                // Uses the same key that cardNumber reads back.
                arguments = bundleOf(
                    EXT_CARD_NUMBER to cardNumber
                )
            }
    }
}
