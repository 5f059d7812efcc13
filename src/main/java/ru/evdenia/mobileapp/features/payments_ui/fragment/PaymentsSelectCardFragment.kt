/*
 * Shows the user's payment cards grouped by head company, lets the user pick one card, and then
 * opens the next step of the payment flow based on the order type passed in the arguments.
 * onViewCreated binds the view, builds the view model and subscribes to card-load results, and
 * initUI then shows the progress bar and starts loading. Each result goes to onLoadCardsResult: a
 * list is built by initCardList, a single card skips selection and navigates straight on, and an
 * error goes to the error handler. The next button's look and click handling both depend on the
 * view model's availability flag, which is refreshed after every card selection.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.getSelectExtension
import com.mikepenz.itemanimators.AlphaCrossFadeAnimator
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.CardPaymentsItemBinding
import ru.evdenia.mobileapp.databinding.FragmentPaymentsSelectCardNewBinding
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.auth_ui.view_model.PaymentsSelectCardViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.PaymentsSelectCardViewModel.LoadCardListResult
import ru.evdenia.mobileapp.features.cards_ui.item.RecyclerHeadersDecoration
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsViewData
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderType
import ru.evdenia.mobileapp.features.payments_ui.di.PaymentsUiComponent
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.PaymentsSelectColumnFragment
import ru.evdenia.mobileapp.features.payments_ui.item.CardPaymentsItem
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class PaymentsSelectCardFragment :
    BaseFragment(R.layout.fragment_payments_select_card_new) {

    private var _binding: FragmentPaymentsSelectCardNewBinding? = null
    /**
     * Throws if used before onViewCreated or after onDestroyView, because _binding is only
     * non-null between them.
     */
    private val binding get() = _binding!!

    /**
     * Reads the value stored by createInstance once and caches it; a missing argument or a stored
     * null gives null, which falls into the else branches below.
     */
    private val orderType: OrderType? by lazy {
        arguments?.getSerializable(EXT_ORDER_TYPE) as OrderType?
    }

    /**
     * Set by component.inject in initComponent; it must be set before onViewCreated asks
     * ViewModelProvider for the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: PaymentsSelectCardViewModel
    private lateinit var component: PaymentsUiComponent

    private val itemAdapter = ItemAdapter<CardPaymentsItem>()

    /**
     * Created once per fragment instance, so it outlives view recreation and is attached to the
     * RecyclerView again in initCardList.
     */
    private val fastAdapter = FastAdapter.with(itemAdapter)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentPaymentsSelectCardNewBinding.bind(view)

        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // lives.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[PaymentsSelectCardViewModel::class.java]

        // Tied to viewLifecycleOwner so results stop arriving once the view is destroyed and
        // binding would throw.
        viewModel.observeCards(viewLifecycleOwner, ::onLoadCardsResult)

        initUI()
    }

    /**
     * The toolbar with the next button stays hidden until a list arrives and initNextButton shows
     * it again.
     */
    private fun initUI() {
        with(binding) {
            progressBar.show()
            toolbar.hide()
        }
        viewModel.loadCardList()
        changeNextButtonAvailability(false)
    }

    /**
     * Runs on every delivered list. COMMON gets the resource string as the label; every other
     * type, including null, gets the literal.
     */
    private fun initNextButton() {
        binding.toolbar.show()

        binding.btnNext.text = when (orderType) {
            OrderType.COMMON -> getString(R.string.payments_create_order_button_text)
            else -> {
                "Далее"
            }
        }
        changeNextButtonAvailability(viewModel.getNextButtonAvailability())

        binding.btnNext.setOnClickListener {
            // Checked again at click time because changeNextButtonAvailability only restyles the
            // button and never disables it.
            if (viewModel.getNextButtonAvailability()) {
                when (orderType) {
                    OrderType.COMMON -> {
                        trackAnalyticEvent(
                            ElementClickEvent(
                                elementName = "Создать заказ",
                                screenName = "Выберите карту",
                                contextName = "Оплата по штрихкоду"
                            )
                        )
                        flowNavigator?.openFragment(
                            PaymentsCheckPinFragment.createInstance(
                                canBackPressed = true
                            )
                        )
                    }
                    // The analytics element name is the current button text, which for TRK is the
                    // literal label set above.
                    OrderType.TRK -> {
                        trackAnalyticEvent(
                            ElementClickEvent(
                                elementName = binding.btnNext.text.toString(),
                                screenName = "Выберите карту",
                                contextName = "Оплата по штрихкоду"
                            )
                        )
                        flowNavigator?.openFragment(
                            PaymentsSelectColumnFragment.createInstance(
                                canBackPressed = true
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Only background and text colour change; the button stays clickable, so callers must guard
     * clicks themselves.
     */
    private fun changeNextButtonAvailability(isAvailable: Boolean) {
        if (isAvailable) {
            binding.btnNext.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.driver_payments_button_green_enabled,
                null
            )
            binding.btnNext.setTextColor(ResourceManager.getColor(R.color.white))
        } else {
            binding.btnNext.setTextColor(ResourceManager.getColor(R.color.system_grey_light))
            binding.btnNext.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.driver_payments_button_green_disable,
                null
            )
        }
    }

    /**
     * Kept between list deliveries so the previous decoration can be removed before a new one is
     * added, preventing duplicate headers.
     */
    private var cardsItemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * With a null list only the next button is set up; the existing items, decoration and
     * listeners stay as they were.
     */
    private fun initCardList(cards: List<CardDetailsViewData>?) {
        initNextButton()
        cards?.let {
            with(binding) {
                selectCardLayout.adapter = fastAdapter
                selectCardLayout.itemAnimator = AlphaCrossFadeAnimator()
                selectCardLayout.itemAnimator?.addDuration = 500
                selectCardLayout.itemAnimator?.removeDuration = 500
            }

            val items = mutableListOf<CardPaymentsItem>()

            // Exactly one card can be selected and a selected card cannot be deselected by tapping
            // it again; selectWithItemUpdate rebinds the item so its selected look refreshes.
            with(fastAdapter.getSelectExtension()) {
                multiSelect = false
                allowDeselection = false
                isSelectable = true
                selectWithItemUpdate = true
            }

            // Insertion-ordered grouping by company; only the number of keys is used below, to
            // decide whether headers are shown at all.
            val cardsByHeadCompany =
                LinkedHashMap<String, MutableList<CardDetailsViewData>>()
            it.forEach { cardInfo ->
                val list = cardsByHeadCompany[cardInfo.headCompanyName]
                // The first card seen for a company creates that company's empty list, and the
                // next line adds the card to it.
                if (list == null) cardsByHeadCompany[cardInfo.headCompanyName] = mutableListOf()

                cardsByHeadCompany[cardInfo.headCompanyName]?.apply { add(cardInfo) }
            }

            // Clears items from any previous delivery so the list is rebuilt from scratch.
            itemAdapter.clear()
            fastAdapter.notifyAdapterDataSetChanged()

            var selectedItem: CardPaymentsItem? = null

            // sortedBy is stable, so cards keep their incoming order within a company. Adapter
            // positions equal indices into sortedCards, which the header decoration relies on.
            val sortedCards = it.sortedBy { card ->
                card.headCompanyName
            }
            sortedCards.forEach { card ->
                val item = CardPaymentsItem(card)
                // Preselects the card whose number the view model already stores. Passing the card
                // back to selectCard gives the view model the fresh card object. If several cards
                // match, selectedItem ends up as the last one.
                item.isSelected = card.cardNumber == viewModel.getSelectedCardNumber()
                items += item

                if (item.isSelected) {
                    viewModel.selectCard(card)
                    selectedItem = item
                }
            }

            itemAdapter.add(items)

            // Removes the decoration from the previous delivery before the new one is added.
            cardsItemDecoration?.let { decoration ->
                binding.selectCardLayout.removeItemDecoration(
                    decoration
                )
            }
            cardsItemDecoration = RecyclerHeadersDecoration(
                object : RecyclerHeadersDecoration.HeaderAdapter {
                    // Headers appear only when cards belong to more than one head company
                    override fun hasHeader(position: Int): Boolean {
                        // With two or more companies, a position gets a header when it is 0 or -1,
                        // or when its company differs from the previous card's. Example: companies
                        // [A, A, B] give headers at 0 and 2 but not at 1. With a single company no
                        // header is shown. -1 returns true before any indexing.
                        return cardsByHeadCompany.keys.size > 1 && (
                            position == 0 || position == -1 || sortedCards[position].headCompanyName !=
                                sortedCards[position - 1].headCompanyName
                            )
                    }

                    // Inflates a new header view on each call and labels it with the company of
                    // the card at that position.
                    override fun getHeaderView(position: Int, parent: RecyclerView): View {
                        val header = LayoutInflater.from(context).inflate(
                            R.layout.recycler_section_header,
                            parent,
                            false
                        ) as TextView

                        header.apply {
                            text = sortedCards[position].headCompanyName
                        }

                        return header
                    }
                }
            )

            binding.selectCardLayout.addItemDecoration(cardsItemDecoration!!)

            // A tap on the row records the selection and restyles the button; returning false
            // leaves the click unconsumed.
            fastAdapter.onClickListener = { _, _, item, _ ->
                selectCard(item.card)
                false
            }

            fastAdapter.addEventHook(object : ClickEventHook<CardPaymentsItem>() {
                // Attaches the hook only to the limitsLink view of item bindings; a holder with
                // any other binding yields null and gets no hook.
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return (viewHolder as? BindingViewHolder<*>)?.binding?.let { binding ->
                        (binding as? CardPaymentsItemBinding)?.limitsLink
                    }
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<CardPaymentsItem>,
                    item: CardPaymentsItem
                ) {
                    // Matches either the limits link id or a text view showing the limits string,
                    // so tapping elsewhere does nothing.
                    if (v.id == R.id.limitsLink || (v as? MaterialTextView)?.text == getString(R.string.payments_card_limits)) {
                        trackAnalyticEvent(
                            ElementClickEvent(
                                elementName = "Лимиты",
                                screenName = "Выберите карту",
                                contextName = if (orderType == OrderType.COMMON) {
                                    "Оплата по штрихкоду"
                                } else {
                                    "Оплата из машины"
                                }
                            )
                        )
                        // Opens the limits screen for the card of the tapped row.
                        flowNavigator?.openFragment(
                            PaymentsCardLimitsFragment.createInstance(
                                cardNumber = item.card.cardNumber
                            )
                        )
                    }
                }
            })

            // Scrolls to the preselected card, or to the top when none matched; indexOf finds the
            // item by equality within items.
            val index = if (selectedItem != null) items.indexOf(selectedItem) else 0
            binding.selectCardLayout.scrollToPosition(index)
        }
    }

    /**
     * The view model is updated first so the availability read afterwards reflects the new card.
     */
    private fun selectCard(card: CardDetailsViewData) {
        viewModel.selectCard(card)
        changeNextButtonAvailability(viewModel.getNextButtonAvailability())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no reference to the destroyed view.
        _binding = null
    }

    override fun initComponent() {
        // Takes the shared component from storage, creating it if needed, and injects the factory
        // field.
        component = componentStorage.getOrCreateComponent(PaymentsUiComponent::class)
        component.inject(this)
    }

    /**
     * Releases the component by class, the same key used in initComponent.
     */
    override fun releaseComponent() {
        componentStorage.releaseComponent(PaymentsUiComponent::class)
    }

    private fun onLoadCardsResult(loadCardsResult: LoadCardListResult) {
        when (loadCardsResult) {
            is LoadCardListResult.Error -> {
                with(binding) {
                    progressBar.hide()
                }
                // The progress bar is hidden first so the error handling is not shown over a
                // spinner.
                paymentsErrorHandler?.onHandleError(loadCardsResult.throwable)
            }
            is LoadCardListResult.Progress -> {
                with(binding) {
                    progressBar.show()
                }
            }
            is LoadCardListResult.SuccessCardList -> {
                with(binding) {
                    progressBar.hide()
                }
                initCardList(loadCardsResult.cardDetailsViewDataList)
            }
            is LoadCardListResult.SuccessSingleCard -> {
                // The list is never shown; the flow continues directly and canBackPressed is
                // false, unlike the button path. For null or other order types only the progress
                // bar is hidden.
                with(binding) {
                    progressBar.hide()
                }
                when (orderType) {
                    OrderType.COMMON ->
                        flowNavigator?.openFragment(
                            PaymentsCheckPinFragment.createInstance(
                                canBackPressed = false
                            )
                        )
                    OrderType.TRK ->
                        flowNavigator?.openFragment(
                            PaymentsSelectColumnFragment.createInstance(
                                canBackPressed = false
                            )
                        )
                    else -> {}
                }
            }
        }
    }

    companion object {
        private const val EXT_ORDER_TYPE = "EXT_ORDER_TYPE"

        /**
         * Stores the order type in the arguments bundle so it is read back lazily by orderType,
         * and is still available when the system recreates the fragment.
         */
        fun createInstance(orderType: OrderType?): PaymentsSelectCardFragment {
            return PaymentsSelectCardFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(EXT_ORDER_TYPE, orderType)
                arguments = bundle
            }
        }
    }
}
