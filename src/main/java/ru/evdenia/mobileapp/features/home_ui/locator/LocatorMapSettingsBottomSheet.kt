/*
 * Shows a bottom sheet with two map setting switches, traffic mode and scale controls, which
 * mirror the MapSettings observed from MapSettingsViewModel. A tap on a row does not flip its
 * switch directly; it asks the view model for the opposite value, and the switch updates only when
 * the observer delivers the new settings. Injection must run before super.onCreate and the view
 * model lookup, and the component is released in onDestroy. The view binding is valid only between
 * onContentViewInflated and onDestroyView.
 */
package ru.evdenia.mobileapp.features.home_ui.locator

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentLocatorMapSettingsBinding
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseBottomSheetDialogFragment
import ru.evdenia.mobileapp.features.home_ui.locator.di.LocatorUiComponentApi
import ru.evdenia.mobileapp.features.home_ui.locator.map.MapSettings
import ru.evdenia.mobileapp.features.home_ui.locator.view_model.MapSettingsViewModel
import ru.evdenia.mobileapp.features.home_ui.locator.view_model.factory.LocatorViewModelFactory

class LocatorMapSettingsBottomSheet : BaseBottomSheetDialogFragment() {

    private var _binding: FragmentLocatorMapSettingsBinding? = null
    private val binding get() = _binding!!
    @Inject lateinit var viewModelFactory: LocatorViewModelFactory
    private lateinit var viewModel: MapSettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModelFactory is lateinit and is used two lines below, so injecting after it would
        // throw.
        initComponent()
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[MapSettingsViewModel::class.java]
    }

    override fun onContentViewInflated(contentView: View) {
        // The binding wraps the locator_settings view inside the inflated content, which must come
        // from the layout passed in createInstance.
        _binding = FragmentLocatorMapSettingsBinding.bind(contentView.findViewById(R.id.locator_settings))
        // Tying the observer to the view lifecycle stops updates after onDestroyView, when binding
        // would throw on a null _binding.
        viewModel.observeMapSettings(viewLifecycleOwner, ::onMapSettingsChange)
        initButtons()
    }

    private fun initButtons() {
        binding.changeScaleControlsVisibilityButton.setOnClickListener {
            // Example: switch checked true gives setShowScaleButtons(false); the observer then
            // sets the switch to unchecked.
            val visibility = !binding.scaleControlsVisibilitySwitch.isChecked
            viewModel.setShowScaleButtons(visibility)
        }
        binding.changeTrafficModeButton.setOnClickListener {
            val isEnabled = !binding.trafficModeSwitch.isChecked
            viewModel.setTrafficModeEnabled(isEnabled)
        }
    }

    private fun onMapSettingsChange(settings: MapSettings) {
        binding.trafficModeSwitch.setChecked(settings.isTrafficModeEnabled)
        binding.scaleControlsVisibilitySwitch.setChecked(settings.showScaleButtons)
    }

    private fun initComponent() {
        // This uses the same component API class that LocatorFlowFragment gets and releases.
        val component = App.get().componentStorage.getOrCreateComponent(LocatorUiComponentApi::class)
        component.inject(this)
    }

    private fun releaseComponent() {
        App.get().componentStorage.releaseComponent(LocatorUiComponentApi::class)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps it from holding destroyed views while the fragment
        // itself lives on.
        _binding = null
    }

    override fun onDestroy() {
        releaseComponent()
        super.onDestroy()
    }

    companion object {
        fun createInstance(): LocatorMapSettingsBottomSheet {
            val bundle = Bundle().apply {
                // EXT_CONFIG gives the base sheet its content layout and title.
                putSerializable(
                    "EXT_CONFIG",
                    BaseBottomSheetDialogFragment.BaseBottomSheetConfig(
                        R.layout.fragment_locator_map_settings,
                        "Настройки локатора"
                    )
                )
            }
            return LocatorMapSettingsBottomSheet().apply {
                arguments = bundle
            }
        }
    }
}
