/*
 * Shows a promotional dialog with an accept button and a close button, each of which dismisses it
 * and logs a banner-click analytics event. The view binding exists only between onCreateView and
 * onDestroyView, and every view access goes through it. A host that needs to react to acceptance
 * sets acceptClickListener before the user taps accept.
 */
package ru.evdenia.mobileapp.features.core_ui.onboarding.teboil

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.google.android.material.shape.CornerFamily
import ru.evdenia.mobileapp.databinding.FragmentDialogTeboilOnboardingBinding
import ru.evdenia.mobileapp.features.analytics.events.BannerClickEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.utils.ViewUtilsKt.toDp

class TeboilOnBoardingDialogFragment : DialogFragment() {

    private var _binding: FragmentDialogTeboilOnboardingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Invoked on accept before the dialog dismisses; when null, accepting only dismisses and logs.
     */
    var acceptClickListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentDialogTeboilOnboardingBinding.inflate(inflater, container, false)

        // The transparent window background lets the layout's own shape show through; the no-title
        // feature must be requested before the dialog gets its content view, which is why it
        // happens in onCreateView.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        // Taps outside the dialog do not cancel it.
        dialog?.setCanceledOnTouchOutside(false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.imageViewPromoBanner) {
            // Converts 12 through toDp and rounds only the top two corners, leaving the bottom
            // corners as the existing shape model defines them.
            val bannerRadiusDp = 12.toDp(requireContext())
            val bannerImageShapeAppearanceModel = shapeAppearanceModel
                .toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, bannerRadiusDp.toFloat())
                .setTopRightCorner(CornerFamily.ROUNDED, bannerRadiusDp.toFloat())
                .build()
            shapeAppearanceModel = bannerImageShapeAppearanceModel
        }

        with(binding) {
            buttonAccept.setOnClickListener {
                acceptClickListener?.invoke()
                dismiss()
                // Logged after dismiss, with the button's current text as the label; the close
                // button below logs before it dismisses.
                trackAnalyticEvent(
                    BannerClickEvent("Teboil-баннер", "", buttonAccept.text.toString(), "Главная")
                )
            }

            closeButton.setOnClickListener {
                trackAnalyticEvent(
                    BannerClickEvent("Teboil-баннер", "", "Close btn", "Главная")
                )
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

}
