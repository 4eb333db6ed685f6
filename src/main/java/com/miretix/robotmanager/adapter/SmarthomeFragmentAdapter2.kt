/*
 * Feeds ViewPager2 with FragmentSmartHomePage pages kept in viewpagerlist; the title list of
 * AppliancesRoom is not read by this class. Pages are added, removed or cleared through the helper
 * methods, and each of them calls notifyDataSetChanged. Item ids come from each fragment's
 * hashCode, so containsItem lets FragmentStateAdapter check whether a saved page still exists
 * after the list changes.
 */
package com.miretix.robotmanager.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.miretix.robotmanager.bean.AppliancesRoom
import com.miretix.robotmanager.fragment.FragmentSmartHomePage

import java.util.ArrayList

class SmarthomeFragmentAdapter2: FragmentStateAdapter {
    constructor(fragment: Fragment) : super(fragment)

    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)
    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(
        fragmentManager,
        lifecycle
    )

    var title: ArrayList<AppliancesRoom> = ArrayList<AppliancesRoom>()

    var viewpagerlist: ArrayList<FragmentSmartHomePage> = ArrayList<FragmentSmartHomePage>()
    /**
     * Returns the stored instance instead of building a new fragment.
     */
    override fun createFragment(position: Int): Fragment = viewpagerlist[position]
    override fun getItemCount() = viewpagerlist.size
    /**
     * The id stays with the fragment instance, so removing index 0 keeps the ids of the remaining
     * pages.
     */
    override fun getItemId(position: Int): Long = viewpagerlist[position].hashCode().toLong()
    override fun containsItem(itemId: Long): Boolean = viewpagerlist.any { it.hashCode().toLong() == itemId }

    fun addFragment(fragment: FragmentSmartHomePage) {
        viewpagerlist.add(fragment)
        notifyDataSetChanged()
    }

    fun removeAllFragment(){
        viewpagerlist?.clear()
        notifyDataSetChanged()
    }

    fun removeFragment(index:Int){
        // An index past the end is ignored: with 3 pages, index 3 does nothing.
        if(viewpagerlist.size>index){
            viewpagerlist?.removeAt(index)
            notifyDataSetChanged()
        }
    }
}
