/*
 * Shows a bottom sheet that sums up a ManagerTransactionsAnalytics value passed in as a
 * Serializable argument. newInstance puts the value in the arguments, and analytics reads it back
 * lazily the first time initAnalyticsView uses it. The view binding is created in onCreateView,
 * filled in onViewCreated and cleared in onDestroy. Money amounts go through
 * formatNumberTailIfNecessary and then into the manager_transactions_price string.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.BottomSheetManagerTransactionsAnalyticsBinding
import ru.evdenia.mobileapp.features.transactions_ui.ManagerTransactionsAnalytics
import ru.evdenia.mobileapp.utils.formatNumberTailIfNecessary

class ManagerTransactionAnalyticsBottomSheet : BottomSheetDialogFragment() {

  private var _binding: BottomSheetManagerTransactionsAnalyticsBinding? = null
  /**
   * Non-null accessor over _binding; it throws if used before onCreateView or after onDestroy
   * clears it.
   */
  private val binding get() = _binding!!

  /**
   * The cast is to a non-null type, so missing arguments or a missing key make the first read
   * throw.
   */
  private val analytics: ManagerTransactionsAnalytics by lazy {
    arguments?.getSerializable(EXT_TRANSACTION_ANALYTICS) as ManagerTransactionsAnalytics
  }

  companion object {
    fun newInstance(analytics: ManagerTransactionsAnalytics): ManagerTransactionAnalyticsBottomSheet {
      return ManagerTransactionAnalyticsBottomSheet().apply {
        arguments = Bundle().apply {
          putSerializable(EXT_TRANSACTION_ANALYTICS, analytics)
        }
      }
    }

    private const val EXT_TRANSACTION_ANALYTICS = "EXT_TRANSACTION_ANALYTICS"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Applying the style in onCreate comes before the dialog is built, so the themed look takes
    // effect.
    setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = BottomSheetManagerTransactionsAnalyticsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initAnalyticsView()
  }

  private fun initAnalyticsView() {
    with(binding) {
      allTransactionsSumTextView.text = root.context.getString(
        R.string.manager_transactions_price,
        formatNumberTailIfNecessary(analytics.allFunds)
      )
      // dates holds the start in first and the end in second; both are formatted as day.month.year
      // and joined with a dash.
      val startDate = DateFormat.format("dd.MM.yyyy", analytics.dates.first).toString()
      val endDate = DateFormat.format("dd.MM.yyyy", analytics.dates.second).toString()
      transactionDateTextView.text = "$startDate - $endDate"
      // Both counts are shown as raw integers, with no formatting.
      transactionsCountTextView.text = analytics.count.toString()
      suspiciousTransactionsCountTextView.text = analytics.suspiciousCount.toString()
      // For fuelFunds, second holds the money sum and first holds the volume shown on the next
      // line.
      fuelSpendsTextView.text = root.context.getString(
        R.string.manager_transactions_price,
        formatNumberTailIfNecessary(analytics.fuelFunds.second)
      )
      // The volume is formatted the same way as the amounts, but it carries the л unit suffix
      // instead of the price template.
      fuelLitersTextView.text = "${formatNumberTailIfNecessary(analytics.fuelFunds.first)} л"
      // For servicesFunds, fines, visaFunds and writeOff only the second value of each pair is
      // shown.
      goodsAndServicesSpendsTextView.text = root.context.getString(
        R.string.manager_transactions_price,
        formatNumberTailIfNecessary(analytics.servicesFunds.second)
      )
      finesTextView.text = root.context.getString(
        R.string.manager_transactions_price,
        formatNumberTailIfNecessary(analytics.fines.second)
      )
      visaTransactionsTextView.text = root.context.getString(
        R.string.manager_transactions_price,
        formatNumberTailIfNecessary(analytics.visaFunds.second)
      )
      evdeNiaSpendsTextView.text = root.context.getString(
        R.string.manager_transactions_price,
        formatNumberTailIfNecessary(analytics.writeOff.second)
      )
    }
  }

  override fun onDestroy() {
    super.onDestroy()

    _binding = null
  }
}
