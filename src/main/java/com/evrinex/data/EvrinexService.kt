/*
 * Declares the authenticated REST endpoints as a Retrofit interface, and Retrofit generates the
 * implementation. Each method only builds a Call, which sends nothing until it is executed or
 * enqueued and can be run once. A single resource comes back as its entity type and a list comes
 * back as a HydraEntityCollection of entities; Call<Unit> marks requests whose response body is
 * discarded. Paged lists take a page query parameter, while others send no page at all. File
 * uploads pair a signing call here with a form post declared on UnauthorizedEvrinexService.
 */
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

    /**
     * Returns a plain map from key to text for one locale, not a HydraEntityCollection. The locale
     * string is encoded into the path as given.
     */
    @GET("api/translations/{locale}")
    fun getCatalogue(@Path("locale") locale: String): Call<Map<String, String>>

    /**
     * No page parameter is sent here or for navigation items, so each collection holds what the
     * server returns for a single request.
     */
    @GET("api/languages")
    fun getLanguages(): Call<HydraEntityCollection<LanguageEntity>>

    @GET("api/navigation")
    fun getNavigationItems(): Call<HydraEntityCollection<NavigationItemEntity>>

    // User and device

    @GET("api/me")
    fun getMyDetails(): Call<UserEntity>

    /**
     * Posts the DeviceEntity body, and any response body is discarded.
     */
    @POST("api/devices")
    fun registerDevice(@Body device: DeviceEntity): Call<Unit>

    @HTTP(method = "DELETE", path = "api/devices", hasBody = true)
    fun removeFirebaseToken(@Body body: FirebaseTokenBodyEntity): Call<Unit>

    /**
     * Sends the push id in the body and reads nothing back.
     */
    @POST("api/push_stats/read")
    fun markPushAsRead(@Body body: PushStatIdEntity): Call<Unit>

    // Communities

    @GET("api/users/me/communities?pagination=false")
    fun getAllMyCommunities(): Call<HydraEntityCollection<CommunityEntity>>

    /**
     * Uses the same path as getAllMyCommunities but is paged: page is appended as a query
     * parameter in place of the fixed pagination=false.
     */
    @GET("api/users/me/communities")
    fun getMyCommunities(@Query("page") page: Int): Call<HydraEntityCollection<CommunityEntity>>

    /**
     * Available and featured communities differ only in path, and each takes nothing but a page.
     */
    @GET("api/communities/available")
    fun getAvailableCommunities(@Query("page") page: Int): Call<HydraEntityCollection<CommunityEntity>>

    @GET("api/communities/featured")
    fun getFeaturedCommunities(@Query("page") page: Int): Call<HydraEntityCollection<CommunityEntity>>

    /**
     * userId goes into the path, so any user's communities can be paged, not only the signed-in
     * user's.
     */
    @GET("api/users/{userId}/communities")
    fun getUsersCommunities(
        @Path("userId") userId: Int,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<CommunityEntity>>

    /**
     * Returns one CommunityEntity, not a collection.
     */
    @GET("api/communities/{communityId}")
    fun getCommunityById(@Path("communityId") communityId: Int): Call<CommunityEntity>

    /**
     * Returns the tabs of one community with no page parameter.
     */
    @GET("api/communities/{communityId}/tabs")
    fun getCommunityTabs(@Path("communityId") communityId: Int): Call<HydraEntityCollection<CommunityTabEntity>>

    /**
     * The same participation path is read by GET, joined by POST and left by DELETE. All three
     * return a ParticipationStatusEntity, so the status after a change comes straight from the
     * response.
     */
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

    /**
     * Returns a paged list of users for one badge, using the leaderboards ParticipantEntity, the
     * same type that getParticipants returns.
     */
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

    /**
     * Leaderboard ids are Strings here and in the neighbouring calls. Each filters element becomes
     * its own filters[] parameter, so a list of two strings sends two parameters, while null or an
     * empty list sends none.
     */
    @GET("api/leaderboards/{leaderboardId}/ranks")
    fun getRanksByLeaderboardId(
        @Path("leaderboardId") leaderboardId: String,
        @Query("filters[]") filters: List<String>?,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<RankEntity>>

    /**
     * The path nests the rank id under the leaderboard id. filters expands the same way as in
     * getRanksByLeaderboardId.
     */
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

    /**
     * Each like is a POST and each unlike is a DELETE on the same path. Neither returns a body, so
     * no updated like count is available from these calls.
     */
    @DELETE("api/discussions/{discussionId}/like")
    fun unlikeDiscussion(@Path("discussionId") discussionId: Int): Call<Unit>

    /**
     * Comments and messages use the same POST and DELETE pairing as discussions.
     */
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

    /**
     * Flagging sends a FlagBodyEntity, while unflagging is a DELETE with no body on the same path.
     */
    @POST("api/comments/{commentId}/flag")
    fun flagComment(@Path("commentId") commentId: Int, @Body body: FlagBodyEntity): Call<Unit>

    @DELETE("api/comments/{commentId}/flag")
    fun unFlagComment(@Path("commentId") commentId: Int): Call<Unit>

    /**
     * Discussions follow the same pattern: a POST with a reason body and a DELETE without one.
     */
    @POST("api/discussions/{discussionId}/flag")
    fun flagDiscussion(@Path("discussionId") discussionId: Int, @Body body: FlagBodyEntity): Call<Unit>

    @DELETE("api/discussions/{discussionId}/flag")
    fun unFlagDiscussion(@Path("discussionId") discussionId: Int): Call<Unit>

    // Social: badges and community members

    @GET("api/users/{userId}/badges")
    fun getBadges(
        @Path("userId") userId: Int
    ): Call<HydraEntityCollection<com.evrinex.data.badge.entity.BadgeEntity>>

    /**
     * Fetches one badge in the context of a user, so both ids are path segments.
     */
    @GET("api/users/{userId}/badges/{badgeId}")
    fun getSingleBadge(
        @Path("userId") userId: Int,
        @Path("badgeId") badgeId: Int
    ): Call<com.evrinex.data.badge.entity.BadgeEntity>

    /**
     * Returns members page by page; the member type is written with its full package name, not
     * imported.
     */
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

    /**
     * A null communityId leaves out the community parameter, and no page is sent.
     * getGroupedUserTasks above always sends active_programs_only as true or false.
     */
    @GET("api/user_tasks/featured")
    fun getFeaturedUserTasks(
        @Query("community") communityId: Int?
    ): Call<HydraEntityCollection<com.evrinex.data.task.refactor.entity.UserTaskEntity>>

    /**
     * Each list expands to one parameter per element under its [] name, and an empty list adds
     * nothing to the URL. locked is nullable: null omits it, while true or false is sent as text.
     */
    @GET("api/user_tasks")
    fun getUserTasks(
        @Query("page") page: Int,
        @Query("status[]") statuses: List<String>,
        @Query("task_program[]") taskPrograms: List<Int>,
        @Query("tags[]") tags: List<Int>,
        @Query("locked") locked: Boolean?
    ): Call<HydraEntityCollection<com.evrinex.data.task.refactor.entity.UserTaskEntity>>

    /**
     * Takes the same status, program and tag lists as getUserTasks but has no locked parameter.
     */
    @GET("api/user_tasks/history")
    fun getUserTaskHistory(
        @Query("page") page: Int,
        @Query("status[]") statuses: List<String>,
        @Query("task_program[]") taskPrograms: List<Int>,
        @Query("tags[]") tags: List<Int>
    ): Call<HydraEntityCollection<com.evrinex.data.task.refactor.entity.UserTaskEntity>>

    /**
     * Returns all task programs in one collection with no page parameter; getTags below works the
     * same way.
     */
    @GET("api/task_programs")
    fun getTaskPrograms(): Call<HydraEntityCollection<com.evrinex.data.program.refactor.entity.TaskProgramEntity>>

    @GET("api/task_programs/{id}")
    fun getTaskProgramById(@Path("id") id: Int): Call<com.evrinex.data.program.refactor.entity.TaskProgramEntity>

    @GET("api/tags")
    fun getTags(): Call<HydraEntityCollection<com.evrinex.data.tag.entity.TagEntity>>

    // Social: discussions, comments, feed, chat and search

    @GET("api/discussions")
    fun getAvailableDiscussions(@Query("page") page: Int): Call<HydraEntityCollection<com.evrinex.data.discussions.entity.DiscussionEntity>>

    /**
     * Returns one community's discussions page by page, while getAvailableDiscussions above takes
     * only a page.
     */
    @GET("api/communities/{communityId}/discussions")
    fun getDiscussionsByCommunityId(
        @Path("communityId") communityId: Int,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<com.evrinex.data.discussions.entity.DiscussionEntity>>

    @GET("api/discussions/{discussionId}")
    fun getDiscussionById(@Path("discussionId") discussionId: Int): Call<com.evrinex.data.discussions.entity.DiscussionEntity>

    /**
     * Posts the DiscussionBodyEntity and returns one DiscussionEntity, not a collection.
     */
    @POST("api/discussions")
    fun createDiscussion(
        @Body body: com.evrinex.data.discussions.entity.DiscussionBodyEntity
    ): Call<com.evrinex.data.discussions.entity.DiscussionEntity>

    /**
     * Each element of types becomes its own types[] parameter, and an empty list sends none.
     */
    @GET("api/feed")
    fun getGeneralFeed(
        @Query("page") page: Int,
        @Query("types[]") types: List<String>
    ): Call<HydraEntityCollection<com.evrinex.data.feed.entity.FeedItemEntity>>

    @GET("api/users/me/feed")
    fun getOwnFeed(@Query("page") page: Int): Call<HydraEntityCollection<com.evrinex.data.feed.entity.FeedItemEntity>>

    /**
     * Another user's feed puts userId in the path, while getOwnFeed uses the me path.
     */
    @GET("api/users/{userId}/feed")
    fun getUsersFeed(
        @Path("userId") userId: Int,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<com.evrinex.data.feed.entity.FeedItemEntity>>

    @GET("api/feed/types")
    fun getFeedTypes(): Call<HydraEntityCollection<com.evrinex.data.feed.entity.FeedTypeEntity>>

    /**
     * Takes only a page, with no filters.
     */
    @GET("api/conversations")
    fun getConversations(@Query("page") page: Int): Call<HydraEntityCollection<com.evrinex.data.chat.entity.ConversationEntity>>

    /**
     * A POST to the same path as getConversations, returning one ConversationEntity rather than a
     * collection.
     */
    @POST("api/conversations")
    fun getOrCreateConversation(
        @Body body: com.evrinex.data.chat.entity.ConversationBodyEntity
    ): Call<com.evrinex.data.chat.entity.ConversationEntity>

    /**
     * Messages are read and sent on the same conversation path, and sendMessage returns a single
     * MessageEntity.
     */
    @GET("api/conversations/{conversationId}/messages")
    fun getMessages(
        @Path("conversationId") conversationId: Int,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<com.evrinex.data.chat.entity.MessageEntity>>

    @POST("api/conversations/{conversationId}/messages")
    fun sendMessage(
        @Path("conversationId") conversationId: Int,
        @Body body: com.evrinex.data.chat.entity.MessageBodyEntity
    ): Call<com.evrinex.data.chat.entity.MessageEntity>

    /**
     * query is nullable, and a null query is left out of the URL, so only page is sent.
     */
    @GET("api/users/me/teammates")
    fun getTeammates(
        @Query("page") page: Int,
        @Query("query") query: String?
    ): Call<HydraEntityCollection<com.evrinex.data.chat.entity.ParticipantEntity>>

    @GET("api/discussions/{discussionId}/comments")
    fun getDiscussionComments(
        @Path("discussionId") discussionId: Int,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<com.evrinex.data.comment.entity.CommentEntity>>

    /**
     * Replies nest under both the discussion id and the comment id, and they are paged separately
     * from the top-level comments.
     */
    @GET("api/discussions/{discussionId}/comments/{commentId}/replies")
    fun getDiscussionCommentReplies(
        @Path("discussionId") discussionId: Int,
        @Path("commentId") commentId: Int,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<com.evrinex.data.comment.entity.CommentEntity>>

    /**
     * Returns a CommentEntity. The same CommentBodyEntity is used for task comments below.
     */
    @POST("api/discussions/{discussionId}/comments")
    fun sendCommentToDiscussion(
        @Path("discussionId") discussionId: Int,
        @Body body: com.evrinex.data.comment.entity.CommentBodyEntity
    ): Call<com.evrinex.data.comment.entity.CommentEntity>

    @GET("api/user_tasks/{userTaskId}/comments")
    fun getTaskComments(
        @Path("userTaskId") userTaskId: Int,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<com.evrinex.data.comment.entity.CommentEntity>>

    /**
     * Task comments and replies mirror the discussion comment calls, with the user task id in
     * place of the discussion id.
     */
    @GET("api/user_tasks/{userTaskId}/comments/{commentId}/replies")
    fun getTaskCommentReplies(
        @Path("userTaskId") userTaskId: Int,
        @Path("commentId") commentId: Int,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<com.evrinex.data.comment.entity.CommentEntity>>

    @POST("api/user_tasks/{userTaskId}/comments")
    fun sendCommentToTask(
        @Path("userTaskId") userTaskId: Int,
        @Body body: com.evrinex.data.comment.entity.CommentBodyEntity
    ): Call<com.evrinex.data.comment.entity.CommentEntity>

    /**
     * Takes only the comment id; no discussion or task id is part of the path.
     */
    @DELETE("api/comments/{commentId}")
    fun deleteComment(@Path("commentId") commentId: Int): Call<Unit>

    /**
     * The element type is nullable, so entries of this collection may be null and need a check
     * before use.
     */
    @GET("api/search/preview")
    fun getSearchResultsPreview(
        @Query("query") query: String
    ): Call<HydraEntityCollection<com.evrinex.data.search.entity.SearchResultPreviewEntity?>>

    /**
     * Each typed search below takes the same non-null query and page, and differs only in path and
     * result entity.
     */
    @GET("api/search/badges")
    fun searchBadges(
        @Query("query") query: String,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<com.evrinex.data.badge.entity.BadgeEntity>>

    @GET("api/search/communities")
    fun searchCommunities(
        @Query("query") query: String,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<CommunityEntity>>

    @GET("api/search/discussions")
    fun searchDiscussions(
        @Query("query") query: String,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<com.evrinex.data.discussions.entity.DiscussionEntity>>

    @GET("api/search/users")
    fun searchUsers(
        @Query("query") query: String,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<com.evrinex.data.search.entity.SearchUserEntity>>

    @GET("api/search/user_tasks")
    fun searchUserTasks(
        @Query("query") query: String,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<com.evrinex.data.search.entity.SearchUserTaskEntity>>

    /**
     * Document search returns TorvoViaItemEntity, the same type as the library item calls.
     */
    @GET("api/search/documents")
    fun searchDocuments(
        @Query("query") query: String,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<com.evrinex.data.torvovia.entity.TorvoViaItemEntity>>

    @GET("api/search/faqs")
    fun searchFaqs(
        @Query("query") query: String,
        @Query("page") page: Int
    ): Call<HydraEntityCollection<com.evrinex.data.faq.entity.FAQEntity>>

    // Digital library (library): items, download, public sharing and uploads

    @GET("api/library/items/{itemId}")
    fun getDLItem(@Path("itemId") itemId: String): Call<com.evrinex.data.torvovia.entity.TorvoViaItemEntity>

    /**
     * parentId, page and order are all required, and the order string is sent as given with no
     * checking here.
     */
    @GET("api/library/items")
    fun getDLItems(
        @Query("parent") parentId: String,
        @Query("page") page: Int,
        @Query("order") order: String
    ): Call<HydraEntityCollection<com.evrinex.data.torvovia.entity.TorvoViaItemEntity>>

    /**
     * Creating a folder or a webdoc returns a single TorvoViaItemEntity for the new item.
     */
    @POST("api/library/folders")
    fun createDLFolder(
        @Body body: com.evrinex.data.torvovia.entity.CreateFolderEntity
    ): Call<com.evrinex.data.torvovia.entity.TorvoViaItemEntity>

    @POST("api/library/webdocs")
    fun createDLWebdoc(
        @Body body: com.evrinex.data.torvovia.entity.CreateWebdocEntity
    ): Call<com.evrinex.data.torvovia.entity.TorvoViaItemEntity>

    @retrofit2.http.Streaming
    @GET
    fun downloadFile(@Url url: String): Call<okhttp3.ResponseBody>

    /**
     * Posts a SharingPayloadEntity and returns a SharedItemEntity.
     */
    @POST("api/sharing")
    fun shareItem(
        @Body body: com.evrinex.data.sharing.entity.SharingPayloadEntity
    ): Call<com.evrinex.data.sharing.entity.SharedItemEntity>

    /**
     * Asks for signed S3 form values for a type key and a file name. The form itself is posted
     * through UnauthorizedEvrinexService.uploadFileToS3.
     */
    @GET("api/upload/s3_post_signed")
    fun getS3PostSigned(
        @Query("type") typeConfig: String,
        @Query("file_name") fileName: String
    ): Call<com.evrinex.data.upload.entity.S3PostSignedEntity>

    /**
     * Posts a SaveFileEntity and returns a FileEntity.
     */
    @POST("api/upload/files")
    fun saveUploadedFile(
        @Body body: com.evrinex.data.upload.entity.SaveFileEntity
    ): Call<com.evrinex.data.upload.entity.FileEntity>

    @retrofit2.http.Multipart
    @POST("api/upload/avatar")
    fun updateAvatar(@retrofit2.http.Part file: okhttp3.MultipartBody.Part): Call<com.evrinex.data.upload.entity.FileEntity>

    @retrofit2.http.Multipart
    @POST("api/upload/cover")
    fun updateCover(@retrofit2.http.Part file: okhttp3.MultipartBody.Part): Call<com.evrinex.data.upload.entity.FileEntity>

    // Notification centre and notification settings
    @GET("api/ncenter/notifications")
    fun getNotifications(@Query("page") page: Int, @Query("types[]") types: List<String>): Call<HydraEntityCollection<com.evrinex.data.ncenter.entity.NCenterItemEntity>>

    @GET("api/ncenter/types")
    fun getNotificationTypes(): Call<HydraEntityCollection<com.evrinex.data.ncenter.entity.NCenterTypeEntity>>

    @POST("api/ncenter/notifications/read")
    fun markNotificationsAsRead(@Body body: com.evrinex.data.ncenter.entity.NotificationIdsEntity): Call<Unit>

    @HTTP(method = "DELETE", path = "api/ncenter/notifications", hasBody = true)
    fun deleteNotifications(@Body body: com.evrinex.data.ncenter.entity.NotificationIdsEntity): Call<Unit>

    @GET("api/settings/notifications")
    fun getNotificationConfig(): Call<com.evrinex.data.preferences.entity.PreferencesEntity>

    /**
     * Settings are read and written with the same PreferencesEntity type, and the PUT also returns
     * one.
     */
    @retrofit2.http.PUT("api/settings/notifications")
    fun updateNotificationConfig(@Body body: com.evrinex.data.preferences.entity.PreferencesEntity): Call<com.evrinex.data.preferences.entity.PreferencesEntity>

    // Profile and settings

    @GET("api/profile/users/{id}")
    fun getProfileById(@Path("id") id: Int): Call<com.evrinex.data.profile.entity.ProfileEntity>

    /**
     * Fetching the own profile needs a locale query, while getProfileById takes none.
     */
    @GET("api/profile/me")
    fun getMyProfile(@Query("locale") locale: String): Call<com.evrinex.data.profile.entity.ProfileEntity>

    /**
     * A PUT with an UpdateProfileEntity that returns a full ProfileEntity.
     */
    @retrofit2.http.PUT("api/profile/me")
    fun updateMyProfile(@Body body: com.evrinex.data.profile.entity.UpdateProfileEntity): Call<com.evrinex.data.profile.entity.ProfileEntity>

    @GET("api/profile/data_attributes")
    fun getDataAttributes(): Call<HydraEntityCollection<com.evrinex.data.profile.entity.ProfileAttributeEntity>>

    /**
     * The body type comes from the core security model rather than a data entity, and no body
     * comes back.
     */
    @POST("api/profile/me/password")
    fun changePassword(@Body body: com.evrinex.core.security.model.ChangePasswordBody): Call<Unit>

    /**
     * locale goes in the query and the rest goes in the body. The response is parsed into the same
     * RecoverPasswordBody type.
     */
    @POST("api/profile/password/recover")
    fun recoverPassword(
        @Query("locale") locale: String,
        @Body body: com.evrinex.core.security.model.RecoverPasswordBody
    ): Call<com.evrinex.core.security.model.RecoverPasswordBody>

    // FAQ

    @GET("api/faqs")
    fun getFAQ(@Query("page") page: Int): Call<HydraEntityCollection<com.evrinex.data.faq.entity.FAQEntity>>

    @GET("api/faqs/{faqId}")
    fun getFAQDetails(@Path("faqId") faqId: Int): Call<com.evrinex.data.faq.entity.FAQEntity>

    /**
     * groupId is a String here, although faqId is an Int.
     */
    @GET("api/faq_groups/{groupId}/faqs")
    fun getFAQGroup(@Path("groupId") groupId: String): Call<HydraEntityCollection<com.evrinex.data.faq.entity.FAQEntity>>

    /**
     * Uses the same api/faqs path as getFAQ, but with a slug query and no page. The result is
     * still a collection and may hold zero or more entries.
     */
    @GET("api/faqs")
    fun getFAQBySlug(@Query("slug") slug: String): Call<HydraEntityCollection<com.evrinex.data.faq.entity.FAQEntity>>

    // Widgets, reports and contact us (widgets)

    @GET("api/widgets")
    fun getWidgets(@Query("location") location: String): Call<HydraEntityCollection<com.evrinex.data.widget.entity.WidgetEntity>>

    /**
     * These widget calls match WidgetRepository's methods one for one by name and arguments.
     */
    @GET("api/users/{userId}/widgets/badges")
    fun getUsersBadgeWidget(@Path("userId") userId: Int): Call<HydraEntityCollection<com.evrinex.data.widget.entity.WidgetEntity>>

    @GET("api/contact_us/widgets")
    fun getContactUsWidgets(): Call<HydraEntityCollection<com.evrinex.data.widget.entity.WidgetEntity>>

    /**
     * Sends the core EmailBody directly, and nothing comes back.
     */
    @POST("api/contact_us/email")
    fun sendEmail(@Body body: com.evrinex.core.contact.EmailBody): Call<Unit>

    /**
     * The element type is nested in WidgetDataEntity.
     */
    @GET("api/commission_statements")
    fun getCommissionsStatements(): Call<HydraEntityCollection<com.evrinex.data.widget.entity.WidgetDataEntity.CommissionsStatementEntity>>

    /**
     * Report pages load either by id or by slug. Both put the value in the path and return one
     * ReportPageEntity.
     */
    @GET("api/report_pages/{reportPageId}")
    fun getReportTabsById(@Path("reportPageId") reportPageId: String): Call<com.evrinex.data.report.entity.ReportPageEntity>

    @GET("api/report_pages/slug/{slug}")
    fun getReportTabsBySlug(@Path("slug") slug: String): Call<com.evrinex.data.report.entity.ReportPageEntity>

    // Access: rules and account activation

    @POST("api/access/me/rules")
    fun acceptRules(): Call<UserEntity>

    /**
     * Has no body in either direction.
     */
    @POST("api/access/me/confirmation_email")
    fun resendConfirmationEmail(): Call<Unit>

    // Home: forced password reset

    @GET("api/users/me/requires_reset")
    fun getRequiresReset(): Call<com.evrinex.data.tscentral.RequiresResetEntity>

    // Settings: bound social identities

    @GET("api/users/me/identities")
    fun getIdentities(): Call<HydraEntityCollection<com.evrinex.data.identity.refactor.entity.IdentityEntity>>

    /**
     * Binding posts a BindIdentityEntity to a path fixed to google and returns an IdentityEntity.
     * Unbinding below uses the numeric identity id.
     */
    @POST("api/users/me/identities/google")
    fun bindGoogleIdentity(
        @Body body: com.evrinex.data.identity.refactor.entity.BindIdentityEntity
    ): Call<com.evrinex.data.identity.refactor.entity.IdentityEntity>

    @DELETE("api/users/me/identities/{identityId}")
    fun unbindIdentity(@Path("identityId") identityId: Int): Call<Unit>

    // Sign-out: bbody session

    @DELETE("api/bbody/session")
    fun bbodySignOut(): Call<Unit>

    // Sign-up: form configuration and registration

    @GET("api/sign_up/configuration")
    fun getSignUpConfig(
        @retrofit2.http.Header("Accept-Language") locale: String?
    ): Call<com.evrinex.data.signup.entity.SignUpConfigEntity>

    @POST("api/sign_up")
    fun signUp(
        @retrofit2.http.Header("Accept-Language") locale: String?,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Call<UserEntity>

    /**
     * Returns the data-layer campaign entity, a type separate from the core campaign model that
     * the repository returns.
     */
    @GET("api/yanbal/campaigns/current")
    fun getYanbalCurrentCampaign(): Call<com.evrinex.data.yanbal.entity.YanbalCampaignEntity>
}
