/*
 * The fragment builds its ServiceBarcodeViewModel in onCreate from the injected factory, and
 * observes two of its streams once the view exists. The cards-list stream drives the progress and
 * error state and picks the default card. The selected-card stream fills the texts and starts
 * renderBarcode. The fragment and its view share the ViewModel's selected card, the nullable
 * binding and barcodeJob. onDestroyView clears the binding and job, while initComponent and
 * releaseComponent tie injection to the component storage.
 */
package ru.evdenia.mobileapp.features.services_ui.fragment

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.zxing.WriterException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.PaymentsIncreasableBarcodeBinding
import ru.evdenia.mobileapp.driver.main.petrolpay.mainFragment.EAN128CodeBuilderKt
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.utils.text.MaskTextWatcher
import ru.evdenia.mobileapp.features.services_ui.di.ServiceBarcodeUiComponent
import ru.evdenia.mobileapp.features.services_ui.view_model.ServiceBarcodeViewModel
import ru.evdenia.mobileapp.features.services_ui.view_model.factory.ServiceBarcodeViewModelFactory

/**
 * Shows the barcode of one of the employee's cards, to pay for a service with it. The first card
 * is shown at start; with more than one card, tapping the card number opens
 * ServiceBarcodeCardsListBottomSheet to pick another.
 */
class ServiceBarcodeFragment : BaseFragment(R.layout.payments_increasable_barcode) {

    /**
     * Takes no arguments, so the fragment needs no bundle to start.
     */
    companion object {
        fun createInstance(): ServiceBarcodeFragment = ServiceBarcodeFragment()
    }

    @Inject
    lateinit var viewModelFactory: ServiceBarcodeViewModelFactory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    /**
     * Nulled in onDestroyView. Asynchronous code reads this field with safe calls instead of going
     * through binding.
     */
    private var _binding: PaymentsIncreasableBarcodeBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Set in onCreate, and reading it earlier throws UninitializedPropertyAccessException. It is
     * scoped to this fragment, so the selected card outlives a recreated view.
     */
    private lateinit var viewModel: ServiceBarcodeViewModel

    /**
     * One watcher instance is kept for the whole fragment and added to each newly bound cardNumber
     * view.
     */
    private val cardFormat = MaskTextWatcher("#### ######", '#')

    /**
     * Holds the latest encoding coroutine so that the next render can cancel it first.
     */
    private var barcodeJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory is injected by initComponent, which BaseFragment runs first.
        viewModel = ViewModelProvider(this, viewModelFactory)[ServiceBarcodeViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = PaymentsIncreasableBarcodeBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        // Added before the observers start, so card numbers set later in onSelectedCardChanged
        // pass through the watcher.
        binding.cardNumber.addTextChangedListener(cardFormat)

        // Both streams are bound to viewLifecycleOwner, so their callbacks stop once the view is
        // destroyed, when binding would throw.
        viewModel.observeUserCardsListData(viewLifecycleOwner, ::onCardsListDataReceived)
        viewModel.observeCardNumberData(viewLifecycleOwner, ::onSelectedCardChanged)
    }

    /**
     * The progress layout is shown on Progress and hidden on Error and on an empty list. With a
     * non-empty list it stays visible until renderBarcode finishes.
     */
    private fun onCardsListDataReceived(cardsData: ServiceBarcodeViewModel.CardsDataResult) {
        when (cardsData) {
            ServiceBarcodeViewModel.CardsDataResult.Progress -> {
                binding.barcodeImage.visibility = View.GONE
                binding.barcodeInProcessLayout.visibility = View.VISIBLE
            }

            is ServiceBarcodeViewModel.CardsDataResult.Success -> {
                val cardsList = cardsData.cardsList
                // With no cards nothing is selected, so no barcode is drawn and the card number
                // gets no click listener.
                if (cardsList.isEmpty()) {
                    binding.barcodeInProcessLayout.visibility = View.GONE
                    return
                }
                // The first card is the default; a card picked before the view was recreated
                // stays selected.
                if (viewModel.getSelectedCardNumber() == null) {
                    viewModel.changeSelectedCard(cardsList[0])
                }
                // With exactly one card there is nothing to choose, so tapping the number does
                // nothing.
                if (cardsList.size > 1) {
                    binding.cardNumber.setOnClickListener { openCardsList(cardsList) }
                }
            }

            is ServiceBarcodeViewModel.CardsDataResult.Error -> {
                // The progress is hidden before the resolver runs, so the error is not shown over
                // a spinner.
                binding.barcodeInProcessLayout.visibility = View.GONE
                errorUiResolver.resolveError(this, cardsData.throwable)
            }
        }
    }

    /**
     * The current selection is passed along so the sheet knows which card is already chosen. A
     * picked card goes back to the ViewModel, whose card stream then calls onSelectedCardChanged.
     */
    private fun openCardsList(cardsList: List<Card>) {
        val cardsListBottomSheet = ServiceBarcodeCardsListBottomSheet.newInstance(
            cardsList, viewModel.getSelectedCardNumber()
        )
        cardsListBottomSheet.setOnCardTouchedListener(
            object : ServiceBarcodeCardsListBottomSheet.OnCardSelectedListener {
                override fun onCardSelected(card: Card) {
                    viewModel.changeSelectedCard(card)
                }
            }
        )
        // Added to childFragmentManager under ServiceBarcodeCardsListBottomSheet.TAG.
        cardsListBottomSheet.show(childFragmentManager, ServiceBarcodeCardsListBottomSheet.TAG)
    }

    private fun onSelectedCardChanged(card: Card) {
        // The same number fills both cardNumber and track2, and renderBarcode encodes that number
        // too.
        binding.cardNumber.text = card.cardNumber
        binding.cardProduct.text = card.productName
        binding.track2.text = card.cardNumber
        renderBarcode(card.cardNumber)
    }

    /**
     * The card number is encoded off the main thread as an EAN-128 barcode, turned upright like the
     * payment barcode, and shown once ready. A number that cannot be encoded leaves the progress
     * shown.
     */
    private fun renderBarcode(cardNumber: String?) {
        // Cancelling first stops a slower encode of an earlier card from replacing the new card's
        // image.
        barcodeJob?.cancel()
        binding.barcodeImage.visibility = View.GONE
        binding.barcodeInProcessLayout.visibility = View.VISIBLE
        // This runs after the progress is made visible, so a null or empty number leaves the
        // spinner on and no job running.
        if (cardNumber.isNullOrEmpty()) return

        // Built on the main thread with the application context, so the IO block does not hold the
        // Activity.
        val builder = EAN128CodeBuilderKt(requireContext().applicationContext)
        // Launched in the view's lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed.
        barcodeJob = viewLifecycleOwner.lifecycleScope.launch {
            val barcode = withContext(Dispatchers.IO) {
                try {
                    // If the encoder returns a 750 by 250 bitmap, turning it by -90 degrees gives
                    // 250 by 750. The scale step below then stretches that to 500 by 1000.
                    val matrix = builder.textToImageEncode(cardNumber, 750, 250)
                    val rotation = Matrix().also { it.postRotate(-90f) }
                    val rotated = Bitmap.createBitmap(
                        matrix!!, 0, 0, matrix.width, matrix.height, rotation, true
                    )
                    Bitmap.createScaledBitmap(rotated, 500, 1000, true)
                } catch (e: WriterException) {
                    null
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: return@launch
            // Safe calls mean a result arriving after _binding was cleared is dropped rather than
            // hitting the !! in binding.
            _binding?.barcodeImage?.setImageBitmap(barcode)
            _binding?.barcodeInProcessLayout?.visibility = View.GONE
            _binding?.barcodeImage?.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the reference is dropped here. The coroutine itself belongs to the view's lifecycle
        // scope, which is cancelled as the view is destroyed.
        barcodeJob = null
        // After this any use of binding throws, until onViewCreated binds a new view.
        _binding = null
    }

    /**
     * Takes the ServiceBarcodeUiComponent from the component storage, creating it if needed, and
     * injects viewModelFactory and errorUiResolver into this fragment.
     */
    override fun initComponent() {
        getComponentStorage()
            .getOrCreateComponent(ServiceBarcodeUiComponent::class)
            .inject(this)
    }

    /**
     * Counterpart of initComponent, releasing the component kept under the same class key.
     */
    override fun releaseComponent() {
        getComponentStorage().releaseComponent(ServiceBarcodeUiComponent::class)
    }
}
