/*
 * Shows an individual's cards as a vertical list grouped under head company names, with
 * pull-to-refresh and navigation to card details. Dependency injection fills the resolver and view
 * model factory, onCreate builds the view model from that factory, and onViewCreated subscribes to
 * card load results before wiring the toolbar, refresh control and recycler. Each result toggles
 * the refresh spinner; a success rebuilds the item list sorted by company and replaces the header
 * decoration. Tapping a card swaps the whole activity content for the card's details flow and adds
 * it to the back stack.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import javax.inject.Inject

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.item.EmployeeCardItem
import ru.evdenia.mobileapp.features.cards_ui.item.RecyclerHeadersDecoration
import ru.evdenia.mobileapp.features.cards_ui.view_model.EmployeeCardsViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeCardsDetailsFlowFragment
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsViewData

/**
 * Фрагмент списка карт (физ лицо)
 */
class EmployeeCardsFragment : BaseFragment(R.layout.fragment_employee_cards) {
    companion object {
        /**
         * Создает инстанс [EmployeeCardsFragment]
         */
        fun createInstance(): EmployeeCardsFragment {
            return EmployeeCardsFragment()
        }
    }

    /**
     * Resolved from the fragment's view through EmployeeCardsBinder.
     */
    private val binding by viewBinding(EmployeeCardsBinder)

    /**
     * Remembers the decoration that is currently attached, so the next render can remove it
     * instead of stacking another set of headers.
     */
    private var cardsItemDecoration: RecyclerView.ItemDecoration? = null

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private lateinit var viewModel: EmployeeCardsViewModel

    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory

    private val cardsItemAdapter: ItemAdapter<EmployeeCardItem> = ItemAdapter()
    private val fastAdapter = FastAdapter.with(cardsItemAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model factory must already be injected here, or the lateinit access throws. A
        // ViewModelProvider scoped to the fragment returns the same instance across configuration
        // changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[EmployeeCardsViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to the view lifecycle, so results stop arriving once the view is destroyed.
        viewModel.observeCards(this.viewLifecycleOwner) { onLoadCardsResult(it) }
        initUI()
    }

    /**
     * Инициализирует элементы UI фрагмента
     */
    private fun initUI() {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        initSwipeToRefresh()
        initCardsRecyclerView()
    }

    /**
     * Инициализирует необходимые для обновления контента элементы
     */
    private fun initSwipeToRefresh() {
        binding.swipeToRefresh.setColorSchemeResources(R.color.colorAccent)
        // The reload result comes back through the observer registered in onViewCreated, which
        // then stops or keeps the spinner.
        binding.swipeToRefresh.setOnRefreshListener { viewModel.loadCardList() }
    }

    /**
     * Инициализирует рецикелр с картами и обработчик кликов
     */
    private fun initCardsRecyclerView() {
        binding.cardsRecyclerView.layoutManager =
            LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        binding.cardsRecyclerView.isNestedScrollingEnabled = true
        binding.cardsRecyclerView.adapter = fastAdapter
        // Returning true marks the click as handled. The details flow replaces
        // android.R.id.content and goes on the back stack under its class name, so Back returns to
        // this list.
        fastAdapter.onClickListener = { _: View?, _: IAdapter<EmployeeCardItem>, item: EmployeeCardItem, _: Int ->

            val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()

            val fragment = EmployeeCardsDetailsFlowFragment.createInstance(item.cardDetails.cardNumber)

            fragmentTransaction.replace(android.R.id.content, fragment, fragment.javaClass.simpleName)
            fragmentTransaction.setPrimaryNavigationFragment(fragment)
            fragmentTransaction.addToBackStack(fragment.javaClass.simpleName)

            fragmentTransaction.commit()
            true
        }
    }

    /**
     * Обрабатывает результат загрузки списка карт
     */
    private fun onLoadCardsResult(loadCardsResult: EmployeeCardsViewModel.LoadCardListResult) {
        when (loadCardsResult) {
            is EmployeeCardsViewModel.LoadCardListResult.Error -> {
                errorUiResolver.resolveError(this, loadCardsResult.throwable)
                // Turns the spinner off on failure as well, otherwise it would keep spinning after
                // the error is shown.
                binding.swipeToRefresh.isRefreshing = false
            }
            EmployeeCardsViewModel.LoadCardListResult.Progress -> {
                binding.swipeToRefresh.isRefreshing = true
            }
            is EmployeeCardsViewModel.LoadCardListResult.Success -> {
                binding.swipeToRefresh.isRefreshing = false
                renderCardList(loadCardsResult.cardDetailsViewDataList)
            }
            else -> return
        }
    }

    /**
     * Рендерит список карт
     */
    private fun renderCardList(cardList: List<CardDetailsViewData>) {
        // Only the number of distinct company names is used from this grouping; headers appear
        // only when there are at least two companies.
        val groupedCardList = cardList.groupBy { it.headCompanyName }

        cardsItemAdapter.clear()
        fastAdapter.notifyAdapterDataSetChanged()

        // sortedBy is stable, so cards from the same company become adjacent and keep their
        // incoming order. Adapter positions then index directly into list.
        val list = cardList
            .sortedBy { it.headCompanyName }

        cardsItemAdapter.add(
            list.map { element ->
                EmployeeCardItem(
                    element
                )
            }
        )

        if (cardsItemDecoration != null) {
            binding.cardsRecyclerView.removeItemDecoration(cardsItemDecoration!!)
        }
        cardsItemDecoration =
            RecyclerHeadersDecoration(object : RecyclerHeadersDecoration.HeaderAdapter {
                override fun hasHeader(position: Int): Boolean {
                    // A header goes where the company name differs from the previous item.
                    // Position 0 and NO_POSITION also count, so list[-1] is never read. For
                    // example, names [A, A, B] give headers at positions 0 and 2, while [A, A]
                    // gives none.
                    return (if (groupedCardList.keys.size > 1) position == 0 || position == RecyclerView.NO_POSITION || list[position].headCompanyName != list[position - 1].headCompanyName else false) || false
                }

                override fun getHeaderView(position: Int, parent: RecyclerView): View {
                    val view: TextView = LayoutInflater.from(context)
                            .inflate(
                                    ru.evdenia.mobileapp.R.layout.recycler_section_header,
                                    parent,
                                    false
                            ) as TextView
                    // The header shows the company of the first card in its group.
                    view.text = list[position].headCompanyName
                    return view
                }
            })

        binding.cardsRecyclerView.addItemDecoration(cardsItemDecoration!!)
    }

    /**
     * Производит внедрение зависимостей
     */
    override fun initComponent() {
        // Injects this fragment's fields from the CardsUiComponentApi component, creating the
        // component if storage does not hold one yet.
        getComponentStorage().getOrCreateComponent(CardsUiComponentApi::class)
            .inject(this)
    }

    /**
     * Освобождаем ссылку на сomponentApi
     */
    override fun releaseComponent() {
        // Releases the same component key that initComponent obtained.
        getComponentStorage().releaseComponent(CardsUiComponentApi::class)
    }
}
