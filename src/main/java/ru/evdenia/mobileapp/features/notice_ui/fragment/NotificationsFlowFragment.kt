/*
 * Hosts the notification screens in a flow container. On first creation it shows the notifications
 * list. initComponent and releaseComponent tie the notification UI component to this fragment's
 * lifetime in ComponentStorage.
 */
package ru.evdenia.mobileapp.features.notice_ui.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.notice_ui.di.NoticeUiComponentApi

class NotificationsFlowFragment : FlowFragment(R.layout.fragment_flow) {

    companion object {
        fun createInstance() = NotificationsFlowFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a fresh start. After recreation, the child fragment manager restores the
        // list, so it is not replaced.
        if (savedInstanceState == null) {
            openFragment(NotificationsListFragment.createInstance())
        }
    }

    override fun initComponent() {
        // The returned component is ignored; the call only ensures that the component exists in
        // storage.
        componentStorage.getOrCreateComponent(NoticeUiComponentApi::class)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(NoticeUiComponentApi::class)
    }

    override fun openFragment(fragment: Fragment) {
        // Only NotificationsListFragment is handled, and other fragments are ignored. The list
        // replaces the container's content, tagged with its simple class name, without a back
        // stack entry.
        when (fragment) {
            is NotificationsListFragment -> {
                childFragmentManager.beginTransaction().run {
                    replace(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
                    commit()
                }
            }
        }
    }
}
