/*
 * Shows a fixed array of fragments as ViewPager2 pages. Each page position returns the fragment
 * instance already stored at that index, so page count equals the array size.
 */
package ru.evdenia.mobileapp.driver.main.petrolpay

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PaymentsScreenViewPagerAdapter(fragmentActivity: FragmentActivity, val screens: Array<Fragment>)
    : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return this.screens.size
    }

    override fun createFragment(position: Int): Fragment {
        return this.screens[position]
    }
}
