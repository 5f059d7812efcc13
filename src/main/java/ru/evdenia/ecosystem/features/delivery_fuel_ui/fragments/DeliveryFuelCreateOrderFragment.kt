/*
 * Drives a form screen for ordering fuel delivery. It has six sections: address, fuel type and
 * volume, contact, date and time, car details and comment. Each section shows either a hint with a
 * new button or its filled text with an edit button, depending on the order data the view model
 * emits. Either button opens a bottom sheet, prefilled with the current values when editing, and
 * the sheet's save callback hands the result to a matching update method on the view model. The
 * send button is enabled once the four required sections are present. A separate created-order
 * state drives the progress overlay, an error dialog, or a success sheet that either clears the
 * form or leaves the screen.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.util.ArrayList

import javax.inject.Inject

import ru.evdenia.ecosystem.features.delivery_fuel_ui.di.DeliveryFuelUiComponentApi
import ru.evdenia.ecosystem.features.delivery_fuel_ui.model.OrderTimeDto
import ru.evdenia.ecosystem.features.delivery_fuel_ui.view_models.DeliveryFuelCreateOrderViewModel
import ru.evdenia.ecosystem.features.delivery_fuel_ui.view_models.factory.DeliveryFuelViewModelFactory
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentDeliveryFuelCreateOrderBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.utils.show

class DeliveryFuelCreateOrderFragment :
    BaseFragment(R.layout.fragment_delivery_fuel_create_order) {
    private val binding by viewBinding(FragmentDeliveryFuelCreateOrderBinding::bind)

    /**
     * Filled by initComponent through the DI component. onCreate reads it to build the view model,
     * so injection must already have happened by then or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: DeliveryFuelViewModelFactory

    /**
     * Shared by every section, the send button and the created-order handler. It is assigned in
     * onCreate, so the view callbacks below can rely on it being set.
     */
    lateinit var viewModel: DeliveryFuelCreateOrderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the view model is scoped to this fragment, the same instance comes back when
        // only the view is recreated, and partly filled order data is kept.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[DeliveryFuelCreateOrderViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner rather than to the fragment, so state updates
        // stop reaching a binding whose view has been destroyed.
        viewModel.observeCreatedOrderState(viewLifecycleOwner) {
            handleCreatedOrderState(it)
        }
        initUi()
    }

    /**
     * Each section's init registers its own order-data observer, so one emission updates every
     * section and the send button independently. collapseDescriptionService sets the description's
     * starting collapsed state and toggle text.
     */
    private fun initUi() {
        initToolbar()
        collapseDescriptionService()
        initLayoutAddress()
        initLayoutFuelTypeAndVolume()
        initLayoutContactAndCard()
        initSendRequestButton()
        initLayoutAboutCar()
        initLayoutOrderComment()
        initLayoutDateAndTimeDelivery()
    }

    private fun initSendRequestButton() {
        viewModel.observeOrderData(viewLifecycleOwner) { dataOrder ->
            if (dataOrder.deliveryAddress == null || dataOrder.contact == null || dataOrder.typeAndVolumeFuel == null || dataOrder.deliveryDate == null) {
                binding.buttonSendRequest.isEnabled = false
            } else {
                binding.buttonSendRequest.isEnabled = true
                // The listener is replaced on every emission, so a click sends the snapshot
                // captured in this dataOrder. The null check above lets the four required fields
                // be read here without further null handling.
                binding.buttonSendRequest.setOnClickListener {
                    trackAnalyticEvent(
                        ElementClickEvent(
                            elementName = getString(R.string.fragment_delivery_fuel_button_send_request),
                            screenName = getString(R.string.fragment_delivery_fuel_toolbar_title),
                            contextName = getString(R.string.eco_system_services_title)
                        )
                    )
                    // Required fields go in their text forms, and the date uses getCmsText rather
                    // than the getText shown on screen. A null optional field is sent as an empty
                    // string: with no car details and a comment of "gate 3", aboutCar is "" and
                    // orderComment is "gate 3".
                    viewModel.sendRequest(
                        deliveryAddress = dataOrder.deliveryAddress.getText(), // адрес заказа
                        typeAndVolumeFuel = dataOrder.typeAndVolumeFuel.getText(), // тип и объем выбранного топлива
                        deliveryDate = dataOrder.deliveryDate.getCmsText(requireContext()), //дата доставки
                        contact = dataOrder.contact.getText(), // контакты
                        aboutCar =
                        dataOrder.aboutCar?.getText() ?: "",// пустой стринг или значение
                        orderComment = dataOrder.orderComment ?: ""// пустой стринг или значение
                    )
                }
            }
        }
    }

    /**
     * This is the same empty or filled pattern as the other required sections. The shown text
     * comes from deliveryDate.getText with a context, which differs from the getCmsText value sent
     * with the request.
     */
    private fun initLayoutDateAndTimeDelivery() {
        with(binding.layoutDateAndTimeDelivery) {
            titleFillingOrderTextView.text =
                getString(R.string.delivery_fuel_date_time_delivery_order_title)
            hintFillingOrderTextView.text =
                getString(R.string.delivery_fuel_date_time_delivery_order_hint)
            hintFillingOrderTextView.show()
            newFillingOrderImageButton.show()
            // This listener is set before any emission, so the section can be opened even before
            // the first order data arrives. The observer below replaces it on each null emission.
            newFillingOrderImageButton.setOnClickListener {
                openBottomSheetDateOrderDelivery()
            }
            // Each emission switches the section between the empty state (hint plus new button)
            // and the filled state (text plus edit button). The buttons' visibility is set in both
            // branches so that no stale state remains.
            viewModel.observeOrderData(viewLifecycleOwner) { data ->
                if (data.deliveryDate == null) {
                    fillingTextOrderTextView.gone()
                    hintFillingOrderTextView.show()
                    newFillingOrderImageButton.show()
                    editFillingOrderImageButton.gone()
                    newFillingOrderImageButton.setOnClickListener {
                        openBottomSheetDateOrderDelivery()
                    }
                } else {
                    hintFillingOrderTextView.gone()
                    fillingTextOrderTextView.text = data.deliveryDate.getText(requireContext())
                    fillingTextOrderTextView.show()
                    newFillingOrderImageButton.gone()
                    editFillingOrderImageButton.show()
                    editFillingOrderImageButton.setOnClickListener {
                        // The stored date is passed as a Long, together with the chosen time
                        // slots, so the sheet opens prefilled with the current choice.
                        openBottomSheetDateOrderDelivery(
                            data.deliveryDate.dateOrderDelivery.time,
                            data.deliveryDate.timeOrderDeliveryList
                        )
                    }
                }
            }
        }
    }


    /**
     * This section is marked optional, and a null comment does not block sending. The comment is a
     * plain string, so it is shown and passed to the edit sheet as it is.
     */
    private fun initLayoutOrderComment() {
        with(binding.layoutOrderComment) {
            titleFillingOrderTextView.text = getString(R.string.delivery_fuel_order_comment_title)
            hintFillingOrderTextView.text = getString(R.string.delivery_fuel_order_comment_hint)
            optionalFillingOrderTextView.show()
            hintFillingOrderTextView.show()
            newFillingOrderImageButton.show()
            newFillingOrderImageButton.setOnClickListener {
                openBottomSheetOrderComment()
            }
            viewModel.observeOrderData(viewLifecycleOwner) { data ->
                if (data.orderComment == null) {
                    fillingTextOrderTextView.gone()
                    hintFillingOrderTextView.show()
                    newFillingOrderImageButton.show()
                    editFillingOrderImageButton.gone()
                    newFillingOrderImageButton.setOnClickListener {
                        openBottomSheetOrderComment()
                    }
                } else {
                    hintFillingOrderTextView.gone()
                    fillingTextOrderTextView.text = data.orderComment
                    fillingTextOrderTextView.show()
                    newFillingOrderImageButton.gone()
                    editFillingOrderImageButton.show()
                    editFillingOrderImageButton.setOnClickListener {
                        openBottomSheetOrderComment(
                            data.orderComment
                        )
                    }
                }
            }
        }
    }

    /**
     * This section is marked optional. When filled, it shows the car data's getText and passes
     * brand and model, colour and licence plate separately to the edit sheet.
     */
    private fun initLayoutAboutCar() {
        with(binding.layoutDataAboutCar) {
            titleFillingOrderTextView.text = getString(R.string.delivery_fuel_about_car_title)
            hintFillingOrderTextView.text = getString(R.string.delivery_fuel_about_car_hint)
            optionalFillingOrderTextView.show()
            hintFillingOrderTextView.show()
            newFillingOrderImageButton.show()
            newFillingOrderImageButton.setOnClickListener {
                openBottomSheetAboutCar()
            }
            viewModel.observeOrderData(viewLifecycleOwner) { data ->
                if (data.aboutCar == null) {
                    fillingTextOrderTextView.gone()
                    hintFillingOrderTextView.show()
                    newFillingOrderImageButton.show()
                    editFillingOrderImageButton.gone()
                    newFillingOrderImageButton.setOnClickListener {
                        openBottomSheetAboutCar()
                    }
                } else {
                    hintFillingOrderTextView.gone()
                    fillingTextOrderTextView.text = data.aboutCar.getText()
                    fillingTextOrderTextView.show()
                    newFillingOrderImageButton.gone()
                    editFillingOrderImageButton.show()
                    editFillingOrderImageButton.setOnClickListener {
                        openBottomSheetAboutCar(
                            data.aboutCar.brandAndModel,
                            data.aboutCar.colorCar,
                            data.aboutCar.licencePlateNumber
                        )
                    }
                }
            }
        }
    }

    /**
     * This section is required for sending. When filled, it shows the contact's getText, and
     * editing passes the contact person and phone back into the sheet.
     */
    private fun initLayoutContactAndCard() {
        with(binding.layoutContactsAndCards) {
            titleFillingOrderTextView.text =
                getString(R.string.delivery_fuel_contact_and_card_title)
            hintFillingOrderTextView.text =
                getString(R.string.delivery_fuel_contact_and_card_hint)
            hintFillingOrderTextView.show()
            newFillingOrderImageButton.show()
            newFillingOrderImageButton.setOnClickListener {
                openBottomSheetContactAndCard()
            }
            viewModel.observeOrderData(viewLifecycleOwner) { data ->
                if (data.contact == null) {
                    fillingTextOrderTextView.gone()
                    hintFillingOrderTextView.show()
                    newFillingOrderImageButton.show()
                    editFillingOrderImageButton.gone()
                    newFillingOrderImageButton.setOnClickListener {
                        openBottomSheetContactAndCard()
                    }
                } else {
                    hintFillingOrderTextView.gone()
                    fillingTextOrderTextView.text = data.contact.getText()
                    fillingTextOrderTextView.show()
                    newFillingOrderImageButton.gone()
                    editFillingOrderImageButton.show()
                    editFillingOrderImageButton.setOnClickListener {
                        openBottomSheetContactAndCard(
                            data.contact.contactPerson,
                            data.contact.phone
                        )
                    }
                }
            }
        }
    }

    /**
     * This section is required for sending. Editing passes the fuel type string and the Int volume
     * so the sheet can preselect both.
     */
    private fun initLayoutFuelTypeAndVolume() {
        with(binding.layoutFuelTypeAndVolumeFuel) {
            titleFillingOrderTextView.text =
                getString(R.string.delivery_fuel_type_and_volume_title)
            hintFillingOrderTextView.text = getString(R.string.delivery_fuel_type_and_volume_hint)
            hintFillingOrderTextView.show()
            newFillingOrderImageButton.show()
            newFillingOrderImageButton.setOnClickListener {
                openBottomSheetTypeAndVolumeFuel()
            }
            viewModel.observeOrderData(viewLifecycleOwner) { data ->
                if (data.typeAndVolumeFuel == null) {
                    fillingTextOrderTextView.gone()
                    hintFillingOrderTextView.show()
                    newFillingOrderImageButton.show()
                    editFillingOrderImageButton.gone()
                    newFillingOrderImageButton.setOnClickListener {
                        openBottomSheetTypeAndVolumeFuel()
                    }
                } else {
                    hintFillingOrderTextView.gone()
                    fillingTextOrderTextView.text = data.typeAndVolumeFuel.getText()
                    fillingTextOrderTextView.show()
                    newFillingOrderImageButton.gone()
                    editFillingOrderImageButton.show()
                    editFillingOrderImageButton.setOnClickListener {
                        openBottomSheetTypeAndVolumeFuel(
                            data.typeAndVolumeFuel.typeFuel,
                            data.typeAndVolumeFuel.volumeFuel
                        )
                    }
                }
            }
        }
    }

    /**
     * This section is required for sending. Editing passes city and address separately, although
     * the section shows the address data's combined getText.
     */
    private fun initLayoutAddress() {
        with(binding.layoutAddressDelivery) {
            titleFillingOrderTextView.text = getString(R.string.delivery_fuel_address_title)
            hintFillingOrderTextView.text = getString(R.string.delivery_fuel_address_hint)
            hintFillingOrderTextView.show()
            newFillingOrderImageButton.show()
            newFillingOrderImageButton.setOnClickListener {
                openBottomSheetDeliveryAddress()
            }
            viewModel.observeOrderData(viewLifecycleOwner) { data ->
                if (data.deliveryAddress == null) {
                    fillingTextOrderTextView.gone()
                    hintFillingOrderTextView.show()
                    newFillingOrderImageButton.show()
                    editFillingOrderImageButton.gone()
                    newFillingOrderImageButton.setOnClickListener {
                        openBottomSheetDeliveryAddress()
                    }
                } else {
                    hintFillingOrderTextView.gone()
                    fillingTextOrderTextView.text = data.deliveryAddress.getText()
                    fillingTextOrderTextView.show()
                    newFillingOrderImageButton.gone()
                    editFillingOrderImageButton.show()
                    editFillingOrderImageButton.setOnClickListener {
                        openBottomSheetDeliveryAddress(
                            data.deliveryAddress.city,
                            data.deliveryAddress.address
                        )
                    }
                }
            }
        }
    }

    /**
     * Null arguments open an empty form and non-null arguments prefill it. The save callback only
     * forwards the result to the view model, so the screen changes only through the order-data
     * observers above.
     */
    private fun openBottomSheetDeliveryAddress(city: String? = null, address: String? = null) {
        val bottomSheetDeliveryAddress = BottomSheetDeliveryAddress.newInstance(
            city, address
        )
        bottomSheetDeliveryAddress.setOnSaveAddressDeliveryOrder { data ->
            viewModel.updateDeliveryAddress(data)
        }
        // showNow commits the sheet synchronously on the activity's fragment manager, so it is
        // added before this method returns. The tag names the sheet in that manager.
        bottomSheetDeliveryAddress.showNow(
            requireActivity().supportFragmentManager,
            "BottomSheetDeliveryAddress"
        )
    }

    /**
     * The default null values mean a new order, and the edit button passes the current type and
     * volume. The saved result goes to updateTypeAndVolume.
     */
    private fun openBottomSheetTypeAndVolumeFuel(typeFuel: String? = null, volumeFuel: Int? = null) {
        val bottomSheetTypeAndVolumeFuel = BottomSheetOrderTypeAndVolumeFuel.newInstance(
            typeFuel, volumeFuel
        )
        bottomSheetTypeAndVolumeFuel.setOnSaveTypeAndVolumeFuel { data ->
            viewModel.updateTypeAndVolume(data)
        }
        bottomSheetTypeAndVolumeFuel.showNow(
            requireActivity().supportFragmentManager,
            "BottomSheetTypeAndVolumeFuel"
        )
    }

    private fun openBottomSheetContactAndCard(
        contactPerson: String? = null,
        numberPhone: String? = null
    ) {
        // The sheet gets the current contact person and phone when editing, or nulls for a new
        // entry. The saved result goes to updateContact.
        val bottomSheetOrderContact = BottomSheetOrderContact.newInstance(
            contactPerson, numberPhone
        )
        bottomSheetOrderContact.setOnSaveContactAndCard { data ->
            viewModel.updateContact(data)
        }
        bottomSheetOrderContact.showNow(
            requireActivity().supportFragmentManager,
            "BottomSheetContactAndCard"
        )
    }

    private fun openBottomSheetAboutCar(
        brandAndModelCar: String? = null,
        colorCar: String? = null,
        licencePlateNumber: String? = null
    ) {
        // All three car fields are nullable, so an empty form and a prefilled form share this one
        // path. The saved result goes to updateAboutCar.
        val bottomSheetOrderAboutCar = BottomSheetOrderAboutCar.newInstance(
            brandAndModelCar, colorCar, licencePlateNumber
        )
        bottomSheetOrderAboutCar.setOnSaveAboutCar { data ->
            viewModel.updateAboutCar(data)
        }
        bottomSheetOrderAboutCar.showNow(
            requireActivity().supportFragmentManager,
            "BottomSheetAboutCar"
        )
    }

    private fun openBottomSheetOrderComment(orderComment: String? = null) {
        // A null comment opens an empty sheet. The saved text goes to updateOrderComment, and it
        // becomes optional again only if the view model clears it.
        val bottomSheetOrderComment = BottomSheetOrderComment.newInstance(
            orderComment
        )
        bottomSheetOrderComment.setOnSaveOrderComment { data ->
            viewModel.updateOrderComment(data)
        }
        bottomSheetOrderComment.showNow(
            requireActivity().supportFragmentManager,
            "BottomSheetOrderComment"
        )
    }

    private fun openBottomSheetDateOrderDelivery(
        dateOrderDelivery: Long? = null,
        timeOrderDeliveryList: ArrayList<OrderTimeDto>? = null
    ) {
        // The date as a Long and the list of time slots are passed together. Both are null for a
        // new choice, and the saved result goes to updateDeliveryDate.
        val bottomSheetOrderTimeDelivery = BottomSheetOrderDateAndTimeDelivery.newInstance(
            dateOrderDelivery, timeOrderDeliveryList
        )
        bottomSheetOrderTimeDelivery.setOnSaveDateOrderDelivery { data ->
            viewModel.updateDeliveryDate(data)
        }
        bottomSheetOrderTimeDelivery.showNow(
            requireActivity().supportFragmentManager,
            "BottomSheetOrderDateAndTimeDelivery"
        )
    }

    private fun openBottomSheetOrderSuccessful(orderId: String) {
        // orderId comes from the Success state's response and is only passed on to the sheet for
        // display or use there.
        val bottomSheetOrderSuccessful = BottomSheetOrderSuccessful.newInstance(orderId)
        bottomSheetOrderSuccessful.setOnCreateNewRequest {
            // true: start a new order on this screen, false: leave the screen
            if (it) {
                bottomSheetOrderSuccessful.dismiss()
                viewModel.clearOrderData()
            } else {
                bottomSheetOrderSuccessful.dismiss()
                activity?.onBackPressed()
            }
        }
        bottomSheetOrderSuccessful.showNow(
            requireActivity().supportFragmentManager,
            "BottomSheetOrderSuccessful"
        )
    }

    /**
     * This dialog is shown on the Error state. Its single positive button only closes the dialog
     * and leaves the order data untouched, so the send button can be pressed again.
     */
    private fun showRequestWasNotSentDialog() {
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.EcoSystemAlertDialogTheme
        )
            .setTitle(getString(R.string.eco_system_services_request_was_sent_title_dialog))
            .setMessage(getString(R.string.eco_system_services_request_was_sent_message_dialog))
            .setPositiveButton(
                getString(
                    R.string.eco_system_services_request_was_sent_positive_button_dialog
                )
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun initToolbar() = with(binding) {
        // Back navigation is delegated to the activity. If the fragment is detached, activity is
        // null and the click does nothing.
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * This method and expandDescriptionService swap the toggle's listener to each other, so each
     * tap flips the state. Collapsing hides the full description and shows the expand label.
     */
    private fun collapseDescriptionService() {
        binding.layoutServiceDescription.layoutFullDescription.gone()
        binding.layoutServiceDescription.toggleButtonTextView.text =
            getString(R.string.delivery_fuel_description_toggle_expand)
        binding.layoutServiceDescription.toggleButtonTextView.setOnClickListener {
            expandDescriptionService()
        }

    }

    /**
     * Expanding shows the full description and the collapse label, and the next tap collapses it
     * again.
     */
    private fun expandDescriptionService() {
        binding.layoutServiceDescription.layoutFullDescription.show()
        binding.layoutServiceDescription.toggleButtonTextView.text =
            getString(R.string.delivery_fuel_description_toggle_collapse)
        binding.layoutServiceDescription.toggleButtonTextView.setOnClickListener {
            collapseDescriptionService()
        }
    }

    /**
     * Progress only shows the overlay. Error and Success both hide the overlay first, so it never
     * stays above the dialog or the success sheet.
     */
    private fun handleCreatedOrderState(result: DeliveryFuelCreateOrderViewModel.CreatedOrderState) {
        when (result) {
            is DeliveryFuelCreateOrderViewModel.CreatedOrderState.Error -> {
                // The error event uses the dialog title string as its element name. The success
                // branch below logs its own header string, and Progress logs nothing.
                trackAnalyticEvent(
                    ElementClickEvent(
                        elementName = getString(R.string.eco_system_services_request_was_sent_title_dialog),
                        screenName = getString(R.string.fragment_delivery_fuel_toolbar_title),
                        contextName = getString(R.string.eco_system_services_title)
                    )
                )
                binding.layoutProgressBar.gone()
                showRequestWasNotSentDialog()
            }

            is DeliveryFuelCreateOrderViewModel.CreatedOrderState.Progress -> {
                binding.layoutProgressBar.show()
            }
            is DeliveryFuelCreateOrderViewModel.CreatedOrderState.Success -> {
                trackAnalyticEvent(
                    ElementClickEvent(
                        elementName = getString(R.string.fit_service_request_sent_header),
                        screenName = getString(R.string.fragment_delivery_fuel_toolbar_title),
                        contextName = getString(R.string.eco_system_services_title)
                    )
                )
                binding.layoutProgressBar.gone()
                // The new request's id from the response is passed to the success sheet, whose
                // callback decides whether to clear the form or leave.
                openBottomSheetOrderSuccessful(result.response.newRequest.id)
            }
        }
    }

    override fun initComponent() {
        // Fetches the DI component keyed by DeliveryFuelUiComponentApi from componentStorage and
        // injects this fragment, which fills viewModelFactory.
        componentStorage.getOrCreateComponent(DeliveryFuelUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        // Releases the component under the same key that initComponent used, so the two calls pair
        // up.
        componentStorage.releaseComponent(DeliveryFuelUiComponentApi::class)
    }

    companion object {
        /**
         * Takes no arguments; all order state lives in the view model.
         */
        fun newInstance() =
            DeliveryFuelCreateOrderFragment()
    }
}
