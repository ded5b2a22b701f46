package multiplerank

import android.view.View
import com.evrinex.core.leaderboards.model.RankExtra
import com.evrinex.data.translate.manager.TranslationsManager
import com.senegence.android.senedots.R
import leaderboard.BaseRankViewHolder
import org.koin.core.component.inject

/**
 * A rank shared by several participants: the rank, the first participant's avatar, the number of
 * participants at that rank and the rank's attribute values. The card opens nothing.
 */
open class MultipleRankViewHolder(itemView: View) : BaseRankViewHolder(itemView, {}) {

    private val translationsManager: TranslationsManager by inject()

    open fun bindRank(rankExtra: RankExtra, showAllAttributes: Boolean) {
        // With no selected rank, nothing is bound and the view keeps its current content.
        val rank = rankExtra.selectedRank ?: return
        bindHeader(rankExtra)
        binding.name.text = "${rank.countParticipants} " +
            translationsManager.getTranslationValueByKey(R.string.label_participants)
        bindAttributes(rank, showAllAttributes)
    }
}
