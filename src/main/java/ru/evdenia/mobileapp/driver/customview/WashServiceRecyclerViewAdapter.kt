/*
 * Handles priced services with checkboxes from the shared fuel_item layout, mirroring ticked items
 * into selectedWashService and invoking countFiltersCallback after each toggle. The listener is
 * attached once, when a holder is created, and resolves its item by adapter position at event
 * time. Binding only sets the text and checked state, and updateData swaps the list and redraws
 * every row.
 */
package ru.evdenia.mobileapp.driver.customview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FuelItemBinding
import ru.evdenia.mobileapp.driver.data.entity.ServiceWithPrice

class WashServiceRecyclerViewAdapter(
    var data: List<ServiceWithPrice>,
    val selectedWashService: MutableList<ServiceWithPrice>,
    var countFiltersCallback: (() -> Unit)? = null
) :
    RecyclerView.Adapter<WashServiceRecyclerViewAdapter.WashServiceViewHolder>() {

    fun updateData(data: List<ServiceWithPrice>){
        this.data = data
        notifyDataSetChanged()
    }

    class WashServiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = FuelItemBinding.bind(view)
        val washName = binding.NameFuel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WashServiceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fuel_item, parent, false)
        val holder = WashServiceViewHolder(view)

        with(holder) {
            binding.NameFuel.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Adding only when absent keeps selectedWashService free of duplicates, so a
                    // single remove on uncheck clears the item fully.
                    if (!selectedWashService.contains(data[holder.adapterPosition])) {
                        selectedWashService.add(data[holder.adapterPosition])
                    }
                } else {
                    selectedWashService.remove(data[holder.adapterPosition])
                }
                countFiltersCallback?.invoke()
            }
        }
        return holder
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: WashServiceViewHolder, position: Int) {
        holder.washName.text = data[position]?.name
        // Because the listener stays attached, this assignment triggers it whenever the checked
        // state changes, running countFiltersCallback during binding.
        holder.washName.isChecked = (selectedWashService.contains(data[position]))
    }

}
