/*
 * A single nullable property; null means there is no pager to hand over.
 */
package com.torvenix.retro.view.fragment

import androidx.viewpager2.widget.ViewPager2

/** Hands a child page the pager it lives in. */
interface ViewPagerProvider {
    val viewPager: ViewPager2?
}
