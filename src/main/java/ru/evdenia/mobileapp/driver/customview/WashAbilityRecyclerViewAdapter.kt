/*
 * Shows wash abilities as checkboxes and mirrors the ticked ones into selectedWash, a list owned
 * by the caller, invoking countFiltersCallback after every change. updateData replaces the list
 * and redraws all rows.
 */
package ru.evdenia.mobileapp.driver.customview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.driver.data.entity.AbilityWash

class WashAbilityRecyclerViewAdapter(
    var data: List<AbilityWash>,
    val selectedWash: MutableList<AbilityWash>,
    var countFiltersCallback: (() -> Unit)? = null
) :
    RecyclerView.Adapter<WashAbilityRecyclerViewAdapter.WashViewHolder>() {

    class WashViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val washName: CheckBox = itemView.findViewById(R.id.NameFuel)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WashViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fuel_item, parent, false)
        val holder = WashViewHolder(view)
        // Attached once per holder; it reads the row's item from the current adapter position, and
        // the contains check keeps one entry per ability.
        view.findViewById<CheckBox>(R.id.NameFuel).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (!selectedWash.contains(data[holder.adapterPosition])) selectedWash.add(data[holder.adapterPosition])
            } else {
                selectedWash.remove(data[holder.adapterPosition])
            }
            countFiltersCallback?.invoke()
        }
        return holder
    }

    fun updateData(data: List<AbilityWash>){
        this.data = data
        notifyDataSetChanged()
    }


    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: WashViewHolder, position: Int) {
        holder.washName.text = data[position]?.name
        // Setting isChecked here also fires the listener above when the state flips, which in turn
        // runs countFiltersCallback.
        holder.washName.isChecked = (selectedWash.contains(data[position]))
    }

}
