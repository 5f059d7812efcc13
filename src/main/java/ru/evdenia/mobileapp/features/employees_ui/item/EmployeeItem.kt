/*
 * Shows an employee as a selectable FastAdapter row. mapFrom flattens an EmployeeDto into
 * ViewData, replacing null strings with empty ones and turning the optional department and car
 * into nested view data. bindView fills the name, phone, department and car views and sets the
 * radio button from the adapter's selection state. unbindView blanks the texts and unchecks the
 * radio before the view is reused. A missing department or car falls back to string resources read
 * through App.get().
 */
package ru.evdenia.mobileapp.features.employees_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemEmployeeBinding
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.employees.model.EmployeeDto
import ru.evdenia.mobileapp.features.utils.to64BitHash

class EmployeeItem(val viewData: ViewData) : AbstractBindingItem<ItemEmployeeBinding>() {

    override val type: Int
        get() = R.id.employeeItem

    override var identifier: Long = viewData.id.to64BitHash()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemEmployeeBinding {
        return ItemEmployeeBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemEmployeeBinding, payloads: List<Any>) {
        with(binding) {
            nameTextView.text = viewData.name
            phoneTextView.text = viewData.phone
            selectorRadioButton.isChecked = isSelected
            // A null departmentViewData means the employee has no department, so the row shows the
            // department_not_attached resource text.
            viewData.departmentViewData?.let {
                departmentNameTextView.text = it.departmentName
            } ?: run {
                departmentNameTextView.text = App.get().getString(R.string.department_not_attached)
            }
            // The registration number's visibility is set in both branches on every bind.
            // unbindView only clears its text, so a reused view may still be hidden from a
            // car-less employee.
            viewData.carViewData?.let {
                carRegistrationNumberTextView.visible()
                // Number and region are joined with a bar: number "A123BC" and region "77" show as
                // "A123BC|77", and if both are empty only "|" is shown.
                carRegistrationNumberTextView.text = "${it.number}|${it.region}"
                if (it.modelName.isNotEmpty()) {
                    carModelNameTextView.text = it.modelName
                } else {
                    carModelNameTextView.text = "Модель не задана"
                }
            } ?: run {
                carRegistrationNumberTextView.gone()
                carModelNameTextView.text = App.get().getString(R.string.car_not_attached)
            }
        }
    }

    override fun unbindView(binding: ItemEmployeeBinding) {
        with(binding) {
            nameTextView.text = ""
            phoneTextView.text = ""
            selectorRadioButton.isChecked = false
            departmentNameTextView.text = ""
            carModelNameTextView.text = ""
            carRegistrationNumberTextView.text = ""
        }
    }

    class ViewData(
        val id: String,
        val idCont: String,
        val name: String,
        val phone: String,
        val departmentViewData: DepartmentViewData?,
        val carViewData: CarViewData? = null,
    ) {

        data class DepartmentViewData(
            val departmentId: String,
            val departmentName: String,
        )

        data class CarViewData(
            val modelName: String = "",
            val number: String = "",
            val region: String = ""
        )

        companion object {
            /**
             * id is passed through as is. Other null employee strings become "", and a car's
             * missing model, number or region also become "", so bindView's isNotEmpty check
             * treats missing and blank the same.
             */
            fun mapFrom(employee: EmployeeDto): ViewData {
                return ViewData(
                    id = employee.id,
                    idCont = employee.idCont ?: "",
                    name = employee.name ?: "",
                    phone = employee.phone ?: "",
                    departmentViewData = employee.department?.let {
                        DepartmentViewData(
                            it.id,
                            it.getFullDepartmentName()
                        )
                    },
                    carViewData = employee.car?.let {
                        CarViewData(
                            modelName = it.modelName ?: "",
                            number = it.carNumber ?: "",
                            region = it.carRegion ?: "",
                        )
                    }
                )
            }
        }
    }
}
