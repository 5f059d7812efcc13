/*
 * A dialog with two buttons. "Learn more" opens the loyalty program's page through AppNavigator
 * and then closes the dialog; the close button only closes it. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package ru.evdenia.mobileapp.features.core_ui.onboarding.bonus_program

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import ru.evdenia.mobileapp.databinding.FragmentBenzuberLoyaltyProgramDialogBinding
import ru.evdenia.mobileapp.features.core_ui.navigation.AppNavigator

/**
 * One-time onboarding about the Benzuber loyalty program: "learn more" opens the program's page,
 * the close button just closes the dialog.
 */
class BenzuberLoyaltyProgramDialogFragment : DialogFragment() {

    private var _binding: FragmentBenzuberLoyaltyProgramDialogBinding? = null
    /**
     * Reading this outside the view's lifetime throws, because _binding is null before
     * onCreateView and after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBenzuberLoyaltyProgramDialogBinding.inflate(inflater, container, false)
        // A transparent window background lets the layout's own shape and margins show instead of
        // the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Window features must be requested before the window's content is added, which is why
        // this runs here while the view is still being inflated.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.learnMoreButton.setOnClickListener {
            // requireActivity throws if the fragment is detached; the page is opened before
            // dismiss() removes the dialog.
            AppNavigator(requireActivity(), parentFragmentManager).openUrl(LOYALTY_PROGRAM_URL)
            dismiss()
        }
        binding.closeButton.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private companion object {
        const val LOYALTY_PROGRAM_URL = "https://benzuber.ru/l1/"
    }
}
