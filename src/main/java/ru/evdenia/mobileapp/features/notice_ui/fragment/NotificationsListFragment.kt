/*
 * Shows a refreshable list of notices, grouped under sticky section headers, with loading, empty
 * and error states. The view model delivers each LoadNoticesResult to onLoadNotificationsResult.
 * That method switches which of the four views is visible and, on success, turns notices into
 * NotificationItems with header ids. The items fill itemAdapter, which fastAdapter renders and
 * stickyHeaderAdapter wraps, and a data observer tells the header decoration to redraw. Tapping a
 * row opens the first URL found in the notice text, while the details button opens the notice's
 * own url.
 */
package ru.evdenia.mobileapp.features.notice_ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

import javax.inject.Inject

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentNotificationsListBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.domain.Notice
import ru.evdenia.mobileapp.features.notice_ui.adapter.NoticeStickyHeaderAdapter
import ru.evdenia.mobileapp.features.notice_ui.di.NoticeUiComponentApi
import ru.evdenia.mobileapp.features.notice_ui.item.NotificationItem
import ru.evdenia.mobileapp.features.notice_ui.view_model.NotificationListViewModel
import ru.evdenia.mobileapp.features.notice_ui.view_model.factory.NoticeViewModelFactory
import ru.evdenia.mobileapp.features.utils.debug
import ru.evdenia.mobileapp.features.utils.extractUrls
import ru.evdenia.mobileapp.utils.ViewUtilsKt.toDp

class NotificationsListFragment : BaseFragment(R.layout.fragment_notifications_list) {

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private lateinit var viewModel: NotificationListViewModel

    @Inject
    lateinit var viewModelFactory: NoticeViewModelFactory

    private val binding by viewBinding(FragmentNotificationsListBinding::bind)

    /**
     * itemAdapter holds the rows, fastAdapter renders them, and stickyHeaderAdapter supplies the
     * header ids the decoration draws from.
     */
    private val itemAdapter = ItemAdapter<NotificationItem>()
    private val fastAdapter = FastAdapter.with(itemAdapter)
    private val stickyHeaderAdapter = NoticeStickyHeaderAdapter()
    /**
     * Kept so onDestroyView can unregister it, since stickyHeaderAdapter lives as long as the
     * fragment but the decoration it invalidates belongs to one view.
     */
    private var headerObserver: RecyclerView.AdapterDataObserver? = null
    /**
     * Binds only to the details button, so its clicks are handled apart from the row click
     * listener.
     */
    private val detailsClickEventHook = object : ClickEventHook<NotificationItem>() {
        override fun onBindMany(viewHolder: RecyclerView.ViewHolder): MutableList<View> {
            val list = ArrayList<View>()
            val view = viewHolder.itemView.findViewById<View>(R.id.detailsButton)
            list.add(view)
            return list
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<NotificationItem>,
            item: NotificationItem
        ) {
            if (v.id == R.id.detailsButton) {
                openDetailsFromNotification(item.notice)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory is lateinit, so injection through initComponent must have run before
        // this line or it throws.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(NotificationListViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, when
        // binding can no longer be touched.
        viewModel.observeNotifications(
            viewLifecycleOwner,
            Observer { onLoadNotificationsResult(it) }
        )
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        initSwipeToRefresh()
        initNotificationRecyclerView()
    }

    override fun onDestroyView() {
        // Without this, each recreated view would leave an observer holding the previous view's
        // decoration.
        headerObserver?.let { stickyHeaderAdapter.unregisterAdapterDataObserver(it) }
        headerObserver = null
        super.onDestroyView()
    }

    private fun initNotificationRecyclerView() {
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.notificationsRecyclerView.layoutManager = manager
        binding.notificationsRecyclerView.itemAnimator = null
        binding.notificationsRecyclerView.adapter = stickyHeaderAdapter.wrap(fastAdapter)
        val decoration = StickyRecyclerHeadersDecoration(stickyHeaderAdapter)
        binding.notificationsRecyclerView.addItemDecoration(decoration)
        // Adds no horizontal spacing and a vertical gap of 16 converted by toDp between rows.
        binding.notificationsRecyclerView.addItemDecoration(
            SpacingItemDecoration(
                0,
                16.toDp()
            )
        )
        // The decoration caches header views, so a full data change must invalidate them or stale
        // headers stay on screen.
        headerObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                decoration.invalidateHeaders()
            }
        }.also { stickyHeaderAdapter.registerAdapterDataObserver(it) }
        // Returning true marks the click as consumed; rows whose notice has no text do nothing.
        fastAdapter.onClickListener = { _, _, item, _ ->
            val text = item.notice.text
            if (text != null) {
                tryOpenUrl(text)
            }
            true
        }
        fastAdapter.addEventHook(detailsClickEventHook)
    }

    private fun tryOpenUrl(text: String) {
        // Any failure while extracting links is treated the same as finding no link.
        val url = try {
            text.extractUrls().firstOrNull()
        } catch (ignored: Throwable) {
            null
        }
        if (url != null) {
            val urlIntent = Intent(Intent.ACTION_VIEW)
            urlIntent.data = Uri.parse(url)
            try {
                requireActivity().startActivity(urlIntent)
            } catch (e: ActivityNotFoundException) {
                debug("Error on tryOpenUrl: $e")
            }
        }
    }

    private fun openDetailsFromNotification(notice: Notice) {
        // activity?. skips the start when the fragment is detached, and any error from parsing or
        // starting is only logged.
        try {
            val urlToOpen = notice.url
            if (urlToOpen != null) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(urlToOpen)
                activity?.startActivity(intent)
            }
        } catch (throwable: Throwable) {
            debug("Error on openDetailsFromNotification: $throwable")
        }
    }

    private fun onLoadNotificationsResult(result: NotificationListViewModel.LoadNoticesResult) {
        // Each branch sets all the state views it touches so that only one of list, progress,
        // empty text or error text is shown.
        when (result) {
            is NotificationListViewModel.LoadNoticesResult.Error -> {
                errorUiResolver.resolveError(this, result.throwable)
                binding.notificationsRecyclerView.gone()
                binding.progressBar.gone()
                binding.emptyResultTextView.gone()
                binding.errorResultTextView.visible()
            }
            NotificationListViewModel.LoadNoticesResult.Progress -> {
                // The swipe spinner is stopped here because progressBar takes over while loading.
                binding.swipeToRefresh.isRefreshing = false
                binding.notificationsRecyclerView.gone()
                binding.progressBar.visible()
                binding.emptyResultTextView.gone()
                binding.errorResultTextView.gone()
            }
            is NotificationListViewModel.LoadNoticesResult.Success -> {
                binding.progressBar.gone()
                binding.errorResultTextView.gone()
                // Clearing first keeps repeated Success results from appending duplicate rows.
                itemAdapter.clear()
                // Consecutive items with the same header share one sticky header id
                var id: Long = 0
                // current starts as null, so the first item always raises id to 1; headers A, A,
                // B, A give ids 1, 1, 2, 3, so a header that returns later starts a new group.
                var current: String? = null
                val items =
                    result.notices.map { notice ->
                        val item = NotificationItem(notice)
                        val header = item.header
                        if (current != header) {
                            current = header
                            id++
                        }
                        item.headerId = id
                        item
                    }
                if (items.isNotEmpty()) {
                    binding.notificationsRecyclerView.visible()
                    itemAdapter.add(items)
                    // This triggers the observer registered in initNotificationRecyclerView, which
                    // invalidates the header decoration.
                    stickyHeaderAdapter.notifyDataSetChanged()
                    // Shown notices are stored as viewed
                    viewModel.updateLocalNotices(result.notices.map {
                        // Only the copies sent to the view model are marked read; the displayed
                        // items keep the original notices.
                        it.copy(
                            isRead = true
                        )
                    })
                } else {
                    // An empty list shows only the empty-result text; the recycler view's
                    // visibility is left as it was.
                    binding.emptyResultTextView.visible()
                }
            }
            NotificationListViewModel.LoadNoticesResult.Unavailable -> {
                // Only logged; all views keep whatever state the previous result left them in.
                debug("NotificationListViewModel.LoadNoticesResult.Unavailable")
            }
        }
    }

    private fun initSwipeToRefresh() {
        binding.swipeToRefresh.setColorSchemeResources(R.color.colorAccent)
        binding.swipeToRefresh.setOnRefreshListener {
            // The resulting Progress result turns the swipe spinner off.
            viewModel.loadNotifications()
        }
    }

    override fun initComponent() {
        // Fills errorUiResolver and viewModelFactory from a shared component, which
        // releaseComponent later frees by the same key.
        componentStorage.getOrCreateComponent(NoticeUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(NoticeUiComponentApi::class)
    }

    companion object {

        fun createInstance() = NotificationsListFragment()
    }
}
