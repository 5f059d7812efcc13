/*
 * A placeholder screen that fades in when entered and only binds its layout; its component hooks
 * and onResume do nothing extra.
 */
package ru.evdenia.mobileapp.features.home_ui

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentMockBinding
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment

/** Фрагмент-заглушка. */
internal class MockFragment : BaseFragment(R.layout.fragment_mock) {

    companion object {
        fun createInstance() = MockFragment()
    }

    private lateinit var binding: FragmentMockBinding

    override fun initComponent() {

    }

    override fun releaseComponent() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fade is set in onCreate so that it is in place before the fragment manager runs the
        // enter animation.
        enterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.fade)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is lateinit and assigned only here, so reading it before onViewCreated
        // throws.
        binding = FragmentMockBinding.bind(view)
    }

    override fun onResume() {
        super.onResume()
    }
}
