/*
 * Builds a vertical list of spending-limit rows from an EditableLimitsViewData and rebuilds every
 * row whenever new data is set. setLimitsViewData stores the data, then render clears the layout
 * and inflates the optional overall total, then for each group an optional name header, the
 * group's own total and one row per shared or individual additional limit. Additional-limit rows
 * get edit and remove callbacks and a left-only swipe. The first such row also gets a one-off demo
 * swipe that plays only when fakeSwipe is called after rendering.
 */
package ru.evdenia.mobileapp.features.home_ui.manager.view.limits

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import java.math.BigDecimal
import ru.evdenia.mobileapp.databinding.LayoutEditableLimitItemBinding
import ru.evdenia.mobileapp.databinding.ViewAdditionalLimitNameChipBinding
import ru.evdenia.mobileapp.databinding.ViewLimitGroupNameBinding
import ru.evdenia.mobileapp.databinding.ViewLimitsBinding
import ru.evdenia.mobileapp.features.cards.model.IndividualServiceIds
import ru.evdenia.mobileapp.features.cards.model.LimitPeriod
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.invisible
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.utils.text.CurrencyTextUtils
import ru.evdenia.mobileapp.features.core_ui.view.SwipeLayoutHelper
import ru.evdenia.mobileapp.utils.ViewUtilsKt
import ru.evdenia.mobileapp.utils.formatNumberNoTail

class EditableLimitsView : LinearLayout {

    /**
     * Both the farthest a row can slide left and the distance the demo swipe moves, so the demo
     * opens a row exactly as far as a real swipe can.
     */
    private val maxSwipeTranslation: Int = ViewUtilsKt.toDp(136, context)
    private val closerThreshold: Int = ViewUtilsKt.toDp(42, context)

    private val layoutInflater = LayoutInflater.from(context)

    private var viewData: EditableLimitsViewData? = null

    private var fakeSwipeAnimatorSet: AnimatorSet? = null
    /**
     * Becomes false once the demo has ended or been cancelled after starting, and nothing resets
     * it, so the demo plays at most once per view instance even across later renders.
     */
    private var requireFakeSwipeAnimation = true

    /**
     * Gets the limits behind the tapped row and the shared id of the first of them; the id is null
     * when the tapped row is a total limit.
     */
    var changeLimitClickListener: ((List<EditableLimitViewData>, commonLimitId: Long?) -> Unit)? = null
    var removeLimitClickListener: ((List<EditableLimitViewData>) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : this(context, attrs, defStyleAttr, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        // The binding is inflated straight into this layout, and render's removeAllViews later
        // clears these views together with the rows.
        ViewLimitsBinding.inflate(layoutInflater, this)
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor the view shows mock data, since nothing calls setLimitsViewData
        // there.
        if (isInEditMode) {
            setLimitsViewData(EditableLimitsViewData.mock())
        }
    }

    fun setLimitsViewData(viewData: EditableLimitsViewData) {
        this.viewData = viewData
        render()
    }

    fun fakeSwipe() {
        // Does nothing before a render has built an animator, or after the demo has already run.
        if (fakeSwipeAnimatorSet != null && requireFakeSwipeAnimation) {
            fakeSwipeAnimatorSet?.addListener(object : AnimatorListenerAdapter() {
                // Android also calls onAnimationEnd when a running set is cancelled, so a demo
                // stopped by render or detaching is not replayed either.
                override fun onAnimationEnd(animation: Animator) {
                    requireFakeSwipeAnimation = false
                    fakeSwipeAnimatorSet = null
                }
            })
            fakeSwipeAnimatorSet?.start()
        }
    }

    /**
     * Returns one more than the largest commonLimitId among every group's additional limits. For
     * example ids 3, 7 and 7 give 8; no data or no additional limits give 1.
     */
    fun generateCommonLimitId(): Long {
        val commonId = viewData
            ?.limitGroupList
            ?.flatMap { it.additionalLimits }
            ?.maxByOrNull { it.commonLimitId }
            ?.commonLimitId ?: 0L
        return commonId + 1
    }

    private fun render() {
        // The old animator targets a row that is about to be removed, so it is cancelled and
        // dropped; the next createFakeSwipeAnimator call then builds one for the first new row.
        fakeSwipeAnimatorSet?.cancel()
        fakeSwipeAnimatorSet = null
        removeAllViews()
        val viewData = this.viewData
        if (viewData != null) {
            viewData.totalLimit?.let { totalLimit ->
                renderTotalLimit(totalLimit)
            }
            // Group headers appear only when there are at least two groups; with a single group
            // its rows follow the overall total with no header.
            viewData.limitGroupList.forEach { limitGroup ->
                if (viewData.limitGroupList.size > 1) {
                    renderLimitGroupName(
                        limitGroup = limitGroup
                    )
                }
                renderLimitGroup(
                    limitsViewDto = viewData,
                    limitGroup = limitGroup,
                )
            }
        }
    }

    private fun renderLimitGroup(
        limitsViewDto: EditableLimitsViewData,
        limitGroup: EditableLimitGroupViewData,
    ) {
        groupAndRenderAdditionalLimits(
            limitsViewDto = limitsViewDto,
            limitGroup = limitGroup,
        )
    }

    private fun renderLimitGroupName(
        limitGroup: EditableLimitGroupViewData,
    ) {
        // A group without additional limits gets no header, in step with
        // groupAndRenderAdditionalLimits, which also draws nothing for it.
        if (limitGroup.additionalLimits.isNotEmpty()) {
            val viewBinding = ViewLimitGroupNameBinding.inflate(layoutInflater, this, true)
            viewBinding.nameTextView.text = limitGroup.name
        }
    }

    /**
     * Отрисовываем общий лимит
     */
    private fun renderTotalLimit(
        totalLimit: EditableLimitViewData,
    ) {
        val layoutBinding = LayoutEditableLimitItemBinding.inflate(LayoutInflater.from(context), this, true)
        // A total row passes only itself and a null shared id. It gets no remove listener and no
        // swipe.
        layoutBinding.changeLimitButton.setOnClickListener {
            changeLimitClickListener?.invoke(listOf(totalLimit), null)
        }
        layoutBinding.nameTextView.text = totalLimit.name

        val limitSize: BigDecimal = totalLimit.size
        // An unlimited total hides the right column and the progress bar. The left label is made
        // invisible rather than gone, so it still takes up its space.
        if (totalLimit.isUnlimited) {
            layoutBinding.leftValueTextView.text = "Не ограничен"

            layoutBinding.leftValueLabel.invisible()

            layoutBinding.rightValueTextView.gone()
            layoutBinding.rightValueLabel.gone()

            layoutBinding.remnantsProgress.gone()
        } else {
            // getPeriodName returns an empty string for an unknown period, so the label then ends
            // right after the word "на".
            val periodInPast = getPeriodName(totalLimit.periodId)
            layoutBinding.rightValueLabel.text = "Лимит на ${periodInPast.lowercase()}"
            layoutBinding.leftValueTextView.text = "${limitSize.formatNumberNoTail()} ${CurrencyTextUtils.tryGetCurrencySymbol(totalLimit.unitName)}"
            layoutBinding.rightValueTextView.text = "${totalLimit.size.formatNumberNoTail()} ${CurrencyTextUtils.tryGetCurrencySymbol(totalLimit.unitName)}"
            // The bar is set full, since only the limit size is shown here.
            layoutBinding.remnantsProgress.progress = 100
        }
    }

    /**
     * Надцстраиваем свайп-анимацию и поведение при свайпе "влево"
     */
    private fun attachSubstrateAnimator(mainView: View) {
        // Only leftward swipes are allowed; closerThreshold is handed to the helper together with
        // the maximum distance.
        SwipeLayoutHelper(
            maxTranslation = maxSwipeTranslation,
            closerThreshold = closerThreshold,
            allowedStates = setOf(SwipeLayoutHelper.State.LEFT)
        )
            .attach(mainView)
    }

    /**
     * Если перед нами не общий лимит, а разбитый лимит, то получаем его сумму и группируем отдельные лимиты по их группе
     */
    private fun groupAndRenderAdditionalLimits(
        limitsViewDto: EditableLimitsViewData,
        limitGroup: EditableLimitGroupViewData
    ) {
        // A group with no additional limits is skipped entirely, including its own total.
        if (limitGroup.additionalLimits.isNotEmpty()) {
            limitGroup.totalLimit?.let { totalLimit ->
                renderTotalLimit(totalLimit = totalLimit)
            }
            // Non-individual limits are bucketed by commonLimitId, one row per bucket in order of
            // first appearance, and these rows come before one row per individual limit. For
            // example A and B with shared id 5 and an individual C give rows [A, B] and then [C].
            limitGroup
                .additionalLimits
                .groupBy { it.isIndividual }
                .let { groupedLimits ->
                    groupedLimits[false]
                        ?.groupBy { it.commonLimitId }
                        ?.values
                        ?.filter { it.isNotEmpty() }
                        ?.forEach { limitList -> renderAdditionalLimits(limitsViewDto, limitList)  }

                    groupedLimits[true]
                        ?.forEach { renderAdditionalLimits(limitsViewDto, listOf(it)) }
                }
        }
    }

    /**
     * Отображение лимита услуг. Лимит задаётся одним лимитом, но используется сразу на нескольких услугах.
     */
    private fun renderAdditionalLimits(
        limitsViewDto: EditableLimitsViewData,
        limitList: List<EditableLimitViewData>,
    ) {
        // Each call gets a non-empty list, since groupBy buckets and single-item lists are never
        // empty, which keeps first() below from throwing.
        val layoutBindingAdditionalLimit = LayoutEditableLimitItemBinding.inflate(layoutInflater, this, true)

        layoutBindingAdditionalLimit.changeLimitButton.setOnClickListener {
            // The change callback gets the whole bucket and the first item's commonLimitId, and
            // the remove callback gets the same list, so one tap acts on every service sharing the
            // limit.
            changeLimitClickListener?.invoke(limitList, limitList.firstOrNull()?.commonLimitId)
        }
        layoutBindingAdditionalLimit.removeLimitButton.setOnClickListener {
            removeLimitClickListener?.invoke(limitList)
        }
        // Only the first row rendered since the last reset gets the demo animator, because
        // createFakeSwipeAnimator builds nothing while one already exists.
        createFakeSwipeAnimator(layoutBindingAdditionalLimit)
        attachSubstrateAnimator(mainView = layoutBindingAdditionalLimit.mainView)

        layoutBindingAdditionalLimit.nameTextView.gone()

        layoutBindingAdditionalLimit.namesContainer.visible()

        // Each limit in the bucket becomes a name chip, in place of the single name text.
        limitList.forEach { limit ->
            val nameChip = ViewAdditionalLimitNameChipBinding.inflate(
                layoutInflater,
                layoutBindingAdditionalLimit.namesContainer,
                true
            )
            nameChip.chipView.text = limit.name
        }

        // Period, size, unit and unlimited status are all read from the first item, so items in a
        // bucket are taken to share these values.
        val firstLimit = limitList.first()
        val periodName = getPeriodName(firstLimit.periodId)
        val leftLabel = "Лимит на ${periodName.lowercase()}"
        val leftValue =
            if (firstLimit.id in listOf(IndividualServiceIds.CAR_WASH, IndividualServiceIds.TIRE_SERVICE)) {
                "${firstLimit.size.formatNumberNoTail()} ₽"
            } else {
                "${firstLimit.size.formatNumberNoTail()} ${CurrencyTextUtils.tryGetCurrencySymbol(firstLimit.unitName)}"
            }

        val limitSize = firstLimit.size

        if (firstLimit.isUnlimited) {
            layoutBindingAdditionalLimit.rightValueTextView.gone()
            layoutBindingAdditionalLimit.rightValueLabel.gone()
            layoutBindingAdditionalLimit.remnantsProgress.gone()
            layoutBindingAdditionalLimit.leftValueLabel.invisible()

            // The text for an unlimited service depends on whether the whole view's total is
            // unlimited, not on this group's total.
            if (
                limitsViewDto.isTotalLimitUnlimited()
            ) {
                layoutBindingAdditionalLimit.leftValueTextView.text = "Не ограничен"
            } else {
                layoutBindingAdditionalLimit.leftValueTextView.text = "Ограничен суммарным лимитом"
            }
        } else {
            layoutBindingAdditionalLimit.rightValueLabel.text = leftLabel
            layoutBindingAdditionalLimit.rightValueTextView.text = leftValue
            layoutBindingAdditionalLimit.leftValueTextView.text =
                if (firstLimit.id in listOf(IndividualServiceIds.CAR_WASH, IndividualServiceIds.TIRE_SERVICE)) {
                    "${limitSize.formatNumberNoTail()} ₽"
                } else {
                    "${limitSize.formatNumberNoTail()} ${CurrencyTextUtils.tryGetCurrencySymbol(firstLimit.unitName)}"
                }

            layoutBindingAdditionalLimit.remnantsProgress.progress = 100
        }
    }

    /**
     * Создаём разовый пример анимации - свайп "Влево", задержка и возврат в исходное положение
     */
    private fun createFakeSwipeAnimator(
        additionalLimitLayoutBinding: LayoutEditableLimitItemBinding,
    ) {
        // Built only once per render: open to the full left offset over 300 ms, wait 1000 ms, then
        // close over 300 ms, 1600 ms in all.
        if (fakeSwipeAnimatorSet == null) {
            val openAnimator = ObjectAnimator.ofFloat(
                additionalLimitLayoutBinding.mainView,
                "translationX",
                -1 * maxSwipeTranslation.toFloat()
            ).apply {
                duration = 300
                interpolator = DecelerateInterpolator()
            }
            val closeAnimator = ObjectAnimator.ofFloat(
                additionalLimitLayoutBinding.mainView,
                "translationX",
                0f
            ).apply {
                interpolator = DecelerateInterpolator()
                duration = 300
                startDelay = 1000
            }
            fakeSwipeAnimatorSet = AnimatorSet().apply {
                playSequentially(openAnimator, closeAnimator)
            }
        }
    }

    /**
     * Очищаем неактуальные ресурсы
     */
    override fun onDetachedFromWindow() {
        // Stops a running demo so it does not keep animating a view that is no longer shown.
        fakeSwipeAnimatorSet?.let { animatorSet ->
            animatorSet.cancel()
            fakeSwipeAnimatorSet = null
        }
        super.onDetachedFromWindow()
    }

    /**
     * Получить название периода лимита
     */
    private fun getPeriodName(periodId: Int): String {
        // Gives the period in the form that follows "Лимит на"; any other parsed value yields an
        // empty string.
        return when (LimitPeriod.parse(periodId)) {
            LimitPeriod.DAILY -> "сутки"
            LimitPeriod.WEEKLY -> "неделю"
            LimitPeriod.MONTHLY -> "месяц"
            else -> ""
        }
    }
}
