/*
 * Builds PreClientHomeViewModel in onCreate from the injected factory. In onViewCreated it
 * observes the user info result with the view lifecycle and attaches the notice counter to the
 * flow navigator when one exists. The result updates the name or goes to the error resolver, and
 * onResume marks the home item in the parent's bottom navigation.
 */
package ru.evdenia.mobileapp.features.home_ui.preclient

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentPreclientHomeBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.navigation.IBottomNavigationHost
import ru.evdenia.mobileapp.features.home_ui.preclient.di.PreClientUiComponentApi

/**
 * The pre-client's home tab: a greeting with the user's name, the steps to become a client and
 * the notice bell.
 */
class PreClientHomeFragment : BaseFragment(R.layout.fragment_preclient_home) {

    /**
     * Bound through the viewBinding delegate from the fragment's view.
     */
    private val binding by viewBinding(FragmentPreclientHomeBinding::bind)

    private lateinit var viewModel: PreClientHomeViewModel

    @Inject
    lateinit var preClientViewModelFactory: PreClientViewModelFactory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored in this fragment's ViewModelStore, so the same view model serves each recreated
        // view.
        viewModel = ViewModelProvider(this, preClientViewModelFactory).get(PreClientHomeViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeUserInfo(viewLifecycleOwner, ::onUserInfoResult)
        // With no flow navigator, the notice counter is left unattached.
        flowNavigator?.let { binding.noticeCounter.attachFlowNavigator(it) }
    }

    /**
     * Runs on every resume, so the home item is marked again after returning to this tab. A parent
     * that is not an IBottomNavigationHost is skipped.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment as? IBottomNavigationHost)?.setCurrentMenuItemId(R.id.homeMenuItem)
    }

    /**
     * Success shows the name. An error goes to errorUiResolver with this fragment. Progress
     * changes nothing, so the name shown before stays.
     */
    private fun onUserInfoResult(result: PreClientHomeViewModel.UserInfoResult) {
        when (result) {
            is PreClientHomeViewModel.UserInfoResult.Success -> {
                binding.employeeNameTextView.text = result.userName
            }
            is PreClientHomeViewModel.UserInfoResult.Error -> {
                errorUiResolver.resolveError(this, result.throwable)
            }
            PreClientHomeViewModel.UserInfoResult.Progress -> {}
        }
    }

    override fun initComponent() {
        // Looks the component up in the shared storage by PreClientUiComponentApi;
        // releaseComponent removes it under the same key.
        componentStorage.getOrCreateComponent(PreClientUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(PreClientUiComponentApi::class)
    }

    companion object {
        fun createInstance() = PreClientHomeFragment()
    }
}
