/*
 * Lists a leaders widget's participants, all handed over at once as a serializable list in the
 * intent, so nothing is fetched here. onCreate builds the screen in one pass: toolbar, translated
 * title, then the list fed straight into ParticipantAdapter.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BadgeParticipantsBinding
import com.evrinex.core.leaderboards.model.Participant
import com.senegence.android.senedots.R
import ui.adapters.ParticipantAdapter

/**
 * The participants of a leaders widget, all given at once in the "participants_list" extra. A tap
 * opens that participant's profile.
 */
class WidgetParticipantsListScreen : BaseActivity() {

    private lateinit var binding: BadgeParticipantsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BadgeParticipantsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Passing true shows the up arrow, and its clicks come back as android.R.id.home in
        // onOptionsItemSelected.
        styleToolbar(binding.toolbar, this, true, drawableColor = Color.BLACK, textColor = Color.BLACK)
        binding.navigationTitle.setTranslatedText(R.string.label_participants, -1)

        val adapter = ParticipantAdapter(this)
        binding.participantsList.layoutManager = LinearLayoutManager(this)
        binding.participantsList.adapter = adapter
        // The cast is unchecked. A missing extra, or one of another type, gives null, and orEmpty
        // then shows an empty list instead of failing.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val participants = intent?.getSerializableExtra("participants_list") as? ArrayList<Participant>
        adapter.submitList(participants.orEmpty())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up behaves like Back, and super still runs and supplies the returned result.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
