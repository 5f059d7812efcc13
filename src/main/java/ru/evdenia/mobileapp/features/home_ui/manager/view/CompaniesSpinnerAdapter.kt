/*
 * Adapts a list of Company entries to spinner rows. Each row shows the company name and either its
 * contract number or a fixed text when the contract is blank. Rows are recycled: a new row is
 * inflated only when no convertView is given, and the ItemHolder stored in its tag saves repeated
 * findViewById lookups.
 */
package ru.evdenia.mobileapp.features.home_ui.manager.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.utils.isBlankOrNullText
import ru.evdenia.mobileapp.manager.data.entity.Company

class CompaniesSpinnerAdapter(context: Context, dataSource: List<Company>) : BaseAdapter() {

    val context: Context
    /**
     * Assigning a new list changes what getCount and getView return, and BaseAdapter's
     * notifyDataSetChanged is what makes the spinner redraw.
     */
    var dataSource: List<Company>
    private val inflater: LayoutInflater

    init {
        this.context = context
        this.dataSource = dataSource
        this.inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ItemHolder
        val row: View
        // A recycled convertView must come from this adapter, since its tag is cast straight to
        // ItemHolder.
        if (convertView == null) {
            row = inflater.inflate(R.layout.custom_spinner_company_item, parent, false)
            holder = ItemHolder(row)
            row.tag = holder
        } else {
            row = convertView
            holder = convertView.tag as ItemHolder
        }
        holder.companyName.text = dataSource[position].name
        holder.companyContractNumber.text =
            if (!dataSource[position].contract.isBlankOrNullText()) dataSource[position].contract else "нет данных о номере договора"
        return row
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getCount(): Int {
        return dataSource.size
    }

    /**
     * Ids are just positions, so an id points to a different company if dataSource is replaced
     * with a reordered list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private class ItemHolder(row: View?) {
        val companyName: TextView = row?.findViewById(R.id.companyNameTextView) as TextView
        val companyContractNumber: TextView =
            row?.findViewById(R.id.companyContractTextView) as TextView
    }
}
