/*
 * Renders one company card row in a FastAdapter list and can let it be swiped left to reveal card
 * actions. bindView fills the card view and shows at most one of the block and unlock buttons. It
 * also picks the move-to icon and label from the list type. When swipe is enabled, it attaches a
 * SwipeLayoutHelper and may play a one-time hint animation that createFakeSwipeAnimator builds and
 * fakeSwipe starts. unbindView hides the buttons, clears the move-to label, cancels the hint and
 * detaches the helper, so a recycled view starts clean. collapse lets the owner close an open
 * swipe without rebinding.
 */
package ru.evdenia.mobileapp.features.cards_ui.item

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemCompanyCardBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.ListType
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.view.SwipeLayoutHelper
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsViewData
import ru.evdenia.mobileapp.utils.ViewUtilsKt

internal class CompanyCardItem(
    val cardDetails: CardDetailsViewData,
    val swipeEnabled: Boolean = false,
    var blockAvailable: Boolean,
    var blockButtonVisible: Boolean,
    var unlockAvailable: Boolean,
    var unlockButtonVisible: Boolean,
    var archiveAvailable: Boolean,
    var postponeAvailable: Boolean,
    var listType: ListType,
    val canManageCards: Boolean,
    var showFakeSwipe: Boolean = false,
) : AbstractBindingItem<ItemCompanyCardBinding>() {

    /**
     * Built on the first bind that asks for the hint, and set back to null when the hint ends so
     * the finished set is not reused.
     */
    private var fakeSwipeAnimatorSet: AnimatorSet? = null
    /**
     * Becomes false once the hint animation has ended. Together with clearing showFakeSwipe, this
     * keeps the hint from replaying on later binds.
     */
    private var requireFakeSwipeAnimation: Boolean = true

    /**
     * Only leftward swipes are allowed, and every swipe-enabled bind overwrites the starting limit
     * of toDp(32) with toDp(180).
     */
    private val swipeLayoutHelper: SwipeLayoutHelper = SwipeLayoutHelper(
        maxTranslation = ViewUtilsKt.toDp(32),
        allowedStates = setOf(SwipeLayoutHelper.State.LEFT)
    )

    /**
     * Copied into the helper during bindView, so a listener assigned after the item is bound only
     * takes effect at the next bind.
     */
    var swipeListener: ((SwipeLayoutHelper.SwipeDirection) -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemCompanyCardBinding {
        return ItemCompanyCardBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.itemCardsDetails

    override fun bindView(
        binding: ItemCompanyCardBinding,
        payloads: List<Any>
    ) {
        binding.cardDetailsView.setData(cardDetails)

        // Block wins over unlock: when both flags are true, only the block button is shown.
        // Neither button is hidden here; unbindView sets both gone so a recycled view does not
        // keep a button from another card.
        when {
            blockButtonVisible ->
                binding.blockCardButton.visible()
            unlockButtonVisible ->
                binding.unlockCardButton.visible()
        }

        when(listType) {
            ListType.MAIN -> {
                // If neither archive nor postpone is available, the icon and label keep whatever
                // the view already holds, which is empty after a previous unbindView.
                when {
                    archiveAvailable -> {
                        binding.moveCardToImageView.setImageResource(R.drawable.ic_move_to_inbox_white_32)
                        binding.moveCardToTextView.setText(R.string.card_action_move_to_archive)
                    }
                    postponeAvailable -> {
                        binding.moveCardToImageView.setImageResource(R.drawable.ic_archive_white_32)
                        binding.moveCardToTextView.setText(R.string.card_action_move_to_postponed)
                    }
                }
            }
            ListType.ARCHIVE,
            ListType.POSTPONED -> {
                binding.moveCardToImageView.setImageResource(R.drawable.ic_unarchive_white_32)
                binding.moveCardToTextView.setText(R.string.card_action_move_to_main)
            }
            else -> {}
        }

        if (swipeEnabled) {
            // Set before attach and before the hint animator is built, so the hint slides the card
            // by the full toDp(180) distance.
            swipeLayoutHelper.maxTranslation = ViewUtilsKt.toDp(180)
            swipeLayoutHelper.attach(binding.cardDetailsView)
            swipeLayoutHelper.swipeListener = swipeListener

            // showFakeSwipe is cleared before the animation starts, so a rebind while the hint is
            // still running does not start a second one.
            if (showFakeSwipe && requireFakeSwipeAnimation) {
                showFakeSwipe = false
                createFakeSwipeAnimator(binding.cardDetailsView)
                fakeSwipe()
            }
        }
    }

    // Plays the swipe hint animation once; afterwards it is never shown again for this item.
    private fun fakeSwipe() {
        // With no prepared set, or once the hint has finished, the call does nothing.
        if (fakeSwipeAnimatorSet != null && requireFakeSwipeAnimation) {
            fakeSwipeAnimatorSet?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    requireFakeSwipeAnimation = false
                    fakeSwipeAnimatorSet = null
                }
            })
            fakeSwipeAnimatorSet?.start()
        }
    }

    private fun createFakeSwipeAnimator(
        swipeView: View
    ) {
        if (fakeSwipeAnimatorSet == null) {
            // Negative because only the LEFT state is allowed. For example, a maxTranslation of
            // 180 gives a target translationX of -180.
            val to = -1f * swipeLayoutHelper.maxTranslation

            val swipeAway = ObjectAnimator.ofFloat(
                swipeView,
                "translationX",
                to
            ).apply {
                duration = 300
                interpolator = DecelerateInterpolator()
            }

            val swipeBack = ObjectAnimator.ofFloat(swipeView, "translationX", 0f).apply {
                interpolator = DecelerateInterpolator()
                duration = 300
                startDelay = 1000L
            }

            // Sequence: a 300 ms decelerating slide to the left, a 1000 ms pause, then 300 ms back
            // to 0, about 1.6 s in all.
            val animatorSet = AnimatorSet().apply {
                this.playSequentially(swipeAway, swipeBack)
            }

            fakeSwipeAnimatorSet = animatorSet
        }
    }

    override fun unbindView(binding: ItemCompanyCardBinding) {
        super.unbindView(binding)

        binding.blockCardButton.gone()
        binding.unlockCardButton.gone()
        binding.moveCardToImageView.setImageDrawable(null)
        binding.moveCardToTextView.text = ""

        if (swipeEnabled) {
            // On Android, cancelling an animator also delivers onAnimationEnd to its listeners. A
            // hint cut short by recycling therefore still clears requireFakeSwipeAnimation and is
            // not replayed.
            fakeSwipeAnimatorSet?.cancel()
            swipeLayoutHelper.swipeListener = null
            swipeLayoutHelper.reset()
            swipeLayoutHelper.detach()
        }
    }

    /**
     * Does nothing when swipe is disabled, because the helper is only attached in swipe-enabled
     * binds.
     */
    fun collapse() {
        if (swipeEnabled) {
            swipeLayoutHelper.reset()
        }
    }
}
