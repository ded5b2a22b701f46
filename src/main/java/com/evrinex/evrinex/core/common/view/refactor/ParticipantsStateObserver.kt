/*
 * Turns each ParticipantsState into changes on a ParticipantsListScreen. Loaded data is appended
 * after the items the adapter already holds, errors show a long toast, and loading resubmits the
 * current items. Both list-building branches first drop every ListItemSpacer from the current
 * list.
 */
package com.evrinex.evrinex.core.common.view.refactor

import android.widget.Toast
import androidx.core.view.isVisible
import participants.ListItem
import participants.ParticipantMapper
import participants.ParticipantsState

internal class ParticipantsStateObserver(
    private val screen: ParticipantsListScreen,
) : (ParticipantsState) -> Unit {

    override fun invoke(state: ParticipantsState) {
        when (state) {
            is ParticipantsState.ParticipantsLoaded -> {
                val participants = state.data.participants
                // Kept items make each loaded page append. For example, 20 shown items plus 10
                // loaded participants submit 30, not counting dropped spacers.
                val participantViewObjects = screen.adapter
                    .currentList
                    .filterNot { it is ListItem.ListItemSpacer }
                    .toMutableList()
                participantViewObjects.addAll(ParticipantMapper.toListItems(participants))
                // Visibility follows every item shown, so an empty last page keeps the list.
                screen.binding.emptyContentRoot.isVisible = participantViewObjects.isEmpty()
                screen.binding.shimmerViewContainer.isVisible = false
                // The list and the empty view always show opposite states, and the shimmer is
                // hidden once any page loads.
                screen.binding.participantsList.isVisible = participantViewObjects.isNotEmpty()
                screen.adapter.submitList(participantViewObjects)
            }

            is ParticipantsState.ParticipantsError -> {
                Toast.makeText(screen, state.message, Toast.LENGTH_LONG).show()
            }

            is ParticipantsState.ParticipantsLoading -> {
                val list = screen.adapter
                    .currentList
                    .filterNot { it is ListItem.ListItemSpacer }
                    .toMutableList()
                screen.adapter.submitList(list)
            }
        }
    }
}
