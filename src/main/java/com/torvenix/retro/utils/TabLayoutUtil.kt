/*
 * Links a TabLayout to a ViewPager2, labels the tabs by position, forwards selections to onSelect
 * and opens the selected page. It does nothing when either view is null or the activity is
 * finishing. A titles list shorter than the page count leaves the extra tabs blank.
 */
package com.torvenix.retro.utils

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Joins a TabLayout to a ViewPager2 with the given titles. */
class TabLayoutUtil {

    fun initTabLayout(
        activity: Activity,
        tabLayout: TabLayout?,
        viewPager: ViewPager2?,
        titles: List<String>,
        selected: Int,
        smoothScroll: Boolean = false,
        onSelect: (Int) -> Unit
    ) {
        if (tabLayout == null || viewPager == null || activity.isFinishing) return
        TabLayoutMediator(tabLayout, viewPager, true, smoothScroll) { tab, position ->
            tab.text = titles.getOrNull(position)
        }.attach()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = onSelect(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // This runs after the listener is added, so onSelect fires for this page unless the pager
        // is already on it.
        viewPager.setCurrentItem(selected, false)
    }
}
