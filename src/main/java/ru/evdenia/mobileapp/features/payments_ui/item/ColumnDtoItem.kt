/*
 * Shows one column tile, built from a GasColumnDTO plus an optional column config and point
 * config. bindView first decides whether the column is active, preferring the config's flag. It
 * then picks one state in priority order: unpaid order, locked while fuelling, pistol taken, idle
 * with its services, or inactive. Every state sets the background, the visible subviews and the
 * leading icon again, because a recycled view keeps what the previous bind left. Most states also
 * set the item's isEnabled. Only the locked state loads and plays a raw Lottie animation in
 * columnAnimation; every other state hides it and cancels it.
 */
package ru.evdenia.mobileapp.features.payments_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.PaymentsItemColumnBinding
import ru.evdenia.mobileapp.driver.main.petrolpay.model.GasColumnDTO
import ru.evdenia.mobileapp.driver.main.petrolpay.model.PointConfigDTO
import ru.evdenia.mobileapp.driver.main.petrolpay.model.TrkColumnConfig
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class ColumnDtoItem(
    var column: GasColumnDTO,
    var columnConfig: TrkColumnConfig?,
    var pointConfig: PointConfigDTO?,
) : AbstractBindingItem<PaymentsItemColumnBinding>() {

    /**
     * The layout id doubles as the FastAdapter view type used to match recycled views.
     */
    override val type: Int
        get() = R.id.payments_column_item

    override fun bindView(binding: PaymentsItemColumnBinding, payloads: List<Any>) {
        binding.apply {
            // A null name shows as an empty label rather than the text null.
            columnNumber.text = column.name ?: ""

            // Default stroke; every branch below sets its own background again anyway.
            binding.root.background = AppCompatResources
                .getDrawable(
                    binding.root.context,
                    R.drawable.rectangle_rounded_stroke_grey_5_light
                )

            // The config's active flag wins when the config exists and the flag is non-null;
            // otherwise the column's own flag decides. For example, a config with active = false
            // makes the column inactive even when column.active is true.
            if (columnConfig?.active ?: column.active) {
                // Branches are checked in order, so an unpaid order outranks a locked column, and
                // a locked column outranks a taken pistol.
                when {
                    columnConfig?.unpaidOrder != null -> {
//                        Unpaid order is waiting for payment
                        isEnabled = true

                        root.background = AppCompatResources
                            .getDrawable(
                                root.context,
                                R.drawable.rectangle_rounded_stroke_grey_5_light_filling
                            )

                        columnDetails.show()
                        columnDetails.text = "Ожидается оплата"
                        columnServices.hide()
                        columnAnimation.hide()
                        // Hiding alone does not stop a running Lottie drawable, so the animation
                        // is cancelled as well.
                        columnAnimation.cancelAnimation()

                        columnNumber.setTextColor(root.context.getColor(R.color.label_primary_light))
                        columnDetails.setTextColor(root.context.getColor(R.color.label_primary_light))
                        columnNumber.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_column_details_unpaid_order, 0, 0, 0
                        )
                        // Index 0 is the left drawable just set; it is tinted to match the label
                        // colour.
                        columnNumber.compoundDrawables[0].setTint(
                            root.context.getColor(R.color.label_primary_light)
                        )
                    }

                    columnConfig?.columnLocked == true -> {
//                        Column locked, fuelling in progress
                        root.background = AppCompatResources
                            .getDrawable(
                                root.context,
                                R.drawable.rectangle_rounded_stroke_grey_5_light_filling
                            )
                        // A locked column cannot be picked while fuelling is under way.
                        isEnabled = false
                        columnDetails.show()
                        columnDetails.text = "Идёт заправка"
                        columnServices.hide()
                        columnAnimation.show()
                        // The load is skipped while an animation is already playing, so a rebind
                        // does not restart it.
                        if (!columnAnimation.isAnimating) {
                            // The composition loads asynchronously; the drawable is built, scaled
                            // to a tenth of its size and started only in the success listener.
                            LottieCompositionFactory.fromRawRes(
                                root.context,
                                R.raw.ppay_column_state_fuel_filling
                            ).addListener {
                                columnAnimation.setImageDrawable(LottieDrawable().apply {
                                    setComposition(it)
                                    setScale(0.1F)
                                    playAnimation()
                                })
                            }.addFailureListener {
                            }
                        }

                        columnNumber.setTextColor(root.context.getColor(R.color.label_primary_light))
                        columnDetails.setTextColor(root.context.getColor(R.color.label_primary_light))
                        // Passing zeros clears any leading icon left over from another state.
                        columnNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }

                    columnConfig?.products?.any { it.isTaken } == true -> {
//                        A fuel pistol is taken
                        root.background = AppCompatResources
                            .getDrawable(
                                root.context,
                                R.drawable.rectangle_rounded_stroke_grey_5_light_filling
                            )
                        // With no point config, isEnabled keeps its previous value; with one, the
                        // item is disabled only when postpay is true.
                        pointConfig?.let { isEnabled = it.postpay != true }

                        columnDetails.show()
                        columnDetails.text = "Пистолет снят"
                        columnServices.hide()
                        columnAnimation.hide()
                        columnAnimation.cancelAnimation()

                        columnNumber.setTextColor(root.context.getColor(R.color.label_primary_light))
                        columnDetails.setTextColor(root.context.getColor(R.color.label_primary_light))
                        columnNumber.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_column_details_taking_pistol, 0, 0, 0
                        )
                        columnNumber.compoundDrawables[0].setTint(
                            root.context.getColor(R.color.label_primary_light)
                        )
                    }

                    else -> {
//                        Active idle column, show its services
                        root.background = AppCompatResources
                            .getDrawable(
                                root.context,
                                R.drawable.rectangle_rounded_stroke_grey_5_light
                            )

                        // Here a null point config or a null postpay leaves the item enabled.
                        isEnabled = pointConfig?.postpay != true

                        columnNumber.setTextColor(root.context.getColor(R.color.label_primary_light))
                        columnServices.show()
                        columnDetails.hide()
                        columnAnimation.hide()
                        columnAnimation.cancelAnimation()
                        columnServices.setTextColor(root.context.getColor(R.color.label_primary_light))
                        columnServices.text = column.services
                            ?.map { e -> e.name }
                            ?.joinToString("\u00A0• ") ?: ""
                        columnNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }
            } else {
//                Inactive column
                root.background = AppCompatResources
                    .getDrawable(
                        root.context,
                        R.drawable.rectangle_rounded_stroke_grey_5_light
                    )
                // An inactive column is never selectable.
                isEnabled = false
                columnServices.hide()
                columnDetails.show()
                columnAnimation.hide()
                columnAnimation.cancelAnimation()

                // Grey label and icon colours mark the tile as unavailable.
                columnNumber.setTextColor(root.context.getColor(R.color.system_grey4_light))
                columnDetails.setTextColor(root.context.getColor(R.color.system_grey4_light))
                columnNumber.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_column_details_locking, 0, 0, 0
                )
                columnNumber.compoundDrawables[0].setTint(
                    root.context.getColor(R.color.system_grey4_light)
                )
                // Services are listed only when the config has a products list; a null config,
                // null products or null services fall back to the inactive text.
                columnDetails.text = columnConfig?.products?.let {
                    column.services?.map { it.name }
                        ?.joinToString(separator = "\u00A0• ")
                        ?: "Колонка неактивна"
                } ?: "Колонка неактивна"
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): PaymentsItemColumnBinding {
        return PaymentsItemColumnBinding.inflate(inflater, parent, false)
    }
}
