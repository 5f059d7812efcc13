package ru.evdenia.mobileapp.features.notice_ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import ru.evdenia.mobileapp.databinding.ViewNoticeCounterBinding
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.navigation.IFlowNavigator
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.notice_ui.fragment.NotificationsFlowFragment

/**
 * The bell on the home screens. drawWithCircle shows the unread count in a circle, drawNormal
 * shows the bell alone; a tap opens the notifications through the attached flow navigator.
 */
class NoticeCounter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewNoticeCounterBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        drawNormal()
    }

    fun attachFlowNavigator(flowNavigator: IFlowNavigator) {
        binding.noticesButton.setOnClickListener {
            flowNavigator.openFragment(NotificationsFlowFragment.createInstance())
        }
    }

    /**
     * Shows count in the circle. A count longer than maxDigits digits shows as that many nines and
     * a plus, e.g. 120 with 2 digits shows "99+".
     */
    fun drawWithCircle(count: Int, maxDigits: Int) {
        val limit = "9".repeat(maxDigits).toInt()
        binding.countText.text = if (count > limit) "$limit+" else count.toString()
        binding.circleCounter.visible()
        binding.circleCounterSmall.gone()
    }

    fun drawNormal() {
        binding.circleCounter.gone()
        binding.circleCounterSmall.gone()
    }
}
