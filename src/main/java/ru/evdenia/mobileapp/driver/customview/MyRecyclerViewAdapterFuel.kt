/*
 * Shows a list of services as checkboxes and keeps selectFuel, a list shared with the caller, in
 * step with what the user ticks. Each holder gets its checked listener once, at creation. That
 * listener looks up the row's service by its current adapter position, adds or removes it, then
 * reports the service id and the new state to the optional callback. Binding sets each checkbox
 * from selectFuel, and setData swaps the whole list and redraws every row.
 */
package ru.evdenia.mobileapp.driver.customview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FuelItemBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service

class MyRecyclerViewAdapterFuel(
    private var mData: List<Service>,
    var selectFuel: MutableList<Service>
) :
    RecyclerView.Adapter<MyRecyclerViewAdapterFuel.ViewHolder>() {
    private var mClickListener: ItemClickListener? = null
    /**
     * Stays null when the two-argument primary constructor is used; only the secondary constructor
     * fills it.
     */
    private var callback: ServiceSelectedCallback? = null

    constructor(
        mData: List<Service>,
        selectFuel: MutableList<Service>,
        callback: ServiceSelectedCallback? = null
    ) : this(mData, selectFuel) {
        this.callback = callback
    }

    fun setData(data: List<Service>) {
        this.mData = data
        notifyDataSetChanged()
    }

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fuel_item, parent, false)
        val holder = ViewHolder(view)

        with(holder.binding) {
            // Set once here rather than in onBindViewHolder; because it stays attached, setting
            // isChecked during binding also runs it whenever the state changes.
            NameFuel.setOnCheckedChangeListener { _, isChecked ->
                val service: Service = mData[holder.adapterPosition]
                if (isChecked) {
                    // Guards against duplicates, so ticking the same service twice still leaves a
                    // single entry.
                    if (!selectFuel.contains(service))
                        selectFuel.add(service)
                } else {
                    selectFuel.remove(service)
                }
                callback?.onServiceSelected(mData[holder.adapterPosition].serviceId.toInt(), isChecked)
            }
        }

        return holder
    }

    // binds the data to the textView in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {

            nameFuel.text = mData[position].itemName
            // Both branches give the same result, since an empty selection contains nothing and
            // every row ends up unchecked.
            if (selectFuel.isNotEmpty()) {
                nameFuel.isChecked = selectFuel.contains(mData[position])

            } else {
                nameFuel.isChecked = false
            }
        }
    }


    // total number of rows
    override fun getItemCount(): Int {
        return mData.size
    }

    internal fun setClickListener(itemClickListener: ItemClickListener) {
        mClickListener = itemClickListener
    }


    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val binding = FuelItemBinding.bind(itemView)
        internal var fullView: Boolean = false
        internal var nameFuel: CheckBox = binding.NameFuel

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            mClickListener?.onItemClick(view, adapterPosition)
        }
    }


    // receives clicks on rows
    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
