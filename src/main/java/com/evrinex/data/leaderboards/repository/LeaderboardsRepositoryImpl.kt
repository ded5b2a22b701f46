/*
 * Implements LeaderboardsRepository on top of EvrinexService, turning each service response into
 * core models. Every method wraps one service call in apiCall and converts the response with
 * toResource into an ExecutionResult. The list endpoints read the response's hydraCollection and
 * map each entity through its toModel. The single-leaderboard lookup maps the response directly.
 * The class holds only the service, so the methods can be called in any order.
 */
package com.evrinex.data.leaderboards.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.core.leaderboards.model.Position
import com.evrinex.core.leaderboards.model.Rank
import com.evrinex.core.leaderboards.repository.LeaderboardsRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.leaderboards.entity.LeaderboardEntity
import com.evrinex.data.leaderboards.entity.PositionEntity
import com.evrinex.data.leaderboards.entity.RankEntity

class LeaderboardsRepositoryImpl(private val service: EvrinexService) : LeaderboardsRepository {
  override fun getLeaderboardById(leaderboardId: String): ExecutionResult<Leaderboard> {
    return apiCall {
      service.getLeaderboardById(leaderboardId)
    }.toResource { it.toModel() }
  }

  override fun getLeaderboards(communityId: Int?, page: Int): ExecutionResult<List<Leaderboard>> {
    return apiCall {
      service.getLeaderboards(communityId, page)
    }.toResource { r ->
      r.hydraCollection.map { it.toModel() }
    }
  }

  /**
   * The filters and page arguments are passed to the service unchanged, and a null filters list is
   * forwarded as null with no default.
   */
  override fun getPositionsByRankId(
    leaderboardId: String,
    rankId: Int,
    filters: List<String>?,
    page: Int
  ): ExecutionResult<List<Position>> {
    return apiCall {
      service.getPositionsByRankId(leaderboardId, rankId, filters, page)
    }.toResource { r ->
      r.hydraCollection.map { it.toModel() }
    }
  }

  override fun getRanksByLeaderboardId(
    leaderboardId: String,
    filters: List<String>?,
    page: Int
  ): ExecutionResult<List<Rank>> {
    return apiCall {
      service.getRanksByLeaderboardId(leaderboardId, filters, page)
    }.toResource { r ->
      r.hydraCollection.map { it.toModel() }
    }
  }

}
