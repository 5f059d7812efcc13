/*
 * Displays one onboarding page with a nested list. The header text is set directly, and the page's
 * OnboardingE2eItem entries reach an inner RecyclerView through an ItemAdapter wrapped by a
 * FastAdapter. Both adapters belong to this item instance and outlive individual binds. bindView
 * attaches the FastAdapter and adds the content, and unbindView empties and detaches it so the
 * next bind starts from an empty list.
 */
package ru.evdenia.mobileapp.features.auth_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemOnboardingE2ePageBinding
import ru.evdenia.mobileapp.features.auth_ui.data.OnboardingE2EData

class OnboardingE2ePageItem(
    private val onboardingPage: OnboardingE2EData
) : AbstractBindingItem<ItemOnboardingE2ePageBinding>() {

    override val type: Int
        get() = R.id.itemOnboardingE2ePage

    private val adapter = ItemAdapter<OnboardingE2eItem>()

    private val recyclerViewAdapter: FastAdapter<OnboardingE2eItem> = FastAdapter.with(adapter)

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ItemOnboardingE2ePageBinding {
        return ItemOnboardingE2ePageBinding.inflate(inflater, parent, false)
    }

    override fun bindView(
        binding: ItemOnboardingE2ePageBinding,
        payloads: List<Any>,
    ) {
        with(binding) {
            onboardingPageHeader.text = onboardingPage.pageHeader
            onboardingContentRecyclerView.adapter = recyclerViewAdapter
            // This appends rather than replaces, so the row count depends on unbindView having
            // cleared the list. For example, a page with 3 entries shows 3 rows after each fresh
            // bind.
            adapter.add(onboardingPage.pageContent)
        }
    }

    override fun unbindView(binding: ItemOnboardingE2ePageBinding) = with(binding) {
        adapter.clear()
        onboardingContentRecyclerView.adapter = null
        onboardingPageHeader.text = null
    }
}
