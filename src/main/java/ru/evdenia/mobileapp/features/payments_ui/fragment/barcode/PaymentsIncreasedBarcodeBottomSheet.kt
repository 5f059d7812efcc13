/*
 * Shows a full-height bottom sheet with a card's number and product name, an order's track2 text,
 * and a large barcode built from that track2. The arguments bundle carries the order and the card
 * details. initUI reads them, fills the text fields, and starts an IO coroutine that encodes,
 * rotates and scales the barcode, then hands it to the main thread, which swaps the progress
 * layout for the image. The DI component is fetched in onCreate and released in onDestroy. The
 * binding exists only between onCreateView and onDestroyView, so the delayed UI update reads
 * _binding with null checks.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment.barcode

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.zxing.WriterException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.PaymentsIncreasableBarcodeBinding
import ru.evdenia.mobileapp.driver.main.petrolpay.mainFragment.EAN128CodeBuilderKt
import ru.evdenia.mobileapp.features.core_ui.component_storage.IComponentStorageApi
import ru.evdenia.mobileapp.features.core_ui.component_storage.IComponentStorageHolder
import ru.evdenia.mobileapp.features.core_ui.utils.text.MaskTextWatcher
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsViewData
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderNew
import ru.evdenia.mobileapp.features.payments_ui.di.PaymentsUiComponent
import ru.evdenia.mobileapp.utils.ViewUtilsKt
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class PaymentsIncreasedBarcodeBottomSheet : BottomSheetDialogFragment() {
    private lateinit var component: PaymentsUiComponent
    private var _binding: PaymentsIncreasableBarcodeBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, so asynchronous code uses
     * _binding instead.
     */
    private val binding get() = _binding!!
    /**
     * Formats the card number as four characters, a space, then six, with '#' marking each slot.
     */
    private val cardFormat = MaskTextWatcher("#### ######", '#')
    /**
     * Holds only the main-thread display job, not the IO rendering job, so cancelling it stops the
     * image update but not the encoding.
     */
    var barcodeJob: Job? = null

    companion object {
        const val TAG = "IncreasedBarcode"
        private const val EXT_ACTIVE_ORDER = "EXT_ACTIVE_ORDER"
        private const val EXT_CARD_DETAILS = "EXT_CARD_DETAILS"
        /**
         * Both values may be null and are stored as they are; initUI then leaves the fields empty
         * and skips the barcode when there is no track2.
         */
        fun createInstance(
            activeOrder: OrderNew? = null,
            cardDetails: CardDetailsViewData? = null
        ): PaymentsIncreasedBarcodeBottomSheet =
            PaymentsIncreasedBarcodeBottomSheet().apply {
                arguments = Bundle().also {
                    it.putSerializable(EXT_ACTIVE_ORDER, activeOrder)
                    it.putSerializable(EXT_CARD_DETAILS, cardDetails)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be set before the dialog is created, and injection runs before
        // super.onCreate.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_BottomSheetDialogTheme)
        initComponent()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PaymentsIncreasableBarcodeBinding.inflate(inflater, container, false)
        return binding.root
    }


    private fun setupFullHeight(bottomSheet: BottomSheetDialog) {
        val behavior: BottomSheetBehavior<FrameLayout> = bottomSheet.behavior
        val layoutParams = binding.bottomSheetPayments.layoutParams
        val windowHeight: Int = ViewUtilsKt.getScreenHeight(binding.bottomSheetPayments)
        layoutParams?.let {
            // The sheet height is the screen height minus toDp(20); for example, a screen of 2000
            // with toDp returning 60 gives 1940. Using the same value for the peek height makes
            // even the collapsed state show the whole sheet.
            it.height = windowHeight - ViewUtilsKt.toDp(20, requireContext())
            behavior.peekHeight = it.height
        }
        // set the state of the bottom sheet to expanded
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Reassigning the params applies the changed height to the view.
        binding.bottomSheetPayments.setLayoutParams(layoutParams)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on the dialog created by BottomSheetDialogFragment being a BottomSheetDialog.
        setupFullHeight(dialog as BottomSheetDialog)
        initUI()
    }

    private fun initUI() {
        binding.toolbar.setNavigationOnClickListener { dismiss() }

        arguments?.let { args ->
            val activeOrder = args.getSerializable(EXT_ACTIVE_ORDER) as? OrderNew
            val cardDetails = args.getSerializable(EXT_CARD_DETAILS) as? CardDetailsViewData

            // The watcher is attached before setText so that the initial number is formatted too.
            binding.cardNumber.addTextChangedListener(cardFormat)
            binding.cardNumber.setText(cardDetails?.cardNumber)

            binding.cardProduct.setText(cardDetails?.cardProductName)

            binding.track2.setText(activeOrder?.track2)
            // Only the successful rendering path hides this, so it stays visible when there is no
            // track2 or encoding throws.
            binding.barcodeInProcessLayout.show()
            activeOrder?.track2?.let { track2 ->
                // The barcode is rendered off the main thread, then shown on the main thread
                CoroutineScope(Dispatchers.IO).launch {
                    val builder = EAN128CodeBuilderKt(ResourceManager.appContext)
                    try {
                        val matrix = builder.textToImageEncode(
                            track2, 750, 250
                        )
                        val matrixWithMargin = Matrix().also {
                            // The rotation turns the 750×250 encoding into 250×750. Scaling to
                            // 500×1000 then stretches the width by 2 and the height by about 1.33.
                            it.postRotate(-90f)
                        }
                        val barcode = Bitmap.createBitmap(
                            matrix!!, 0, 0, matrix.width, matrix.height, matrixWithMargin, true)
                        val barcodeScaled = Bitmap.createScaledBitmap(
                            barcode, 500, 1000, true)
                        // Runs on the main thread, and _binding?. skips the update if the view was
                        // destroyed during rendering.
                        barcodeJob = CoroutineScope(Dispatchers.Main).launch {
                            _binding?.barcodeImage?.setImageBitmap(barcodeScaled)
                            _binding?.barcodeInProcessLayout?.hide()
                            _binding?.barcodeImage?.show()
                        }
                    } catch (e: WriterException) {
                    } catch (err: IllegalArgumentException) {
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        barcodeJob?.cancel()
        releaseComponent()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view references, since the fragment can outlive its view.
        _binding = null
    }

    fun getComponentStorage(): IComponentStorageApi {
        // The application must implement IComponentStorageHolder, otherwise the cast fails.
        return (requireActivity().application as IComponentStorageHolder).getComponentStorage()
    }

    fun initComponent() {
        // Pairs with releaseComponent in onDestroy on the same class key.
        component = getComponentStorage().getOrCreateComponent(PaymentsUiComponent::class)
        component.inject(this)
    }

    fun releaseComponent() {
        getComponentStorage().releaseComponent(PaymentsUiComponent::class)
    }
}
