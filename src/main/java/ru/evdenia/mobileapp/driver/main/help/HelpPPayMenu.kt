/*
 * Hosts the payment help content under a toolbar. It places a HelpPPayFragment with no gas scroll
 * into content_layout through the child fragment manager, and routes the toolbar's navigation
 * click to the activity's back handling.
 */
package ru.evdenia.mobileapp.driver.main.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentHelpDriverBinding
import ru.evdenia.mobileapp.manager.presentation.main.view.pagination_common.CustomFragment

class HelpPPayMenu : CustomFragment() {

  private lateinit var _binding: FragmentHelpDriverBinding
  private val binding get() = _binding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    _binding = FragmentHelpDriverBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Uses replace rather than add, so each time the view is created a fresh child takes the slot
    // instead of stacking on the old one.
    childFragmentManager.beginTransaction().replace(
      R.id.content_layout,
      HelpPPayFragment.newInstance(false)
    ).commit()
    binding.toolbar.setNavigationOnClickListener {
      requireActivity().onBackPressed()
    }
  }
}
