/*
 * Shows the details of one card, identified by a number passed in the fragment arguments.
 * createInstance stores that number in a Bundle, and onCreate builds the view model from the
 * injected factory and hands it the number. onViewCreated subscribes to the view model's card data
 * for the lifetime of the view, and each emission updates labels, colours and visibility in the
 * layout. viewModelFactory is lateinit, so initComponent must inject it before onCreate reads it,
 * or the read throws.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.driver.data.entity.state.CardInfo
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.home_ui.employee.di.EmployeeUiComponentApi
import ru.evdenia.mobileapp.features.home_ui.employee.view_model.AboutCardInfoViewModel
import ru.evdenia.mobileapp.features.home_ui.employee.view_model.factory.EmployeeViewModelFactory
import ru.evdenia.mobileapp.databinding.FragmentAboutCardInfoBinding
import ru.evdenia.mobileapp.legacy_port.ILegacyFragmentPort
import ru.evdenia.mobileapp.utils.ViewUtils

class AboutCardInfoFragment : BaseFragment(R.layout.fragment_about_card_info), ILegacyFragmentPort {

    @Inject
    lateinit var viewModelFactory: EmployeeViewModelFactory

    private lateinit var component: EmployeeUiComponentApi
    /**
     * The value falls back to an empty string when the arguments or the key are missing. It is
     * lazy, so the Bundle is first read in onCreate.
     */
    private val cardNumber by lazy { arguments?.getString(EXT_CARD_NUMBER, "") ?: "" }
    /**
     * The binding wraps the fragment's view, so it is only used inside the observer, which is tied
     * to the view lifecycle.
     */
    private val binding: FragmentAboutCardInfoBinding by viewBinding(FragmentAboutCardInfoBinding::bind)
    private lateinit var viewModel: AboutCardInfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so it returns the same view model while that
        // scope lives. initialize still runs on every onCreate.
        viewModel = ViewModelProvider(this, viewModelFactory)[AboutCardInfoViewModel::class.java]
        viewModel.initialize(cardNumber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeCardData()
    }

    private fun observeCardData() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // binding is never touched without a view.
        viewModel.cardInfoLiveData.observe(viewLifecycleOwner) { cardInfo: CardInfo ->
            binding.cardOptions.init(
                cardInfo.isPetrolPay,
                cardInfo.isVirtual,
                R.color.driver_black_15
            )
            // isVisible only sets the starting visibility. A null phone below hides the view
            // again, and the text is finally set to cardInfo.number at the end of this block.
            if (cardInfo.isVisible) ViewUtils.showViews(binding.cardNumberInfo) else ViewUtils.hideViews(
                binding.cardNumberInfo
            )

            if (cardInfo.onlineParams != null) {
                binding.timeJob.text = cardInfo.onlineParams
                ViewUtils.showViews(binding.timeJob)
            } else {
                binding.timeJob.text = cardInfo.onlineParams
                ViewUtils.hideViews(binding.timeJob)
            }


            if (cardInfo.businessCardNumber != null) {
                binding.cardNumber.text = cardInfo.businessCardNumber
            } else {
                ViewUtils.hideViews(binding.cardNumber)
            }

            if (cardInfo.phone != null) {
                binding.cardNumberInfo.text = cardInfo.phone
            } else {
                ViewUtils.hideViews(binding.cardNumberInfo)
            }

            // Only universal cards show the visa section. visaAccepted picks the active label and
            // colour and shows the expiry date. Otherwise the date is hidden, though its text is
            // still set.
            if (cardInfo.universal) {
                ViewUtils.showViews(binding.visaInfo)
                if (cardInfo.visaAccepted) {
                    binding.visaValidUntilDate.text = cardInfo.durationVisa
                    binding.visaIsActivated.text =
                        resources.getString(R.string.Visa_active)
                    binding.visaIsActivated.setTextColor(resources.getColor(R.color.colorBlackWhite))
                    ViewUtils.showViews(binding.visaValidUntilDate)
                } else {
                    ViewUtils.hideViews(binding.visaValidUntilDate)
                    binding.visaValidUntilDate.text = cardInfo.durationVisa
                    binding.visaIsActivated.text =
                        resources.getString(R.string.Visa_in_active)
                    binding.visaIsActivated.setTextColor(resources.getColor(R.color.colorTRed, null))
                }
            } else {
                ViewUtils.hideViews(binding.visaInfo)
            }

            // A stateId of 1 is the only case that gives black text and the validity line. Any
            // other id, for example 2, gives red text and the block message.
            if (cardInfo.stateId != 1) {
                binding.InTheWork.setTextColor(resources.getColor(R.color.colorTRed))
                binding.validUtil.text = resources.getString(R.string.Block_card_message)
            } else {
                binding.InTheWork.setTextColor(resources.getColor(R.color.colorBlackWhite))
                // This joins the label and cardInfo.duration with one space, in that order.
                binding.validUtil.text = java.lang.String.format(
                    "%s %s",
                    resources.getString(R.string.Valid_until),
                    cardInfo.duration
                )
            }
            binding.InTheWork.text = cardInfo.state

            binding.cardType.text = cardInfo.productName
            binding.cardNumberInfo.text = cardInfo.number
        }
    }

    /**
     * The component comes from the shared componentStorage under its class key. releaseComponent
     * frees the same key.
     */
    override fun initComponent() {
        component =
            componentStorage.getOrCreateComponent(EmployeeUiComponentApi::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(EmployeeUiComponentApi::class)
    }

    /**
     * This always returns false and has no other effect.
     */
    override fun onBackPressed(): Boolean = false

    override fun onFragmentDestroyed() {
    }

    companion object {
        private const val EXT_CARD_NUMBER = "EXT_CARD_NUMBER"

        /**
         * The number is kept in the fragment arguments, which the framework restores when it
         * recreates the fragment, so cardNumber stays available.
         */
        fun createInstance(cardNumber: String): Fragment {
            val bundle = Bundle()
            bundle.putString(EXT_CARD_NUMBER, cardNumber)
            return AboutCardInfoFragment().apply { arguments = bundle }
        }
    }
}
