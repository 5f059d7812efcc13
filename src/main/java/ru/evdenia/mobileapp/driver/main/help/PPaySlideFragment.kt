/*
 * Renders one onboarding slide. newInstance stores the slide index in the arguments. onViewCreated
 * reads it back and fills the header, body and image from the PpayOnboardItems entry at that
 * index, skipping any part that is null.
 */
package ru.evdenia.mobileapp.driver.main.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.evdenia.mobileapp.databinding.PpaySlideFragmentBinding
import ru.evdenia.mobileapp.manager.presentation.main.view.pagination_common.CustomFragment

class PPaySlideFragment : CustomFragment() {

  private var _binding: PpaySlideFragmentBinding? = null
  /**
   * Non-null access is valid only between onCreateView and onDestroyView; outside that window the
   * !! throws.
   */
  private val binding get() = _binding!!

  private var slideNumber: Int = 0
  private val ppaySlides = PpayOnboardItems.ppayOnboardList

  companion object {
    private const val SLIDE_NUMBER = "SLIDE_NUMBER"

    fun newInstance(slideNumber: Int): PPaySlideFragment {
      val fragment = PPaySlideFragment()
      val args = Bundle()
      // Stored with putSerializable and read back with getInt under the same key.
      args.putSerializable(SLIDE_NUMBER, slideNumber)
      fragment.arguments = args
      return fragment
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = PpaySlideFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    arguments?.let {
      // Without arguments the index stays 0, so the first slide is shown.
      slideNumber = it.getInt(SLIDE_NUMBER)
    }
    // An index outside 0 to size-1 throws IndexOutOfBoundsException.
    ppaySlides[slideNumber].apply {
      title?.let {
        binding.slideHeaderText.text = getString(it)
      }
      description?.let {
        binding.slideBodyText.text = getString(it)
      }
      icon?.let {
        binding.slideImage.setImageResource(it)
      }
    }
    super.onViewCreated(view, savedInstanceState)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding here releases the view hierarchy while the fragment instance may still
    // live.
    _binding = null
  }
}
