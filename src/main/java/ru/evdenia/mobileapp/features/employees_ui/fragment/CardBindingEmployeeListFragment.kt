/*
 * Shows a searchable list of employees so the user can bind the card given by its number to one of
 * them, or unbind the card's current employee. The view model is created in onCreate and
 * initialized with the card number. Its view states arrive in renderViewState, which stores the
 * latest state. Once loading ends, it rewires the buttons, the department switch and the list
 * filter from the state's card, then fills the list. Save compares the selected employee's
 * department with the card's and may ask for confirmation before binding. A successful bind or
 * unbind shows a dialog, and dismissing it closes the flow.
 */
package ru.evdenia.mobileapp.features.employees_ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.select.getSelectExtension
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentCardBindingEmployeeListBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.cards.model.dto.CardDto
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.employees.model.DepartmentDto
import ru.evdenia.mobileapp.features.employees.model.EmployeeDto
import ru.evdenia.mobileapp.features.employees_ui.di.EmployeesUiComponentApi
import ru.evdenia.mobileapp.features.employees_ui.item.EmployeeItem
import ru.evdenia.mobileapp.features.employees_ui.view_model.CardBindingEmployeesListViewModel
import ru.evdenia.mobileapp.features.employees_ui.view_model.factory.EmployeesViewModelFactory
import ru.evdenia.mobileapp.features.utils.isBlankOrNullText

class CardBindingEmployeeListFragment :
    BaseFragment(R.layout.fragment_card_binding_employee_list) {

    companion object {
        /**
         * The card number travels in the arguments bundle under EXT_CARD_NUMBER and is read back
         * lazily by cardNumber.
         */
        fun createInstance(cardNumber: String) = CardBindingEmployeeListFragment().apply {
            setBundleExtras {
                putString(EXT_CARD_NUMBER, cardNumber)
            }
        }

        private const val EXT_CARD_NUMBER = "EXT_CARD_NUMBER"

        // Подставной запрос: фильтр применяется с пустой строкой поиска
        private const val SEARCH_FAKE_TEXT = "$!"
    }

    private val binding by viewBinding(FragmentCardBindingEmployeeListBinding::bind)

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    @Inject
    lateinit var viewModelFactory: EmployeesViewModelFactory

    private lateinit var viewModel: CardBindingEmployeesListViewModel

    /**
     * Falls back to an empty string when the fragment was created without the argument.
     */
    private val cardNumber by lazy {
        arguments?.getString(EXT_CARD_NUMBER).orEmpty()
    }

    /**
     * Click and dialog handlers read the card from here at click time, so they use the most
     * recently rendered state rather than the one present when the listener was set.
     */
    private var currentViewState: CardBindingEmployeesListViewModel.ViewState? = null

    private val itemAdapter = ItemAdapter<EmployeeItem>()

    private val fastAdapter = FastAdapter.with(itemAdapter)

    /**
     * Injects errorUiResolver and viewModelFactory; onCreate needs the factory, so injection has
     * to happen before it.
     */
    override fun initComponent() {
        val component = componentStorage.getOrCreateComponent(EmployeesUiComponentApi::class)
        component.inject(this)
    }

    /**
     * Releases the component by the same key it was obtained with in initComponent.
     */
    override fun releaseComponent() {
        componentStorage.releaseComponent(EmployeesUiComponentApi::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, and initialize is called on every onCreate
        // with the card number from the arguments.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(CardBindingEmployeesListViewModel::class.java)
            .apply {
                initialize(cardNumber)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties rendering to the view's lifetime, since
        // renderViewState touches binding views.
        viewModel.observeViewState(viewLifecycleOwner, ::renderViewState)
        initToolbar()
        initSearchInput()
    }

    private fun initCreateEmployeeButton(boundCardDepartment: DepartmentDto?) {
        binding.createEmployeeButton.setOnClickListener {
            viewModel.prepareFormData()
            hideKeyboard()
            // The card's department, possibly null, is handed to the creation form;
            // prepareFormData is called before navigating away.
            flowNavigator?.openFragment(CreateEmployeeFragment.createInstance(boundCardDepartment))
        }
    }

    private fun initDepartmentTextView(boundCardDepartment: DepartmentDto?) {
        if (boundCardDepartment != null) {
            with(binding.filterByDepartmentSwitch) {
                visible()
                // Toggling the switch re-runs the filter with the current search text, so the
                // predicate reads the new isChecked value.
                setOnCheckedChangeListener { _, _ ->
                    filterEmployeeList(binding.searchInput.text.toString())
                }
            }
        } else {
            // Without a card department there is nothing to filter by, so the switch is hidden.
            binding.filterByDepartmentSwitch.gone()
        }
    }

    private fun initSaveButton(boundCardDepartment: DepartmentDto?) {
        binding.saveButton.setOnClickListener {
            fastAdapter.getSelectExtension().selectedItems.firstOrNull()?.viewData?.let { employee ->
                when {
                    // The card belongs to a department but the selected employee has none, so the
                    // user confirms removing the card from that department.
                    boundCardDepartment != null && employee.departmentViewData?.departmentId.isNullOrEmpty() -> {
                        showCardRemovedFromDepartmentAlert(employee, boundCardDepartment)
                    }
                    // The employee is in a different department from the card, so the user
                    // confirms moving the card; with no card department or a matching one, the
                    // else branch binds directly.
                    boundCardDepartment != null && employee.departmentViewData?.departmentId != boundCardDepartment.id -> {
                        showCardMovedToAnotherDepartmentAlert(employee)
                    }
                    else -> {
                        currentViewState?.currentCard?.let { card ->
                            viewModel.bindCardToEmployee(
                                cardDto = card,
                                employeeId = employee.id,
                                departmentId = employee.departmentViewData?.departmentId,
                            )
                        }
                    }
                }
            } ?: run {
                // Reached only when nothing is selected; the when branches all yield Unit, which
                // is non-null.
                binding.saveButton.isEnabled = false
            }
        }
    }

    private fun renderViewState(viewState: CardBindingEmployeesListViewModel.ViewState) {
        currentViewState = viewState

        // While progress is shown, nothing is rebound or redrawn; errors and success flags below
        // are still handled.
        if (viewState.showProgress) {
            binding.progressBar.visible()
        } else {
            binding.progressBar.gone()
            // All listeners and the filter predicate are replaced on each non-progress render that
            // carries a card, so they capture that card's department.
            viewState.currentCard?.let { card ->
                initSaveButton(card.department)
                initDepartmentTextView(card.department)
                initEmployeeRecyclerView(card.department)
                initCreateEmployeeButton(card.department)
                initUnbindButton(card)
            }
            viewState.employeeList?.let {
                renderEmployees(
                    employeeList = it,
                    selectedEmployee = viewState.selectedEmployee,
                    cardEmployee = viewState.currentCard?.employeeDto,
                )
            }
        }

        viewState.throwable?.let { errorUiResolver.resolveError(this, it) }

        // If both flags are set, the bind message wins.
        if (viewState.bindSuccess) {
            showSuccessDialog(needBind = true)
        } else if (viewState.unbindSuccess) {
            showSuccessDialog(needBind = false)
        }
    }

    private fun initUnbindButton(cardDto: CardDto) {
        // The unbind button appears only when the card already has an employee.
        if (cardDto.employeeDto != null) {
            binding.unbindButton.visible()
            binding.unbindButton.setOnClickListener {
                showUnbindEmployeeAlert(cardDto)
            }
        } else {
            binding.unbindButton.gone()
        }
    }

    private fun showUnbindEmployeeAlert(cardDto: CardDto) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage("Сотрудник будет откреплён от карты")
            .setPositiveButton("Продолжить") { dialog, _ ->
                viewModel.unbindEmployee(cardDto)
                dialog.dismiss()
            }
            .setNegativeButton("Отмена") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun showCardMovedToAnotherDepartmentAlert(employee: EmployeeItem.ViewData) {
        // The target department comes from the selected employee and is both shown in the message
        // and passed to the bind call.
        val newDepartmentName = employee.departmentViewData?.departmentName
        val newDepartmentId = employee.departmentViewData?.departmentId
        MaterialAlertDialogBuilder(requireContext())
            .setMessage("Карта будет перенесена в отдел \"$newDepartmentName\" и закреплена за сотрудником \"${employee.name}\"")
            .setPositiveButton("Продолжить") { dialog, _ ->
                currentViewState?.currentCard?.let { card ->
                    viewModel.bindCardToEmployee(card, employee.id, newDepartmentId)
                }
                dialog.dismiss()
            }
            .setNegativeButton("Отмена") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun showCardRemovedFromDepartmentAlert(
        employee: EmployeeItem.ViewData,
        boundCardDepartment: DepartmentDto
    ) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(
                "Карта будет удалена из отдела \"${boundCardDepartment.name}\" и закреплена за сотрудником \"${employee.name}\"",
            )
            .setPositiveButton("Продолжить") { dialog, _ ->
                currentViewState?.currentCard?.let { card ->
                    viewModel.bindCardToEmployee(
                        card,
                        employee.id,
                        employee.departmentViewData?.departmentId,
                    )
                }
                dialog.dismiss()
            }
            .setNegativeButton("Отмена") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun initSearchInput() {
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun afterTextChanged(p0: Editable?) {
                // Every edit re-filters the list immediately.
                filterEmployeeList(p0.toString())
            }
        })
    }

    private fun filterEmployeeList(query: String) {
        // A blank query is swapped for the sentinel, which the predicate turns into an empty
        // string that every name contains, leaving only the department check in effect.
        if (query.isBlankOrNullText()) {
            itemAdapter.filter(SEARCH_FAKE_TEXT)
        } else {
            itemAdapter.filter(query)
        }
    }

    private fun showSuccessDialog(needBind: Boolean) {
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
        dialogBuilder.setMessage(
            getString(
                when (needBind) {
                    // needBind selects which success message to show.
                    true -> R.string.card_binding_success
                    false -> R.string.card_unbinding_success
                },
            ),
            )
            .setPositiveButton(R.string.understand) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener {
                // Any way of dismissing the dialog, not only the button, closes the flow.
                flowNavigator?.closeFlow()
            }
            .show()
    }

    private fun renderEmployees(
        employeeList: List<EmployeeDto>,
        selectedEmployee: EmployeeDto?,
        cardEmployee: EmployeeDto?
    ) {
        // The items are built from the DTOs and diffed into the adapter, so unchanged rows are
        // kept.
        val items = employeeList.map { EmployeeItem(EmployeeItem.ViewData.mapFrom(it)) }
        FastAdapterDiffUtil.set(itemAdapter, items)
        // An employee selected in the view state takes priority over the one already bound to the
        // card.
        val initEmployee = selectedEmployee ?: cardEmployee
        if (initEmployee != null) {
            var needScrollTo = 0
            // If matching ids appear more than once, each is marked and the last index is kept.
            // For example, a match only at index 3 selects that row and scrolls to 3, and no match
            // leaves the scroll target at 0.
            itemAdapter.adapterItems.forEachIndexed { index, employeeItem ->
                if (employeeItem.viewData.id == initEmployee.id) {
                    employeeItem.isSelected = true
                    needScrollTo = index
                }
            }
            binding.employeesRecyclerView.scrollToPosition(needScrollTo)
        }
        // Runs after marking so that items selected here enable Save.
        checkSaveButtonAvailability()
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun initEmployeeRecyclerView(boundCardDepartment: DepartmentDto?) {
        fastAdapter.getSelectExtension().apply {
            // Selection is limited to a single employee and may be cleared by tapping again;
            // selectWithItemUpdate makes the row redraw when its selection changes.
            isSelectable = true
            multiSelect = false
            allowDeselection = true
            selectWithItemUpdate = true
        }
        fastAdapter.getSelectExtension().selectionListener = object : ISelectionListener<EmployeeItem> {
            override fun onSelectionChanged(item: EmployeeItem, selected: Boolean) {
                // The selected item is ignored; Save is enabled or disabled from the full
                // selection set.
                checkSaveButtonAvailability()
            }
        }
        // An item passes when its lowercased name or phone contains the lowercased query (query
        // "ann" matches "Anna") and, if the switch is on, its department id equals the card
        // department's id.
        itemAdapter.itemFilter.filterPredicate = { item: EmployeeItem, query: CharSequence? ->
            val queryValue = if (query == SEARCH_FAKE_TEXT) "" else query.toString().lowercase()
            val itemDepartmentId = item.viewData.departmentViewData?.departmentId
            val needCheckDepartment = binding.filterByDepartmentSwitch.isChecked
            val isDepartmentFilterSuccess = if (needCheckDepartment) {
                // boundCardDepartment is the one captured by the render that installed this
                // predicate.
                itemDepartmentId == boundCardDepartment?.id
            } else {
                true
            }
            val filterResult = item.viewData.name.lowercase().contains(queryValue) ||
                item.viewData.phone.lowercase().contains(queryValue)
            filterResult && isDepartmentFilterSuccess
        }
        binding.employeesRecyclerView.adapter = fastAdapter
    }

    private fun checkSaveButtonAvailability() {
        // Save is enabled exactly when some employee is selected.
        binding.saveButton.isEnabled = fastAdapter.getSelectExtension().selections.isNotEmpty()
    }
}
