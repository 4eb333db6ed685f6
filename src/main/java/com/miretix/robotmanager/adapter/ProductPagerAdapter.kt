/*
 * Feeds a ViewPager2 from a mutable list of ready-made fragments, and createFragment hands back
 * the stored instance. Item IDs come from each fragment's hashCode.
 */
package com.miretix.robotmanager.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.ArrayList

class ProductPagerAdapter : FragmentStateAdapter {
    var viewpagerlist = ArrayList<Fragment>()

    constructor(fragment: Fragment) : super(fragment) {}
    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)
    constructor(fragmentManager: FragmentManager,lifecycle: Lifecycle) : super(fragmentManager,lifecycle)

    override fun getItemId(position: Int): Long {
        return viewpagerlist[position].hashCode().toLong()
    }

    /**
     * Uses the same hashCode scheme as getItemId; FragmentStateAdapter relies on the pair to
     * decide which existing fragments to keep after the list changes.
     */
    override fun containsItem(itemId: Long): Boolean {
        return viewpagerlist.any { it.hashCode().toLong() == itemId }
    }

    override fun getItemCount(): Int {
        return viewpagerlist.size
    }

    override fun createFragment(position: Int): Fragment {
        return viewpagerlist[position] as Fragment
    }
}
