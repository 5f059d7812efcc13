/*
 * Shows the insurance offers found for one car, whose OsagoCarDto arrives through the fragment
 * arguments. On view creation it starts a chronometer job in the view model, requests the offer
 * list and observes two streams. The first stream delivers progress, error or success states.
 * Success results whose process is still IN_PROGRESS trigger another request, and the spinner
 * stays up until a finished status arrives. The second stream, from the chronometer, ends the
 * search with whatever offers are already shown. Tapping an offer's register button opens the
 * registration form for that offer, its process and the car.
 */
package ru.evdenia.mobileapp.features.insurance_ui.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook

import javax.inject.Inject

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentOfferListBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.analytics.trackThrowable
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.navigation.AppNavigator
import ru.evdenia.mobileapp.features.insurance.model.dto.BusinessStatusOsagoOfferProcess
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoCarDto
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoOfferProcessDto
import ru.evdenia.mobileapp.features.insurance_ui.di.InsuranceUiComponent
import ru.evdenia.mobileapp.features.insurance_ui.item.OsagoOfferItem
import ru.evdenia.mobileapp.features.insurance_ui.view_model.OsagoOfferListViewModel
import ru.evdenia.mobileapp.features.insurance_ui.view_model.OsagoOfferListViewModel.SearchOfferResult
import ru.evdenia.mobileapp.features.insurance_ui.view_model.factory.InsuranceViewModelFactory
import ru.evdenia.mobileapp.utils.show
import ru.evdenia.mobileapp.utils.ViewUtilsKt

class OsagoOfferListFragment : BaseFragment(R.layout.fragment_offer_list) {

    private val binding by viewBinding(FragmentOfferListBinding::bind)

    private lateinit var viewModel: OsagoOfferListViewModel

    @Inject
    lateinit var errorResolver: ErrorUiResolver

    @Inject
    lateinit var viewModelFactory: InsuranceViewModelFactory

    /**
     * Holds the offer rows. renderCarRecyclerView replaces its contents, and showSearchResult
     * reads them to decide between the empty and success views.
     */
    private val offerItemAdapter: ItemAdapter<OsagoOfferItem> = ItemAdapter()

    /**
     * Wraps offerItemAdapter and is the adapter that initOfferRecyclerView attaches to the list.
     */
    private val offersRecyclerViewAdapter: FastAdapter<OsagoOfferItem> =
        FastAdapter.with(offerItemAdapter)

    /**
     * Read once, on first access, from the arguments set by createInstance. It is null when the
     * key is absent or holds something other than an OsagoCarDto.
     */
    private val car by lazy { arguments?.getSerializable(EXT_CAR) as? OsagoCarDto }


    /**
     * Binds only the registerOsagoButton of each row, so taps elsewhere on a row are not handled.
     * The car argument must be present here because it is force-unwrapped.
     */
    private val clickEventHook: ClickEventHook<OsagoOfferItem> =
        object : ClickEventHook<OsagoOfferItem>() {
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View> {
                val viewList = ArrayList<View>()
                val registerOsagoButton: View =
                    viewHolder.itemView.findViewById(R.id.registerOsagoButton)
                viewList.add(registerOsagoButton)
                return viewList
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<OsagoOfferItem>,
                item: OsagoOfferItem
            ) {
                when (v.id) {
                    R.id.registerOsagoButton -> {
                        val osagoOfferProcess = item.osagoOfferProcess
                        flowNavigator?.openFragment(
                            OsagoRegistrationFormFragment.createInstance(
                                item.carOsagoOfferDto,
                                osagoOfferProcess,
                                car!!
                            )
                        )
                    }
                }
            }
        }

    /**
     * Injects errorResolver and viewModelFactory from a shared component that releaseComponent
     * frees again.
     */
    override fun initComponent() {
        val insuranceUiComponent = componentStorage
            .getOrCreateComponent(InsuranceUiComponent::class)
        insuranceUiComponent.inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(InsuranceUiComponent::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the injected factory, so injection must already have happened. Scoping to this
        // fragment lets the same view model outlive a configuration change.
        viewModel = ViewModelProvider(this, viewModelFactory)[OsagoOfferListViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are tied to the view lifecycle, so no callback touches binding after the
        // view is destroyed.
        viewModel.observeOfferList(viewLifecycleOwner) { searchResult ->
            onOfferListResult(searchResult)
        }
        viewModel.observeCloseChronometer(viewLifecycleOwner) { closeResult ->
            showSearchResult(closeResult)
        }

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        // Without a car id nothing is started, and the screen stays in its initial layout apart
        // from the empty-result text setup below.
        if (car != null && car?.id != null) {
            viewModel.startChronometerJob()
            viewModel.loadCarOfferList(car!!.id!!, true)
        }
        initOfferRecyclerView()
        initEmptyResultView()
    }

    /**
     * An error is shown through errorResolver and then handled like a chronometer close, which
     * hides the spinner and shows either the empty view or the offers already listed.
     */
    private fun onOfferListResult(searchResult: SearchOfferResult) {
        if (searchResult is SearchOfferResult.Error) {
            errorResolver.resolveError(this, searchResult.throwable)
            showSearchResult(true)
        } else if (searchResult is SearchOfferResult.Progress) {
            binding.toolbar.title = getString(R.string.osago_offer_title_search)
            binding.emptyResultLayout.gone()
            binding.progressBar.visible()
            binding.offersRecyclerView.gone()
        } else if (searchResult is SearchOfferResult.Success) {
            // Offers are drawn even while the process is still running, so partial results appear
            // behind the spinner.
            if (searchResult.osagoCarDto?.osagoOfferProcess != null) {
                renderCarRecyclerView(searchResult.osagoCarDto.osagoOfferProcess!!)
            }

            val osagoOfferProcessBusinessStatusEnum =
                searchResult.osagoCarDto?.osagoOfferProcess?.osagoOfferProcessBusinessStatusEnum

            if (osagoOfferProcessBusinessStatusEnum == BusinessStatusOsagoOfferProcess.IN_PROGRESS) {

                // Each in-progress success requests the list again with false instead of true. The
                // spinner and title stay unchanged until a non-IN_PROGRESS status or the
                // chronometer close arrives.
                car?.let { car -> car.id?.let { viewModel.loadCarOfferList(it, false) } }

            } else {
                binding.progressBar.gone()

                // Rendering again here is harmless, because renderCarRecyclerView clears the
                // adapter before adding rows. For example, three offers in the final result give
                // exactly three rows, not six.
                if (!searchResult.osagoCarDto?.osagoOfferProcess?.osagoOffers.isNullOrEmpty()) {
                    binding.toolbar.title = getString(R.string.osago_offer_title_success_result)
                    renderCarRecyclerView(searchResult.osagoCarDto?.osagoOfferProcess!!)
                } else {
                    showEmptyResults()
                }

                // An UNKNOWN status is still displayed like a finished one, but its raw status
                // string is also reported to analytics.
                if (osagoOfferProcessBusinessStatusEnum == BusinessStatusOsagoOfferProcess.UNKNOWN) {
                    trackThrowable(
                        IllegalStateException(searchResult.osagoCarDto?.osagoOfferProcess!!.osagoOfferProcessBusinessStatus),
                        "Неизвестный бизнес-статус ОСАГО"
                    )
                }
            }
        }
    }

    private fun showEmptyResults() {
        binding.toolbar.title = getString(R.string.osago_offer_title_empty_result)
        binding.offersRecyclerView.gone()
        binding.emptyResultLayout.show()
    }

    /*Завершение поиска по хронометру*/
    private fun showSearchResult(closeResult: Boolean) {
        // A false close value changes nothing. A true value hides the spinner and picks the empty
        // or success view from the rows currently in the adapter.
        if (closeResult) {
            binding.progressBar.gone()
            if (offerItemAdapter.itemList.isEmpty) {
                showEmptyResults()
            } else {
                binding.toolbar.title = getString(R.string.osago_offer_title_success_result)
            }
        }
    }

    private fun renderCarRecyclerView(osagoOfferProcess: OsagoOfferProcessDto) {
        // A null or empty offer list leaves the adapter cleared and the visibility of the list and
        // empty layout untouched.
        offerItemAdapter.clear()

        val osagoCars: List<OsagoOfferItem>? =
            osagoOfferProcess.osagoOffers?.map { hit -> OsagoOfferItem(hit, osagoOfferProcess) }

        if (!osagoCars.isNullOrEmpty()) {
            binding.emptyResultLayout.gone()
            binding.offersRecyclerView.visible()

            offersRecyclerViewAdapter.addEventHook(clickEventHook)
            offerItemAdapter.add(osagoCars)
        }
    }

    private fun initEmptyResultView() {

        val contactLink = this.resources.getString(R.string.osago_offer_contact_us_link)

        val messageRaw = this.resources.getString(R.string.osago_offer_empty_result)
        val spannableMessage: Spannable = SpannableString(messageRaw)
        // The span colours exactly the characters of contactLink inside the message, starting at
        // its first occurrence.
        val contactLinkIndex: Int = messageRaw.indexOf(contactLink)
        spannableMessage.setSpan(
            ForegroundColorSpan(
                resources.getColor(
                    R.color.cta_light, null
                )
            ), contactLinkIndex, contactLinkIndex + contactLink.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.emptyResultTextView.text = spannableMessage

        // Does nothing when there is no car argument. Otherwise it builds an email to contactLink
        // with the car's model, number and region in the body.
        binding.contactUsButton.setOnClickListener {
            car?.apply {
                val carInfo =
                    "\n Информация по машине \n${car?.modelName}, ${car?.carNumber} ${car?.carRegion}"

                val subject = "ОСАГО в МП"
                val message = "Здравствуйте, сделайте расчет по ОСАГО.\n ${carInfo}"

                AppNavigator(
                    activity = requireActivity(),
                    parentFragmentManager = parentFragmentManager
                ).showEmailSender(contactLink,
                    subject,
                    message)
            }
        }
    }

    private fun initOfferRecyclerView() {
        // Animations are turned off, so the clear-then-add in renderCarRecyclerView redraws rows
        // without flicker on every poll.
        binding.offersRecyclerView.itemAnimator = null
        binding.offersRecyclerView.adapter = offersRecyclerViewAdapter
        // Adds no horizontal gap and a 16-unit gap between rows, converted with toDp for the
        // current context.
        binding.offersRecyclerView.addItemDecoration(
            SpacingItemDecoration(
                0,
                with(ViewUtilsKt) { 16.toDp(requireContext()) }
            )
        )
    }

    companion object {
        private const val EXT_CAR = "EXT_CAR"

        /**
         * Puts the car into the arguments bundle so that it survives fragment recreation, where
         * the lazy car property reads it back.
         */
        fun createInstance(car: OsagoCarDto): OsagoOfferListFragment {
            val communicationFragment = OsagoOfferListFragment()
            val extra = Bundle()
            extra.putSerializable(EXT_CAR, car)
            communicationFragment.arguments = extra
            return communicationFragment
        }
    }
}
