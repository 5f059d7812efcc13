/*
 * Shows a bottom sheet with a heading and the steps for connecting or using a service, closed by
 * an accept button. newInstance stores a boolean flag and the step texts in the fragment
 * arguments, and lazy fields read them back on first use. After the view exists, handleStepsResult
 * picks the heading from the flag. It then either fills a RecyclerView with numbered StepItem
 * rows, for more than one step, or puts a single step into a plain text view. onCreateDialog makes
 * the sheet open fully expanded each time it is shown and makes Back dismiss it.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import ru.evdenia.ecosystem.features.services_suite_ui.item.StepItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.BottomSheetInformationConnectServiceBinding
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.manager.utils.hideKeyboard
import ru.evdenia.mobileapp.utils.ViewUtilsKt.getScreenHeight
import ru.evdenia.mobileapp.utils.ViewUtilsKt.toDp
import ru.evdenia.mobileapp.utils.show

class BottomSheetInformationConnectService : BottomSheetDialogFragment() {

    private var _binding: BottomSheetInformationConnectServiceBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding: BottomSheetInformationConnectServiceBinding get() = _binding!!

    private val itemAdapter: ItemAdapter<StepItem> by lazy { ItemAdapter() }
    private val fastAdapter: FastAdapter<StepItem> by lazy { FastAdapter.with(itemAdapter) }

    private val movementMethod: MovementMethod by lazy { LinkMovementMethod.getInstance() }

    /**
     * Read once, on first access, from the arguments written by newInstance; with no arguments or
     * no such key the list is empty.
     */
    private val stepsConnectService: List<String> by lazy {
        arguments?.getStringArray(EXT_STEPS_CONNECT)?.asList() ?: listOf()
    }

    /**
     * Missing arguments count as false.
     */
    private val hasConnectService: Boolean by lazy { arguments?.getBoolean(EXT_HAS_CONNECT) ?: false }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle must run before the dialog is built, which happens after onCreate, or the sheet
        // theme is not applied.
        setStyle(STYLE_NORMAL, R.style.EcoSystem_BottomSheetStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = BottomSheetInformationConnectServiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initButton()
        handleStepsResult()
    }

    /**
     * Called only from the multi-step branch of handleStepsResult, so the list is configured only
     * when it is shown; the decoration gets 0 as its first spacing argument and 8 dp, converted to
     * pixels by toDp, as its second.
     */
    private fun initRecyclerView() {
        binding.stepsConnection.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = fastAdapter
            val spacingDecorationHorizontal =
                SpacingItemDecoration(
                    0,
                    8.toDp(requireContext())
                )
            addItemDecoration(spacingDecorationHorizontal)
        }
    }

    private fun initButton() {
        binding.buttonAccept.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Runs on every show: hides the keyboard and opens the sheet straight to expanded, while
        // skipCollapsed makes a downward drag hide it instead of stopping at a collapsed height.
        dialog.setOnShowListener { bottomSheetDialog ->
            val behaviour = (bottomSheetDialog as BottomSheetDialog).behavior

            hideKeyboard()
            behaviour.skipCollapsed = true
            behaviour.isHideable = true
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED

            behaviour.peekHeight =
                binding.layoutBottomSheet.getScreenHeight() // Полностью развернуть шторку
        }

        // Back is consumed and closes the sheet; any other key returns false so the dialog handles
        // it as usual.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return@setOnKeyListener true
            }
            false
        }

        return dialog
    }

    private fun handleStepsResult() {
        // The flag only chooses the heading string; the steps below are shown the same way in both
        // cases.
        if (hasConnectService) {
            binding.textConnectHelpServiceTextView.setText(
                getString(R.string.eco_system_services_how_use_service)
            )
        } else {
            binding.textConnectHelpServiceTextView.setText(
                getString(R.string.eco_system_services_how_connect_service)
            )
        }
        when {
            // Two or more steps become numbered list rows, e.g. ["A", "B"] gives StepItem(1, "A")
            // and StepItem(2, "B"); exactly one step is shown as plain text without a number.
            stepsConnectService.size > 1 -> {
                binding.stepsDescription.gone()
                binding.stepsConnection.show()
                initRecyclerView()
                fillRecyclerView(
                    numberingElement(stepsConnectService).map { StepItem(it.first, it.second, movementMethod) }
                )
            }

            else -> {
                binding.stepsConnection.gone()
                binding.stepsDescription.show()
                // Callers must pass at least one step, since with an empty list this branch
                // reaches first(), which throws NoSuchElementException.
                binding.stepsDescription.text = stepsConnectService.first()
            }
        }
    }

    private fun fillRecyclerView(steps: List<StepItem>) {
        // Replaces all current adapter items with the given list.
        itemAdapter.set(steps)
    }

    /**
     * Pairs each step with its 1-based position and keeps the input order.
     */
    private fun numberingElement(steps: List<String>): List<Pair<Int, String>> {
        val stepsWithNumber = mutableListOf<Pair<Int, String>>()
        for (i in steps.indices) {
            stepsWithNumber.add(Pair(i + 1, steps[i]))
        }

        return stepsWithNumber
    }

    companion object {

        private const val EXT_HAS_CONNECT = "EXT_HAS_CONNECT"
        private const val EXT_STEPS_CONNECT = "EXT_STEPS_CONNECT"

        fun newInstance(hasConnect: Boolean, stepConnect: List<String>) =
            BottomSheetInformationConnectService().apply {
                // The flag and the steps, as a string array, go into the arguments bundle, so the
                // lazy fields can read them again after the fragment is recreated.
                arguments = Bundle().apply {
                    putBoolean(EXT_HAS_CONNECT, hasConnect)
                    putStringArray(EXT_STEPS_CONNECT, stepConnect.toTypedArray())
                }
            }
    }

}
