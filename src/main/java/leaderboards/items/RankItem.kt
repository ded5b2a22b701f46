package leaderboards.items

import com.evrinex.core.leaderboards.model.Rank as RankModel

/**
 * A row of a ranks list. User ranks are Highlighted, so the current user's rank can stand out;
 * community ranks are plain. A rank shared by several participants is Multiple.
 */
sealed class RankItem {
    abstract val id: Int

    data class Rank(val rank: RankModel) : RankItem() {
        override val id: Int
            get() = rank.rank
    }

    data class Highlighted(val rank: RankModel) : RankItem() {
        override val id: Int
            get() = rank.rank
    }

    data class Multiple(val rank: RankModel) : RankItem() {
        override val id: Int
            get() = rank.rank
    }

    data class HighlightedMultiple(val rank: RankModel) : RankItem() {
        override val id: Int
            get() = rank.rank
    }

    object Header : RankItem() {
        override val id: Int = -1
    }

    object Loader : RankItem() {
        override val id: Int = -2
    }
}
