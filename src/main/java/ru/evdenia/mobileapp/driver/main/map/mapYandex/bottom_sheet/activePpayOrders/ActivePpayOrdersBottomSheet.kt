/*
 * A bottom sheet that lists a driver's active orders and opens the payment flow for the one
 * tapped. newInstance packs a layout and title config plus an order count into the arguments.
 * onCreate injects the view model factory and obtains the view model. Once the content view is
 * inflated, the list is set up and subscribed to two view model streams: chronometer ticks redraw
 * every row's timer, and active-order updates replace the rows or dismiss the sheet when none
 * remain. Teardown closes the chronometer in onDestroyView and releases the injection component in
 * onDestroy.
 */
package ru.evdenia.mobileapp.driver.main.map.mapYandex.bottom_sheet.activePpayOrders

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import com.mikepenz.itemanimators.AlphaCrossFadeAnimator
import javax.inject.Inject
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.BottomSheetActivePpayOrdersBinding
import ru.evdenia.mobileapp.driver.main.petrolpay.model.RolledOrderItemNew
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseBottomSheetDialogFragment
import ru.evdenia.mobileapp.features.home_ui.locator.di.LocatorUiComponentApi
import ru.evdenia.mobileapp.features.home_ui.locator.view_model.factory.LocatorViewModelFactory
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderType
import ru.evdenia.mobileapp.features.payments_ui.PaymentsBottomSheetFlow

class ActivePpayOrdersBottomSheet : BaseBottomSheetDialogFragment() {

    private var _binding: BottomSheetActivePpayOrdersBinding? = null
    private val binding get() = _binding!!
    /**
     * Read once on first access; falls back to 0 when there are no arguments or the key is absent.
     */
    private val orderCount: Int by lazy { arguments?.getInt(ORDERS_COUNT) ?: 0 }

    private lateinit var viewModel: ActivePpayOrdersViewModel

    @Inject
    lateinit var viewModelFactory: LocatorViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent()
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ActivePpayOrdersViewModel::class.java)
    }

    override fun onContentViewInflated(contentView: View) {
        _binding = BottomSheetActivePpayOrdersBinding.bind(contentView)
        initAllLayouts()
    }

    private val itemAdapter = ItemAdapter<RolledOrderItemNew>()
    private var fastAdapter = FastAdapter.with(itemAdapter)
    private fun initAllLayouts() {
        // A fresh FastAdapter is built around the same itemAdapter each time the view is created,
        // so the click listener and select settings below land on the instance the RecyclerView
        // actually uses.
        fastAdapter = FastAdapter.with(itemAdapter)
        binding.activeOrders.adapter = fastAdapter
        val dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The custom divider is applied only when the drawable resolves; otherwise
        // DividerItemDecoration keeps its default drawable.
        ResourceManager.getDrawable(R.drawable.items_divider)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        binding.activeOrders.addItemDecoration(dividerItemDecoration)
        binding.activeOrders.itemAnimator = AlphaCrossFadeAnimator().apply {
            addDuration = 300
            removeDuration = 300
        }
        fastAdapter.apply {
            // Selection is turned off entirely, so a tap reaches onClickListener without toggling
            // any selected state.
            getSelectExtension().apply {
                isSelectable = false
                multiSelect = false
                selectWithItemUpdate = false
                allowDeselection = false
            }
        }
        itemAdapter.add(listOf<RolledOrderItemNew>())
        // The payment flow is shown on the activity's fragment manager rather than this sheet's
        // child manager, so it stays open after dismiss() closes this sheet; returning true marks
        // the click as consumed.
        fastAdapter.onClickListener = { _, _, item: RolledOrderItemNew, _ ->
            val paymentsBottomSheetFlow = PaymentsBottomSheetFlow.createInstance(
                item.order,
                orderType = item.order.orderType
            )
            paymentsBottomSheetFlow.show(
                requireActivity().supportFragmentManager,
                "PaymentsBottomSheetFlow"
            )
            dismiss()
            true
        }
        // Both observers are bound to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        viewModel.apply {
            startBarcodeChronometerJob()
            observeChronometer(viewLifecycleOwner, Observer {
                updateTimers(it)
            })
            observeActiveOrders(viewLifecycleOwner, Observer { updateActiveOrders(it) })
        }
    }

    /**
     * The tick carries no data; each row recomputes and redraws its own timer.
     */
    private fun updateTimers(u: Unit) {
        itemAdapter.itemList.items.forEach {
            it.updateTimerView(context)
        }
    }

    private fun updateActiveOrders(orders: List<ActivePpayOrdersViewModel.ActiveOrderData>) {
        // An empty list means no active orders are left, so the sheet closes instead of showing an
        // empty list.
        if (orders.isEmpty()) {
            dismiss()
            return
        }

        fillOrders(orders)
    }


    private fun fillOrders(orders: List<ActivePpayOrdersViewModel.ActiveOrderData>) {
        // Clearing before adding replaces the whole list, so orders missing from the new emission
        // disappear; for example, three rows followed by an emission of two leaves two rows.
        itemAdapter.clear()
        itemAdapter.add(orders.map {
            RolledOrderItemNew(
                order = it.order,
                card = it.card
            )
        })
    }

    override fun onResume() {
        // Only COMMON orders have their time-to-expire recomputed, and this runs before
        // super.onResume.
        itemAdapter.itemList.items
            .filter { it.order.orderType == OrderType.COMMON }
            .forEach { roi ->
                roi.updateMillisToExpire(roi.order)
            }
        super.onResume()
    }

    private fun closeChronometers() {
        viewModel.closeChronometerForBarcode(Observer<Unit> {
            updateTimers(it)
        })
    }

    override fun onDestroyView() {
        // Runs before the binding is cleared so the chronometer stops while the view still exists.
        closeChronometers()
        super.onDestroyView()
        _binding = null
    }

    private fun initComponent() {
        val locatorUiComponent =
            App.get().componentStorage.getOrCreateComponent(LocatorUiComponentApi::class)
        locatorUiComponent.inject(this)
    }

    private fun releaseComponent() {
        App.get().componentStorage.releaseComponent(LocatorUiComponentApi::class)
    }

    override fun onDestroy() {
        // Pairs with initComponent in onCreate, so the component lives for the fragment's whole
        // lifetime.
        releaseComponent()
        super.onDestroy()
    }

    companion object {
        const val TAG = ""
        const val ORDERS_COUNT = "ORDERS_COUNT"
        fun newInstance(
            ordersCount: Int,
        ): ActivePpayOrdersBottomSheet {
            val extraConfig =
                BaseBottomSheetDialogFragment.BaseBottomSheetConfig(
                    layoutId = R.layout.bottom_sheet_active_ppay_orders,
                    title = "Активные заказы"
                )
            val bundle = Bundle().apply {
                // The config travels under the "EXT_CONFIG" key next to the order count, fixing
                // this sheet's layout and title.
                putSerializable(
                    "EXT_CONFIG",
                    extraConfig
                )
                putInt(ORDERS_COUNT, ordersCount)
            }
            return ActivePpayOrdersBottomSheet().apply {
                arguments = bundle
            }
        }
    }

}
