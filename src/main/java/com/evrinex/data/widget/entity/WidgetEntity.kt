/*
 * Converts data-layer widget records into the core `Widget` model. `WidgetEntity` is a sealed
 * hierarchy. Each subclass wraps either a typed `WidgetDataEntity` payload or one
 * `web_view_render_url` string, and the header fields sit on the base class. `toModel` picks the
 * branch for the concrete subclass and copies the header fields into the model. For a payload it
 * calls the payload's own `toModel` and downcasts the result to the matching `WidgetData` subtype.
 * Subclasses that carry only a URL all become a plain `Widget.WebViewWidget`.
 */
package com.evrinex.data.widget.entity

import com.evrinex.core.widget.model.Widget
import com.evrinex.core.widget.model.WidgetData

/**
 * Because the class is sealed and `toModel` uses `when` as an expression, that `when` must cover
 * every subclass with no `else`. Adding a subclass without adding a branch there stops the build
 * instead of failing at run time.
 */
sealed class WidgetEntity {

    /**
     * These header fields are declared in the class body, not in any constructor, so no subclass
     * constructor sets them and the shown code never assigns them. They start at 0 or null.
     * Because they sit outside the data classes' primary constructors, they take no part in the
     * generated `equals`, `hashCode`, `toString` or `copy`. Two entities with different ids but
     * equal `data` compare equal. Calling `copy()` runs the base initializers again, giving id 0
     * and null headers.
     */
    val id: Int = 0
    val info: String? = null
    /**
     * `title` is the only header field that is a `var`, so it alone can be changed after
     * construction. `toModel` reads it at call time, so a change made later never reaches a model
     * that was already built.
     */
    var title: String? = null
    val description: String? = null
    /**
     * Mind the order: `toModel` passes `description_markdown` before `description_html`, the
     * reverse of the order declared here. The model constructors take them by position, so
     * swapping them in a branch would silently exchange the two texts.
     */
    val description_html: String? = null
    val description_markdown: String? = null
    val type: String? = null

    /**
     * Each payload subclass holds the specific `WidgetDataEntity` subtype it needs. Even so,
     * `toModel` casts the converted result with `as`. If the payload's conversion returned any
     * other `WidgetData` subtype, the cast would throw `ClassCastException` rather than return
     * null.
     */
    data class LevelWidgetEntity(
        val data: WidgetDataEntity.LevelWidgetDataEntity
    ) : WidgetEntity()

    data class BadgeWidgetEntity(
        val data: WidgetDataEntity.BadgeWidgetDataEntity
    ) : WidgetEntity()

    /**
     * Like the other payload variants, it passes the six header fields by position and then the
     * cast payload as the last argument of `Widget.FileDownloadWidget`.
     */
    data class FileDownloadWidgetEntity(
        val data: WidgetDataEntity.FileDownloadWidgetDataEntity
    ) : WidgetEntity()

    data class ProgramProgressWidgetEntity(
        val data: WidgetDataEntity.ProgramProgressWidgetDataEntity
    ) : WidgetEntity()

    /**
     * Two of the names differ between layers. The data type is `AttributeLeadersWidgetDataEntity`,
     * and `toModel` maps this entity to `Widget.AttributeLeadersWidget`, not to a class named
     * after the entity.
     */
    data class LeaderAttributeLeadersWidgetEntity(
        val data: WidgetDataEntity.AttributeLeadersWidgetDataEntity
    ) : WidgetEntity()

    /**
     * This variant and the `CAProgressDemoWidgetEntity` below are separate subclasses with
     * separate payload types. Each has its own branch that builds a different model class, so demo
     * and live progress stay distinct after conversion.
     */
    data class CAProgressWidgetEntity(
        val data: WidgetDataEntity.CAProgressWidgetDataEntity
    ) : WidgetEntity()

    data class CAProgressDemoWidgetEntity(
        val data: WidgetDataEntity.CAProgressDemoWidgetDataEntity
    ) : WidgetEntity()

    data class CALeadersWidgetEntity(
        val data: WidgetDataEntity.CALeadersWidgetDataEntity
    ) : WidgetEntity()

    /**
     * The consecutive-month variant and its circle variant have the same structure. They differ
     * only in payload type and in the model class chosen in `toModel`.
     */
    data class CAConsecutiveMonthWidgetEntity(
        val data: WidgetDataEntity.CAConsecutiveMonthWidgetDataEntity
    ) : WidgetEntity()

    data class CAConsecutiveMonthCircleWidgetEntity(
        val data: WidgetDataEntity.CAConsecutiveMonthCircleWidgetDataEntity
    ) : WidgetEntity()

    data class HTMLWidgetEntity(
        val data: WidgetDataEntity.HTMLWidgetDataEntity
    ) : WidgetEntity()

    data class GalleryWidgetEntity(
        val data: WidgetDataEntity.GalleryWidgetDataEntity
    ) : WidgetEntity()

    data class VideoWidgetEntity(
        val data: WidgetDataEntity.VideoWidgetDataEntity
    ) : WidgetEntity()

    data class LeaderAttrRankingWidgetEntity(
        val data: WidgetDataEntity.LeaderAttrRankingWidgetDataEntity
    ) : WidgetEntity()

    /**
     * The payload type is `LeaderTaskProgressWidgetDataEntity`, and the model built is
     * `Widget.AttrLeaderTaskProgressWidget`. The three names do not line up, so search by type
     * rather than by name when tracing this widget.
     */
    data class AttributeTasksProgressWidgetEntity(
        val data: WidgetDataEntity.LeaderTaskProgressWidgetDataEntity
    ) : WidgetEntity()

    data class HeadcountWidgetEntity(
        val data: WidgetDataEntity.HeadcountWidgetDataEntity
    ) : WidgetEntity()

    data class LinksWidgetEntity(
        val data: WidgetDataEntity.LinksWidgetDataEntity
    ) : WidgetEntity()

    /**
     * The branches for the four `CU` variants pass the payload as the named argument `data =`, not
     * by position. The value reaching the model is the same either way.
     */
    data class CUEmailWidgetEntity(
        val data: WidgetDataEntity.CUEmailWidgetDataEntity
    ) : WidgetEntity()

    data class CUButtonWidgetEntity(
        val data: WidgetDataEntity.CUButtonWidgetDataEntity
    ) : WidgetEntity()

    data class CUPhoneWidgetEntity(
        val data: WidgetDataEntity.CUPhoneWidgetDataEntity
    ) : WidgetEntity()

    data class CUTextWidgetEntity(
        val data: WidgetDataEntity.CUTextWidgetDataEntity
    ) : WidgetEntity()

    /**
     * `toModel` handles the banner after the links widget and before the video widget. Branch
     * order has no effect here, because each subclass matches exactly one `is` check.
     */
    data class BannerWidgetEntity(
        val data: WidgetDataEntity.BannerWidgetDataEntity
    ) : WidgetEntity()

    /**
     * In URL-only variants such as this one, `web_view_render_url` is a non-null String, so every
     * `WebViewWidget` built from them gets a URL. `toModel` maps all of these dashboards to the
     * same `Widget.WebViewWidget` class. After conversion the model no longer records which
     * dashboard a widget came from.
     */
    data class YANMyTeamDashboardWidgetEntity(
        val web_view_render_url: String
    ) : WidgetEntity()

    data class YANJumpstartDashboardWidgetEntity(
        val web_view_render_url: String
    ) : WidgetEntity()

    data class YANQualificationDashboardWidgetEntity(
        val web_view_render_url: String
    ) : WidgetEntity()

    data class YANNewDirectorDashboardWidgetEntity(
        val web_view_render_url: String
    ) : WidgetEntity()

    /**
     * This is one of three rewards dashboards that carry a structured payload instead of a URL. Of
     * the three, only this one passes `description_markdown` and `description_html` through to its
     * model.
     */
    data class YANRewardsQualifyingDashboardEntity(
        val data: WidgetDataEntity.YANRewardsQualifyingDashboardWidgetDataEntity
    ) : WidgetEntity()

    /**
     * `toModel` builds this model from only `id`, `title`, `description`, `info` and the cast
     * payload. `description_markdown` and `description_html` are not passed, so whatever they hold
     * does not reach the `Widget.YANRewardsWinnerDashboardWidget`.
     */
    data class YANRewardsWinnerDashboardEntity(
        val data: WidgetDataEntity.YANRewardsWinnerWidgetDataEntity
    ) : WidgetEntity()

    /**
     * This variant has the same reduced argument list as the winner dashboard: the markdown and
     * HTML descriptions are left out of `Widget.YANRewardsEarningDashboardWidget`.
     */
    data class YANRewardsEarningDashboardEntity(
        val data: WidgetDataEntity.YANRewardsEarningWidgetDataEntity
    ) : WidgetEntity()

    /**
     * The class name lacks the `WidgetEntity` suffix, but it behaves like the other URL-only
     * dashboards and becomes a `Widget.WebViewWidget` with the full header.
     */
    data class YANAwardsDashboardEntity(
        val web_view_render_url: String
    ) : WidgetEntity()

    data class YANEUQualificationDashboardWidgetEntity(
        val web_view_render_url: String
    ) : WidgetEntity()

    data class YANEUAwardsDashboardWidgetEntity(
        val web_view_render_url: String
    ) : WidgetEntity()

    data class YANEUStartAwardsDashboardWidgetEntity(
        val web_view_render_url: String
    ) : WidgetEntity()

    data class YANEUMyTeamDashboardWidgetEntity(
        val web_view_render_url: String
    ) : WidgetEntity()

    /**
     * This is one of six distribution and debt-credit dashboards (`PE`, `CO`, `BO`). They are
     * distinct types here, but all six become the same `WebViewWidget`, differing only in the URL
     * and header values carried along.
     */
    data class YANPEDistributionDashboardWidgetEntity(
        val web_view_render_url: String
    ) : WidgetEntity()

    data class YANPEDebtCreditDashboardWidgetEntity(
        val web_view_render_url: String
    ) : WidgetEntity()

    data class YANCODistributionDashboardWidgetEntity(
        val web_view_render_url: String
    ) : WidgetEntity()

    data class YANCODebtCreditDashboardWidgetEntity(
        val web_view_render_url: String
    ) : WidgetEntity()

    data class YANBODistributionDashboardWidgetEntity(
        val web_view_render_url: String
    ) : WidgetEntity()

    data class YANBODebtCreditDashboardWidgetEntity(
        val web_view_render_url: String
    ) : WidgetEntity()

    /**
     * The `IT` dashboards follow the same URL-only pattern as the `EU` ones. Each has its own
     * branch in `toModel`, and every one of those branches builds a `WebViewWidget`.
     */
    data class YANITStartAwardsDashboardWidgetEntity(
        val web_view_render_url: String
    ) : WidgetEntity()

    data class YANITAwardsDashboardWidgetEntity(
        val web_view_render_url: String
    ) : WidgetEntity()

    data class YANITQualificationDashboardWidgetEntity(
        val web_view_render_url: String
    ) : WidgetEntity()

    data class YANITMyTeamDashboardWidgetEntity(
        val web_view_render_url: String
    ) : WidgetEntity()

    /**
     * The model built is `Widget.RubyCommissionsStatementsWidget`, with the plural "Commissions",
     * which matches the payload type's name rather than this entity's name.
     */
    data class RubyCommissionStatementsWidgetEntity(
        val data: WidgetDataEntity.RubyCommissionsStatementsWidgetDataEntity
    ) : WidgetEntity()

    /**
     * Returns the core model for whichever subclass this is. Every branch passes `id` first,
     * followed by the headers in positional order. Payload branches pass `data.toModel()` downcast
     * to the expected `WidgetData` subtype, and URL-only branches pass `web_view_render_url`. For
     * example, a `HeadcountWidgetEntity` with the default headers becomes a
     * `Widget.HeadcountWidget` with id 0, null title and descriptions, and its converted data. A
     * payload whose conversion returns the wrong subtype throws here instead of producing a model.
     */
    fun toModel(): Widget = when (this) {
        is LevelWidgetEntity -> Widget.LevelWidget(
            id,
            title, description, description_markdown, description_html, info,
            data.toModel() as WidgetData.LevelWidgetData
        )

        is BadgeWidgetEntity -> Widget.BadgeWidget(
            id,
            title, description, description_markdown, description_html, info,
            data.toModel() as WidgetData.BadgeWidgetData
        )

        is FileDownloadWidgetEntity -> Widget.FileDownloadWidget(
            id,
            title, description, description_markdown, description_html, info,
            data.toModel() as WidgetData.FileDownloadWidgetData
        )

        is ProgramProgressWidgetEntity -> Widget.ProgramProgressWidget(
            id,
            title, description, description_markdown, description_html, info,
            data.toModel() as WidgetData.ProgramProgressWidgetData
        )

        is CAProgressWidgetEntity -> Widget.CAProgressWidget(
            id,
            title, description, description_markdown, description_html, info,
            data.toModel() as WidgetData.CAProgressWidgetData
        )

        is CAProgressDemoWidgetEntity -> Widget.CAProgressDemoWidget(
            id,
            title, description, description_markdown, description_html, info,
            data.toModel() as WidgetData.CAProgressDemoWidgetData
        )

        is CALeadersWidgetEntity -> Widget.CALeadersWidget(
            id,
            title, description, description_markdown, description_html, info,
            data.toModel() as WidgetData.CALeadersWidgetData
        )

        is CAConsecutiveMonthWidgetEntity -> Widget.CAConsecutiveMonthWidget(
            id,
            title, description, description_markdown, description_html, info,
            data.toModel() as WidgetData.CAConsecutiveMonthWidgetData
        )

        is CAConsecutiveMonthCircleWidgetEntity -> Widget.CAConsecutiveMonthCircleWidget(
            id,
            title, description, description_markdown, description_html, info,
            data.toModel() as WidgetData.CAConsecutiveMonthCircleWidgetData
        )

        is HTMLWidgetEntity -> Widget.HTMLWidget(
            id,
            title, description, description_markdown, description_html, info,
            data.toModel() as WidgetData.HTMLWidgetData
        )

        is GalleryWidgetEntity -> Widget.GalleryWidget(
            id,
            title, description, description_markdown, description_html, info,
            data.toModel() as WidgetData.GalleryWidgetData
        )

        is LeaderAttributeLeadersWidgetEntity -> Widget.AttributeLeadersWidget(
            id,
            title, description, description_markdown, description_html, info,
            data.toModel() as WidgetData.AttributeLeadersWidgetData
        )

        is AttributeTasksProgressWidgetEntity -> Widget.AttrLeaderTaskProgressWidget(
            id,
            title, description, description_markdown, description_html, info,
            data.toModel() as WidgetData.AttrLeaderTaskProgressWidgetData
        )

        is HeadcountWidgetEntity -> Widget.HeadcountWidget(
            id,
            title, description, description_markdown, description_html, info,
            data.toModel() as WidgetData.HeadcountWidgetData
        )

        is LinksWidgetEntity -> Widget.LinksWidget(
            id,
            title, description, description_markdown, description_html, info,
            data.toModel() as WidgetData.LinksWidgetData
        )

        is BannerWidgetEntity -> Widget.BannerWidget(
            id,
            title, description, description_markdown, description_html, info,
            data.toModel() as WidgetData.BannerWidgetData
        )

        is VideoWidgetEntity -> Widget.VideoWidget(
            id,
            title, description, description_markdown, description_html, info,
            data.toModel() as WidgetData.VideoWidgetData
        )

        is LeaderAttrRankingWidgetEntity -> Widget.LeaderAttrRankingWidget(
            id,
            title, description, description_markdown, description_html, info,
            data.toModel() as WidgetData.LeaderAttrRankingWidgetData
        )

        is CUEmailWidgetEntity -> Widget.CUEmailWidget(
            id,
            title, description, description_markdown, description_html, info, data = data.toModel() as WidgetData.CUEmailWidgetData
        )

        is CUButtonWidgetEntity -> Widget.CUButtonWidget(
            id,
            title, description, description_markdown, description_html, info,
            data = data.toModel() as WidgetData.CUButtonWidgetData
        )

        is CUPhoneWidgetEntity -> Widget.CUPhoneWidget(
            id,
            title, description, description_markdown, description_html, info,
            data = data.toModel() as WidgetData.CUPhoneWidgetData
        )

        is CUTextWidgetEntity -> Widget.CUTextWidget(
            id,
            title, description, description_markdown, description_html, info, data = data.toModel() as WidgetData.CUTextWidgetData
        )

        is YANMyTeamDashboardWidgetEntity -> Widget.WebViewWidget(
            id,
            title, description, description_markdown, description_html, info,
            web_view_render_url
        )

        is YANJumpstartDashboardWidgetEntity -> Widget.WebViewWidget(
            id,
            title, description, description_markdown, description_html, info,
            web_view_render_url
        )

        is YANQualificationDashboardWidgetEntity -> Widget.WebViewWidget(
            id,
            title, description, description_markdown, description_html, info,
            web_view_render_url
        )

        is YANNewDirectorDashboardWidgetEntity -> Widget.WebViewWidget(
            id,
            title, description, description_markdown, description_html, info,
            web_view_render_url
        )

        is YANRewardsQualifyingDashboardEntity -> Widget.YANRewardsQualifyingDashboardWidget(
            id,
            title, description, description_markdown, description_html, info,
            data = data.toModel() as WidgetData.YANRewardsQualifyingDashboardWidgetData
        )

        is YANRewardsWinnerDashboardEntity -> Widget.YANRewardsWinnerDashboardWidget(
            id, title, description, info, data.toModel() as WidgetData.YANRewardsWinnerWidgetData
        )

        is YANRewardsEarningDashboardEntity -> Widget.YANRewardsEarningDashboardWidget(
            id, title, description, info, data.toModel() as WidgetData.YANRewardsEarningWidgetData
        )

        is YANAwardsDashboardEntity -> Widget.WebViewWidget(
            id, title, description, description_markdown, description_html, info,
            web_view_render_url
        )

        is YANEUQualificationDashboardWidgetEntity -> Widget.WebViewWidget(
            id,
            title, description, description_markdown, description_html, info,
            web_view_render_url
        )

        is YANEUAwardsDashboardWidgetEntity -> Widget.WebViewWidget(
            id,
            title, description, description_markdown, description_html, info,
            web_view_render_url
        )

        is YANEUStartAwardsDashboardWidgetEntity -> Widget.WebViewWidget(
            id,
            title, description, description_markdown, description_html, info,
            web_view_render_url
        )

        is YANEUMyTeamDashboardWidgetEntity -> Widget.WebViewWidget(
            id,
            title, description, description_markdown, description_html, info,
            web_view_render_url
        )

        is YANPEDistributionDashboardWidgetEntity -> Widget.WebViewWidget(
            id,
            title, description, description_markdown, description_html, info,
            web_view_render_url
        )

        is YANPEDebtCreditDashboardWidgetEntity -> Widget.WebViewWidget(
            id,
            title, description, description_markdown, description_html, info,
            web_view_render_url
        )

        is YANCODistributionDashboardWidgetEntity -> Widget.WebViewWidget(
            id,
            title, description, description_markdown, description_html, info,
            web_view_render_url
        )

        is YANCODebtCreditDashboardWidgetEntity -> Widget.WebViewWidget(
            id,
            title, description, description_markdown, description_html, info,
            web_view_render_url
        )

        is YANBODistributionDashboardWidgetEntity -> Widget.WebViewWidget(
            id,
            title, description, description_markdown, description_html, info,
            web_view_render_url
        )

        is YANBODebtCreditDashboardWidgetEntity -> Widget.WebViewWidget(
            id,
            title, description, description_markdown, description_html, info,
            web_view_render_url
        )

        is YANITStartAwardsDashboardWidgetEntity -> Widget.WebViewWidget(
            id,
            title, description, description_markdown, description_html, info,
            web_view_render_url
        )

        is YANITAwardsDashboardWidgetEntity -> Widget.WebViewWidget(
            id,
            title, description, description_markdown, description_html, info,
            web_view_render_url
        )

        is YANITQualificationDashboardWidgetEntity -> Widget.WebViewWidget(
            id,
            title, description, description_markdown, description_html, info,
            web_view_render_url
        )

        is YANITMyTeamDashboardWidgetEntity -> Widget.WebViewWidget(
            id,
            title, description, description_markdown, description_html, info,
            web_view_render_url
        )

        is RubyCommissionStatementsWidgetEntity -> Widget.RubyCommissionsStatementsWidget(
            id,
            title, description, description_markdown, description_html, info,
            data.toModel() as WidgetData.RubyCommissionsStatementsWidgetData
        )
    }
}
