/*
 * Each subtype holds the fields of one widget kind, and nothing links the subtypes beyond the
 * sealed parent, so a consumer picks the case with a when over WidgetData. A when used as an
 * expression over a sealed class must cover every subtype or have an else branch, so adding a
 * subtype makes such places fail to compile until they handle it. Since every subtype is a data
 * class, two payloads compare equal only when all their fields match.
 */
package com.evrinex.core.widget.model

import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.leaderboards.model.Participant
import com.evrinex.core.torvovia.model.TorvoViaItem

/**
 * The payload of a Widget, one subtype per widget kind.
 */
sealed class WidgetData {

    /**
     * The levels list may be null as a whole. topLevel and nextLevel each have their own
     * WidgetLevelProgress field, and any of the four may be null.
     */
    data class LevelWidgetData(
        val title: String?,
        val levels: List<WidgetLevel>?,
        val topLevel: WidgetLevel?,
        val nextLevel: WidgetLevel?,
        val topLevelProgress: WidgetLevelProgress?,
        val nextLevelProgress: WidgetLevelProgress?
    ) : WidgetData()

    /**
     * userBadgeCount and badgesCount are non-null Ints, so they are present even when the badges
     * list is null.
     */
    data class BadgeWidgetData(
        val badges: List<BadgeItem>?,
        val userBadgeCount: Int,
        val badgesCount: Int
    ) : WidgetData()

    data class FileDownloadWidgetData(
        val items: List<TorvoViaItem>
    ) : WidgetData()

    data class ProgramProgressWidgetData(
        val taskPrograms: List<ProgramProgress>
    ) : WidgetData()

    data class AttributeLeadersWidgetData(
        val leaderboardId: Int,
        val leaderboardData: List<LeaderboardData>
    ) : WidgetData()

    /**
     * This type shares WidgetAttributeItem with CAConsecutiveMonthWidgetData. The list is
     * non-null, so an absent list has to become an empty one before construction.
     */
    data class CAProgressWidgetData(
        val title: String?,
        val attributeItems: List<WidgetAttributeItem>
    ) : WidgetData()

    /**
     * Unlike WidgetAttributeItem, the Int forms of target and progress are non-null while the
     * Float forms may be null, and title is required.
     */
    data class CAProgressDemoWidgetData(
        val title: String,
        val targetDataAttributeValueFloat: Float?,
        val targetDataAttributeValueInt: Int,
        val progressDataAttributeValueFloat: Float?,
        val progressDataAttributeValueInt: Int,
        val progressGoalAchieved: Boolean,
        val dataAttributeIcon: WidgetIcon?,
        val dataAttributeIconAchieved: WidgetIcon?
    ) : WidgetData()

    /**
     * participants and apiData may both be null. showCumulativeValue is a separate flag and does
     * not depend on whether cumulativeValue is set.
     */
    data class CALeadersWidgetData(
        val title: String?,
        val cumulativeValue: Float?,
        val progressGoal: Float?,
        val showCumulativeValue: Boolean,
        val progressGoalAchieved: Boolean,
        val dataAttributeIcon: WidgetIcon?,
        val dataAttributeIconAchieved: WidgetIcon?,
        val participantsListConfig: Boolean?,
        val participants: List<Participant>?,
        val apiData: List<UserAttributeValue>?
    ) : WidgetData()

    /**
     * The summary goal and result are non-null Ints here, while the circle variant below uses
     * nullable Floats and its own item type.
     */
    data class CAConsecutiveMonthWidgetData(
        val summaryGoal: Int,
        val summaryResult: Int,
        val summaryAchieved: Boolean,
        val summaryIcon: WidgetIcon?,
        val summaryIconAchieved: WidgetIcon?,
        val attributeItems: List<WidgetAttributeItem>
    ) : WidgetData()

    /**
     * attributeItems may be null here, unlike the non-null list in CAConsecutiveMonthWidgetData.
     */
    data class CAConsecutiveMonthCircleWidgetData(
        val summaryGoal: Float?,
        val summaryResult: Float?,
        val summaryAchieved: Boolean,
        val summaryIcon: WidgetIcon?,
        val summaryIconAchieved: WidgetIcon?,
        val showMonthsHistory: Boolean,
        val attributeItems: List<CircleWidgetAttributeItem>?
    ) : WidgetData()

    data class HTMLWidgetData(
        val content: String
    ) : WidgetData()

    data class GalleryWidgetData(
        val title: String,
        val gallery: Gallery
    ) : WidgetData()

    data class VideoWidgetData(
        val video: String?
    ) : WidgetData()

    data class LeaderAttrRankingWidgetData(
        val leaderboardData: List<LeaderboardData>
    ) : WidgetData()

    /**
     * totalTasks and totalCompleted are held as given, and nothing here derives them from
     * progressBarsData.
     */
    data class AttrLeaderTaskProgressWidgetData(
        val totalTasks: Int,
        val totalCompleted: Int,
        val progressBarsData: List<LeaderboardTaskProgressWidgetData>
    ) : WidgetData()

    /**
     * goalUsersValue is a nullable Float while completedUserCount is an Int, so a ratio between
     * them needs a null check and a conversion.
     */
    data class HeadcountWidgetData(
        val title: String?,
        val usersProgressTitle: String?,
        val completedUserCount: Int,
        val goalUsersValue: Float?,
        val viewUsers: List<HeadcountUser>
    ) : WidgetData()

    data class LinksWidgetData(
        val title: String?,
        val linksView: String?,
        val torsaToItem: List<TorsaToItem>?
    ) : WidgetData()

    /**
     * The four CU subtypes carry their icon as a plain nullable String, not as a WidgetIcon.
     */
    data class CUEmailWidgetData(
        val description: String?,
        val icon: String?,
        val recipients: List<EmailRecipient>
    ) : WidgetData()

    data class CUButtonWidgetData(
        val description: String?,
        val icon: String?,
        val buttonText: String?,
        val link: String?
    ) : WidgetData()

    data class CUPhoneWidgetData(
        val description: String?,
        val icon: String?,
        val phone: String?
    ) : WidgetData()

    data class CUTextWidgetData(
        val text: String?,
        val icon: String?
    ) : WidgetData()

    data class BannerWidgetData(
        val items: List<BannerItem>
    ) : WidgetData()

    /**
     * A single currency string sits beside the rewardsData list, and both may be null.
     */
    data class YANRewardsQualifyingDashboardWidgetData(
        val currency: String?,
        val rewardsData: List<RewardData>?
    ) : WidgetData()

    data class YANRewardsWinnerWidgetData(
        val rewardsData: List<RewardData>?
    ) : WidgetData()

    data class YANRewardsEarningWidgetData(
        val rewardsData: List<RewardData>?
    ) : WidgetData()

    /**
     * files is non-null and uses the same CommissionsStatement type that
     * WidgetRepository.getCommissionsStatements returns.
     */
    data class RubyCommissionsStatementsWidgetData(
        val files: List<CommissionsStatement>
    ) : WidgetData()
}
