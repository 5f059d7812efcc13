// Stand-in for the chat SDK's im.threads.ui.fragments.ChatFragment (not served by any registry): called members only.
package im.threads.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import im.threads.business.models.ChatItem
import im.threads.business.models.ConsultPhrase
import im.threads.business.models.UserPhrase
import im.threads.ui.config.ChatStyle
import im.threads.ui.controllers.ChatController
import im.threads.ui.controllers.loadItemsDef
import java.lang.ref.WeakReference

/** A plain chat screen: the title, a loader and the messages as lines of text, oldest first. */
class ChatFragment : Fragment() {
    /**
     * The style here is always a new default ChatStyle, so a theme passed to
     * ThreadsLib.applyLightTheme never reaches this screen, unlike the SDK, whose chat screen is
     * drawn with the theme the app applied.
     */
    val style = ChatStyle()
    private val items = mutableListOf<ChatItem>()
    val elements: List<ChatItem> get() = items.toList()
    private var progressBar: ProgressBar? = null
    private var messages: LinearLayout? = null
    private var scrollView: ScrollView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        if (style.chatBackgroundColor != 0) root.setBackgroundColor(context.getColor(style.chatBackgroundColor))
        if (style.chatTitleTextResId != 0) root.addView(TextView(context).apply { setText(style.chatTitleTextResId) })
        progressBar = ProgressBar(context).also { root.addView(it) }
        messages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        scrollView = ScrollView(context).apply { addView(messages) }
        root.addView(scrollView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val controller = ChatController.getInstance()
        controller.fragment = WeakReference(this)
        items.clear()
        addChatItems(loadItemsDef(controller), true)
        hideProgressBar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progressBar = null
        messages = null
        scrollView = null
    }

    /** Adds the items not shown yet, keeping time order; [scrollToLast] then scrolls to the newest. */
    fun addChatItems(list: List<ChatItem>, scrollToLast: Boolean) {
        list.filter { it !in items }.let { items += it }
        items.sortBy { it.timeStamp }
        messages?.let { layout ->
            layout.removeAllViews()
            items.forEach { item -> layout.addView(TextView(layout.context).apply { text = textOf(item) }) }
        }
        if (scrollToLast && items.isNotEmpty()) scrollToPosition(items.size - 1, false)
    }

    fun scrollToPosition(position: Int, smooth: Boolean) {
        val target = messages?.getChildAt(position) ?: return
        scrollView?.let { if (smooth) it.smoothScrollTo(0, target.top) else it.scrollTo(0, target.top) }
    }

    fun showBalloon(textResId: Int) {
        Toast.makeText(requireContext(), textResId, Toast.LENGTH_SHORT).show()
    }

    fun hideProgressBar() {
        progressBar?.visibility = View.GONE
    }

    private fun textOf(item: ChatItem): String = when (item) {
        is UserPhrase -> item.text ?: ""
        is ConsultPhrase -> item.text ?: ""
        else -> item.toString()
    }

    companion object {
        private const val ARG_OPENED_FROM = "opened_from"

        @JvmStatic
        fun newInstance(openedFrom: Int): ChatFragment =
            ChatFragment().apply { arguments = Bundle().apply { putInt(ARG_OPENED_FROM, openedFrom) } }
    }
}
