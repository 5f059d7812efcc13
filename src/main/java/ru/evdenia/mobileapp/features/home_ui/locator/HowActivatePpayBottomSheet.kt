/*
 * Shows a help bottom sheet whose title, text and visible blocks depend on the help type, user
 * role and business type stored in its arguments. newInstance writes these into a Bundle, and the
 * lazy getters read them back with defaults. In onViewCreated, initToolbar and initAllLayouts fill
 * in the text, set visibility and attach click handlers that open a browser, open the dialer, or
 * push a cards or locator fragment over the activity content. The sheet is expanded and sized to
 * nearly full screen in onViewCreated and again when the dialog is shown. The binding exists only
 * between onCreateView and onDestroyView.
 */
package ru.evdenia.mobileapp.features.home_ui.locator

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.BottomSheetHowActivatePpayBinding
import ru.evdenia.mobileapp.features.auth.model.BusinessType
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.cards_ui.fragments.CompanyCardsFlowFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.manager.utils.hideKeyboard
import ru.evdenia.mobileapp.utils.DialerHelper
import ru.evdenia.mobileapp.utils.ViewUtilsKt

class HowActivatePpayBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views after they
     * are destroyed.
     */
    private var _binding: BottomSheetHowActivatePpayBinding? = null
    /**
     * Read once on first access. A missing argument, a null stored by newInstance, or a value of
     * another type falls back to ANONYMOUS. For example, newInstance(null, HowToActivatePprPay)
     * shows the driver text with no web link button.
     */
    private val userRole: UserRole by lazy {
        arguments?.getSerializable(USER_ROLE) as? UserRole ?: UserRole.ANONYMOUS
    }
    /**
     * Falls back to HowToActivatePprPay when the argument is absent or of another type.
     */
    private val bottomSheetType: PprPayBottomSheetHelpType by lazy {
        arguments?.getSerializable(PPR_PAY_HELP_BOTTOM_SHEET_TYPE) as? PprPayBottomSheetHelpType
            ?: PprPayBottomSheetHelpType.HowToActivatePprPay
    }
    /**
     * Falls back to UNKNOWN, which gets the first web link, because only GPC selects the second
     * one.
     */
    private val businessType: BusinessType by lazy {
        arguments?.getSerializable(BUSINESS_TYPE) as? BusinessType ?: BusinessType.UNKNOWN
    }
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_BottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetHowActivatePpayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog

            val bottomSheet = bottomSheetDialog.behavior

            hideKeyboard()

            // Opens fully expanded. skipCollapsed together with isHideable lets a downward drag
            // hide the sheet without stopping at the peek height.
            with(bottomSheet) {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isHideable = true
            }
            // Applies the height again once the dialog is on screen, on top of the call in
            // onViewCreated.
            setupFullHeight(bottomSheetDialog)
        }
        // Only the ACTION_UP of Back dismisses and returns true to consume it. The down event
        // returns false, so each press dismisses once.
        dialog.setOnKeyListener { _, keyCode, event ->
            return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.action == KeyEvent.ACTION_UP
            ) {
                onBackPressed()
                true
            } else {
                false
            }
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet: BottomSheetBehavior<*> = bottomSheetDialog.behavior

        // Null when the view has no layout params yet. In that case the height and peek are left
        // unchanged, but the state is still set to expanded.
        val layoutParams: ViewGroup.LayoutParams? = binding.bottomSheetHowActivatePpay.layoutParams

        val windowHeight: Int = ViewUtilsKt.getScreenHeight(binding.bottomSheetHowActivatePpay)
        if (layoutParams != null) {
            // The height is the screen height minus whatever toDp returns for 20. The peek height
            // is set to the same value, so the collapsed and expanded sheets are the same size.
            layoutParams.height = windowHeight - ViewUtilsKt.toDp(20, requireContext())
            bottomSheet.peekHeight = layoutParams.height
        }

        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED

        // Assigning the params back makes the view lay out again with the new height.
        binding.bottomSheetHowActivatePpay.layoutParams = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets Back and outside touches cancel the sheet.
        setCancelable(true)

        initToolbar()
        initAllLayouts()
        // The fragment creates the dialog before the view, so dialog is present here.
        setupFullHeight(dialog as BottomSheetDialog)
    }

    private fun initToolbar() {
        // The two card-related types get the fuelling title. Every other type gets the connect
        // title.
        binding.toolbar.title = when (bottomSheetType) {
            is PprPayBottomSheetHelpType.NoCardsInAccount, is PprPayBottomSheetHelpType.AddPprCardToAccount -> {
                getString(R.string.how_to_fuelling_with_ppay)
            }
            else -> {
                getString(R.string.how_to_connect_ppay)
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
    }

    private fun initAllLayouts() {
        // Managers get the manager text and the web link button. HowToActivatePprPayWithCards also
        // shows the personal-cards block, but only for managers.
        when (bottomSheetType) {
            PprPayBottomSheetHelpType.HowToActivatePprPay, null -> {
                when (userRole) {
                    UserRole.MANAGER -> {
                        binding.howToActivateText.text =
                            getString(R.string.how_activate_ppay_manager_text)
                        binding.howToActivateLayout.visible()
                        binding.webLinkButton.visible()
                        binding.callSupportLayout.visible()
                        binding.howToAddPprCardsLayout.gone()
                        binding.hasPersonalCardsLayout.gone()
                    }

                    else -> {
                        binding.howToActivateText.text =
                            getString(R.string.how_activate_ppay_driver_text)
                        binding.howToActivateLayout.visible()
                        binding.callSupportLayout.visible()
                        binding.webLinkButton.gone()
                        binding.howToAddPprCardsLayout.gone()
                        binding.hasPersonalCardsLayout.gone()
                    }
                }
            }

            PprPayBottomSheetHelpType.HowToActivatePprPayWithCards -> {
                if (userRole == UserRole.MANAGER) {
                    binding.howToActivateText.text =
                        getString(R.string.how_activate_ppay_manager_text)
                    binding.howToActivateLayout.visible()
                    binding.webLinkButton.visible()
                    binding.callSupportLayout.visible()
                    binding.howToAddPprCardsLayout.gone()
                    binding.hasPersonalCardsLayout.visible()
                }
            }

            is PprPayBottomSheetHelpType.AddPprCardToAccount -> showHowAddCards(
                (bottomSheetType as PprPayBottomSheetHelpType.AddPprCardToAccount).managerPhone
            )

            is PprPayBottomSheetHelpType.NoCardsInAccount -> showHowAddCards(
                (bottomSheetType as PprPayBottomSheetHelpType.NoCardsInAccount).managerPhone
            )
        }

        // GPC businesses use the second host and all others use the first; both links share the
        // same path.
        val webLink: String = if (businessType != BusinessType.GPC) {
            buildString {
                append("https://online.fuel-portal.example")
                append("/spu-services(right-pane:spu-details/6B9F5B30CE661896E053066914AC5029/enabling")
            }
        } else {
            buildString {
                append("https://online.fuel-partner.example")
                append("/spu-services(right-pane:spu-details/6B9F5B30CE661896E053066914AC5029/enabling")
            }
        }

        // Hands the link to any app that handles ACTION_VIEW.
        binding.webLinkButton.setOnClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(webLink)
            )
            startActivity(browserIntent)
        }

        // Adds CompanyCardsFlowFragment over the activity content and makes it the primary
        // navigation fragment. The simple class name serves as both its tag and its back stack
        // entry name. The sheet is dismissed before the transaction is committed.
        binding.goToCardsButton.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            val fragment = CompanyCardsFlowFragment.createInstance()
            transaction.add(android.R.id.content, fragment, fragment.javaClass.simpleName)
            transaction.addToBackStack(fragment.javaClass.simpleName)
            transaction.setPrimaryNavigationFragment(fragment)
            dismiss()
            transaction.commit()
        }

        // Same flow as the cards button, but opens LocatorFragment.
        binding.goToLocatorTextView.setOnClickListener {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            val fragment = LocatorFragment.createInstance()
            transaction.add(android.R.id.content, fragment, fragment.javaClass.simpleName)
            transaction.addToBackStack(fragment.javaClass.simpleName)
            transaction.setPrimaryNavigationFragment(fragment)
            dismiss()
            transaction.commit()
        }

        binding.phoneButton.setOnClickListener {
            // Dials whatever number text the button shows at the time of the tap.
            DialerHelper().openDialer(context, binding.phoneButton.text.toString())
        }
    }

    private fun showHowAddCards(managerPhone: String) {
        // The manager phone is masked first, then inserted into the resource format string.
        val formattedPhone = DialerHelper().applyMaskToPhone(managerPhone)
        val text = String.format(
            ResourceManager.getString(R.string.need_to_add_cards_to_account_with_ppr_pay),
            formattedPhone
        )
        binding.howToAddPprCardsText.text = text
        // Hides the activation and support blocks and shows only the add-cards block.
        binding.howToActivateLayout.gone()
        binding.callSupportLayout.gone()
        binding.howToAddPprCardsLayout.visible()
        binding.hasPersonalCardsLayout.gone()
    }

    private fun onBackPressed() {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TAG = "HowActivatePpayBottomSheet"
        private const val USER_ROLE = "USER_ROLE"
        private const val PPR_PAY_HELP_BOTTOM_SHEET_TYPE = "PPR_PAY_HELP_BOTTOM_SHEET_TYPE"
        private const val BUSINESS_TYPE = "BUSINESS_TYPE"

        /**
         * role and businessType may be null. Null values are stored as they are, and the lazy
         * getters turn them into their defaults. Only type is required.
         */
        fun newInstance(
            role: UserRole?,
            type: PprPayBottomSheetHelpType,
            businessType: BusinessType? = null
        ) =
            HowActivatePpayBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(USER_ROLE, role)
                    putSerializable(PPR_PAY_HELP_BOTTOM_SHEET_TYPE, type)
                    putSerializable(BUSINESS_TYPE, businessType)
                }
            }
    }
}
