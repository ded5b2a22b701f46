/*
 * Lists the participants of one badge, read from the "selected_badge_extra" parcelable in the
 * launching intent, and loads them page by page. onCreate sets up the views and observer before
 * handing the badge to the view model. resultLiveData then drives the shimmer, the empty state and
 * the adapter. The adapter's Loader event asks for the next page of the same badge, and a profile
 * click opens ProfileScreen only when the session allows it. If the extra is missing, neither
 * setBadge nor loadNextPage is ever called.
 */
package com.evrinex.evrinex.bundleBadge.view.ui

import app.torvovia.diff.ParticipantListAdapter
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import badge.viewmodel.BadgeParticipantsViewModel
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.leaderboards.model.Participant
import com.evrinex.evrinex.core.common.view.ui.BaseScreen
import com.evrinex.evrinex.core.common.view.ui.styleToolbar
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.senegence.android.senedots.R
import app.binding.BadgeParticipantsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.badge.ParticipantEvent as AdapterEvent
import resource.Resource
import util.observeInActivity
import util.setShimmerVisible

class BadgeParticipantsScreen : BaseScreen() {

    private lateinit var binding: BadgeParticipantsBinding

    private val viewModel by viewModel<BadgeParticipantsViewModel>()

    /**
     * Lazy, so the intent is read on first use in onCreate; it is null when the extra is absent.
     */
    private val selectedBadge: BadgeItem? by lazy {
        intent.extras?.getParcelable("selected_badge_extra")
    }

    /**
     * Built with the activity, but its lambda reads selectedBadge only when an event fires, after
     * onCreate.
     */
    private val participantsAdapter = ParticipantListAdapter { event ->
        when (event) {
            is AdapterEvent.ProfileClick -> {
                openProfileScreen(event.profile)
            }
            is AdapterEvent.Loader -> {
                // A null badge or id skips paging silently.
                selectedBadge?.id?.let {
                    viewModel.loadNextPage(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BadgeParticipantsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        observeParticipants()
        selectedBadge?.let {
            viewModel.setBadge(it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Home is handled by going back, yet the call still falls through to super and returns its
        // result.
        return super.onOptionsItemSelected(item)
    }

    private fun observeParticipants() {
        viewModel.resultLiveData.observeInActivity(this) { resource ->
            when (resource) {
                is Resource.Success -> {
                    binding.shimmerViewContainer.setShimmerVisible(false)
                    // An empty page shows the empty view while the list is still made visible and
                    // given the empty data.
                    binding.emptyContentRoot.visibility =
                        if (resource.data.isEmpty()) View.VISIBLE else View.GONE
                    binding.participantsList.visibility = View.VISIBLE
                    participantsAdapter.submitList(resource.data)
                }
                is Resource.Failure -> {
                    binding.shimmerViewContainer.setShimmerVisible(false)
                    // The items already submitted stay on screen, and only the message is added.
                    binding.participantsList.visibility = View.VISIBLE
                    showErrorMessage(resource.message)
                }
                is Resource.Loading -> {
                    // Loading turns the shimmer on but leaves the list's visibility as it was.
                    binding.shimmerViewContainer.setShimmerVisible(true)
                }
            }
        }
    }

    private fun setupViews() {
        styleToolbar(binding.toolbar, this, false, -16777216, -1)
        binding.navigationTitle.setTranslatedText(R.string.label_recipients, -1)
        binding.participantsList.adapter = participantsAdapter
    }

    private fun openProfileScreen(profile: Participant) {
        val userSession = getUserPermissions()
        // Without that permission the click does nothing.
        if (userSession.canReadOtherProfile()) {
            Intent(this, ProfileScreen::class.java).also {
                // The participant's id goes to ProfileScreen under "user_id_extra".
                it.putExtra("user_id_extra", profile.id)
                startActivity(it)
            }
        }
    }
}
