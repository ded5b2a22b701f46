/*
 * Pages report tabs in a ViewPager2 by creating one ReportMenuFragment per tab. Each fragment gets
 * its ReportTab as a parcelable argument.
 */
package app.reports

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evrinex.core.report.model.ReportTab

class ReportTabsAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tabs: List<ReportTab>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment = ReportMenuFragment().apply {
        val bundle = Bundle()
        // This key must match the one ReportMenuFragment reads in onViewCreated, or the page never
        // loads.
        bundle.putParcelable("report_tab_extra", tabs[position])
        arguments = bundle
    }
}
