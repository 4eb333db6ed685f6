/*
 * Supplies ViewPager2 pages straight from viewpagerlist. The page count is the list's size, and
 * each page is the UnlockRecordsFragment stored at that index.
 */
package com.miretix.module_unlock.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.miretix.module_unlock.activity.unlockrecords.UnlockRecordsFragment

class OwnerPagerAdapter : FragmentStateAdapter {
    constructor(fragment: Fragment) : super(fragment)
    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)
    constructor(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : super(fragmentManager, lifecycle)

    var viewpagerlist: java.util.ArrayList<UnlockRecordsFragment> = java.util.ArrayList()
    override fun getItemCount(): Int {
        return viewpagerlist.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance rather than building a new one. Changes to the list need a
        // notify call on this adapter before the pager picks them up.
        return viewpagerlist[position]
    }


}
