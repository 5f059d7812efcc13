/*
 * Shows the department list supplied by DepartmentListViewModel, lets the user filter it by name
 * and pick one department, then opens CreateEmployeeFragment with that choice. onCreate builds the
 * view model from the injected factory, and onViewCreated subscribes to its view state and wires
 * the toolbar, list, search field and buttons. Each state renders the progress bar, the department
 * list, errors and screen closing. New lists go into itemAdapter through a diff, and the
 * department passed in the arguments is then marked selected and scrolled to. Search text filters
 * the adapter, and the save button reads the single selected item.
 */
package ru.evdenia.mobileapp.features.employees_ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.select.getSelectExtension
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentDepartmentListBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.employees.model.DepartmentDto
import ru.evdenia.mobileapp.features.employees_ui.di.EmployeesUiComponentApi
import ru.evdenia.mobileapp.features.employees_ui.item.DepartmentItem
import ru.evdenia.mobileapp.features.employees_ui.view_model.DepartmentListViewModel
import ru.evdenia.mobileapp.features.employees_ui.view_model.factory.EmployeesViewModelFactory
import ru.evdenia.mobileapp.features.utils.debug

/**
 * Экран списка подразделений
 */
class DepartmentListFragment : BaseFragment(R.layout.fragment_department_list) {

    companion object {
        private const val EXT_SELECTED_DEPARTMENT = "EXT_SELECTED_DEPARTMENT"

        /**
         * The department may be null; it is stored as a serializable argument and read back lazily
         * by selectedDepartment.
         */
        fun createInstance(selectedDepartment: DepartmentDto?): DepartmentListFragment {
            return DepartmentListFragment().apply {
                setBundleExtras {
                    putSerializable(EXT_SELECTED_DEPARTMENT, selectedDepartment)
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: EmployeesViewModelFactory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private lateinit var viewModel: DepartmentListViewModel

    private val binding: FragmentDepartmentListBinding by viewBinding(FragmentDepartmentListBinding::bind)

    private val itemAdapter: ItemAdapter<DepartmentItem> = ItemAdapter()
    private val fastAdapter: FastAdapter<DepartmentItem> = FastAdapter.with(itemAdapter)

    /**
     * The as? cast gives null when the argument is missing or of another type, and then
     * renderDepartments skips preselection.
     */
    private val selectedDepartment by lazy { arguments?.getSerializable(EXT_SELECTED_DEPARTMENT) as? DepartmentDto }

    /* -------------------
        OVERRIDE METHODS
    -------------------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewModelFactory before injection has set it throws, because it is a lateinit
        // property.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(DepartmentListViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so
        // renderViewState only touches binding while the view exists.
        viewModel.observeViewState(this.viewLifecycleOwner) { viewState ->
                renderViewState(viewState)
            }

        initToolbar()
        initDepartmentsRecyclerView()
        initSearchInput()
        initSaveButton()
        initCreateDepartmentButton()
    }

    /* -------------------------------
        INITIALIZE COMPONENT METHODS
    -------------------------------- */

    override fun initComponent() {
        componentStorage.getOrCreateComponent(EmployeesUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(EmployeesUiComponentApi::class)
    }

    /* --------------------------
        INITIALIZE VIEW METHODS
    --------------------------- */

    private fun initCreateDepartmentButton() {
        binding.createDepartmentButton.setOnClickListener {
            hideKeyboard()
            // Нажатие на "+"
            getFlowNavigator()?.openFragment(CreateDepartmentFragment.createInstance())
        }
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // Нажатие стрелки "Назад"
            requireActivity().onBackPressed()
        }
    }

    private fun initSearchInput() {
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Deselecting after the filter means the save button cannot pass on an item that the
            // new filter hides.
            override fun afterTextChanged(s: Editable?) {
                // Фильтруем список
                itemAdapter.filter(s)
                // Убираем выделение с элемента
                fastAdapter.getSelectExtension().deselect()
            }
        })
    }

    private fun initSaveButton() {
        binding.saveButton.setOnClickListener {
            //Нажатие кнопки "Выбрать"
            val selectedDepartmentItem =
                fastAdapter.getSelectExtension().selectedItems.firstOrNull()

            // With nothing selected this is null, and CreateEmployeeFragment still opens with a
            // null department. Child departments are always dropped from the built DTO.
            val selectedDepartment = selectedDepartmentItem
                ?.viewData?.run {
                    DepartmentDto(
                        id = id,
                        name = name,
                        parentId = parentId,
                        parentName = parentName,
                        childDepartments = emptyList(),
                    )
                }

            getFlowNavigator()?.openFragment(
                CreateEmployeeFragment.createInstance(selectedDepartment)
            )
        }
    }

    private fun initDepartmentsRecyclerView() {
        // This allows at most one selected item, and tapping the selected item again clears it.
        // The item is redrawn so the selection shows.
        fastAdapter.getSelectExtension().apply {
            multiSelect = false
            allowDeselection = true
            isSelectable = true
            selectWithItemUpdate = true
        }
        // This is a case-insensitive substring match: the constraint "fin" keeps "Finance". An
        // empty constraint matches every name.
        itemAdapter.itemFilter.filterPredicate = { item, constraint ->
            item.viewData.name.lowercase().contains(constraint.toString().lowercase())
        }
        binding.departmentsRecyclerView.adapter = fastAdapter
    }

    /* --------------
        BIND METHODS
    --------------- */

    private fun renderViewState(viewState: DepartmentListViewModel.ViewState) {
        binding.progressBar.resolveVisibility(viewState.showProgress)

        // A null list leaves the items already shown unchanged.
        viewState.departmentList?.run { renderDepartments(this) }

        viewState.throwable?.let { errorUiResolver.resolveError(this, it) }

        // closeScreen leads to the same back navigation as the toolbar arrow.
        if (viewState.closeScreen) {
            requireActivity().onBackPressed()
        }

        debug(viewState)
    }

    private fun renderDepartments(departmentList: List<DepartmentDto>) {
        val newItems: List<DepartmentItem> = departmentList.map {
            DepartmentItem(DepartmentItem.ViewData.mapFrom(it))
        }

        // The diff updates only the rows that changed instead of replacing the whole list.
        FastAdapterDiffUtil.set(itemAdapter, newItems)

        selectedDepartment?.apply {
            // Position starts at 0, so with no matching id the list scrolls to the top and nothing
            // is marked. If several items share the id, all are marked and the last one's index is
            // used. For example, matches at 2 and 5 scroll to 5.
            var position = 0
            itemAdapter.adapterItems.forEachIndexed { index, item ->
                if (item.viewData.id == id) {
                    item.isSelected = true
                    position = index
                }
            }
            binding.departmentsRecyclerView.scrollToPosition(position)
        }
    }

}
