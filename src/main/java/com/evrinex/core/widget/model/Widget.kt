/*
 * Models every widget the app can show as one sealed hierarchy, so an exhaustive `when` must name
 * each subtype, and adding a subtype breaks such a `when` until it is handled. Every subtype has
 * id, title and description, and most also carry descriptionMarkdown, descriptionHtml, info and a
 * payload whose WidgetData type mirrors the widget's own name. As data classes, subtypes compare
 * by all their constructor fields, so two widgets with the same id but different data are not
 * equal.
 */
package com.evrinex.core.widget.model

/**
 * A dashboard, report or contact-us widget. Each subtype carries its own WidgetData payload.
 */
sealed class Widget {
    /**
     * Each subtype fills this from its constructor, so code can read it on any Widget without a
     * cast.
     */
    abstract val id: Int
    /**
     * Nullable in every subtype, so display code must handle a missing title.
     */
    abstract val title: String?
    abstract val description: String?

    data class LevelWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.LevelWidgetData
    ) : Widget()

    /**
     * Has the same fields as LevelWidget; only the payload type tells the two apart in a `when`.
     */
    data class BadgeWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.BadgeWidgetData
    ) : Widget()

    /**
     * All fields are vals, so an updated payload needs copy(data = ...) to produce a new widget.
     */
    data class FileDownloadWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.FileDownloadWidgetData
    ) : Widget()

    /**
     * Its payload is ProgramProgressWidgetData, its own WidgetData subtype, matched by type like
     * the others.
     */
    data class ProgramProgressWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.ProgramProgressWidgetData
    ) : Widget()

    /**
     * This and CAProgressDemoWidget are separate final classes, so a branch for one never catches
     * the other.
     */
    data class CAProgressWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.CAProgressWidgetData
    ) : Widget()

    /**
     * The demo variant has its own payload type, so it needs its own branch.
     */
    data class CAProgressDemoWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.CAProgressDemoWidgetData
    ) : Widget()

    /**
     * Its payload is distinct from AttributeLeadersWidgetData, so the two leader widgets are
     * handled separately.
     */
    data class CALeadersWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.CALeadersWidgetData
    ) : Widget()

    /**
     * This and CAConsecutiveMonthCircleWidget share a layout but not a type, so matching one does
     * not catch the other.
     */
    data class CAConsecutiveMonthWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.CAConsecutiveMonthWidgetData
    ) : Widget()

    /**
     * The circle variant, whose payload is CAConsecutiveMonthCircleWidgetData.
     */
    data class CAConsecutiveMonthCircleWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.CAConsecutiveMonthCircleWidgetData
    ) : Widget()

    /**
     * Its payload is separate from descriptionHtml, which every payload widget also carries.
     */
    data class HTMLWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.HTMLWidgetData
    ) : Widget()

    /**
     * Its payload type is GalleryWidgetData.
     */
    data class GalleryWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.GalleryWidgetData
    ) : Widget()

    /**
     * Its payload type is AttributeLeadersWidgetData.
     */
    data class AttributeLeadersWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.AttributeLeadersWidgetData
    ) : Widget()

    /**
     * A separate subtype from AttributeLeadersWidget, with its own payload type.
     */
    data class AttrLeaderTaskProgressWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.AttrLeaderTaskProgressWidgetData
    ) : Widget()

    /**
     * Its payload type is HeadcountWidgetData.
     */
    data class HeadcountWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.HeadcountWidgetData
    ) : Widget()

    /**
     * Its payload type is LinksWidgetData.
     */
    data class LinksWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.LinksWidgetData
    ) : Widget()

    /**
     * GetHomepageBanner returns List<Widget>, not this type, so its callers still have to check
     * for BannerWidget.
     */
    data class BannerWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.BannerWidgetData
    ) : Widget()

    /**
     * Its payload type is VideoWidgetData.
     */
    data class VideoWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.VideoWidgetData
    ) : Widget()

    /**
     * Its payload type is LeaderAttrRankingWidgetData, distinct from the other leader payloads.
     */
    data class LeaderAttrRankingWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.LeaderAttrRankingWidgetData
    ) : Widget()

    /**
     * errorMessage and isAttachmentsUpdated hold the result of the last send.
     */
    data class CUEmailWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val errorMessage: String? = null,
        val isAttachmentsUpdated: Boolean = false,
        val data: WidgetData.CUEmailWidgetData
    ) : Widget()

    /**
     * Each contact-us subtype has its own payload type; unlike CUEmailWidget, this one has no
     * fields for the result of a send.
     */
    data class CUButtonWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.CUButtonWidgetData
    ) : Widget()

    /**
     * Its payload type is CUPhoneWidgetData.
     */
    data class CUPhoneWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.CUPhoneWidgetData
    ) : Widget()

    /**
     * Its payload type is CUTextWidgetData.
     */
    data class CUTextWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.CUTextWidgetData
    ) : Widget()

    /**
     * The only subtype with no WidgetData payload. Its non-null webViewRenderUrl must be supplied
     * to build one.
     */
    data class WebViewWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val webViewRenderUrl: String
    ) : Widget()

    /**
     * Unlike the winner and earning YAN widgets, this one keeps descriptionMarkdown and
     * descriptionHtml.
     */
    data class YANRewardsQualifyingDashboardWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.YANRewardsQualifyingDashboardWidgetData
    ) : Widget()

    /**
     * Has no descriptionMarkdown or descriptionHtml, so code reading those fields must branch on
     * this subtype. Its payload type name leaves out "Dashboard".
     */
    data class YANRewardsWinnerDashboardWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val info: String?,
        val data: WidgetData.YANRewardsWinnerWidgetData
    ) : Widget()

    /**
     * Uses the same reduced layout as the winner widget: the shared fields, info and the payload
     * only.
     */
    data class YANRewardsEarningDashboardWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val info: String?,
        val data: WidgetData.YANRewardsEarningWidgetData
    ) : Widget()

    /**
     * GetCommissionsStatements loads CommissionsStatement values through a repository call that
     * takes no widget argument.
     */
    data class RubyCommissionsStatementsWidget(
        override val id: Int,
        override val title: String?,
        override val description: String?,
        val descriptionMarkdown: String?,
        val descriptionHtml: String?,
        val info: String?,
        val data: WidgetData.RubyCommissionsStatementsWidgetData
    ) : Widget()

    /**
     * A plain text block shown above a report's widgets.
     */
    data class Description(
        override val id: Int,
        override val title: String?,
        override val description: String?
    ) : Widget()
}
