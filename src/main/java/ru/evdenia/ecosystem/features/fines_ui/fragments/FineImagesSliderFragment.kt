/*
 * Decodes the Base64 image strings passed in the fragment arguments into bitmaps and shows them
 * two ways: as full-size pages in a horizontal ViewPager2 and as a horizontal strip of thumbnails.
 * Both adapters are filled from the same bitmap list, decoded once in onViewCreated, so a position
 * means the same image in both. One select extension ties them together: swiping a page selects
 * the matching thumbnail, and tapping a thumbnail moves the pager and selects it.
 */
package ru.evdenia.ecosystem.features.fines_ui.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

import ru.evdenia.ecosystem.features.fines_ui.di.FinesUiComponentApi
import ru.evdenia.ecosystem.features.fines_ui.item.FineFullImageItem
import ru.evdenia.ecosystem.features.fines_ui.item.FineShortImageItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentFineImagesSliderBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.utils.ViewUtilsKt

class FineImagesSliderFragment :
    BaseFragment(R.layout.fragment_fine_images_slider) {

    private val binding by viewBinding(FragmentFineImagesSliderBinding::bind)

    /**
     * Read lazily from the arguments on first use. A missing array gives an empty list, so both
     * views stay empty.
     */
    private val fineBase64ImagesString by lazy {
        arguments?.getStringArray(EXT_FINE_IMAGES)?.asList().orEmpty()
    }

    private val imagesItemAdapter = ItemAdapter<FineFullImageItem>()
    private val pagerAdapter = FastAdapter.with(imagesItemAdapter)

    private val recyclerItemAdapter = ItemAdapter<FineShortImageItem>()
    private val recyclerFastAdapter = FastAdapter.with(recyclerItemAdapter)
    /**
     * This is the only selection state. Both the page-change callback and the thumbnail click
     * listener change it.
     */
    private val selectExtension = recyclerFastAdapter.getSelectExtension()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val images = preparedImages()
        initToolbar()
        initImageViewPager(images)
        initImageRecyclerView(images)
    }

    @OptIn(ExperimentalEncodingApi::class)
    private fun decodeBase64ToBitmap(base64String: String): Bitmap? {
        val decodedBytes = Base64.decode(base64String)
        // BitmapFactory returns null when the bytes are not an image it can decode, and
        // preparedImages drops those nulls.
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }

    // Images that fail to decode are skipped
    private fun preparedImages(): List<Bitmap> {
        // mapNotNull keeps the input order and drops entries, so indices can shift. For example,
        // with three strings where the second fails, only two items remain, at positions 0 and 1.
        return fineBase64ImagesString.mapNotNull { string -> decodeBase64ToBitmap(string) }
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun initImageViewPager(bitmaps: List<Bitmap>) {
        binding.imagesViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.imagesViewPager.setAdapter(pagerAdapter)
        (binding.imagesViewPager.getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
        imagesItemAdapter.set(bitmaps.map { FineFullImageItem(it) })
        pagerAdapter.notifyAdapterDataSetChanged()

        // Keep the thumbnail selection in sync with the visible page
        binding.imagesViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Clearing before selecting keeps at most one thumbnail marked, even though
                // allowDeselection is on.
                selectExtension.deselect()
                selectExtension.select(position)
            }
        })
    }

    private fun initImageRecyclerView(bitmaps: List<Bitmap>) {
        // Single selection with an item update makes each thumbnail redraw when its selected state
        // changes.
        selectExtension.apply {
            multiSelect = false
            allowDeselection = true
            isSelectable = true
            selectWithItemUpdate = true
        }
        binding.imagesRecyclerView.addItemDecoration(
            SpacingItemDecoration(
                ViewUtilsKt.toDp(4, requireContext()),
                ViewUtilsKt.toDp(0, requireContext())
            )
        )
        binding.imagesRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.imagesRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        binding.imagesRecyclerView.adapter = recyclerFastAdapter

        recyclerItemAdapter.set(bitmaps.map { FineShortImageItem(it) })
        recyclerFastAdapter.notifyAdapterDataSetChanged()

        // The fourth lambda argument is the clicked position, which is also the pager page because
        // both lists are built from the same bitmaps. Moving the pager also triggers
        // onPageSelected, which repeats the select. Returning true marks the click as handled.
        recyclerFastAdapter.onClickListener = { _, _, _, i ->
            binding.imagesViewPager.setCurrentItem(i, true)
            selectExtension.deselect()
            selectExtension.select(i)
            true
        }
    }

    override fun initComponent() {
        // Gets or creates the shared fines UI component and injects this fragment.
        // releaseComponent hands it back to the same storage under the same key.
        getComponentStorage().getOrCreateComponent(FinesUiComponentApi::class)
            .inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(FinesUiComponentApi::class)
    }

    companion object {
        private const val EXT_FINE_IMAGES = "EXT_FINE_IMAGES"

        fun newInstance(fineBase64ImagesString: List<String>): BaseFragment {
            return FineImagesSliderFragment().setBundleExtras {
                // The list is stored as a string array under EXT_FINE_IMAGES, which is the key
                // fineBase64ImagesString reads.
                putStringArray(EXT_FINE_IMAGES, fineBase64ImagesString.toTypedArray())
            }
        }
    }
}
