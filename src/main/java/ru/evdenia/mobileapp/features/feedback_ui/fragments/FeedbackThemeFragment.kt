/*
 * Shows a tappable list of feedback themes for one user role and opens a FeedbackFragment for the
 * chosen theme. The role comes from the fragment arguments set by createInstance. onCreate builds
 * the view model from the injected factory. onViewCreated subscribes to theme results, sets up the
 * toolbar and list, then asks the view model for themes. Each result then switches between the
 * progress bar, the error message and the list.
 */
package ru.evdenia.mobileapp.features.feedback_ui.fragments

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import im.threads.ui.utils.gone
import im.threads.ui.utils.visible

import javax.inject.Inject

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentThemeFeedbackBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.cms.model.response.mapTo
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.feedback_ui.di.FeedbackUiComponent
import ru.evdenia.mobileapp.features.feedback_ui.di.FeedbackUiComponentApi
import ru.evdenia.mobileapp.features.feedback_ui.items.FeedbackThemeItem
import ru.evdenia.mobileapp.features.feedback_ui.view_model.FeedbackViewModel
import ru.evdenia.mobileapp.features.feedback_ui.view_model.FeedbackViewModel.FeedbackThemesResult
import ru.evdenia.mobileapp.features.feedback_ui.view_model.factory.FeedbackViewModelFactory

class FeedbackThemeFragment : BaseFragment(R.layout.fragment_theme_feedback) {

    @Inject
    lateinit var viewModelFactory: FeedbackViewModelFactory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver


    private val binding by viewBinding(FragmentThemeFeedbackBinding::bind)
    private lateinit var viewModel: FeedbackViewModel

    /**
     * A missing argument, or one that is not a UserRole, falls back to ANONYMOUS, so the load
     * request always has a role.
     */
    private val userRole : UserRole by lazy {
        arguments?.getSerializable(EXT_USER_ROLE) as? UserRole ?: UserRole.ANONYMOUS
    }

    private val itemAdapter = ItemAdapter<FeedbackThemeItem>()
    private val recyclerViewAdapter = FastAdapter.with(itemAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This reads viewModelFactory, so injection through initComponent must already have
        // happened by this point.
        viewModel = ViewModelProvider(this, viewModelFactory)[FeedbackViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed
        // while the view model lives on.
        viewModel.observeFeedbackThemesResult(viewLifecycleOwner, ::onFeedbackThemeDataResult)

        initToolbar()
        initRecycler()

        // This runs after the observer is attached, so the Progress and result states this request
        // produces reach onFeedbackThemeDataResult.
        viewModel.getFeedbackThemesList(userRole.mapTo())
    }

    private fun initRecycler() {
        binding.feedbackThemesRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.feedbackThemesRecyclerView.itemAnimator = null
        binding.feedbackThemesRecyclerView.adapter = recyclerViewAdapter

        // The handler passes the tapped item's crmId and themeName to the next screen; returning
        // true marks the click as handled.
        recyclerViewAdapter.onClickListener = { _, _, item, _ ->
            getFlowNavigator()?.openFragment(
                FeedbackFragment.createInstance(
                    item.theme.crmId,
                    item.theme.themeName,
                )
            )
            true
        }
    }

    /**
     * Progress hides the list and shows the spinner. Success restores the list, and Error shows
     * the error message in place of the spinner.
     */
    private fun onFeedbackThemeDataResult(result: FeedbackThemesResult) {
        if (result is FeedbackThemesResult.Error) {
            binding.progressBar.gone()
            errorUiResolver.resolveError(this, result.throwable)
            binding.errorMessage.visible()
        } else if (result is FeedbackThemesResult.Progress) {
            binding.feedbackThemesRecyclerView.gone()
            binding.progressBar.visible()
        } else if (result is FeedbackThemesResult.Success) {
            // Clearing first means a repeated Success replaces the list instead of adding to it.
            itemAdapter.clear()
            binding.progressBar.gone()
            binding.feedbackThemesRecyclerView.visible()
            itemAdapter.add(result.response.data.map { FeedbackThemeItem(it) })
        }
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun initComponent() {
        getComponentStorage().getOrCreateComponent(FeedbackUiComponentApi::class)
            .inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(FeedbackUiComponent::class)
    }

    companion object {
        private const val EXT_USER_ROLE = "EXT_USER_ROLE"

        fun createInstance(
            userRole: UserRole,
        ): FeedbackThemeFragment {
            // The role goes into the arguments bundle, so it survives when the system recreates
            // the fragment.
            return FeedbackThemeFragment().apply {
                arguments = bundleOf(EXT_USER_ROLE to userRole)
            }
        }
    }
}
