package leaderposition

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserCardBinding
import com.evrinex.core.leaderboards.model.Rank
import com.evrinex.core.leaderboards.model.RankExtra
import com.evrinex.data.translate.manager.TranslationsManager
import com.senegence.android.senedots.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The top row of a shared rank's participants list: the rank number, how many participants share
 * it and the rank's first attribute value (the points on a points leaderboard), on a card in the
 * brand colour.
 */
class RankListBuilder(
    itemView: View,
    private val brandSecondaryColor: Int
) : RecyclerView.ViewHolder(itemView), KoinComponent {

    private val binding = UserCardBinding.bind(itemView)
    private val translationsManager: TranslationsManager by inject()

    fun bindRank(rank: Rank, rankExtra: RankExtra) {
        binding.cardLayout.setBackgroundColor(brandSecondaryColor)
        binding.userRank.text = rank.rank.toString()
        binding.avatar.visibility = View.GONE
        binding.name.text = "${rank.countParticipants} " +
            translationsManager.getTranslationValueByKey(R.string.label_participants)
        val value = rank.dataAttributeValues?.firstOrNull() ?: rank.points.toString()
        binding.firstAttribute.text = value
        binding.firstAttribute.visibility = if (value.isNotBlank()) View.VISIBLE else View.GONE
    }
}
