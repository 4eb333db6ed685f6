/*
 * Supplies ViewPager2 pages from a caller-filled list of OrderFragment instances, and
 * createFragment returns the stored instance itself. Item ids come from each fragment's hashCode,
 * and containsItem searches the list for a fragment with a matching id, so the pager can tell
 * which pages still exist after the list changes.
 */
package com.miretix.module_user.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.miretix.module_user.fragment.OrderFragment

class OrderPagerAdapter :FragmentStateAdapter{
    /**
     * Callers fill this list; its order sets the page order.
     */
    var viewpagerlist :ArrayList<OrderFragment> = arrayListOf<OrderFragment>()



    constructor(fragment: Fragment):super(fragment)   {


    }


    constructor(fragmentActivity: FragmentActivity):super(fragmentActivity)   {

    }
    constructor(fragmentManager: FragmentManager,lifecycle :Lifecycle):super(fragmentManager,lifecycle)   {

    }

    override fun getItemId(position: Int): Long {
        return viewpagerlist[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return viewpagerlist.any { it.hashCode().toLong() == itemId }
    }

    override fun getItemCount(): Int {
        return viewpagerlist.size
    }

    override fun createFragment(position: Int): Fragment {
        return viewpagerlist[position]
    }
}
