/*
 * Shows the payment options block for a point and picks which panels are visible from the user's
 * role, two availability flags and the point's own payment abilities. Each constructor inflates
 * the layout binding and then wires the click listeners, so the binding exists before any listener
 * uses it. The host registers its callbacks through the init methods. Until it does, taps only
 * change local visibility or do nothing. Tapping the barcode or car panel toggles that panel's
 * details, hides the other panel's details, and then asks the host to expand the bottom sheet.
 */
package ru.evdenia.mobileapp.driver.ui.point_info

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.evdenia.mobileapp.databinding.ViewPointPprPayElementBinding
import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class PointPprPayView : ConstraintLayout {

    /**
     * Assigned in every constructor before initClickListeners runs, which reads it.
     */
    private lateinit var binding: ViewPointPprPayElementBinding

    /**
     * Each of these stays null until its matching init method is called, and a later call replaces
     * the earlier callback.
     */
    private var clickPPayTooltipCallback: (() -> Unit)? = null
    private var clickPPayUnavailableCallback: (() -> Unit)? = null
    private var clickPPayFromBarcodeCallback: (() -> Unit)? = null
    private var clickPPayFromCarCallback: (() -> Unit)? = null

    /**
     * Called after every tap on either payment panel, whether that tap just opened or closed its
     * details.
     */
    private var expandBottomSheetCallback: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        binding = ViewPointPprPayElementBinding.inflate(
            LayoutInflater.from(context), this
        )

        initClickListeners()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewPointPprPayElementBinding.inflate(
            LayoutInflater.from(context), this
        )

        initClickListeners()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        binding = ViewPointPprPayElementBinding.inflate(
            LayoutInflater.from(context), this
        )

        initClickListeners()
    }

    /**
     * Roles are matched by serverName, so any role object with the same server name takes the same
     * branch. For example, a MANAGER with hasPersonalPprPayCards false skips the second branch and
     * gets only the unavailable stub. A role that is neither of these two hides all three panels.
     */
    fun initView(point: Point, pprPayAvailable: Boolean, hasPersonalPprPayCards: Boolean,  userRole: UserRole) {
        // Even in this branch, a point with neither ability ends up with all three panels hidden.
        if(userRole.serverName == UserRole.EMPLOYEE_BY_PHONE.serverName && pprPayAvailable) { // если сотрудник, выводим карточку PayQR
            binding.ppayUnavailableLayout.hide()

            // смотрим возможность оплаты на ТРК и отображаем плашку только если онв возможна
            if(point.abilityRefuelAtTRK) {
                binding.ppayFromCarLayout.show()
            } else {
                binding.ppayFromCarLayout.hide()
            }

            // смотрим возможность оплаты по QR-коду и отображаем плашку только если онв возможна
            if(point.abilityPPay) {
                binding.ppayBarcodeLayout.show()
            } else {
                binding.ppayBarcodeLayout.hide()
            }
        } else if(userRole.serverName == UserRole.MANAGER.serverName && hasPersonalPprPayCards) { // если руководитель и есть PersonalPayQR-карты, выводим только их
            binding.ppayUnavailableLayout.hide()

            // смотрим возможность оплаты на ТРК и отображаем плашку только если онв возможна
            if(point.abilityRefuelAtTRK) {
                binding.ppayFromCarLayout.show()
            } else {
                binding.ppayFromCarLayout.hide()
            }

            // смотрим возможность оплаты по QR-коду и отображаем плашку только если онв возможна
            if(point.abilityPPay) {
                binding.ppayBarcodeLayout.show()
            } else {
                binding.ppayBarcodeLayout.hide()
            }

        } else if(userRole.serverName == UserRole.MANAGER.serverName || (userRole.serverName == UserRole.EMPLOYEE_BY_PHONE.serverName && !pprPayAvailable)){ // выводим заглушку для руководителей и сотрудников без персональных карточек PayQR
            binding.ppayUnavailableLayout.show()
            binding.ppayBarcodeLayout.hide()
            binding.ppayFromCarLayout.hide()
        } else {
            binding.ppayUnavailableLayout.hide()
            binding.ppayBarcodeLayout.hide()
            binding.ppayFromCarLayout.hide()
        }
    }

    /**
     * The callback set here runs when the header is tapped.
     */
    fun initTooltip(callback: () -> Unit) {
        clickPPayTooltipCallback = callback
    }

    fun initPayUnavailableClick(callback: () -> Unit) {
        clickPPayUnavailableCallback = callback
    }

    fun initPayFromCarClick(callback: () -> Unit) {
        clickPPayFromCarCallback = callback
    }

    fun initPayFromBarcodeClick(callback: () -> Unit) {
        clickPPayFromBarcodeCallback = callback
    }

    fun initExpandBottomSheetClick(callback: () -> Unit) {
        expandBottomSheetCallback = callback
    }

    /**
     * Each listener calls its callback only if one was registered, so an unset callback makes the
     * tap a no-op.
     */
    private fun initClickListeners() {
        binding.headerPprPayView.setOnClickListener {
            clickPPayTooltipCallback?.let {
                it.invoke()
            }
        }

        binding.ppayUnavailableLayout.setOnClickListener {
            clickPPayUnavailableCallback?.let {
                it.invoke()
            }
        }

        // Opening the barcode details always closes the car details, so at most one details block
        // is visible after either panel tap.
        binding.ppayBarcodeLayout.setOnClickListener {
            changeVisibilityAndStyle(binding.expandedBarcodeInfo)

            binding.expandedPayFromCarInfo.hide()

            expandBottomSheetCallback?.let {
                it.invoke()
            }
        }

        binding.ppayFromCarLayout.setOnClickListener {
            changeVisibilityAndStyle(binding.expandedPayFromCarInfo)

            binding.expandedBarcodeInfo?.hide()

            expandBottomSheetCallback?.let {
                it.invoke()
            }
        }

        binding.payFromBarcodeButton.setOnClickListener {
            clickPPayFromBarcodeCallback?.let {
                it.invoke()
            }
        }

        binding.payFromCarButton.setOnClickListener {
            clickPPayFromCarCallback?.let {
                it.invoke()
            }
        }
    }

    /**
     * Changes only visibility. A call from any thread other than the main one returns without
     * doing anything.
     */
    private fun changeVisibilityAndStyle(containerView: View) {
        if (Looper.myLooper() != Looper.getMainLooper()) return

        // An INVISIBLE view counts as closed and becomes VISIBLE, while a VISIBLE view becomes
        // GONE rather than INVISIBLE.
        if ((containerView.visibility == View.GONE || containerView.visibility == View.INVISIBLE)) {
            containerView.visibility = View.VISIBLE
        } else {
            containerView.visibility = View.GONE
        }
    }
}
