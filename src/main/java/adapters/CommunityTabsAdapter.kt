package adapters

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.community.leaderboards.CommunityLeaderboardsFragment
import app.community.widgets.CommunityWidgetsFragment
import app.tags2.CommunityTasksFragment
import com.evrinex.core.community.model.CommunityTab
import com.evrinex.evrinex.core.community.view.CommunitiesListFragment

/**
 * Pages of a community tab strip. A CommunityTab opens the page of its kind for its community; a
 * tab given by name is a list of communities, the user's own first and the available ones second.
 */
class CommunityTabsAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tabs: List<Any>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment =
        when (val tab = tabs[position]) {
            is CommunityTab -> createCommunityPage(tab)
            else -> CommunitiesListFragment.newInstance(
                if (position == 0) CommunitiesListFragment.TYPE_MY else CommunitiesListFragment.TYPE_AVAILABLE
            )
        }

    private fun createCommunityPage(tab: CommunityTab): Fragment {
        val fragment = when (tab) {
            is CommunityTab.Tasks -> CommunityTasksFragment()
            is CommunityTab.Widgets -> CommunityWidgetsFragment()
            is CommunityTab.Leaderboards -> CommunityLeaderboardsFragment()
        }
        // The pages read their community from this extra; the widgets page loads the widgets of
        // the community's location.
        fragment.arguments = bundleOf(
            "selected_community_extra_id" to tab.communityId,
            "location_extra" to "community_${tab.communityId}"
        )
        return fragment
    }
}
