package ru.evdenia.mobileapp.features.home_ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import ru.evdenia.mobileapp.databinding.ViewServiceFilterChooserBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.features.home_ui.common.item.SelectedServiceFilterItem

/**
 * Кастомная вью, нужная для отображения списка сервисов.
 */
class ServiceFilterChooserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Passing this as the parent attaches the inflated children to this view.
     */
    private val binding = ViewServiceFilterChooserBinding.inflate(layoutInflater, this)

    private val itemAdapter = ItemAdapter<SelectedServiceFilterItem>()
    private val fastAdapter = FastAdapter.with(itemAdapter)

    /**
     * Слушатель изменений фильтра в заказах по сервисам.
     */
    var filterChangeListener: ((List<Service>) -> Unit)? = null

    init {
        binding.serviceRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // With nested scrolling off, the list does not take scroll gestures for itself, so an
        // enclosing scrolling parent scrolls it as one piece.
        binding.serviceRecyclerView.isNestedScrollingEnabled = false
        binding.serviceRecyclerView.adapter = fastAdapter

        // A tap flips the item, then the listener receives the whole current selection, not just
        // the changed item. Returning true marks the click as handled.
        fastAdapter.onClickListener = { _, _, item, position ->
            item.isSelected = !item.isSelected
            filterChangeListener?.invoke(getSelectedServices())
            fastAdapter.notifyItemChanged(position)
            true
        }
    }

    /**
     * Выставляет в фильтр новые данные и проставляет выбранные в фильтр сервисы.
     *
     * @param availableServices список всех возможных актуальных сервисов
     * @param selectedServices выбранные сервисы
     */
    fun setServices(
        availableServices: List<Service>,
        selectedServices: List<Service>
    ) {
        // Clearing drops the old items along with their selection state, so after this call the
        // selection comes only from selectedServices.
        itemAdapter.clear()

        // Идентификаторы выбранных сервисов
        val selectedServicesIdentifiers = selectedServices.map { it.serviceId }

        val services = availableServices.map { service ->
            SelectedServiceFilterItem(service).apply {
                val isSelected = isSelected
                // отмечаем сервис, если он есть в списке выбранных
                if (selectedServicesIdentifiers.contains(service.serviceId)) {
                    this.isSelected = true
                }
            }
        }

        itemAdapter.add(services)
    }

    /**
     * Получение списка сервисов, выбранных (включенных) в фильтре.
     *
     * @return список выбранных сервисов
     */
    fun getSelectedServices(): List<Service> {
        // The result keeps the order of availableServices, not the order in which items were
        // tapped. It is empty when nothing is selected.
        return itemAdapter.adapterItems.filter { it.isSelected }.map { it.service }
    }
}
