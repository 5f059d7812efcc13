/*
 * Shows a card's additional fields as a list of notes, taken from the list that createInstance
 * stores in the arguments. Fields with a null or empty value are left out. The list is filled once
 * each time the view is created, with 8dp spacing between rows.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentCardNotesBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.cards.model.dto.CardAdditionalField
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.item.CardNoteItem
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.manager.ui.MarginItemDecoration
import ru.evdenia.mobileapp.utils.ViewUtilsKt

/**
 * Фрагмент-список заметок по карте.
 * */
class CardNotesFragment : BaseFragment(R.layout.fragment_card_notes) {

    companion object {
        private const val EXT_CARD_NOTES = "EXT_CARD_NOTES"

        fun createInstance(cardNotes: List<CardAdditionalField>): CardNotesFragment {
            return CardNotesFragment().apply {
                // The list is read back with getSerializable, so the list object passed in must be
                // serializable at runtime.
                arguments = bundleOf(
                    EXT_CARD_NOTES to cardNotes
                )
            }
        }
    }

    private val binding by viewBinding { FragmentCardNotesBinding.bind(it) }

    /**
     * Read lazily on first use, after the arguments are set; the cast to the list type is
     * unchecked.
     */
    private val notesList: List<CardAdditionalField> by lazy {
        (requireArguments().getSerializable(EXT_CARD_NOTES)) as List<CardAdditionalField>
    }

    private val itemAdapter = ItemAdapter<CardNoteItem>()
    private val fastAdapter = FastAdapter.with(itemAdapter)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        initNotesRecyclerView()
    }

    private fun initNotesRecyclerView() {
        binding.notesRecyclerView.adapter = fastAdapter
        binding.notesRecyclerView.addItemDecoration(
            MarginItemDecoration(
                ViewUtilsKt.toDp(8),
                null,
                false
            )
        )
        // Example: values "A", "" and null give one note, for "A" only.
        val notes = notesList
            .filter { !it.value.isNullOrEmpty() }
            .map { CardNoteItem(it) }
        // set replaces any current items, so a re-created view shows no duplicates.
        itemAdapter.set(notes)
    }

    override fun initComponent() {
        // Keeps the shared cards component alive while this fragment holds it; no fields are
        // injected here.
        componentStorage.getOrCreateComponent(CardsUiComponentApi::class)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(CardsUiComponentApi::class)
    }

}
