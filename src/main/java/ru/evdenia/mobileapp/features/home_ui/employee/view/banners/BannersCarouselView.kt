/*
 * Shows a horizontally paged carousel of banner items backed by a FastAdapter. initCarousel must
 * run first: it stores the banner list, attaches the adapter, forwards clicks, and adds spacing,
 * an optional page indicator and the snap helper. shuffleBanners then fills the adapter from the
 * stored list in random order. If it runs before initCarousel, the stored list is still empty and
 * nothing is shown. Clicks go to clickEventListener, which is read on each click, so it can be set
 * or replaced at any time.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.view.banners

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.PagerSnapHelper
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import ru.evdenia.mobileapp.databinding.ViewBannersCarouselBinding
import ru.evdenia.mobileapp.utils.toDp

class BannersCarouselView : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    val bannerItemAdapter: ItemAdapter<BannerViewItem> = ItemAdapter()

    private val bannerAdapter = FastAdapter.with(bannerItemAdapter)

    var clickEventListener: ((BannerViewItem) -> Unit)? = null

    private val snapHelper = PagerSnapHelper()

    private var banners: List<BannerViewItem> = ArrayList()

    /**
     * Passing this view as the parent places the inflated layout directly inside this
     * LinearLayout.
     */
    private val binding: ViewBannersCarouselBinding =
        ViewBannersCarouselBinding.inflate(layoutInflater, this)

    fun initCarousel(bannersList: List<BannerViewItem>) {
        banners = bannersList

        binding.managerBannerRecyclerView.adapter = bannerAdapter

        // Returning true tells FastAdapter the click was handled.
        bannerAdapter.onClickListener =
            { _: View?, _: IAdapter<BannerViewItem>, item: BannerViewItem, _: Int ->
                clickEventListener?.invoke(item)
                true
            }

        binding.managerBannerRecyclerView.addItemDecoration(
            SpacingItemDecoration(20.toDp(context), 0)
        )

        // The page indicator is only shown when there is more than one banner
        if (bannersList.size > 1) {
            binding.managerBannerRecyclerView.addItemDecoration(LinePagerIndicatorDecoration())
        }

        snapHelper.attachToRecyclerView(binding.managerBannerRecyclerView)
    }

    fun shuffleBanners() {
        bannerItemAdapter.clear()
        // The carousel scrolls back to the first page, so the newly shuffled order is shown from
        // its start.
        binding.managerBannerRecyclerView.smoothScrollToPosition(0)
        // shuffled() returns a new list, so the stored banners keep their original order across
        // repeated shuffles.
        bannerItemAdapter.add(banners.shuffled())
        bannerAdapter.notifyAdapterDataSetChanged()
    }
}
