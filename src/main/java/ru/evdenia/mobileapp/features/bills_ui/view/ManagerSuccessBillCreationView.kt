/*
 * A vertical, full-width LinearLayout that inflates its own layout into itself. It shows a created
 * bill's number, date and sum. The sum is formatted into the ruble money string resource. Callers
 * fill it through initView after construction.
 */
package ru.evdenia.mobileapp.features.bills_ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import java.math.BigDecimal
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ViewManagerSuccessBillCreationBinding
import ru.evdenia.mobileapp.utils.formatNumberTailIfNecessary

class ManagerSuccessBillCreationView  @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : LinearLayout(
  context, attrs, defStyleAttr, defStyleRes
) {

  /**
   * Passing this as the parent attaches the inflated views as children of this layout.
   */
  val binding = ViewManagerSuccessBillCreationBinding.inflate( LayoutInflater.from( this.getContext() ), this )

  init {
    this.orientation = VERTICAL
    layoutParams = LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT )
  }

  fun initView(
    billNumber: String,
    billDate: String,
    billSum: Double
  ) {
    binding.billNumber.text = billNumber
    binding.billDate.text = billDate
    // Going through toString gives the Double's short decimal form, so 0.1 becomes exactly 0.1
    // rather than the long binary expansion that BigDecimal(Double) would produce.
    binding.billSum.text = getContext().getString( R.string.formatted_money_with_rub, BigDecimal( billSum.toString() ).formatNumberTailIfNecessary() )
  }
}
