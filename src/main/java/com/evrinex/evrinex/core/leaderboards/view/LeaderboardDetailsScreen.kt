package com.evrinex.evrinex.core.leaderboards.view

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LeaderboardDetailsScreenBinding
import app.leaderboard.ui.LeaderboardFiltersListener
import app.leaderboard.ui.RankAdapter
import app.util.AppConfigStore
import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.core.leaderboards.model.Rank
import com.evrinex.core.leaderboards.model.RankExtra
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import leaderboards.items.RankItem
import leaderboards.items.RankItemMapper
import leaderboards.viewmodel.LeaderboardDetailsViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import paging.NextPageListener

/**
 * Shows one leaderboard, passed as the "leaderboard_extra" extra: a header with cover, description
 * and community filter, then its ranks page by page. Choosing communities in the header reloads the
 * ranks for those communities from the first page; tapping a user's rank opens the profile.
 */
class LeaderboardDetailsScreen : BaseActivity(), LeaderboardFiltersListener, NextPageListener {

    private lateinit var binding: LeaderboardDetailsScreenBinding
    private val viewModel: LeaderboardDetailsViewModel by viewModel()
    private val styleUtils: AppConfigStore by inject()

    private lateinit var leaderboard: Leaderboard
    private var rankAdapter: RankAdapter? = null

    private val ranks = mutableListOf<Rank>()
    private var page = 1
    private var hasMore = true
    private var isLoading = false
    private var teamIds: List<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LeaderboardDetailsScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, false)

        // Without a leaderboard there is nothing to request, and the screen stays empty.
        leaderboard = intent.getSerializableExtra("leaderboard_extra") as? Leaderboard ?: return
        binding.navigationTitle.text = leaderboard.leaderboardTitle

        val adapter = RankAdapter(
            rankExtra = RankExtra(
                currentUserRank = leaderboard.currentUserRank,
                leaderboardId = leaderboard.id,
                leaderboardType = leaderboard.leaderboardType
            ),
            styleUtils = styleUtils,
            onProfileClick = { userId -> openProfile(userId) },
            isDetailedAttributes = true,
            leaderboard = leaderboard,
            supportFragmentManager = supportFragmentManager,
            idsListener = this,
            onNextPageListener = this
        )
        rankAdapter = adapter
        binding.ranksList.layoutManager = LinearLayoutManager(this)
        binding.ranksList.adapter = adapter

        observeRanks()
        loadRanks(1)
    }

    private fun observeRanks() {
        viewModel.getRanksLiveData().observe(this) { pageRanks ->
            isLoading = false
            binding.loader.isVisible = false
            // The first page replaces what is shown, later pages are appended.
            if (page == 1) ranks.clear()
            ranks.addAll(pageRanks)
            hasMore = pageRanks.isNotEmpty()
            showRanks()
        }
        // The event comes as call(), a null value.
        viewModel.getEndOfRanksEvent().observe(this) { _: Unit? ->
            isLoading = false
            hasMore = false
            showRanks()
        }
        viewModel.getErrorLiveData().observe(this) { message ->
            isLoading = false
            binding.loader.isVisible = false
            // The loader row is dropped so it does not ask for the failed page again.
            hasMore = false
            showRanks()
            showErrorMessage(message)
        }
    }

    private fun loadRanks(pageToLoad: Int) {
        isLoading = true
        page = pageToLoad
        viewModel.setRankPage(pageToLoad)
        if (pageToLoad == 1) binding.loader.isVisible = true
        viewModel.getRanks(leaderboard.id, teamIds, pageToLoad)
    }

    private fun showRanks() {
        val items = mutableListOf<RankItem>(RankItem.Header)
        items.addAll(
            RankItemMapper.map(
                ranks = ranks,
                leaderboardType = leaderboard.leaderboardType,
                hasMore = hasMore && ranks.isNotEmpty()
            )
        )
        rankAdapter?.submitList(items)
    }

    override fun loadNextPage() {
        if (isLoading || !hasMore) return
        loadRanks(page + 1)
    }

    /**
     * An empty list means every community; the ranks are then requested without a filter.
     */
    override fun applyFilters(filters: List<String>) {
        teamIds = filters.takeIf { it.isNotEmpty() }
        rankAdapter?.selectedIds = teamIds
        hasMore = true
        loadRanks(1)
    }

    private fun openProfile(userId: Int) {
        startActivity(
            Intent(this, ProfileScreen::class.java).putExtra("user_id_extra", userId)
        )
    }
}
