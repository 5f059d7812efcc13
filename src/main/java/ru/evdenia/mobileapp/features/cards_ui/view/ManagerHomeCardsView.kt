/*
 * Renders the cards block of the manager home from ManagerHomeCardsViewModel state. The host calls
 * initializeWith, which gets the view model from the fragment's ViewModelProvider and observes its
 * state on the view lifecycle. Each state passes through renderViewState, which either shows
 * progress or handles any error once and fills the company-cards and personal-cards items. Clicks
 * reach the host through the callback given to initOnCardItemClickedCallback.
 */
package ru.evdenia.mobileapp.features.cards_ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.databinding.ViewManagerCardsBinding
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.view_model.ManagerHomeCardsViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible

/**
 * The cards block of the manager home: all company cards (with the CARDS permission) and the
 * manager's own cards, either as a count or, for a single card, the card itself. It shares
 * ManagerHomeCardsViewModel with the card-order actions of the same fragment.
 */
class ManagerHomeCardsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewManagerCardsBinding.inflate(LayoutInflater.from(context), this)

    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    /**
     * Set in initializeWith and used only as the host passed to errorUiResolver.
     */
    private var fragment: Fragment? = null

    private var onCardItemClicked: ((CardViewClicked) -> Unit)? = null

    init {
        // Injection is skipped in the layout editor, where App is not running.
        if (!isInEditMode) {
            // Injection fills viewModelFactory and errorUiResolver. In edit mode both stay
            // uninitialized, so initializeWith would throw there.
            App.get().componentStorage.getOrCreateComponent(CardsUiComponentApi::class).inject(this)
        }
        orientation = VERTICAL
    }

    /**
     * Must run before any state can be rendered. The view model is scoped to the fragment, so
     * anyone else asking that fragment for ManagerHomeCardsViewModel gets the same instance.
     */
    fun initializeWith(fragment: Fragment, viewLifecycleOwner: LifecycleOwner) {
        this.fragment = fragment
        val viewModel = ViewModelProvider(fragment, viewModelFactory)
            .get(ManagerHomeCardsViewModel::class.java)
        // Observing with the view lifecycle owner stops rendering once the fragment's view is
        // destroyed.
        viewModel.observeViewState(viewLifecycleOwner, Observer(::renderViewState))
    }

    fun initOnCardItemClickedCallback(callback: (CardViewClicked) -> Unit) {
        onCardItemClicked = callback
        // These two listeners are set once here. The single-card listener is set in
        // renderViewState and reads onCardItemClicked when clicked, so it works whichever of the
        // two calls runs first.
        binding.allCardItem.setOnClickListener { callback(CardViewClicked.AllCards) }
        binding.personalCardsItem.setOnClickListener { callback(CardViewClicked.PersonalCards) }
    }

    private fun renderViewState(viewState: ManagerHomeCardsViewModel.ViewState) {
        viewState.throwable?.let { throwable ->
            fragment?.let { errorUiResolver.resolveError(it, throwable) }
            // The throwable is cleared on the state object itself, so rendering the same state
            // again does not report the error a second time.
            viewState.throwable = null
        }
        // While loading, the cards layout is hidden and the items keep whatever an earlier state
        // put in them.
        if (viewState.showProgress) {
            binding.progressBar.visible()
            binding.cardsLayout.gone()
            return
        }
        binding.progressBar.gone()
        binding.cardsLayout.visible()

        // Without the permission the company item is hidden; with it, allCardsCount is shown as
        // text, for example 12 becomes "12".
        if (viewState.isCardsPermissionGranted) {
            binding.allCardItem.initItem(
                countValue = viewState.allCardsCount.toString(),
                nameValue = "Карты компании",
                showNotificationView = false
            )
            binding.allCardItem.visible()
        } else {
            binding.allCardItem.gone()
        }

        val personalCards = viewState.personalCards
        when {
            personalCards.size == 1 -> {
                val card = personalCards.first()
                // The count slot shows the last four characters of the number: "12345678" gives
                // "•• 5678", "12" gives "•• 12" and a null number gives "•• ".
                binding.personalSingleCardItem.initItem(
                    countValue = card.cardNumber.orEmpty().takeLast(4).let { "•• $it" },
                    nameValue = card.productName.orEmpty(),
                    isSingleCard = true,
                    showNotificationView = false
                )
                // Every render replaces this listener with one that captures the current card. If
                // no callback has been set, the click does nothing.
                binding.personalSingleCardItem.setOnClickListener {
                    onCardItemClicked?.invoke(CardViewClicked.PersonalOneCard(card.cardNumber.orEmpty()))
                }
                binding.personalSingleCardItem.visible()
                binding.personalCardsItem.gone()
            }
            // Reached only with two or more cards, because the single-card case is matched first.
            personalCards.isNotEmpty() -> {
                binding.personalCardsItem.initItem(
                    countValue = personalCards.size.toString(),
                    nameValue = "Мои карты",
                    showNotificationView = false
                )
                binding.personalCardsItem.visible()
                binding.personalSingleCardItem.gone()
            }
            else -> {
                // An empty list hides both personal items.
                binding.personalCardsItem.gone()
                binding.personalSingleCardItem.gone()
            }
        }
    }

    /**
     * Click targets passed to the host. Only PersonalOneCard carries data: the card number, with
     * null turned into an empty string.
     */
    sealed class CardViewClicked {
        object AllCards : CardViewClicked()
        object PersonalCards : CardViewClicked()
        class PersonalOneCard(val cardNumber: String) : CardViewClicked()
    }
}
