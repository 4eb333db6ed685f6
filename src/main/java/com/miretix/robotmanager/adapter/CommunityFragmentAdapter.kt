/*
 * Feeds a ViewPager2 from a list of ready-made fragment instances; addFragment and clearFragment
 * do not notify the adapter, so callers must do that after changing the list.
 */
package com.miretix.robotmanager.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CommunityFragmentAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    private val fragmentList = ArrayList<Fragment>()

    override fun getItemCount(): Int {
        return fragmentList.size
    }
    /**
     * Ids come from each fragment's hashCode, and containsItem applies the same rule so that saved
     * fragment state matches the current list.
     */
    override fun getItemId(position: Int): Long {
        return fragmentList[position].hashCode().toLong()
    }
    override fun containsItem(itemId: Long): Boolean {
        return fragmentList.any { it.hashCode().toLong() == itemId }
    }
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    fun addFragment(fragment: Fragment) {
        fragmentList.add(fragment)
    }

    fun clearFragment(){
        fragmentList.clear()
    }
}
