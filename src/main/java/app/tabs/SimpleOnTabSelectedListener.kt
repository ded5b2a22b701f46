package app.tabs

import com.google.android.material.tabs.TabLayout

/**
 * A tab listener whose callbacks all default to doing nothing, so a receiver overrides only the
 * ones it needs.
 */
interface SimpleOnTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
