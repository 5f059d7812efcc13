/*
 * A base fragment that links a RecyclerView list to a collapsing AppBarLayout and a set of
 * floating scroll-up, filter and search buttons. Subclasses must set recyclerView, and
 * toolbarLayout if they have one, before calling super.onViewCreated, because that is where the
 * scroll listener and drag callback are attached. A back press while isScrollUpEnabled
 * smooth-scrolls to the top and sets smoothScrollingStarted. The scroll listener then expands the
 * toolbar when item 0 comes into view. enableScrollButton and disableScrollButton set the flag
 * that onBackPressed reads.
 */
package ru.evdenia.mobileapp.manager.presentation.main.view.pagination_common

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.manager.data.entity.ItemMainView
import ru.evdenia.mobileapp.utils.ViewUtils

abstract class ScrollableFragment : NetworkFragment() {
    /**
     * Kept in a field so onDestroyView can detach the same instance from the view tree observer.
     */
    var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    var isScrollUpEnabled = false
    /**
     * Set only by onBackPressed, so the listener expands the toolbar after a back-triggered scroll
     * and not after manual scrolls to the top.
     */
    var smoothScrollingStarted = false

    var scrollButton: View? = null
    var buttonFilter: View? = null
    var buttonSearch: View? = null
    /**
     * Only enableScrollButton reads this; disableScrollButton hides the search button either way.
     */
    var hideSearchButton = false

    var coordinatorLayout: CoordinatorLayout? = null
    var toolbarLayout: AppBarLayout? = null
    var layoutManager: LinearLayoutManager? = null

    /**
     * Loaded from the application context when the fragment is constructed, so no view is needed;
     * one instance is shared by all three buttons.
     */
    val animationFadeIn: Animation =
        AnimationUtils.loadAnimation(ResourceManager.appContext, R.anim.fade_in)
    val animationFadeOut: Animation =
        AnimationUtils.loadAnimation(ResourceManager.appContext, R.anim.fade_out)

    fun disableScrollButton() {
        isScrollUpEnabled = false
        scrollButton?.startAnimation(animationFadeOut)
        buttonFilter?.startAnimation(animationFadeOut)
        buttonSearch?.startAnimation(animationFadeOut)
        scrollButton?.visibility = View.INVISIBLE
        buttonFilter?.visibility = View.INVISIBLE
        buttonSearch?.visibility = View.INVISIBLE
    }

    open fun enableScrollButton() {
        isScrollUpEnabled = true
        scrollButton?.startAnimation(animationFadeIn)
        buttonFilter?.startAnimation(animationFadeIn)
        buttonSearch?.startAnimation(animationFadeIn)
        scrollButton?.visibility = View.VISIBLE
        buttonFilter?.visibility = View.VISIBLE

        if (!hideSearchButton)
            buttonSearch?.visibility = View.VISIBLE
    }

    fun showShortSnackbar(textId: Int) {
        Snackbar.make(requireView(), getString(textId), Snackbar.LENGTH_SHORT).show()
    }

    var scrollItemsNumber = 15

    lateinit var recyclerView: RecyclerView
    var items: MutableList<ItemMainView> = ArrayList()

    override fun onDestroyView() {
        // recyclerView is lateinit, so reading it before a subclass assigns it would throw.
        if (this::recyclerView.isInitialized)
            recyclerView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        scrollButton = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (toolbarLayout != null) {
            // Expands the toolbar once a smooth scroll back to the top reaches the first item
            scrollListener = ViewTreeObserver.OnScrollChangedListener {
                // The cast throws if the list uses a layout manager other than
                // LinearLayoutManager.
                if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0 && smoothScrollingStarted) {
                    toolbarLayout?.setExpanded(true, true)
                    smoothScrollingStarted = false
                }
            }

            recyclerView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        }

        val params = toolbarLayout?.layoutParams as? CoordinatorLayout.LayoutParams
        // Replaces any existing behavior; behavior stays null when there is no toolbar or its
        // params are not CoordinatorLayout params.
        params?.behavior = AppBarLayout.Behavior()
        val behavior = params?.behavior as? AppBarLayout.Behavior

        ViewUtils.dpToPx(ResourceManager.appContext, 56)

        if (behavior != null) {
            behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    // Dragging is blocked only when the list is at its start, fully shown and the toolbar is not collapsed
                    val canDrag = (
                            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() != 0 &&
                                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() != RecyclerView.NO_POSITION
                            ) ||
                            !(
                                    (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == items.size - 1 &&
                                            (toolbarLayout?.y ?: 0F) > -0.1F
                                    )

                    // Example: with 10 items, first visible 0, last fully visible 9 and toolbar y
                    // 0, canDrag is false. Nested scrolling is then disabled, so a short list
                    // cannot collapse the toolbar. An empty list gives -1 for both positions,
                    // which also yields false while the toolbar is expanded.
                    recyclerView.isNestedScrollingEnabled = canDrag
                    recyclerView.overScrollMode =
                        if (items.size == 0)
                            View.OVER_SCROLL_NEVER
                        else
                            View.OVER_SCROLL_ALWAYS

                    return canDrag
                }
            })
        }

        params?.behavior = behavior
        // Assigning the params back applies the new behavior to the toolbar.
        toolbarLayout?.layoutParams = params

        // Assigned before super.onViewCreated so NetworkFragment receives the list as its
        // contentView.
        if (this::recyclerView.isInitialized)
            contentView = recyclerView

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onBackPressed(): Boolean {
        if (isScrollUpEnabled) {
            layoutManager?.smoothScrollToPosition(recyclerView, RecyclerView.State(), 0)
            smoothScrollingStarted = true
        }

        // Returns true only when the press started a scroll to the top.
        return isScrollUpEnabled
    }
}
