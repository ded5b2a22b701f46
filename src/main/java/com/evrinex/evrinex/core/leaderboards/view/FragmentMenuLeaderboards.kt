/*
 * Lists leaderboards a page at a time through LeaderboardsViewModel and LeaderboardListAdapter.
 * The adapter reports two things back: a need for more leaderboards, and a selected user. The
 * selection passes through the view model's event before openProfile starts the profile screen.
 * Each Resource state from the view model goes to render, which toggles the shimmer, the list and
 * the empty state.
 */
package com.evrinex.evrinex.core.leaderboards.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LeaderboardsBinding
import app.leaderboard.ui.LeaderboardListAdapter
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment2
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.senegence.android.senedots.R
import leaderboards.items.LeaderboardItem
import leaderboards.viewmodel.LeaderboardsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource
import util.observeValue
import util.setShimmerVisible

/**
 * The leaderboards menu page (fragmentMenuLeaderboards): every leaderboard, paged; a leaderboard's
 * details open from its row and a tap on a user opens the profile.
 */
class FragmentMenuLeaderboards : BaseScreenFragment2(R.layout.layout_leaderboards_screen) {

    private lateinit var binding: LeaderboardsBinding

    private val viewModel: LeaderboardsViewModel by viewModel()

    private val adapter by lazy {
        // The first callback loads the next page, and the second receives the tapped user's id.
        LeaderboardListAdapter({ viewModel.loadMoreLeaderboards() }, { viewModel.selectUserProfile(it) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LeaderboardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.navigationTitle.setTranslatedText(R.string.title_navigation_leaderboards, -1)
        binding.emptyTitle.setTranslatedText(R.string.leaderboard_leaderboards_list_empty, -1)
        binding.emptySubtitle.setTranslatedText(R.string.leaderboard_empty_state_description, -1)
        binding.leaderboardsList.layoutManager = LinearLayoutManager(requireContext())
        binding.leaderboardsList.adapter = adapter
        viewModel.getLeaderboardsLiveData().observeValue(viewLifecycleOwner) { render(it) }
        viewModel.getProfileSelectionEvent().observeValue(viewLifecycleOwner) { openProfile(it) }
        // Loads only on a first creation. After a recreation, the view model keeps its data.
        if (savedInstanceState == null) viewModel.loadLeaderboards()
    }

    private fun render(state: Resource<List<LeaderboardItem>>) {
        when (state) {
            // While loading, both the list and the empty state are hidden, leaving only the
            // shimmer.
            Resource.Loading -> {
                binding.loader.setShimmerVisible(true)
                binding.leaderboardsList.isVisible = false
                binding.emptyStateContainer.isVisible = false
            }
            is Resource.Success -> {
                binding.loader.setShimmerVisible(false)
                submit(state.data)
            }
            is Resource.Failure -> {
                binding.loader.setShimmerVisible(false)
                // A failure still shows the data it carries, or the empty state if it carries
                // none.
                showToast(state.error)
                submit(state.data.orEmpty())
            }
        }
    }

    private fun submit(items: List<LeaderboardItem>) {
        // Exactly one of the empty state and the list is visible. For example, an empty list shows
        // the empty state and hides the list.
        binding.emptyStateContainer.isVisible = items.isEmpty()
        binding.leaderboardsList.isVisible = items.isNotEmpty()
        adapter.submitList(items)
    }

    private fun openProfile(userId: Int) {
        // The profile screen receives the id as "user_id_extra", the same key
        // LeaderboardDetailsScreen uses.
        startActivity(Intent(requireContext(), ProfileScreen::class.java).putExtra("user_id_extra", userId))
    }
}
