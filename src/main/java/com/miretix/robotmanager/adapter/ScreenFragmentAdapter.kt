/*
 * Supplies FragmentScenePage pages to a pager. The title list sets the page count and the labels,
 * and viewpagerlist holds the fragment for each index. Both lists must have the same length,
 * because a title index past the end of viewpagerlist makes getItem fail.
 */
package com.miretix.robotmanager.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.miretix.robotmanager.fragment.FragmentScenePage

class ScreenFragmentAdapter(
    fragmentManager: FragmentManager,
    var title: MutableList<String>,
    var viewpagerlist: ArrayList<FragmentScenePage>
) : FragmentPagerAdapter(fragmentManager) {
    override fun getItem(position: Int): Fragment {
        // A position outside title's range throws a NullPointerException here.
        if (position<0 || position>= title.size) null!!//position 越界 抛出异常
        if (viewpagerlist[position] ==null) {
            viewpagerlist[position] = FragmentScenePage(arrayListOf())
        }
        return viewpagerlist[position]!!
    }

    override fun getCount(): Int {
        return title.size
    }


    override fun getPageTitle(position: Int): CharSequence? {
        if (position< 0 || position>=title.size) return null
        return title[position]
    }
}
