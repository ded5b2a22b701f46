/*
 * Shows a community's participants in a vertical list. State from the view model goes through
 * ParticipantsStateObserver, further pages are requested when the adapter reports the end of the
 * list, and a tap opens the participant's profile when the permission check allows it.
 */
package com.evrinex.evrinex.core.common.view.refactor

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BadgeParticipantsBinding
import com.evrinex.core.leaderboards.model.Participant
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.evrinex.evrinex.core.common.view.ui.styleToolbar
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.senegence.android.senedots.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import participants.CommunityParticipantsAdapter
import participants.ParticipantsViewModel

/**
 * The members of a community, paged. The community comes from the "community_id_extra" extra.
 */
class ParticipantsListScreen : BaseActivity() {

    private val viewModel: ParticipantsViewModel by viewModel()

    lateinit var binding: BadgeParticipantsBinding
        private set

    /**
     * Built with the activity, before binding exists; the lambdas read binding only when they are
     * called, which relies on onCreate having run by then. The next page is posted onto the list
     * instead of being loaded inside the adapter's call.
     */
    val adapter = CommunityParticipantsAdapter(
        onParticipantClick = { openProfile(it) },
        onEndReached = { binding.participantsList.post { viewModel.loadNextPage() } }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BadgeParticipantsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        styleToolbar(binding.toolbar, this, true, drawableColor = Color.BLACK, textColor = Color.BLACK)
        binding.navigationTitle.setTranslatedText(R.string.label_participants, -1)
        binding.participantsList.layoutManager = LinearLayoutManager(this)
        binding.participantsList.adapter = adapter

        viewModel.getState().observe(this, ParticipantsStateObserver(this))
        // The observer is attached first, then the extras go as they are, which is null when the
        // intent has none.
        viewModel.loadParticipants(intent?.extras)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts as back, and super still decides the return value.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    private fun openProfile(participant: Participant) {
        // Without permission to read other profiles a tap does nothing.
        if (viewModel.canOpenProfile()) {
            startActivity(Intent(this, ProfileScreen::class.java).apply {
                putExtra("user_id_extra", participant.id)
            })
        }
    }
}
