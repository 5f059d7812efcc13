/*
 * Shows the payment help screen: a pager of onboarding slides above a list of collapsible question
 * sections. newInstance puts a gas-scroll flag into the arguments. onViewCreated reads that flag
 * first, and when it is true it opens the gas rules section and scrolls to it. It then builds the
 * pager and wires every header to toggle its own body. All steps reach the views through the
 * binding, which onCreateView must have set.
 */
package ru.evdenia.mobileapp.driver.main.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ru.evdenia.mobileapp.databinding.FragmentHelpPpayNewBinding
import ru.evdenia.mobileapp.driver.main.petrolpay.PaymentsScreenViewPagerAdapter
import ru.evdenia.mobileapp.manager.presentation.main.view.pagination_common.CustomFragment
import ru.evdenia.mobileapp.utils.DialerHelper
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class HelpPPayFragment : CustomFragment() {

    /**
     * Set in onCreateView and never cleared, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentHelpPpayNewBinding
    private val binding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHelpPpayNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing arguments bundle or a false flag skips the expand-and-scroll step entirely.
        arguments?.let {
            if (it.getBoolean(NEED_SCROLL_TO_GAS)) {
                binding.gasRulesHeader.onClick()
                // The body is shown only if it was GONE, since the toggle flips whatever
                // visibility the layout gave it.
                binding.gasRulesBody.changeVisibilityAndDrawable()
                // The scroll is posted so that it runs on a later pass of the main thread, after
                // the newly shown body has been laid out and its bottom value is known; called
                // directly, it could read a stale position.
                binding.mainScroll.post {
                    binding.mainScroll.scrollTo(0, binding.gasRulesBody.bottom)
                }
            }
        }

        // Runs after the gas section is opened; click listeners are attached only after the
        // programmatic toggle above.
        initViewPager()
        setOnClickListeners()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initViewPager() {
        // The index follows list position, so each slide fragment gets the position of its item.
        // For the three items this gives indices 0, 1 and 2.
        var fragmentIndex = 0
        var fragments = emptyArray<Fragment>()

        for (slide in PpayOnboardItems.ppayOnboardList) {
            fragments = fragments.plus(PPaySlideFragment.newInstance(fragmentIndex))
            fragmentIndex++
        }

        // The isUserInputEnabled line lets the user swipe between slides.
        binding.slidesViewPager.adapter =
            PaymentsScreenViewPagerAdapter(requireActivity(), fragments)
        binding.slidesViewPager.isUserInputEnabled = true
        // The configure lambda sets nothing, so attach creates one plain tab per page, with no
        // text or icon, tracking the pager position.
        TabLayoutMediator(
            binding.slidesTabLayout,
            binding.slidesViewPager
        ) { _: TabLayout.Tab, _: Int ->
        }.attach()
    }

    private fun setOnClickListeners() {
        binding.howActivatePpayHeader.initializedClick {
            binding.howActivatePpayBody.changeVisibilityAndDrawable()
        }
        // Passes the number exactly as the view displays it, so the visible text must be a
        // dialable number.
        binding.howActivatePpayPhone.setOnClickListener {
            DialerHelper().openDialer(
                context,
                binding.howActivatePpayPhone.text.toString()
            )
        }
        binding.howCreateOrderHeader.initializedClick {
            binding.howCreateOrderBody.changeVisibilityAndDrawable()
        }
        binding.gasRulesHeader.initializedClick {
            binding.gasRulesBody.changeVisibilityAndDrawable()
        }
        binding.barcodeRulesHeader.initializedClick {
            binding.barcodeRulesBody.changeVisibilityAndDrawable()
        }
        binding.payFromCarRulesHeader.initializedClick {
            binding.payFromCarRulesBody.changeVisibilityAndDrawable()
        }
        binding.orderRestrictionsHeader.initializedClick {
            binding.orderRestrictionsBody.changeVisibilityAndDrawable()
        }
        binding.orderExpiredHeader.initializedClick {
            binding.orderExpiredBody.changeVisibilityAndDrawable()
        }
        binding.howCancelOrderHeader.initializedClick {
            binding.howCancelOrderBody.changeVisibilityAndDrawable()
        }
        binding.orderProtectionHeader.initializedClick {
            binding.orderProtectionBody.changeVisibilityAndDrawable()
        }
    }

    /**
     * Toggles on visibility alone: GONE becomes shown, and any other state (VISIBLE or INVISIBLE)
     * becomes hidden.
     */
    private fun View.changeVisibilityAndDrawable() {
        if (this.visibility == View.GONE) {
            this.show()
        } else {
            this.hide()
        }
    }

    companion object {
        private const val NEED_SCROLL_TO_GAS = "NEED_SCROLL_TO_GAS"

        /**
         * The flag travels in the arguments bundle, which the framework restores when it recreates
         * the fragment.
         */
        fun newInstance(needScrollToGas: Boolean) =
            HelpPPayFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean(NEED_SCROLL_TO_GAS, needScrollToGas)
                arguments = bundle
            }
    }
}
