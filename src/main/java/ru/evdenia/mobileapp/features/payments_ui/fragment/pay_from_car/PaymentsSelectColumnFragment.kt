/*
 * Shows the fuel columns of a point so the user can pick one for paying from the car.
 * onViewCreated binds the view, gets the view model, subscribes to column results and then calls
 * initUI. initUI starts the load and calls initPointConfiguration, which builds the list from the
 * point's gas columns. Each later Success result only swaps the column configs on the existing
 * items. After every result the fragment asks the view model for columns again. A click on a
 * column asks the view model to select it, then opens either order confirmation or service
 * selection.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import com.mikepenz.itemanimators.AlphaCrossFadeAnimator

import javax.inject.Inject

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.FragmentPaymentsSelectColumnBinding
import ru.evdenia.mobileapp.driver.main.petrolpay.model.PointConfigDTO
import ru.evdenia.mobileapp.driver.main.petrolpay.model.TrkColumnConfig
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.auth_ui.view_model.PaymentsSelectColumnViewModel
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.payments.di.error.PaymentsError
import ru.evdenia.mobileapp.features.payments_ui.di.PaymentsUiComponent
import ru.evdenia.mobileapp.features.payments_ui.item.ColumnDtoItem
import ru.evdenia.mobileapp.features.payments_ui.item.ColumnItemDecoration
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class PaymentsSelectColumnFragment : BaseFragment(R.layout.fragment_payments_select_column) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private lateinit var component: PaymentsUiComponent
    private lateinit var viewModel: PaymentsSelectColumnViewModel
    /**
     * Holds a value only between onViewCreated and onDestroyView.
     */
    private var _binding: FragmentPaymentsSelectColumnBinding? = null
    var decor: ColumnItemDecoration? = null
    val fastAdapter: FastAdapter<ColumnDtoItem>
    val itemAdapter = ItemAdapter<ColumnDtoItem>()

    /**
     * Throws a NullPointerException if used before onViewCreated or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Makes sure only the first error in a run of failed loads reaches errorUiResolver. A Success
     * result resets it.
     */
    var errorShownOnce: Boolean = false

    init {
        // The adapters belong to the fragment instance, not its view. initPointConfiguration
        // clears the items each time the view is created.
        fastAdapter = FastAdapter.Companion.with(itemAdapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this._binding = FragmentPaymentsSelectColumnBinding.bind(view)

        this.viewModel = ViewModelProvider(this, viewModelFactory).get(PaymentsSelectColumnViewModel::class.java)

        // The subscription is tied to the view lifecycle, so results stop arriving once the view
        // is destroyed.
        viewModel.observeColumns(viewLifecycleOwner, this::renderColumnsView)

        initUI()
    }

    private fun initUI() {
        binding.progressBar.show()
        // A missing argument counts as false, which leaves the toolbar without a back icon.
        val canBackPressed = this.arguments?.getBoolean(EXT_CAN_BACK_PRESSED) ?: false
        if (canBackPressed) {
            binding.toolbar.setNavigationIcon(
                ResourceManager.getDrawable(R.drawable.ic_arrow_back_blue_24)
            )
            binding.toolbar.setNavigationOnClickListener {
                trackAnalyticEvent(
                    ElementClickEvent(
                        "Назад",
                        "Выберите колонку",
                        "Оплата из машины"
                    )
                )
                flowNavigator?.onFlowBackPressed()
            }
        } else {
            binding.toolbar.setNavigationIcon(null)
        }

        viewModel.getColumnsConfig()

        initPointConfiguration(viewModel.pointConfiguration)
    }

    private fun renderColumnsView(loadColumnsResult: PaymentsSelectColumnViewModel.LoadColumnListResult) {
        when (loadColumnsResult) {
            is PaymentsSelectColumnViewModel.LoadColumnListResult.Error ->
                if (!errorShownOnce) {
                    errorShownOnce = true
                    // The lambda returns true for a PaymentsError, after showing its msg as a
                    // toast if it has one. It returns false for any other throwable.
                    errorUiResolver.resolveError(this, loadColumnsResult.throwable) { throwable ->
                        if (throwable is PaymentsError) {
                            throwable.msg?.also { showToast(it) }
                            true
                        } else {
                            false
                        }
                    }
                }

            is PaymentsSelectColumnViewModel.LoadColumnListResult.Success -> {
                errorShownOnce = false
                renderColumnsRecycler(viewModel.pointConfiguration, loadColumnsResult.trkColumnConfig)
            }

            else -> {
            }
        }
        // Runs after every result, including Error and any other state, and always passes true.
        viewModel.getColumnsConfig(true)
    }

    private fun renderColumnsRecycler(pointConfig: PointConfigDTO?, trkColumnConfig: List<TrkColumnConfig>?) {
        binding.progressBar.hide()

        // For a list that is already built, only each item's columnConfig is replaced. The column
        // name is parsed as an Int and compared with columnNumber, so names must be numeric or
        // toInt throws. With duplicates, lastOrNull picks the last match; for example, configs
        // numbered 3, 3 and 5 give column "3" the second one. A null trkColumnConfig sets every
        // item's config to null. isSelectable and isEnabled keep the values set when the list was
        // built.
        if (!itemAdapter.itemList.isEmpty) {
            itemAdapter.adapterItems.forEach { item ->
                val config = trkColumnConfig?.lastOrNull {
                    it.columnNumber == item.column?.name?.toInt()
                }
                item.columnConfig = config
            }
            fastAdapter.notifyAdapterDataSetChanged()
        } else {
            // With a null pointConfig or null gasColumns, nothing is built, but the progress bar
            // is still hidden.
            pointConfig?.gasColumns?.also { dto ->
                binding.selectColumnLayout.adapter = fastAdapter
                binding.selectColumnLayout.itemAnimator = AlphaCrossFadeAnimator()
                binding.selectColumnLayout.itemAnimator?.addDuration = 350
                binding.selectColumnLayout.itemAnimator?.removeDuration = 350

                // Keep the parent from intercepting gestures while the list is being touched
                binding.selectColumnLayout.setOnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            v.parent.requestDisallowInterceptTouchEvent(true)
                        }

                        MotionEvent.ACTION_UP -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    // The event is still passed to the view's own handler so scrolling keeps
                    // working. Returning true marks it as consumed.
                    v.onTouchEvent(event)
                    true
                }

                // The old decoration is removed before it is added again, so rebuilding the list
                // does not stack the spacing. The decoration itself is created only once, with 5.
                decor?.also { binding.selectColumnLayout.removeItemDecoration(it) } ?: run {
                    decor = ColumnItemDecoration(5)
                }

                binding.selectColumnLayout.addItemDecoration(decor!!)
                itemAdapter.clear()
                itemAdapter.add(dto.map { column ->
                    val config = trkColumnConfig?.lastOrNull { it.columnNumber == column.name.toInt() }
                    ColumnDtoItem(column, config, pointConfig).apply {
                        // A matched config's active flag overrides the column's own flag. For
                        // example, config.active false with column.active true gives a disabled
                        // item. Without a match, column.active is used.
                        isSelectable = config?.active ?: column.active
                        isEnabled = config?.active ?: column.active
                    }
                })

                // Allows a single selection that cannot be cleared by tapping again. Selecting an
                // item also updates that item.
                fastAdapter.getSelectExtension().apply {
                    isSelectable = true
                    multiSelect = false
                    allowDeselection = false
                    selectWithItemUpdate = true
                }
                // If selectColumn returns true, an unpaid order in the config leads to the
                // confirmation screen and anything else leads to service selection. If it returns
                // false, a toast names the productId of the unpaid order. Returning false leaves
                // the click unconsumed.
                fastAdapter.onClickListener = { _, _, item, _ ->
                    val column = item.column
                    if (this.viewModel.selectColumn(column, item.columnConfig)) {
                        if (item.columnConfig?.unpaidOrder != null) {
                            flowNavigator?.openFragment(PaymentsConfirmOrderConfigurationFragment.createInstance())
                        } else {
                            flowNavigator?.openFragment(PaymentsSelectServiceFragment.createInstance())
                        }
                    } else {
                        Toast.makeText(
                            App.get(),
                            "На этой колонке нет услуги ${item.columnConfig?.unpaidOrder?.productId} из заказа",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    if (item.column == null) {
                        Toast.makeText(App.get(), "Ошибка в конфигурации колонки", Toast.LENGTH_SHORT)
                            .show()
                    }
                    false
                }
            }
        }
    }

    /**
     * The warnings have a priority order: postpay first, then takePistolBefore, then orderBefore.
     * In the else branch only the postpay warning is hidden; the other two keep their current
     * visibility.
     */
    private fun initPointConfiguration(pointConfig: PointConfigDTO?) {
        when {
            pointConfig?.postpay == true -> {
                binding.warningAboutPostpay.show()
                binding.warningAboutPistolBefore.hide()
                binding.warningAboutOrderBefore.hide()
            }

            pointConfig?.takePistolBefore == true -> {
                binding.warningAboutPostpay.hide()
                binding.warningAboutPistolBefore.show()
                binding.warningAboutOrderBefore.hide()
            }

            pointConfig?.orderBefore == true -> {
                binding.warningAboutPostpay.hide()
                binding.warningAboutPistolBefore.hide()
                binding.warningAboutOrderBefore.show()
            }

            else -> {
                binding.warningAboutPostpay.hide()
            }
        }

        // Clearing first sends renderColumnsRecycler into its build branch.
        itemAdapter.clear()
        // The list starts with no configs, so every item's state comes from column.active until a
        // Success result fills in the configs.
        renderColumnsRecycler(pointConfig, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initComponent() {
        // viewModelFactory and errorUiResolver can be used only after this injection.
        component = componentStorage.getOrCreateComponent(PaymentsUiComponent::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(PaymentsUiComponent::class)
    }

    companion object {
        private const val EXT_CAN_BACK_PRESSED = "EXT_CAN_BACK_PRESSED"

        /**
         * The flag saved here is read back by initUI to decide whether the toolbar shows a back
         * arrow.
         */
        fun createInstance(canBackPressed: Boolean) = PaymentsSelectColumnFragment().apply {
            arguments = Bundle().apply {
                putBoolean(EXT_CAN_BACK_PRESSED, canBackPressed)
            }
        }
    }
}
