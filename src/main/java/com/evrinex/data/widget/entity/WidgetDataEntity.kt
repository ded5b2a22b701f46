/*
 * Mirrors the "data" payload of each widget kind as a sealed family, using snake_case property
 * names. Every property is nullable, so an absent value stays null until conversion. Nested helper
 * classes have their own toModel, and the sealed subclasses are all converted by the single
 * toModel at the end. Defaults are chosen during conversion: counts usually fall back to 0, flags
 * to false and many lists to empty, while some lists and most strings and floats stay nullable.
 * The fallback differs from widget to widget, so check the branch before relying on it.
 */
package com.evrinex.data.widget.entity

import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.leaderboards.model.Participant
import com.evrinex.core.level.refactor.RewardsDataLevel
import com.evrinex.core.widget.model.BannerItem
import com.evrinex.core.widget.model.CircleWidgetAttributeItem
import com.evrinex.core.widget.model.CommissionsStatement
import com.evrinex.core.widget.model.EmailRecipient
import com.evrinex.core.widget.model.Gallery
import com.evrinex.core.widget.model.GalleryFile
import com.evrinex.core.widget.model.HeadcountUser
import com.evrinex.core.widget.model.LeaderboardData
import com.evrinex.core.widget.model.LeaderboardRef
import com.evrinex.core.widget.model.LeaderboardTaskProgressWidgetData
import com.evrinex.core.widget.model.Prize
import com.evrinex.core.widget.model.ProgramProgress
import com.evrinex.core.widget.model.RewardData
import com.evrinex.core.widget.model.TorsaToItem
import com.evrinex.core.widget.model.UserAttributeValue
import com.evrinex.core.widget.model.WidgetAttributeItem
import com.evrinex.core.widget.model.WidgetData
import com.evrinex.core.widget.model.WidgetIcon
import com.evrinex.core.widget.model.WidgetLevel
import com.evrinex.core.widget.model.WidgetLevelProgress
import com.evrinex.data.torvovia.entity.TorvoViaItemEntity

/**
 * The "data" object of a widget as the server sends it, one subclass per widget kind.
 */
sealed class WidgetDataEntity {

    /**
     * Shared icon wrapper that keeps only the url, null included.
     */
    data class IconEntity(val url: String?) {
        fun toModel() = WidgetIcon(url)
    }

    /**
     * A missing color becomes black "#000000", a missing percents becomes 0f and a missing
     * finished becomes false.
     */
    data class LevelEntity(val title: String?, val color: String?, val percents: Float?, val finished: Boolean?) {
        fun toModel() = WidgetLevel(title, color ?: "#000000", percents ?: 0f, finished ?: false)
    }

    /**
     * For example, done 3 with end and percents missing converts to done 3, end 0 and percents 0f,
     * and term stays nullable.
     */
    data class LevelProgressEntity(val done: Int?, val end: Int?, val term: String?, val percents: Float?) {
        fun toModel() = WidgetLevelProgress(done ?: 0, end ?: 0, term, percents ?: 0f)
    }

    /**
     * The full levels list and the top and next levels with their progress arrive separately. Each
     * one converts on its own, and any missing one stays null in the model.
     */
    data class LevelWidgetDataEntity(
        val title: String?,
        val levels: List<LevelEntity>?,
        val top_level: LevelEntity?,
        val next_level: LevelEntity?,
        val top_level_progress: LevelProgressEntity?,
        val next_level_progress: LevelProgressEntity?
    ) : WidgetDataEntity()

    /**
     * Badges already arrive as core BadgeItem objects and pass through unchanged, while both
     * counts default to 0.
     */
    data class BadgeWidgetDataEntity(
        val badges: List<BadgeItem>?,
        val user_badge_count: Int?,
        val badges_count: Int?
    ) : WidgetDataEntity()

    /**
     * The items reuse the library entity and its toModel, and a null list becomes empty.
     */
    data class FileDownloadWidgetDataEntity(
        val items: List<TorvoViaItemEntity>?
    ) : WidgetDataEntity()

    /**
     * Both counts default to 0, so a program without counts converts as 0 of 0 tasks.
     */
    data class ProgramProgressEntity(val title: String?, val cover: String?, val task_count: Int?, val completed_task_count: Int?) {
        fun toModel() = ProgramProgress(title, cover, task_count ?: 0, completed_task_count ?: 0)
    }

    data class ProgramProgressWidgetDataEntity(
        val task_programs: List<ProgramProgressEntity>?
    ) : WidgetDataEntity()

    /**
     * Used only nested in LeaderboardDataEntity, where a missing id becomes 0 during conversion.
     */
    data class LeaderboardRefEntity(val id: Int?, val title: String?)

    /**
     * The user arrives as a core Participant and passes through. total_points stays a string,
     * while value stays a nullable float.
     */
    data class LeaderboardDataEntity(
        val rank: Int?,
        val total_points: String?,
        val value: Float?,
        val user: Participant?,
        val leaderboard: LeaderboardRefEntity?
    ) {
        /**
         * The reference model is built only when a leaderboard is present, and rank defaults to 0.
         */
        fun toModel() = LeaderboardData(
            rank ?: 0, total_points, value, user,
            leaderboard?.let { LeaderboardRef(it.id ?: 0, it.title) }
        )
    }

    /**
     * A missing leaderboard_id becomes 0 and a missing data list becomes empty.
     */
    data class AttributeLeadersWidgetDataEntity(
        val leaderboard_id: Int?,
        val leaderboard_data: List<LeaderboardDataEntity>?
    ) : WidgetDataEntity()

    /**
     * The progress value arrives as both a float and an int, and both pass through nullable. Only
     * the two flags default to false, and each icon converts only when present.
     */
    data class AttributeItemEntity(
        val title: String?,
        val data_attribute_value: String?,
        val progress_data_attribute_value_float: Float?,
        val progress_data_attribute_value_int: Int?,
        val progress_goal: Float?,
        val progress_goal_achieved: Boolean?,
        val show_in_progress_status: Boolean?,
        val data_attribute_icon: IconEntity?,
        val data_attribute_icon_achieved: IconEntity?
    ) {
        fun toModel() = WidgetAttributeItem(
            title, data_attribute_value, progress_data_attribute_value_float,
            progress_data_attribute_value_int, progress_goal, progress_goal_achieved ?: false,
            show_in_progress_status ?: false, data_attribute_icon?.toModel(),
            data_attribute_icon_achieved?.toModel()
        )
    }

    data class CAProgressWidgetDataEntity(
        val title: String?,
        val attribute_items: List<AttributeItemEntity>?
    ) : WidgetDataEntity()

    /**
     * The int target and progress default to 0 while the float versions stay nullable. The title
     * becomes empty rather than null.
     */
    data class CAProgressDemoWidgetDataEntity(
        val title: String?,
        val target_data_attribute_value_float: Float?,
        val target_data_attribute_value_int: Int?,
        val progress_data_attribute_value_float: Float?,
        val progress_data_attribute_value_int: Int?,
        val progress_goal_achieved: Boolean?,
        val data_attribute_icon: IconEntity?,
        val data_attribute_icon_achieved: IconEntity?
    ) : WidgetDataEntity()

    /**
     * user_id defaults to 0 during conversion.
     */
    data class UserAttributeValueEntity(val user_id: Int?, val attribute_value: String?)

    /**
     * participants and participants_list_config pass through untouched. api_data stays null when
     * absent instead of becoming empty.
     */
    data class CALeadersWidgetDataEntity(
        val title: String?,
        val cumulative_value: Float?,
        val progress_goal: Float?,
        val show_cumulative_value: Boolean?,
        val progress_goal_achieved: Boolean?,
        val data_attribute_icon: IconEntity?,
        val data_attribute_icon_achieved: IconEntity?,
        val participants_list_config: Boolean?,
        val participants: List<Participant>?,
        val api_data: List<UserAttributeValueEntity>?
    ) : WidgetDataEntity()

    /**
     * Here the summary goal and result are whole numbers that default to 0. In the circle variant
     * below they are floats that stay nullable.
     */
    data class CAConsecutiveMonthWidgetDataEntity(
        val summary_goal: Int?,
        val summary_result: Int?,
        val summary_achieved: Boolean?,
        val summary_icon: IconEntity?,
        val summary_icon_achieved: IconEntity?,
        val attribute_items: List<AttributeItemEntity>?
    ) : WidgetDataEntity()

    /**
     * Each entry keeps its date as a string and its numbers nullable, and only the achieved flag
     * gets a default.
     */
    data class CircleAttributeItemEntity(
        val date: String?,
        val data_attribute_value: Float?,
        val progress_goal: Float?,
        val progress_goal_achieved: Boolean?
    )

    /**
     * attribute_items stays null when absent, while show_months_history defaults to false.
     */
    data class CAConsecutiveMonthCircleWidgetDataEntity(
        val summary_goal: Float?,
        val summary_result: Float?,
        val summary_achieved: Boolean?,
        val summary_icon: IconEntity?,
        val summary_icon_achieved: IconEntity?,
        val show_months_history: Boolean?,
        val attribute_items: List<CircleAttributeItemEntity>?
    ) : WidgetDataEntity()

    /**
     * Missing content becomes an empty string.
     */
    data class HTMLWidgetDataEntity(
        val content: String?
    ) : WidgetDataEntity()

    /**
     * Each gallery icon becomes a GalleryFile with the same url, and a missing title becomes
     * empty.
     */
    data class GalleryWidgetDataEntity(
        val title: String?,
        val gallery: List<IconEntity>?
    ) : WidgetDataEntity()

    data class VideoWidgetDataEntity(
        val video: String?
    ) : WidgetDataEntity()

    /**
     * Uses the same leaderboard entries and conversion as the attribute leaders widget.
     */
    data class LeaderAttrRankingWidgetDataEntity(
        val leaderboard_data: List<LeaderboardDataEntity>?
    ) : WidgetDataEntity()

    /**
     * The start and end dates stay strings. The counts default to 0 and the started and ended
     * flags to false.
     */
    data class TaskProgressEntity(
        val leaderboard_title: String?,
        val count_tasks: Int?,
        val count_completed: Int?,
        val started: Boolean?,
        val ended: Boolean?,
        val dt_start: String?,
        val dt_end: String?
    )

    data class LeaderTaskProgressWidgetDataEntity(
        val total_tasks: Int?,
        val total_completed: Int?,
        val progress_bars_data: List<TaskProgressEntity>?
    ) : WidgetDataEntity()

    /**
     * Conversion gives defaults only to id, goal_achieved and can_read_profile, which become 0,
     * false and false.
     */
    data class HeadcountUserEntity(
        val id: Int?,
        val first_name: String?,
        val last_name: String?,
        val full_name: String?,
        val avatar_url: String?,
        val level_color: String?,
        val target_value: Float?,
        val goal_achieved: Boolean?,
        val can_read_profile: Boolean?
    )

    /**
     * goal_users_value stays nullable while completed_user_count defaults to 0, and missing
     * view_users becomes empty.
     */
    data class HeadcountWidgetDataEntity(
        val title: String?,
        val users_progress_title: String?,
        val completed_user_count: Int?,
        val goal_users_value: Float?,
        val view_users: List<HeadcountUserEntity>?
    ) : WidgetDataEntity()

    /**
     * Every field passes through as it is, nulls included. The nested library items convert only
     * when present.
     */
    data class LinkEntity(
        val link_type: String?,
        val link_title: String?,
        val link_url: String?,
        val icon: String?,
        val data_attribute: String?,
        val open_in: String?,
        val require_authorization: Boolean?,
        val digital_library_items: List<TorvoViaItemEntity>?
    )

    /**
     * links stays null when absent rather than becoming empty.
     */
    data class LinksWidgetDataEntity(
        val title: String?,
        val links_view: String?,
        val links: List<LinkEntity>?
    ) : WidgetDataEntity()

    /**
     * A missing id becomes 0 when the recipient converts to EmailRecipient.
     */
    data class RecipientEntity(val id: Int?, val title: String?)

    /**
     * A missing recipients list becomes empty, while the description and icon pass through
     * nullable.
     */
    data class CUEmailWidgetDataEntity(
        val description: String?,
        val icon: String?,
        val recipients: List<RecipientEntity>?
    ) : WidgetDataEntity()

    /**
     * All four fields pass through with no defaults.
     */
    data class CUButtonWidgetDataEntity(
        val description: String?,
        val icon: String?,
        val button_text: String?,
        val link: String?
    ) : WidgetDataEntity()

    data class CUPhoneWidgetDataEntity(
        val description: String?,
        val icon: String?,
        val phone: String?
    ) : WidgetDataEntity()

    data class CUTextWidgetDataEntity(
        val text: String?,
        val icon: String?
    ) : WidgetDataEntity()

    /**
     * The banner icon converts only when present.
     */
    data class BannerItemEntity(val title: String?, val url: String?, val banner: IconEntity?)

    data class BannerWidgetDataEntity(
        val items: List<BannerItemEntity>?
    ) : WidgetDataEntity()

    /**
     * All four prize fields pass through unchanged.
     */
    data class PrizeEntity(
        val prize_code: String?,
        val prize_desc: String?,
        val prize_comment: String?,
        val prize_image_url: String?
    ) {
        fun toModel() = Prize(prize_code, prize_desc, prize_comment, prize_image_url)
    }

    /**
     * Only the two level flags default to false. The goal and accumulated values stay nullable,
     * and prizes stays null when absent.
     */
    data class RewardsLevelEntity(
        val level_description: String?,
        val level_comment: String?,
        val level_goal: Float?,
        val level_accumulated_pv: Float?,
        val is_current_level: Boolean?,
        val is_completed_level: Boolean?,
        val prizes: List<PrizeEntity>?
    ) {
        fun toModel() = RewardsDataLevel(
            level_description, level_comment, level_goal, level_accumulated_pv,
            is_current_level ?: false, is_completed_level ?: false, prizes?.map { it.toModel() }
        )
    }

    /**
     * The current level and the list of levels both convert through RewardsLevelEntity.toModel,
     * and each stays null when missing.
     */
    data class RewardDataEntity(
        val level: RewardsLevelEntity?,
        val levels: List<RewardsLevelEntity>?
    ) {
        fun toModel() = RewardData(level?.toModel(), levels?.map { it.toModel() })
    }

    data class YANRewardsQualifyingDashboardWidgetDataEntity(
        val currency: String?,
        val rewards_data: List<RewardDataEntity>?
    ) : WidgetDataEntity()

    /**
     * Same reward shape as the qualifying dashboard but without a currency, and likewise for the
     * earning dashboard below.
     */
    data class YANRewardsWinnerWidgetDataEntity(
        val rewards_data: List<RewardDataEntity>?
    ) : WidgetDataEntity()

    data class YANRewardsEarningWidgetDataEntity(
        val rewards_data: List<RewardDataEntity>?
    ) : WidgetDataEntity()

    /**
     * A missing name becomes empty and a missing size becomes 0L, while modified_date stays a
     * string.
     */
    data class CommissionsStatementEntity(
        val file_name: String?,
        val file_size: Long?,
        val modified_date: String?
    ) {
        fun toModel() = CommissionsStatement(file_name.orEmpty(), file_size ?: 0L, modified_date)
    }

    data class RubyCommissionsStatementsWidgetDataEntity(
        val files: List<CommissionsStatementEntity>?
    ) : WidgetDataEntity()

    /**
     * The when has no else branch, so it must name every sealed subclass. A new subclass without a
     * branch makes this expression fail to compile, which keeps the conversion complete.
     */
    fun toModel(): WidgetData = when (this) {
        is LevelWidgetDataEntity -> WidgetData.LevelWidgetData(
            title, levels?.map { it.toModel() }, top_level?.toModel(), next_level?.toModel(),
            top_level_progress?.toModel(), next_level_progress?.toModel()
        )
        is BadgeWidgetDataEntity -> WidgetData.BadgeWidgetData(badges, user_badge_count ?: 0, badges_count ?: 0)
        is FileDownloadWidgetDataEntity -> WidgetData.FileDownloadWidgetData(items.orEmpty().map { it.toModel() })
        is ProgramProgressWidgetDataEntity -> WidgetData.ProgramProgressWidgetData(
            task_programs.orEmpty().map { it.toModel() }
        )
        is AttributeLeadersWidgetDataEntity -> WidgetData.AttributeLeadersWidgetData(
            leaderboard_id ?: 0, leaderboard_data.orEmpty().map { it.toModel() }
        )
        is CAProgressWidgetDataEntity -> WidgetData.CAProgressWidgetData(
            title, attribute_items.orEmpty().map { it.toModel() }
        )
        is CAProgressDemoWidgetDataEntity -> WidgetData.CAProgressDemoWidgetData(
            title.orEmpty(), target_data_attribute_value_float, target_data_attribute_value_int ?: 0,
            progress_data_attribute_value_float, progress_data_attribute_value_int ?: 0,
            progress_goal_achieved ?: false, data_attribute_icon?.toModel(), data_attribute_icon_achieved?.toModel()
        )
        is CALeadersWidgetDataEntity -> WidgetData.CALeadersWidgetData(
            title, cumulative_value, progress_goal, show_cumulative_value ?: false,
            progress_goal_achieved ?: false, data_attribute_icon?.toModel(),
            data_attribute_icon_achieved?.toModel(), participants_list_config, participants,
            api_data?.map { UserAttributeValue(it.user_id ?: 0, it.attribute_value) }
        )
        is CAConsecutiveMonthWidgetDataEntity -> WidgetData.CAConsecutiveMonthWidgetData(
            summary_goal ?: 0, summary_result ?: 0, summary_achieved ?: false,
            summary_icon?.toModel(), summary_icon_achieved?.toModel(),
            attribute_items.orEmpty().map { it.toModel() }
        )
        is CAConsecutiveMonthCircleWidgetDataEntity -> WidgetData.CAConsecutiveMonthCircleWidgetData(
            summary_goal, summary_result, summary_achieved ?: false, summary_icon?.toModel(),
            summary_icon_achieved?.toModel(), show_months_history ?: false,
            attribute_items?.map {
                // Each month item keeps its values nullable except the achieved flag, which
                // defaults to false.
                CircleWidgetAttributeItem(it.date, it.data_attribute_value, it.progress_goal, it.progress_goal_achieved ?: false)
            }
        )
        is HTMLWidgetDataEntity -> WidgetData.HTMLWidgetData(content.orEmpty())
        is GalleryWidgetDataEntity -> WidgetData.GalleryWidgetData(
            title.orEmpty(), Gallery(gallery.orEmpty().map { GalleryFile(it.url) })
        )
        is VideoWidgetDataEntity -> WidgetData.VideoWidgetData(video)
        is LeaderAttrRankingWidgetDataEntity -> WidgetData.LeaderAttrRankingWidgetData(
            leaderboard_data.orEmpty().map { it.toModel() }
        )
        is LeaderTaskProgressWidgetDataEntity -> WidgetData.AttrLeaderTaskProgressWidgetData(
            total_tasks ?: 0, total_completed ?: 0,
            progress_bars_data.orEmpty().map {
                // Each progress bar gets 0 for missing counts and false for missing flags, and its
                // dates stay strings.
                LeaderboardTaskProgressWidgetData(
                    it.leaderboard_title, it.count_tasks ?: 0, it.count_completed ?: 0,
                    it.started ?: false, it.ended ?: false, it.dt_start, it.dt_end
                )
            }
        )
        is HeadcountWidgetDataEntity -> WidgetData.HeadcountWidgetData(
            title, users_progress_title, completed_user_count ?: 0, goal_users_value,
            view_users.orEmpty().map {
                // Missing ids become 0 and missing flags false, and the remaining user fields pass
                // through.
                HeadcountUser(
                    it.id ?: 0, it.first_name, it.last_name, it.full_name, it.avatar_url,
                    it.level_color, it.target_value, it.goal_achieved ?: false, it.can_read_profile ?: false
                )
            }
        )
        is LinksWidgetDataEntity -> WidgetData.LinksWidgetData(
            title, links_view,
            links?.map {
                // Link fields go across in the same order as LinkEntity declares them.
                // require_authorization stays nullable here.
                TorsaToItem(
                    it.link_type, it.link_title, it.link_url, it.icon, it.data_attribute,
                    it.open_in, it.require_authorization, it.digital_library_items?.map { item -> item.toModel() }
                )
            }
        )
        is CUEmailWidgetDataEntity -> WidgetData.CUEmailWidgetData(
            description, icon, recipients.orEmpty().map { EmailRecipient(it.id ?: 0, it.title) }
        )
        is CUButtonWidgetDataEntity -> WidgetData.CUButtonWidgetData(description, icon, button_text, link)
        is CUPhoneWidgetDataEntity -> WidgetData.CUPhoneWidgetData(description, icon, phone)
        is CUTextWidgetDataEntity -> WidgetData.CUTextWidgetData(text, icon)
        is BannerWidgetDataEntity -> WidgetData.BannerWidgetData(
            items.orEmpty().map { BannerItem(it.title, it.url, it.banner?.toModel()) }
        )
        is YANRewardsQualifyingDashboardWidgetDataEntity -> WidgetData.YANRewardsQualifyingDashboardWidgetData(
            currency, rewards_data?.map { it.toModel() }
        )
        is YANRewardsWinnerWidgetDataEntity -> WidgetData.YANRewardsWinnerWidgetData(rewards_data?.map { it.toModel() })
        is YANRewardsEarningWidgetDataEntity -> WidgetData.YANRewardsEarningWidgetData(rewards_data?.map { it.toModel() })
        is RubyCommissionsStatementsWidgetDataEntity -> WidgetData.RubyCommissionsStatementsWidgetData(
            files.orEmpty().map { it.toModel() }
        )
    }
}
