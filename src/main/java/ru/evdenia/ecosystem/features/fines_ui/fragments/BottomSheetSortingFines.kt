/*
 * Shows a bottom sheet with three ways to sort fines, marks the option that matches the current
 * sorting and returns the option the user picks. newInstance stores the current FinesSortBy and
 * FinesSortOrder by enum name in the arguments, and the lazy sortBy and sortOrder parse them back.
 * Each init method shows its own check icon only when that pair matches its option, and it
 * installs a tap listener. A tap marks only the tapped option, passes a FinesSorting to the
 * callback from setOnReturnSortingType and dismisses the sheet. The dialog opens expanded over a
 * transparent container and closes on the back key.
 */
package ru.evdenia.ecosystem.features.fines_ui.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.evdenia.ecosystem.features.fines.model.FinesSortBy
import ru.evdenia.ecosystem.features.fines.model.FinesSortOrder
import ru.evdenia.ecosystem.features.fines.model.FinesSorting
import ru.evdenia.mobileapp.databinding.BottomSheetSortingFinesBinding
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.manager.utils.hideKeyboard
import ru.evdenia.mobileapp.utils.ViewUtilsKt
import ru.evdenia.mobileapp.utils.show

class BottomSheetSortingFines : BottomSheetDialogFragment() {

    private var _binding: BottomSheetSortingFinesBinding? = null
    private val binding
        get() = _binding!!

    /**
     * valueOf needs an exact constant name, so the arguments must come from newInstance. The value
     * is parsed on first use inside the init methods.
     */
    private val sortBy by lazy {
        FinesSortBy.valueOf(arguments?.getString(EXT_SORT_BY, "") ?: "")
    }

    private val sortOrder by lazy {
        FinesSortOrder.valueOf(arguments?.getString(EXT_SORT_ORDER, "") ?: "")
    }

    /**
     * When null, a tap only updates the icons and dismisses the sheet.
     */
    private var onReturnSortingType: ((FinesSorting) -> Unit)? = null

    companion object {
        const val TAG = "BottomSheetOrderByFines"

        private const val EXT_SORT_BY = "EXT_SORT_BY"
        private const val EXT_SORT_ORDER = "EXT_SORT_ORDER"

        fun newInstance(sortBy: FinesSortBy, sortOrder: FinesSortOrder) =
            BottomSheetSortingFines().apply {
                arguments = Bundle().apply {
                    // Stored by name so that valueOf can parse it back; for example, DATE is
                    // stored as "DATE".
                    putString(EXT_SORT_BY, sortBy.name)
                    putString(EXT_SORT_ORDER, sortOrder.name)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BottomSheetSortingFinesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs once the dialog is shown. It makes the container transparent, hides the keyboard
        // and opens the sheet fully expanded, skipping the collapsed state.
        dialog.setOnShowListener { di ->
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(android.R.color.transparent)

            val behavior: BottomSheetBehavior<*> = (di as BottomSheetDialog).behavior
            hideKeyboard()

            behavior.apply {
                skipCollapsed = true
                isHideable = true
                state = BottomSheetBehavior.STATE_EXPANDED
                // The peek height is the screen height measured through layoutBottomSheet.
                peekHeight = ViewUtilsKt.getScreenHeight(binding.layoutBottomSheet)
            }
        }
        // Back dismisses the sheet and is consumed. Other keys return false and fall through to
        // the dialog's default handling.
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { dialog: DialogInterface?, keyCode: Int, event: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return@OnKeyListener true
            }
            false
        })
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each init method handles one option. A stored pair that matches no option, such as
        // ATTENTION with ASC, leaves all three icons hidden.
        initRequireAttentionLayout()
        initNewestFirstLayout()
        initEarlyOldLayout()
    }

    fun setOnReturnSortingType(callback: (FinesSorting) -> Unit) {
        this.onReturnSortingType = callback
    }

    private fun initEarlyOldLayout() {
        binding.apply {
            // This option stands for DATE with DESC.
            if (sortBy == FinesSortBy.DATE && sortOrder == FinesSortOrder.DESC) {
                selectedIconEarlyOldImageView.show()
            } else {
                selectedIconEarlyOldImageView.gone()
            }

            // Each tap listener sets all three icons itself, so only the tapped option stays
            // marked whatever the starting state was.
            titleEarlyOldTextView.setOnClickListener {
                selectedIconNewestFirstImageView.gone()
                selectedIconRequireAttentionImageView.gone()
                selectedIconEarlyOldImageView.show()

                // The callback gets a new FinesSorting and runs before dismiss.
                onReturnSortingType?.invoke(
                    FinesSorting(FinesSortBy.DATE, FinesSortOrder.DESC)
                )

                dismiss()
            }
        }
    }

    private fun initNewestFirstLayout() {
        binding.apply {
            // This option stands for DATE with ASC.
            if (sortBy == FinesSortBy.DATE && sortOrder == FinesSortOrder.ASC) {
                selectedIconNewestFirstImageView.show()
            } else {
                selectedIconNewestFirstImageView.gone()
            }

            // Shows this option's icon, hides the other two, reports DATE with ASC and then closes
            // the sheet.
            titleNewestFirstTextView.setOnClickListener {
                selectedIconNewestFirstImageView.show()
                selectedIconRequireAttentionImageView.gone()
                selectedIconEarlyOldImageView.gone()

                onReturnSortingType?.invoke(
                    FinesSorting(FinesSortBy.DATE, FinesSortOrder.ASC)
                )

                dismiss()
            }
        }
    }

    private fun initRequireAttentionLayout() {
        binding.apply {
            // This option is marked only for ATTENTION with DESC; ATTENTION with ASC is never
            // offered.
            if (sortBy == FinesSortBy.ATTENTION && sortOrder == FinesSortOrder.DESC) {
                selectedIconRequireAttentionImageView.show()
            } else {
                selectedIconRequireAttentionImageView.gone()
            }

            // Shows this option's icon, hides the other two, reports ATTENTION with DESC and then
            // closes the sheet.
            titleRequireAttentionTextView.setOnClickListener {
                selectedIconNewestFirstImageView.gone()
                selectedIconRequireAttentionImageView.show()
                selectedIconEarlyOldImageView.gone()

                onReturnSortingType?.invoke(
                    FinesSorting(FinesSortBy.ATTENTION, FinesSortOrder.DESC)
                )

                dismiss()
            }
        }
    }
}
