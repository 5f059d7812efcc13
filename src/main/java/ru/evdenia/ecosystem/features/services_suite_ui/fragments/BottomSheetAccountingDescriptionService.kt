/*
 * Shows a full-height bottom sheet describing accounting services, with three fixed lists of
 * advantages grouped by business size and an accept button that closes it. The view binding is
 * created in onCreateView and then read by the dialog's show listener and by the render helpers
 * called from onViewCreated, so both depend on the view existing first.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.evdenia.ecosystem.features.services_suite_ui.item.AdvantageItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.BottomSheetAccountingDescriptionServiceBinding
import ru.evdenia.mobileapp.manager.utils.hideKeyboard
import ru.evdenia.mobileapp.utils.ViewUtilsKt

class BottomSheetAccountingDescriptionService : BottomSheetDialogFragment() {

    private var _binding: BottomSheetAccountingDescriptionServiceBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has set _binding.
     */
    private val binding: BottomSheetAccountingDescriptionServiceBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before the dialog is built in onCreateDialog, which runs after
        // onCreate, so the custom bottom sheet theme applies to it.
        setStyle(STYLE_NORMAL, R.style.EcoSystem_BottomSheetStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetAccountingDescriptionServiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { di ->
            val behavior = (di as BottomSheetDialog).behavior
            hideKeyboard()
            // With skipCollapsed and isHideable both on, opening goes straight to expanded, and
            // dragging down hides the sheet instead of stopping at the collapsed peek height.
            behavior.skipCollapsed = true
            behavior.isHideable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = ViewUtilsKt.getScreenHeight(binding.layoutBottomSheet)
        }
        // Back key presses dismiss the sheet and return true, so default handling is skipped. Any
        // other key returns false and is processed normally.
        dialog.setOnKeyListener { _, keyCode, _ ->
            var handled = false
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                handled = true
            }
            handled
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderAccountingAdvantagesLayout()
        initButton()
    }

    /**
     * The advantage texts are fixed in code: three, four and three items, one list per
     * business-size container.
     */
    private fun renderAccountingAdvantagesLayout() {
        renderMicrobusinessAdvantagesLayout(
            listOf(
                "Регистрация бизнеса, выпуск ЭЦП и открытие счета",
                "Бухгалтерское обслуживание",
                "Онлайн-бухгалтерия"
            )
        )
        renderMediumBusinessesAdvantagesLayout(
            listOf(
                "Бухгалтерский, налоговый и кадастровый учёты",
                "Инструменты для управления рентабельностью",
                "Контроль денежных потоков",
                "Консолидация отчётности"
            )
        )
        renderLargeBusinessesAdvantagesLayout(
            listOf(
                "Комплексное сопровождение бизнеса",
                "Аутсорсинг",
                "Усиление команды штатных специалистов"
            )
        )
    }

    /**
     * Clears the container first so that rebuilding the view does not duplicate rows. Each string
     * becomes one AdvantageItem, and an empty list leaves the container empty. requireContext
     * succeeds here because the fragment is attached during onViewCreated.
     */
    private fun renderMicrobusinessAdvantagesLayout(advantages: List<String>) {
        binding.microbusinessAdvantagesContainer.apply {
            removeAllViews()
            advantages.forEach { advantage ->
                addView(
                    AdvantageItem(requireContext()).apply {
                        setData(advantage)
                    }
                )
            }
        }
    }

    private fun renderMediumBusinessesAdvantagesLayout(advantages: List<String>) {
        binding.mediumBusinessesAdvantagesContainer.apply {
            removeAllViews()
            advantages.forEach { advantage ->
                addView(
                    AdvantageItem(requireContext()).apply {
                        setData(advantage)
                    }
                )
            }
        }
    }

    private fun renderLargeBusinessesAdvantagesLayout(advantages: List<String>) {
        binding.largeBusinessesAdvantagesContainer.apply {
            removeAllViews()
            advantages.forEach { advantage ->
                addView(
                    AdvantageItem(requireContext()).apply {
                        setData(advantage)
                    }
                )
            }
        }
    }

    private fun initButton() {
        binding.buttonAccept.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /**
         * Creates the sheet with no arguments bundle, since all its content is fixed in code.
         */
        fun newInstance(): BottomSheetAccountingDescriptionService {
            return BottomSheetAccountingDescriptionService()
        }
    }
}
