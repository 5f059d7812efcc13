/*
 * Hosts the change-limits flow for one card. On first creation it puts ChangeLimitsFragment into
 * the container. openFragment pushes only ChangeTotalLimitFragment or ChangeLimitFragment and
 * ignores every other type. closeFlow pops the back stack through the entry named
 * "ChangeLimitsFlowFragment". The cards component is obtained here and released in
 * releaseComponent.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.cards.model.dto.CardDto
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment

class ChangeLimitsFlowFragment : FlowFragment(R.layout.fragment_flow_base) {

    companion object {
        private const val EXT_CARD = "EXT_CARD"
        fun createInstance(cardDto: CardDto) = ChangeLimitsFlowFragment().apply {
            arguments = bundleOf(EXT_CARD to cardDto)
        }
    }

    private val cardDto: CardDto by lazy {
        // Throws if the arguments are missing or do not hold a CardDto.
        requireArguments().getSerializable(EXT_CARD) as CardDto
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On restore, the child fragment manager brings back its own fragments, so adding again
        // would duplicate the first screen.
        if (savedInstanceState == null) {
            val fragment = ChangeLimitsFragment.createInstance(cardDto)
            childFragmentManager.beginTransaction().replace(
                R.id.fragmentContainer, fragment, fragment::class.java.simpleName
            ).commit()
        }
    }

    override fun initComponent() {
        // Creates or reuses the shared component without injecting this fragment, which has no
        // injected fields.
        componentStorage.getOrCreateComponent(CardsUiComponentApi::class)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(CardsUiComponentApi::class)
    }

    override fun openFragment(fragment: Fragment) {
        // Any other fragment type is silently ignored.
        if (fragment is ChangeTotalLimitFragment){
            addFragment(fragment, true)
        }else if (fragment is ChangeLimitFragment){
            addFragment(fragment, true)
        }
    }

    override fun closeFlow() {
        // The inclusive flag removes the named entry as well as everything above it.
        parentFragmentManager.popBackStack("ChangeLimitsFlowFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

}
