/*
 * Base RecyclerView adapter for paged lists that mixes loading placeholders with real rows.
 * ProgressBarItem entries map to view type 0 and get a circular progress bar. All other entries go
 * to the subclass through createRealDataViewHolder and bindRealDataViewHolder. setInitialItems
 * must run before anything else, because items is lateinit. updateView diffs the current list
 * against a new one on a background dispatcher. It then swaps the contents and dispatches the
 * changes on the main thread.
 */
package ru.evdenia.mobileapp.manager.presentation.main.view.pagination_common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.mikhaellopez.circularprogressbar.CircularProgressBar

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.manager.data.entity.ItemMainView
import ru.evdenia.mobileapp.manager.data.entity.ProgressBarItem
import ru.evdenia.mobileapp.manager.presentation.IListViewAdapter

abstract class PaginationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), IListViewAdapter
{
    // Subclasses read rows from this list by position. updateView mutates it in place, so the list
    // handed to setInitialItems is itself changed.
    internal lateinit var items: MutableList<ItemMainView>

    // Holds the running diff, so that a newer updateView call can cancel an older one.
    private var diffJob: Job? = null

    companion object
    {
        const val PROGRESS_BAR_ITEM: Int = 0
        const val REAL_ITEM: Int = 1
    }

    override fun setInitialItems(items: MutableList<ItemMainView>)
    {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        return if (viewType == PROGRESS_BAR_ITEM)
        {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.progressbar_item, parent, false)
            ProgressBarViewHolder(view)
        }
        else
        {
            createRealDataViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        if (getItemViewType(position) == PROGRESS_BAR_ITEM)
        {
            // Starts the bar at a random whole value from 0 to 100 and animates it 100 further.
            // For example, a start of 37 animates to 137.
            val progress = (0..100).random(Random.Default).toFloat()
            (holder as ProgressBarViewHolder).progressBar.apply {
                this.progress = progress
                setProgressWithAnimation(progress + 100f)
            }
        }
        else
        {
            bindRealDataViewHolder(holder, position)
        }
    }

    abstract fun createRealDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    abstract fun bindRealDataViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    override fun updateView(items: List<ItemMainView>)
    {
        // A fresh scope is made on each call, and only diffJob links one call to the next.
        val scope = CoroutineScope(Dispatchers.Default)
        diffJob?.cancel()
        // The snapshot is taken on the calling thread. This gives the background diff a fixed old
        // list even though items is cleared later.
        val oldItems = this.items.toList()
        diffJob = scope.launch {
            val diffUtil = object :
                DiffUtil.Callback()
            {
                override fun getOldListSize() = oldItems.size

                override fun getNewListSize() = items.size

                // Identity is plain equality, so areContentsTheSame gives the same answer for
                // positions within range.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    oldItems[oldItemPosition] == items[newItemPosition]

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
                {
                    // Reports out-of-range positions as changed instead of throwing.
                    return if (oldItems.size > oldItemPosition && items.size > newItemPosition)
                    {
                        oldItems[oldItemPosition] == items[newItemPosition]
                    }
                    else
                    {
                        false
                    }
                }

            }

            val result = DiffUtil.calculateDiff(diffUtil)
            val ctx = Dispatchers.Main
            withContext(ctx) {
                // Skips the swap if a newer call cancelled this job during the diff, so a stale
                // result is never applied.
                if (!isActive) return@withContext
                // Refills the same list instead of reassigning it, right before dispatchUpdatesTo.
                // This keeps getItemCount in step with the changes being dispatched.
                this@PaginationAdapter.items.clear()
                this@PaginationAdapter.items.addAll(items)
                result.dispatchUpdatesTo(this@PaginationAdapter)
            }
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int
    {
        return if (items[position] is ProgressBarItem)
        {
            PROGRESS_BAR_ITEM
        }
        else
        {
            REAL_ITEM
        }
    }

    class ProgressBarViewHolder(var view: View) : RecyclerView.ViewHolder(view)
    {
        val progressBar: CircularProgressBar = view.findViewById(R.id.circular_progress_bar)
    }
}
