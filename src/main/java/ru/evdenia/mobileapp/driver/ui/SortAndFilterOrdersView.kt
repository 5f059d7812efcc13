/*
 * A bar with a sort toggle and a filter button, both of which read and write the shared
 * OrderFilters object rather than state held by the view. Tapping sort flips sortOrder between
 * DESC and ASC and updates the arrow icon. Tapping filters opens a dialog whose checkboxes start
 * from OrderFilters and are written back as comma-joined strings only when OK is pressed. Both
 * paths reset OrderFilters.offset to 0 and then invoke the one registered callback. If no callback
 * has been set, the changes are stored but nothing else is told.
 */
package ru.evdenia.mobileapp.driver.ui

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.DialogFilterOrderBinding
import ru.evdenia.mobileapp.databinding.ViewSortAndFilterOrdersBinding
import ru.evdenia.mobileapp.driver.main.petrolpay.model.OrderFilters
import ru.evdenia.mobileapp.utils.show

class SortAndFilterOrdersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until setSortAndFilterOrdersCallback is called. Only one callback is kept, so a
     * later call replaces the earlier one.
     */
    private var sortAndFilterOrdersCallback: (() -> Unit)? = null

    private val binding = ViewSortAndFilterOrdersBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Because OrderFilters is shared, a new instance shows the arrow for whatever order is
        // already stored, not a default.
        setDirectionByFilterOrder()

        binding.filtersLayout.setOnClickListener {
            createFilterDialog()
        }

        binding.sortByLayout.setOnClickListener {
            // Only DESC and ASC are flipped. Any other value stays as it is, and the icon stays as
            // it is too.
            when (OrderFilters.sortOrder) {
                "DESC" -> OrderFilters.sortOrder = "ASC"
                "ASC" -> OrderFilters.sortOrder = "DESC"
            }

            setDirectionByFilterOrder()

            // Offset is set back to 0 before the callback runs, each time the sort order changes.
            OrderFilters.offset = 0

            sortAndFilterOrdersCallback?.invoke()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setSortAndFilterOrdersCallback(callback: () -> Unit) {
        this.sortAndFilterOrdersCallback = callback
    }

    /**
     * Nothing in this class calls this, so the caller must call it after a filter change for the
     * badge count to update.
     */
    fun setFilterButtonCount() {
        binding.filterButton.setCount(OrderFilters.countSelectedFilters())
    }

    /**
     * DESC shows the up arrow and ASC shows the down arrow. Any other value leaves the current
     * image in place.
     */
    private fun setDirectionByFilterOrder() {
        when (OrderFilters.sortOrder) {
            "DESC" -> binding.sortDirectionImage.setImageResource(R.drawable.ic_section_sortby_up)
            "ASC" -> binding.sortDirectionImage.setImageResource(R.drawable.ic_section_sortby_down)
        }
    }

    private fun createFilterDialog() {
        context ?: return

        val dialog = Dialog(context, R.style.DialogStyle)

        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.dialog_filter_order, null) as ConstraintLayout
        val binding = DialogFilterOrderBinding.bind(dialogView)
        dialog.setContentView(dialogView)

        // stateIds is checked with contains, so each box is ticked if its status text appears in
        // the stored comma-joined string, for example "COMPLETED,REFUSED" ticks completed and
        // rejected.
        binding.checkboxCompletedOrder.isChecked = OrderFilters.stateIds.contains("COMPLETED")
        binding.checkboxCanceledOrder.isChecked = OrderFilters.stateIds.contains("CANCELED")
        binding.checkboxRejectedOrder.isChecked = OrderFilters.stateIds.contains("REFUSED")

        binding.checkboxCommonOrder.isChecked = OrderFilters.orderTypes.contains("COMMON")
        binding.checkboxTrkOrder.isChecked = OrderFilters.orderTypes.contains("TRK")

        binding.trkFilters.show()

        // This only unticks the boxes. OrderFilters keeps its values unless OK is pressed
        // afterwards.
        binding.clearFilterButton.setOnClickListener {
            binding.checkboxCompletedOrder.isChecked = false
            binding.checkboxCanceledOrder.isChecked = false
            binding.checkboxRejectedOrder.isChecked = false

            binding.checkboxCommonOrder.isChecked = false
            binding.checkboxTrkOrder.isChecked = false
        }

        // Cancelling drops every checkbox change, because nothing is written until OK.
        binding.buttonCancel.setOnClickListener {
            dialog.dismiss()
        }

        binding.buttonOk.setOnClickListener {
            val statuses = mutableListOf<String>()
            if (binding.checkboxCompletedOrder.isChecked) statuses.add("COMPLETED")
            if (binding.checkboxCanceledOrder.isChecked) statuses.add("CANCELED")
            if (binding.checkboxRejectedOrder.isChecked) statuses.add("REFUSED")

            // Ticking completed and rejected gives "COMPLETED,REFUSED". Ticking nothing gives an
            // empty string.
            OrderFilters.stateIds = statuses.joinToString(",")

            val orderTypes = mutableListOf<String>()
            if (binding.checkboxCommonOrder.isChecked) orderTypes.add("COMMON")
            if (binding.checkboxTrkOrder.isChecked) orderTypes.add("TRK")

            OrderFilters.orderTypes = orderTypes.joinToString(",")

            OrderFilters.offset = 0

            dialog.dismiss()

            OrderFilters.countSelectedFilters()

            sortAndFilterOrdersCallback?.invoke()
        }

        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        // The dialog is 97% of the screen width, so a 1080 px wide display gives 1047 px.
        val width = (metrics.widthPixels * 0.97).toInt()
        val height = metrics.heightPixels

        val layoutParams = dialog.window!!.attributes
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = width
        // Only the width is changed. The window keeps the height it already had.
        dialog.window!!.attributes = layoutParams

        dialog.show()
    }
}
