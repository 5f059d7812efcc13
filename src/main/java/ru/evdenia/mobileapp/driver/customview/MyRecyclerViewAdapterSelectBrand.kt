/*
 * Lists the chosen brands as text rows, and tapping a brand's name removes it from mData, the list
 * passed in, then runs selectBrandCallback. The adapter issues no notify call of its own after a
 * removal, so any redrawing is left to whatever the callback does. Taps elsewhere on a row go to
 * the optional ItemClickListener with the row's adapter position.
 */
package ru.evdenia.mobileapp.driver.customview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand

class MyRecyclerViewAdapterSelectBrand(val mData: MutableList<Brand>, val selectBrandCallback: () -> Unit) :
    RecyclerView.Adapter<MyRecyclerViewAdapterSelectBrand.ViewHolder>() {

    private var mClickListener: ItemClickListener? = null

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.select_brands, parent, false)
        return ViewHolder(view)
    }

    // binds the data to the textView in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.nameBrand.text = mData[position].name
        // Replaced on every bind, so it uses the position from the latest bind; remove takes out
        // the first element equal to the brand at that position.
        holder.nameBrand.setOnClickListener {
            mData.remove(mData[position])
            selectBrandCallback.invoke()

        }
    }

    // total number of rows
    override fun getItemCount(): Int {
        return mData.size
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }


    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var nameBrand: TextView

        init {
            nameBrand = itemView.findViewById(R.id.selectBrandText)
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
