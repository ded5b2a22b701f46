package com.evrinex.data

import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.community.entity.CommunityEntity
import com.evrinex.data.community.entity.CommunityTabEntity
import com.evrinex.data.community.entity.ParticipationStatusEntity
import com.evrinex.data.config.entity.ConfigurationEntity
import com.evrinex.data.device.entity.DeviceEntity
import com.evrinex.data.firebase.entity.FirebaseTokenBodyEntity
import com.evrinex.data.firebase.entity.PushStatIdEntity
import com.evrinex.data.flag.entity.FlagBodyEntity
import com.evrinex.data.flag.entity.FlagReasonEntity
import com.evrinex.data.language.entity.LanguageEntity
import com.evrinex.data.leaderboards.entity.LeaderboardEntity
import com.evrinex.data.leaderboards.entity.ParticipantEntity
import com.evrinex.data.leaderboards.entity.PositionEntity
import com.evrinex.data.leaderboards.entity.RankEntity
import com.evrinex.data.navigation.entity.NavigationItemEntity
import com.evrinex.data.user.entity.UserEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The app's API for the signed-in user; requests carry the user's token. Paths are relative to
 * the base URL. Calls are run with apiCall on the caller's thread.
 */
interface EvrinexService {

    // Start-up

    @GET("api/configuration")
    fun getConfiguration(): Call<ConfigurationEntity>

    @GET("api/translations/{locale}")
    fun getCatalogue(@Path("locale") locale: String): Call<Map<String, String>>

    @GET("api/languages")
    fun getLanguages(): Call<HydraEntityCollection<LanguageEntity>>

    @GET("api/navigation")
    fun getNavigationItems(): Call<HydraEntityCollection<NavigationItemEntity>>

    // User and device

    @GET("api/me")
    fun getMyDetails(): Call<UserEntity>

    @POST("api/devices")
    fun registerDevice(@Body device: DeviceEntity): Call<Unit>

    @HTTP(method = "DELETE", path = "api/devices", hasBody = true)
    fun removeFirebaseToken(@Body body: FirebaseTokenBodyEntity): Call<Unit>

    @POST("api/push_stats/read")
    fun markPushAsRead(@Body body: PushStatIdEntity): Call<Unit>

    // Communities

    @GET("api/users/me/communities?pagination=false")
    fun getAllMyCommunities(): Call<HydraEntityCollection<CommunityEntity>>

    @GET("api/users/me/communities")
    fun getMyCommunities(@Query("page") page: Int): Call<HydraEntityCollection<CommunityEntity>>

    @GET("api/communities/available")
    fun getAvailableCommunities(@Query("page") page: Int): Call<HydraEntityCollection<CommunityEntity>>

    @GET("api/communities/featured")
    fun getFeaturedCommunities(@Query("page") page: Int): Call<HydraEntityCollection<CommunityEntity>>

    @GET("api/users/{userId}/communities")
    fun getUsersCommunities(
        @Path("userId") userId: Int,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<CommunityEntity>>

    @GET("api/communities/{communityId}")
    fun getCommunityById(@Path("communityId") communityId: Int): Call<CommunityEntity>

    @GET("api/communities/{communityId}/tabs")
    fun getCommunityTabs(@Path("communityId") communityId: Int): Call<HydraEntityCollection<CommunityTabEntity>>

    @GET("api/communities/{communityId}/participation")
    fun getParticipationStatuses(@Path("communityId") communityId: Int): Call<ParticipationStatusEntity>

    @POST("api/communities/{communityId}/participation")
    fun joinToCommunity(@Path("communityId") communityId: Int): Call<ParticipationStatusEntity>

    @DELETE("api/communities/{communityId}/participation")
    fun leaveCommunity(@Path("communityId") communityId: Int): Call<ParticipationStatusEntity>

    // Participants

    @GET
    fun getParticipants(
        @Url url: String,
        @Query("page") page: Int,
        @Query("name") nameFilter: String?
    ): Call<HydraEntityCollection<ParticipantEntity>>

    @GET("api/badges/{badgeId}/participants")
    fun getBadgeParticipants(
        @Path("badgeId") badgeId: Int,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<ParticipantEntity>>

    // Leaderboards

    @GET("api/leaderboards/{leaderboardId}")
    fun getLeaderboardById(@Path("leaderboardId") leaderboardId: String): Call<LeaderboardEntity>

    @GET("api/leaderboards")
    fun getLeaderboards(
        @Query("community") communityId: Int?,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<LeaderboardEntity>>

    @GET("api/leaderboards/{leaderboardId}/ranks")
    fun getRanksByLeaderboardId(
        @Path("leaderboardId") leaderboardId: String,
        @Query("filters[]") filters: List<String>?,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<RankEntity>>

    @GET("api/leaderboards/{leaderboardId}/ranks/{rankId}/positions")
    fun getPositionsByRankId(
        @Path("leaderboardId") leaderboardId: String,
        @Path("rankId") rankId: Int,
        @Query("filters[]") filters: List<String>?,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<PositionEntity>>

    // Likes

    @POST("api/discussions/{discussionId}/like")
    fun likeDiscussion(@Path("discussionId") discussionId: Int): Call<Unit>

    @DELETE("api/discussions/{discussionId}/like")
    fun unlikeDiscussion(@Path("discussionId") discussionId: Int): Call<Unit>

    @POST("api/comments/{commentId}/like")
    fun likeComment(@Path("commentId") commentId: Int): Call<Unit>

    @DELETE("api/comments/{commentId}/like")
    fun unlikeComment(@Path("commentId") commentId: Int): Call<Unit>

    @POST("api/messages/{messageId}/like")
    fun likeMessage(@Path("messageId") messageId: Int): Call<Unit>

    @DELETE("api/messages/{messageId}/like")
    fun unlikeMessage(@Path("messageId") messageId: Int): Call<Unit>

    // Flags

    @GET("api/flag_reasons")
    fun getFlagReasons(): Call<HydraEntityCollection<FlagReasonEntity>>

    @POST("api/comments/{commentId}/flag")
    fun flagComment(@Path("commentId") commentId: Int, @Body body: FlagBodyEntity): Call<Unit>

    @DELETE("api/comments/{commentId}/flag")
    fun unFlagComment(@Path("commentId") commentId: Int): Call<Unit>

    @POST("api/discussions/{discussionId}/flag")
    fun flagDiscussion(@Path("discussionId") discussionId: Int, @Body body: FlagBodyEntity): Call<Unit>

    @DELETE("api/discussions/{discussionId}/flag")
    fun unFlagDiscussion(@Path("discussionId") discussionId: Int): Call<Unit>

    // Social: badges and community members

    @GET("api/users/{userId}/badges")
    fun getBadges(
        @Path("userId") userId: Int
    ): Call<HydraEntityCollection<com.evrinex.data.badge.entity.BadgeEntity>>

    @GET("api/users/{userId}/badges/{badgeId}")
    fun getSingleBadge(
        @Path("userId") userId: Int,
        @Path("badgeId") badgeId: Int
    ): Call<com.evrinex.data.badge.entity.BadgeEntity>

    @GET("api/communities/{communityId}/members")
    fun getCommunityMembers(
        @Path("communityId") communityId: Int,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<com.evrinex.data.members.entity.MemberEntity>>

    // Tasks, task programs and tags

    @GET("api/user_tasks/grouped")
    fun getGroupedUserTasks(
        @Query("active_programs_only") showOnlyActivePrograms: Boolean,
        @Query("community") communityId: Int?
    ): Call<HydraEntityCollection<com.evrinex.data.task.refactor.entity.UserTaskGroupedEntity>>

    @GET("api/user_tasks/featured")
    fun getFeaturedUserTasks(
        @Query("community") communityId: Int?
    ): Call<HydraEntityCollection<com.evrinex.data.task.refactor.entity.UserTaskEntity>>

    @GET("api/user_tasks")
    fun getUserTasks(
        @Query("page") page: Int,
        @Query("status[]") statuses: List<String>,
        @Query("task_program[]") taskPrograms: List<Int>,
        @Query("tags[]") tags: List<Int>,
        @Query("locked") locked: Boolean?
    ): Call<HydraEntityCollection<com.evrinex.data.task.refactor.entity.UserTaskEntity>>

    @GET("api/user_tasks/history")
    fun getUserTaskHistory(
        @Query("page") page: Int,
        @Query("status[]") statuses: List<String>,
        @Query("task_program[]") taskPrograms: List<Int>,
        @Query("tags[]") tags: List<Int>
    ): Call<HydraEntityCollection<com.evrinex.data.task.refactor.entity.UserTaskEntity>>

    @GET("api/task_programs")
    fun getTaskPrograms(): Call<HydraEntityCollection<com.evrinex.data.program.refactor.entity.TaskProgramEntity>>

    @GET("api/task_programs/{id}")
    fun getTaskProgramById(@Path("id") id: Int): Call<com.evrinex.data.program.refactor.entity.TaskProgramEntity>

    @GET("api/tags")
    fun getTags(): Call<HydraEntityCollection<com.evrinex.data.tag.entity.TagEntity>>
}
