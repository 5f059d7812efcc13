/*
 * Renders an employee's card limits as a vertical list of inflated rows: a balance banner,
 * total-limit rows, group headings and rows for additional limits, or an empty-services
 * placeholder. setLimitsViewData stores the data and drops the swipe helpers and pending hint
 * animation of the previous render. render() then clears all children and rebuilds everything from
 * scratch. In an editable view, rows get click handlers that report their limits to
 * editLimitClickListener or removeLimitClickListener, plus a SwipeLayoutHelper each, kept in
 * swipeLayoutHelpers so the other rows are reset when one is swiped left. The first online
 * total-limit row also gets a hint animation that fakeSwipe plays after data has been set.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.view.limits

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import java.math.BigDecimal
import java.util.Locale
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.LayoutLimitHintBinding
import ru.evdenia.mobileapp.databinding.LayoutLimitItemBinding
import ru.evdenia.mobileapp.databinding.LayoutLimitWarningBinding
import ru.evdenia.mobileapp.databinding.LayoutLimitsNoServicesBinding
import ru.evdenia.mobileapp.databinding.ViewAdditionalLimitNameChipBinding
import ru.evdenia.mobileapp.databinding.ViewLimitGroupNameBinding
import ru.evdenia.mobileapp.databinding.ViewLimitsBinding
import ru.evdenia.mobileapp.features.cards.model.IndividualServiceIds
import ru.evdenia.mobileapp.features.cards.model.LimitPeriod
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.utils.text.CurrencyTextUtils
import ru.evdenia.mobileapp.features.core_ui.view.SwipeLayoutHelper
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.utils.ViewUtilsKt
import ru.evdenia.mobileapp.utils.formatNumberNoTail

class LimitsView : LinearLayout {

    companion object {
        /**
         * Upper bound for quoting the available sum in the restricted banner. A larger sum is
         * turned into null, so the banner falls back to the card_warning_big text instead of
         * showing the number.
         */
        private val MAX_VISIBLE_AVAILABLE_SUM = BigDecimal.valueOf(30_000)
    }

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Last data passed to setLimitsViewData, read by render() and generateCommonLimitId. While it
     * is null, render() leaves the view empty.
     */
    private var viewData: LimitsViewData? = null
    /**
     * Receives the limits shown in the tapped row and their commonLimitId. Total-limit rows pass a
     * one-element list and null; additional-limit rows pass the id of their first limit.
     */
    var editLimitClickListener: ((List<LimitViewData>, Long?) -> Unit)? = null
    /**
     * Receives every limit shown in the row whose remove button was tapped. Only additional-limit
     * rows wire this button.
     */
    var removeLimitClickListener: ((List<LimitViewData>) -> Unit)? = null
    /**
     * Hint animation built from the first online total-limit row of the current render in an
     * editable view. It is set back to null when new data arrives, when the view detaches and when
     * the animation ends.
     */
    private var fakeSwipeAnimatorSet: AnimatorSet? = null
    /**
     * Cleared once a hint animation has ended and never set again, so fakeSwipe does nothing
     * afterwards, even across later setLimitsViewData calls.
     */
    private var requireFakeSwipeAnimation = true
    /**
     * Holds one helper per swipeable row of the current render. attachSubstrateAnimator fills it
     * and setLimitsViewData empties it; the swipe listener and collapseAllLimitViews reset helpers
     * from it.
     */
    private val swipeLayoutHelpers = mutableListOf<SwipeLayoutHelper>()

    /**
     * Read from the XML attribute at construction. It is checked while rows are built and by
     * fakeSwipe, so a change affects the rows only on the next setLimitsViewData call.
     */
    var editable = false
    /**
     * Also read from XML. Applied to the empty-services placeholder each time it is rendered.
     */
    var showEmptyServiceDescription = true

    /**
     * Every shorter constructor delegates down to the four-argument one, the only one that
     * inflates the layout and reads the styled attributes.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        // Inflated straight into this LinearLayout as the parent.
        ViewLimitsBinding.inflate(layoutInflater, this)
        orientation = VERTICAL
        // Default params for a view created in code; a parent that adds the view with its own
        // params replaces them.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Attributes come from the LimitsView styleable. Missing ones fall back to false for
        // editable and true for showEmptyServiceDescription.
        val styleAttrs = context.obtainStyledAttributes(attrs, R.styleable.LimitsView)
        this.editable = styleAttrs.getBoolean(R.styleable.LimitsView_editable, false)
        this.showEmptyServiceDescription = styleAttrs.getBoolean(
            R.styleable.LimitsView_showEmptyServiceDescription, true
        )
        // The TypedArray must be recycled; its values are already copied into the fields above.
        styleAttrs.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only in the layout editor preview: renders mock data so the design tools show filled
        // rows.
        if (isInEditMode) {
            setLimitsViewData(LimitsViewData.mock())
        }
    }

    fun setLimitsViewData(viewData: LimitsViewData) {
        // The helpers and the hint animator belong to rows of the previous render, which render()
        // is about to remove, so they are dropped first.
        this.swipeLayoutHelpers.clear()
        fakeSwipeAnimatorSet?.cancel()
        fakeSwipeAnimatorSet = null
        this.viewData = viewData
        render()
    }

    /**
     * Проигрывает анимацию которая показывает что по лимиту можно сделать свайп.
     * Воспроизведется после первого вызова, при последующих вызовах будет проигнорирован */
    fun fakeSwipe() {
        // Returns early when the view is not editable, when this render built no hint animator (no
        // online total-limit row) or when a hint has already finished.
        if (!editable || fakeSwipeAnimatorSet == null || !this.requireFakeSwipeAnimation) {
            return
        }

        // The listener marks the hint as done. Android also calls onAnimationEnd after cancel, so
        // a hint cancelled midway counts as played too.
        fakeSwipeAnimatorSet?.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    requireFakeSwipeAnimation = false
                    fakeSwipeAnimatorSet = null
                }
            }
        )

        fakeSwipeAnimatorSet?.start()
    }

    private fun render() {
        // Full rebuild: each call discards all children and inflates them again from viewData, so
        // colours, visibility and swipe offsets of old rows never carry over.
        removeAllViews()
        val limitsData = viewData

        if (limitsData != null) {
            renderAvailableSum(limitsData)

            // The overall total limit is shown only when at least one group is online. It is then
            // always rendered as online, because the flag passed is true whenever this branch
            // runs.
            limitsData.totalLimit?.let { totalLimitViewDto ->
                val totalFlagLimitGroup =
                    (limitsData.limitGroupList.count { it.isOnline } > 0)

                if (totalFlagLimitGroup) {
                    renderTotalLimit(totalLimitViewDto, totalFlagLimitGroup)
                }
            }

            // The placeholder appears when no group has any additional limit; any total-limit row
            // above it stays.
            val additionalLimits = limitsData.limitGroupList.flatMap { it.additionalLimits }
            if (additionalLimits.isEmpty()) {
                renderEmptyServicesLayout()
            }

            // Group headings are added only when there are two or more groups. Each group's rows
            // follow its heading, in list order.
            limitsData.limitGroupList.forEach { limitGroupDto ->
                if (limitsData.limitGroupList.size > 1) {
                    renderLimitGroupName(limitGroupDto)
                }
                renderLimitGroup(limitsData, limitGroupDto)
            }
        }
    }

    /**
     * Генерирует [commonLimitId] для нового общего лимита: на единицу больше максимального существующего*/
    fun generateCommonLimitId(): Long {
        // Both common and individual additional limits count. Example: commonLimitIds 3, 7 and 2
        // give 8; no data or no additional limits gives 0 + 1 = 1.
        val maxCommonLimitId = viewData?.limitGroupList
            ?.flatMap { it.additionalLimits }
            ?.maxByOrNull { it.commonLimitId }
            ?.commonLimitId
            ?: 0L
        return maxCommonLimitId + 1
    }

    private fun renderAvailableSum(limitsDto: LimitsViewData) {
        val availableSumDto = limitsDto.availableSumDto
        // takeIf turns a sum above MAX_VISIBLE_AVAILABLE_SUM into null. For example, 45,000
        // becomes null while 1,500 stays.
        val availableSum = availableSumDto?.sum?.let { sum ->
            sum.takeIf { it <= MAX_VISIBLE_AVAILABLE_SUM }
        }
        when {
            // A restricted balance gets the warning banner. A null or too-large sum shows
            // card_warning_big, zero or less shows card_warning_no_balance, and anything else
            // shows card_warning_with_sum with the formatted amount.
            availableSumDto?.restricted == true -> {
                val rootBinding = LayoutLimitWarningBinding.inflate(layoutInflater, this, true)
                availableSum?.let { sum ->
                    when {
                        sum <= BigDecimal(0) -> {
                            rootBinding.serviceUnavailableTextView.text =
                                resources.getText(R.string.card_warning_no_balance)
                        }

                        else -> {
                            rootBinding.serviceUnavailableTextView.text =
                                context.getString(
                                    R.string.card_warning_with_sum,
                                    sum.formatNumberNoTail()
                                )
                        }
                    }
                } ?: kotlin.run {
                    rootBinding.serviceUnavailableTextView.text =
                        resources.getText(R.string.card_warning_big)
                }
            }

            // An unrestricted balance shows the hint banner. A null dto or a null restricted flag
            // adds no banner at all.
            availableSumDto?.restricted == false -> {
                val rootBinding = LayoutLimitHintBinding.inflate(layoutInflater, this, true)
                rootBinding.serviceAvailableTextView.text =
                    resources.getText(R.string.card_warning_balance_enough)
            }

            else -> {}
        }
    }

    /**
     * Thin wrapper; all row building for the group happens in groupAndRenderAdditionalLimits.
     */
    private fun renderLimitGroup(limitsViewDto: LimitsViewData, limitGroup: LimitGroupViewData) {
        groupAndRenderAdditionalLimits(limitsViewDto, limitGroup)
    }

    private fun renderLimitGroupName(limitGroup: LimitGroupViewData) {
        // Groups without additional limits get no heading, matching
        // groupAndRenderAdditionalLimits, which renders nothing for them.
        if (limitGroup.additionalLimits.isNotEmpty()) {
            val rootBinding = ViewLimitGroupNameBinding.inflate(layoutInflater, this, true)
            rootBinding.nameTextView.text = limitGroup.name
        }
    }

    private fun renderTotalLimit(totalLimit: LimitViewData, isOnline: Boolean) {
        val rootBinding =
            LayoutLimitItemBinding.inflate(LayoutInflater.from(context), this, true)

        // Only online rows in an editable view become tappable and swipeable here. Both tap
        // targets pass null as the commonLimitId, and the remove button gets no listener.
        if (isOnline && editable) {
            rootBinding.mainView.setOnClickListener {
                editLimitClickListener?.invoke(listOf(totalLimit), null)
            }
            rootBinding.editLimitButton.setOnClickListener {
                editLimitClickListener?.invoke(listOf(totalLimit), null)
            }

            // createFakeSwipeAnimator keeps only the first row it is given in a render. Its 110 dp
            // hint distance equals this row's maximum swipe.
            createFakeSwipeAnimator(rootBinding)
            attachSubstrateAnimator(rootBinding.mainView, ViewUtilsKt.toDp(110, context))
        }

        rootBinding.removeLimitButton.setBackgroundColor(
            ResourcesCompat.getColor(resources, R.color.colorAccent, null)
        )
        rootBinding.nameTextView.text = totalLimit.name

        // The remnant is the size minus the spent amount; for example, size 5000 and spent 1200
        // give 3800.
        val remnants = totalLimit.size.subtract(totalLimit.spentSize)
        val remnantsPercent = totalLimit.remnantsPercent
        when {
            // An unlimited total shows only the left value and the period label; the right side
            // and the progress bar are hidden.
            totalLimit.isUnlimited -> {
                val periodName: String = getPeriodName(totalLimit.periodId)
                rootBinding.leftValueTextView.text = "Не ограничен"
                rootBinding.leftValueLabel.text =
                    "Лимит на ${periodName.lowercase()}"

                rootBinding.rightValueTextView.gone()
                rootBinding.rightValueLabel.gone()
                rootBinding.remnantsProgress.gone()
            }

            else -> {
                val periodName: String = getPeriodName(totalLimit.periodId)
                // Online: left shows the remnant, right shows the full size, and the period label
                // sits on the right. Offline: left shows the full size with the period label, and
                // the right label and progress bar are hidden.
                when (isOnline) {
                    true -> {
                        rootBinding.rightValueLabel.text =
                            "Лимит на ${periodName.lowercase()}"

                        rootBinding.leftValueTextView.text = buildString {
                            append(remnants.formatNumberNoTail())
                            append(" ")
                            append(CurrencyTextUtils.tryGetCurrencySymbol(totalLimit.unitName))
                        }
                        rootBinding.rightValueTextView.text = buildString {
                            append(totalLimit.size.formatNumberNoTail())
                            append(" ")
                            append(CurrencyTextUtils.tryGetCurrencySymbol(totalLimit.unitName))
                        }

                        // toInt() drops any fraction, so 45.9 percent fills the bar to 45.
                        rootBinding.remnantsProgress.progress = remnantsPercent.toInt()
                    }

                    false -> {
                        rootBinding.leftValueLabel.text =
                            "Лимит на ${periodName.lowercase()}"

                        rootBinding.leftValueTextView.text = buildString {
                            append(totalLimit.size.formatNumberNoTail())
                            append(" ")
                            append(CurrencyTextUtils.tryGetCurrencySymbol(totalLimit.unitName))
                        }

                        rootBinding.rightValueLabel.gone()
                        rootBinding.remnantsProgress.gone()
                    }
                }
            }
        }

        // This wallet balance always carries the ruble sign, whatever the unitName.
        totalLimit.onlineWalletBalance?.let {
            rootBinding.onlineWalletRemnantsTextView.text = buildString {
                append(it.formatNumberNoTail())
                append(" ₽")
            }

            when {
                // At 0 or below, the unavailable text shows and the amount turns high_attention.
                // Above 0 and below 100 (for example 50), the will-end-soon text shows. At 100 or
                // more, the warning is hidden.
                it <= BigDecimal(0) -> {
                    rootBinding.serviceUnavailableLayout.visible()
                    rootBinding.serviceUnavailableTextView.text =
                        context.getText(R.string.limits_online_wallet_service_unavailable)
                    rootBinding.onlineWalletRemnantsTextView.setTextColor(
                        ResourcesCompat.getColor(resources, R.color.high_attention, null)
                    )
                    return@let
                }

                it < BigDecimal(100) -> {
                    rootBinding.serviceUnavailableLayout.visible()
                    rootBinding.serviceUnavailableTextView.text =
                        context.getText(R.string.limits_online_wallet_balance_will_end_soon)
                    return@let
                }

                else -> {
                    rootBinding.serviceUnavailableLayout.gone()
                    rootBinding.serviceUnavailableTextView.text = ""
                }
            }
        } ?: kotlin.run {
            // Without a wallet balance, the wallet block and its divider are hidden.
            rootBinding.onlineWalletContainer.gone()
            rootBinding.divider.gone()
        }
    }

    private fun groupAndRenderAdditionalLimits(
        limitsViewDto: LimitsViewData,
        limitGroup: LimitGroupViewData
    ) {
        // A group with no additional limits renders nothing, not even its own total limit.
        // Otherwise the group's total limit is rendered with the group's own online flag.
        if (limitGroup.additionalLimits.isNotEmpty()) {
            limitGroup.totalLimit?.let {
                renderTotalLimit(it, limitGroup.isOnline)
            }

            val additionalLimits = limitGroup.additionalLimits
            // Individual limits get one row each; common limits are bucketed by commonLimitId, one
            // row per bucket. Example: common A and B with id 1, common C with id 2 and individual
            // D give rows [A, B], [C], then [D]. Common rows come first, and groupBy keeps
            // first-appearance order.
            val (individualLimits, commonLimits) = additionalLimits.groupBy { it.isIndividual }
                .let {
                    val individualList = it[true]
                    val commonLimits = it[false]
                        ?.groupBy { limit -> limit.commonLimitId }
                        ?.map { it.value }
                        ?.filter { it.isNotEmpty() }

                    individualList to commonLimits
                }

            commonLimits?.forEach {
                renderAdditionalLimits(
                    limitsViewDto, it, limitGroup
                )
            }

            individualLimits?.forEach { limit ->
                renderAdditionalLimits(
                    limitsViewDto, listOf(limit), limitGroup
                )
            }
        }
    }

    private fun renderAdditionalLimits(
        limitsViewDto: LimitsViewData,
        limitList: List<LimitViewData>,
        limitGroup: LimitGroupViewData
    ) {
        // Each additional-limit row reuses the limit item layout but shows its names as chips
        // instead of in nameTextView.
        val rootBinding = LayoutLimitItemBinding.inflate(layoutInflater, this, true)
        // Editable rows get a 220 dp swipe, twice that of a total-limit row, and all three buttons
        // are wired. Both edit paths report the whole bucket with its first limit's commonLimitId.
        if (editable) {
            attachSubstrateAnimator(
                rootBinding.mainView,
                ViewUtilsKt.toDp(220, context)
            )
            rootBinding.mainView.setOnClickListener {
                editLimitClickListener?.invoke(limitList, limitList.firstOrNull()?.commonLimitId)
            }
            rootBinding.editLimitButton.setOnClickListener {
                editLimitClickListener?.invoke(limitList, limitList.firstOrNull()?.commonLimitId)
            }
            rootBinding.removeLimitButton.setOnClickListener {
                removeLimitClickListener?.invoke(limitList)
            }
        }

        rootBinding.nameTextView.gone()
        rootBinding.namesContainer.visible()
        // One chip per limit, so a common bucket shows all its names in a single row.
        limitList.forEach { limit ->
            val nameLimitChipBinding = ViewAdditionalLimitNameChipBinding.inflate(
                layoutInflater,
                rootBinding.namesContainer,
                true
            )
            nameLimitChipBinding.chipView.text = limit.name
        }


        // Callers always pass a non-empty list (a groupBy bucket or a one-element list), so
        // first() succeeds. The row's values, period and units come from this first limit only.
        val limit = limitList.first()
        val periodName: String = getPeriodName(limit.periodId)
        val periodText = "Лимит на ${periodName.lowercase()}"
        // For the CAR_WASH and TIRE_SERVICE ids the ruble sign is used whatever the unitName.
        // Other ids get the symbol that tryGetCurrencySymbol derives from unitName.
        val limitText =
            if ((limit.id in listOf(IndividualServiceIds.CAR_WASH, IndividualServiceIds.TIRE_SERVICE))) {
                "${limit.size.formatNumberNoTail()} ₽"
            } else {
                "${limit.size.formatNumberNoTail()} ${
                    CurrencyTextUtils.tryGetCurrencySymbol(
                        limit.unitName
                    )
                }"
            }

        when {
            // Online groups show the remnant, the size and the progress bar; offline groups show
            // only one value on the left.
            limitGroup.isOnline -> {
                val remnants = limit.size.subtract(limit.spentSize)
                val remnantsPercent = limit.remnantsPercent
                when {
                    // An unlimited additional limit reads "Не ограничен" only when the overall
                    // total limit is unlimited too; otherwise it reads "Ограничен суммарным
                    // лимитом".
                    limit.isUnlimited -> {
                        rootBinding.rightValueTextView.gone()
                        rootBinding.rightValueLabel.gone()
                        rootBinding.remnantsProgress.gone()

                        rootBinding.leftValueLabel.text = periodText

                        when {
                            limitsViewDto.isTotalLimitUnlimited -> {
                                rootBinding.leftValueTextView.text = "Не ограничен"
                            }

                            else -> {
                                rootBinding.leftValueTextView.text = "Ограничен суммарным лимитом"
                            }
                        }
                    }

                    else -> {
                        rootBinding.rightValueLabel.text = periodText
                        rootBinding.rightValueTextView.text = limitText

                        val leftTextValue = if ((limit.id in listOf(
                                IndividualServiceIds.CAR_WASH,
                                IndividualServiceIds.TIRE_SERVICE
                            ))
                        ) {
                            "${remnants.formatNumberNoTail()} ₽"
                        } else {
                            "${remnants.formatNumberNoTail()} ${
                                CurrencyTextUtils.tryGetCurrencySymbol(
                                    limit.unitName
                                )
                            }"
                        }

                        rootBinding.leftValueTextView.text = leftTextValue

                        // Rows are freshly inflated on every render and start with the layout's
                        // default colours, so the branch that sets nothing keeps those defaults.
                        rootBinding.remnantsProgress.progress = remnantsPercent.toInt()
                        // The zero colours apply when the percentage truncates to 0, or when the
                        // total limit's wallet balance equals zero. The balance is compared by
                        // value, so a balance of 0.00 also matches.
                        if (remnantsPercent.toInt() > 0) {
                            if (limitsViewDto.totalLimit?.onlineWalletBalance?.compareTo(BigDecimal(0)) == 0) {
                                rootBinding.remnantsProgress.setIndicatorColor(
                                    ResourcesCompat.getColor(
                                        resources,
                                        R.color.limit_progress_zero_indicator,
                                        null
                                    )
                                )
                                rootBinding.remnantsProgress.setTrackColor(
                                    ResourcesCompat.getColor(
                                        resources,
                                        R.color.limit_progress_zero_track,
                                        null
                                    )
                                )
                            }
                        } else {
                            rootBinding.remnantsProgress.setIndicatorColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.limit_progress_zero_indicator,
                                    null
                                )
                            )
                            rootBinding.remnantsProgress.setTrackColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.limit_progress_zero_track,
                                    null
                                )
                            )
                        }
                    }
                }

                limit.onlineWalletBalance?.let {
                    // The unit is lowercased with Locale.ROOT before matching the three listed
                    // names, so a capitalised unit still matches. A match gets the " л" suffix;
                    // anything else gets the ruble sign.
                    val isFuelService = listOf("л", "литр", "литров").contains(
                        limit.unitName.lowercase(Locale.ROOT)
                    )
                    if (isFuelService) {
                        rootBinding.onlineWalletRemnantsTextView.text = buildString {
                            append(it.formatNumberNoTail())
                            append(" л")
                        }
                    } else {
                        rootBinding.onlineWalletRemnantsTextView.text = buildString {
                            append(it.formatNumberNoTail())
                            append(" ₽")
                        }
                    }

                    when {
                        // Unlike the total-limit row, a balance of zero or less hides the warning
                        // and only colours the amount high_attention. A balance above 0 and below
                        // 100 shows the will-end-soon text.
                        it <= BigDecimal(0) -> {
                            rootBinding.serviceUnavailableLayout.gone()
                            rootBinding.serviceUnavailableTextView.text = ""
                            rootBinding.onlineWalletRemnantsTextView.setTextColor(
                                ResourcesCompat.getColor(resources, R.color.high_attention, null)
                            )
                            return@let
                        }

                        it < BigDecimal(100) -> {
                            rootBinding.serviceUnavailableLayout.visible()
                            rootBinding.serviceUnavailableTextView.text =
                                context.getText(R.string.limits_online_wallet_balance_will_end_soon)
                            return@let
                        }

                        else -> {
                            rootBinding.serviceUnavailableLayout.gone()
                            rootBinding.serviceUnavailableTextView.text = ""
                        }
                    }
                } ?: kotlin.run {
                    // Without a balance, the wallet block and its divider are hidden.
                    rootBinding.onlineWalletContainer.gone()
                    rootBinding.divider.gone()
                }
            }

            else -> {
                // Offline groups never show a right-hand value or a progress bar, whether or not
                // the limit is unlimited.
                rootBinding.rightValueTextView.gone()
                rootBinding.rightValueLabel.gone()

                rootBinding.remnantsProgress.gone()

                rootBinding.leftValueLabel.text = periodText

                when {
                    limit.isUnlimited -> {
                        when {
                            limitsViewDto.isTotalLimitUnlimited -> {
                                rootBinding.leftValueTextView.text = "Не ограничен"
                            }

                            else -> {
                                rootBinding.leftValueTextView.text = "Ограничен суммарным лимитом"
                            }
                        }
                    }

                    else -> {
                        rootBinding.leftValueTextView.text = limitText
                    }
                }

                // Offline balances use the same unit choice as online ones but get no threshold
                // warnings or colour changes.
                limit.onlineWalletBalance?.let {
                    val isFuelService = listOf("л", "литр", "литров").contains(
                        limit.unitName.lowercase(Locale.ROOT)
                    )
                    if (isFuelService) {
                        rootBinding.onlineWalletRemnantsTextView.text = buildString {
                            append(it.formatNumberNoTail())
                            append(" л")
                        }
                    } else {
                        rootBinding.onlineWalletRemnantsTextView.text = buildString {
                            append(it.formatNumberNoTail())
                            append(" ₽")
                        }
                    }
                } ?: kotlin.run {
                    rootBinding.onlineWalletContainer.gone()
                    rootBinding.divider.gone()
                }
            }
        }
    }

    private fun createFakeSwipeAnimator(additionalLimitLayoutBinding: LayoutLimitItemBinding) {
        // The guard keeps the animator of the first eligible row in this render. setLimitsViewData
        // nulls the field so the next render can build a new one.
        if (fakeSwipeAnimatorSet != null) {
            return
        }

        // Slides the row left by 110 dp over 300 ms, waits 1000 ms, then slides it back to 0 over
        // 300 ms. playSequentially runs the two steps one after the other.
        val snapActionsAnimator = ObjectAnimator.ofFloat(
            additionalLimitLayoutBinding.mainView, "translationX", -(ViewUtilsKt.toDp(110, context).toFloat())
        ).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }

        val hideActionsAnimator = ObjectAnimator.ofFloat(
            additionalLimitLayoutBinding.mainView, "translationX", 0f
        ).apply {
            interpolator = DecelerateInterpolator()
            duration = 300
            startDelay = 1000
        }

        val animatorSet = AnimatorSet().apply {
            playSequentially(
                snapActionsAnimator,
                hideActionsAnimator
            )
        }
        fakeSwipeAnimatorSet = animatorSet
    }

    override fun onDetachedFromWindow() {
        // Stops a running hint so it no longer moves a detached row. If the hint was playing, its
        // end listener also marks it as played. After a reattach, fakeSwipe returns early until
        // new data is set.
        fakeSwipeAnimatorSet?.let {
            it.cancel()
            fakeSwipeAnimatorSet = null
        }
        super.onDetachedFromWindow()
    }

    private fun attachSubstrateAnimator(mainView: View, maxSwipeTranslation: Int) {
        // Each row gets its own helper, built with the given maximum translation and a state set
        // holding only State.LEFT.
        val swipeHelper = SwipeLayoutHelper(
            maxSwipeTranslation,
            ViewUtilsKt.toDp(36, context),
            setOf(SwipeLayoutHelper.State.LEFT)
        ).apply {
            attach(mainView)
            // On a left swipe, the listener resets every other registered helper, compared by
            // identity, so the swiped row itself is left alone.
            swipeListener = { swipeDirection ->
                if (swipeDirection == SwipeLayoutHelper.SwipeDirection.LEFT) {
                    swipeLayoutHelpers
                        .filter { it !== this }
                        .forEach { it.reset() }
                }
            }
        }

        swipeLayoutHelpers.add(swipeHelper)
    }

    private fun renderEmptyServicesLayout() {
        // The description's visibility follows showEmptyServiceDescription through
        // resolveVisibility.
        val serviceLayoutBinding = LayoutLimitsNoServicesBinding.inflate(layoutInflater, this, true)
        serviceLayoutBinding.descriptionTextView.resolveVisibility(
            showEmptyServiceDescription
        )
    }

    private fun getPeriodName(periodId: Int): String {
        // Period ids other than daily, weekly or monthly map to an empty name. The label then
        // reads "Лимит на " with nothing after it.
        val period = LimitPeriod.parse(periodId)
        return when (period) {
            LimitPeriod.DAILY -> {
                "сутки"
            }

            LimitPeriod.WEEKLY -> {
                "неделю"
            }

            LimitPeriod.MONTHLY -> {
                "месяц"
            }

            else -> {
                ""
            }
        }
    }

    fun collapseAllLimitViews() {
        // Resets the helpers of the current render only; setLimitsViewData has already dropped
        // those of earlier renders.
        swipeLayoutHelpers.forEach { it.reset() }
    }
}
