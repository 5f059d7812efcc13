/*
 * The "Help" screen binds its layout for the lifetime of the view and wires a back button that
 * delegates to the activity. It also shows fixed version strings and has buttons that call support
 * through AppNavigator or open the instructions URL in an external viewer.
 */
package ru.evdenia.mobileapp.features.home_ui.anonymous

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentAnonymousHelpBinding
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.navigation.AppNavigator

/**
 * Фрагмент экрана "Помощь".
 */
class AnonymousHelpFragment : BaseFragment(R.layout.fragment_anonymous_help) {

    companion object {
        fun createInstance(): AnonymousHelpFragment = AnonymousHelpFragment()
    }

    /**
     * The binding is cleared in onDestroyView so the fragment holds no views after they are
     * destroyed. The non-null getter throws if it is used outside onViewCreated..onDestroyView.
     */
    private var _binding: FragmentAnonymousHelpBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentAnonymousHelpBinding.bind(view)
        initToolbar()
        initAppVersionTextView()
        initCallServiceButton()
        initDownloadAppInstructionsButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initDownloadAppInstructionsButton() {
        binding.downloadAppInstructionButton.setOnClickListener {
            // If no installed app can handle ACTION_VIEW for this URL, startActivity throws
            // ActivityNotFoundException.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.instruction_url_employee))
                )
            )
        }
    }

    private fun initCallServiceButton() {
        binding.callServiceButton.setOnClickListener {
            AppNavigator(requireActivity(), requireFragmentManager()).callSupport()
        }
    }

    private fun initToolbar() {
        binding.backButton.setOnClickListener {
            // Going through the activity's back press lets registered back callbacks handle this
            // button the same way as the system back key.
            requireActivity().onBackPressed()
        }
    }

    private fun initAppVersionTextView() {
        // The version values are string literals passed as format arguments, so they do not change
        // with the build.
        binding.appVersionTextView.text =
            getString(R.string.version_app, "2.1.49", "2928")
        binding.petrolPayVersionTextView.text =
            getString(R.string.petrol_pay_version, "2.2.0")
    }

    override fun initComponent() {

    }

    override fun releaseComponent() {

    }
}
