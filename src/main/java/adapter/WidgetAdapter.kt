/*
 * Shows a list of Widget models in a RecyclerView, with one view holder class for each Widget
 * subtype. getItemViewType maps each item's runtime class to an ordinal of the private WidgetType
 * enum. onCreateViewHolder turns that ordinal back into an enum value and inflates the matching
 * layout into a new holder. bindWidget then casts the item to the subtype that holder expects. The
 * activity and fullscreenContainer properties, and the banner callbacks when banner items are
 * present, must be assigned before the first holder is created. Taps that open a details screen
 * leave the adapter through onWidgetDetailsClick as a fragment class plus an optional Bundle.
 */
package adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import app.widget.holder.AttributeLeadersViewHolder
import app.widget.holder.BadgeViewHolder
import app.widget.holder.CAProgressViewHolder as CAProgressWidgetViewHolder
import app.widget.holder.CommissionsStatementsViewHolder
import app.widget.holder.ConsecutiveMonthViewHolder
import app.widget.holder.ConsecutiveMonthWidgetHolder
import app.widget.holder.DescriptionViewHolder
import app.widget.holder.FileDownloadViewHolder
import app.widget.holder.GalleryViewHolder
import app.widget.holder.HeadcountViewHolder
import app.widget.holder.HtmlViewHolder
import app.widget.holder.LeaderboardRankingWidgetHolder
import app.widget.holder.LeadersWidgetHolder
import app.widget.holder.LevelWidgetViewHolder
import app.widget.holder.LinksViewHolder
import app.widget.holder.ProgramProgressViewHolder
import app.widget.holder.ProgressDemoHolder
import app.widget.holder.TaskProgressWidgetHolder
import app.widget.holder.VideoWidgetViewHolder
import app.widget.holder.WebViewWidgetHolder as WebViewWidgetViewHolder
import app.widget.holder.RewardsEarningDashboardHolder as YANRewardsEarningDashboardViewHolder
import app.widget.holder.RewardsQualifyingViewHolder as YANRewardsQualifyingDashboardViewHolder
import app.widget.holder.RewardsWinnerViewHolder as YANRewardsWinnerDashboardViewHolder
import app.widget.ui.ButtonWidgetViewHolder
import app.widget.ui.EmailWidgetEvent
import app.widget.ui.PhoneWidgetViewHolder
import app.widget.ui.TextWidgetViewHolder
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.CommissionsStatementsFragment
import com.evrinex.evrinex.core.widget.view.FragmentPrizesFullscreen
import com.evrinex.evrinex.core.widget.view.vh.BannerWidgetVH
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder
import com.evrinex.evrinex.core.widget.view.vh.contact.CUEmailWidgetVH
import com.senegence.android.senedots.R

/**
 * Both callbacks default to lambdas that do nothing, so a caller that omits them gets holders
 * whose detail taps and email events go nowhere. onWidgetDetailsClick receives the fragment class
 * to show and a Bundle: the qualifying dashboard holder supplies its own Bundle, and the
 * commissions statements holder always sends null.
 */
class WidgetAdapter(
    private val onWidgetDetailsClick: (Class<*>, Bundle?) -> Unit = { _: Class<*>, _: Bundle? -> },
    private val cuEmailWidgetEvent: (EmailWidgetEvent) -> Unit = { _ -> }

) : ListAdapter<Widget, ConfigAwareViewHolder>(WidgetDiffCallback()) {

    // Read in onCreateViewHolder for every view type except email, description, rewards qualifying
    // dashboard and banner. If it is still unassigned when one of the others is created, Kotlin
    // throws UninitializedPropertyAccessException.
    lateinit var activity: AppCompatActivity
    // Passed to most holders at creation. The email, description, web view, banner, commissions
    // statements and all three rewards dashboard holders never read it, so a list made only of
    // those works while it is unassigned.
    lateinit var fullscreenContainer: ViewGroup
    var galleryViewHolder: GalleryViewHolder? = null
    // The value is read when a gallery holder is created, so replacing it through
    // setGalleryImageClicked changes only the gallery holders created afterwards. A null value is
    // handed on unchanged.
    private var galleryImageClicked: ((Int, ArrayList<String>, GalleryViewHolder) -> Unit)? = null
    // This and onLifecycleReady below are read only when a BANNER holder is created. Lists without
    // banner widgets may leave both unassigned, but a banner item with either one unset throws
    // UninitializedPropertyAccessException.
    lateinit var onBannerClicked: ((String, String) -> Unit)
    lateinit var onLifecycleReady: (LifecycleOwner) -> Unit

    // Links getItemViewType to onCreateViewHolder: the view type RecyclerView stores is an entry's
    // ordinal, so each entry needs a branch in both methods. For example, HTML is the eleventh
    // entry, so an HTMLWidget gets view type 10, and values()[10] gives back HTML.
    private enum class WidgetType {
        LEVEL,
        BADGE,
        FILE_DOWNLOAD,
        PROGRAM_PROGRESS,
        LEADERBOARD_TASK_PROGRESS,
        CA_PROGRESS,
        CA_PROGRESS_DEMO,
        CA_CONSECUTIVE_MONTH,
        CA_CONSECUTIVE_MONTH_CIRCLE,
        CA_LEADERS,
        HTML,
        GALLERY,
        VIDEO,
        ATTRIBUTE_LEADERBOARD_RANKING,
        HEADCOUNT,
        CU_PHONE,
        CU_TEXT,
        CU_BUTTON,
        CU_EMAIL,
        DESCRIPTION,
        WEB_VIEW,
        ATTRIBUTE_LEADERS,
        YAN_REWARDS_QUALIFYING_DASHBOARD,
        YAN_REWARDS_EARNING_DASHBOARD,
        YAN_REWARDS_WINNER_DASHBOARD,
        LINKS,
        BANNER,
        RUBY_COMMISSIONS_STATEMENTS
    }

    // Call this before gallery holders are created, because each holder keeps the callback it was
    // given at creation (see galleryImageClicked).
    fun setGalleryImageClicked(galleryImageClicked: ((Int, ArrayList<String>, GalleryViewHolder) -> Unit)?) {
        this.galleryImageClicked = galleryImageClicked
    }

    // Checks the item's runtime class against each Widget subtype in turn and returns the ordinal
    // of the first match. A subtype with no branch here throws NoWhenBranchMatchedException during
    // layout. A new subtype therefore needs a branch here, an enum entry, a creation branch and a
    // bind branch.
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item is Widget.LevelWidget -> WidgetType.LEVEL.ordinal
            item is Widget.BadgeWidget -> WidgetType.BADGE.ordinal
            item is Widget.FileDownloadWidget -> WidgetType.FILE_DOWNLOAD.ordinal
            item is Widget.ProgramProgressWidget -> WidgetType.PROGRAM_PROGRESS.ordinal
            item is Widget.AttrLeaderTaskProgressWidget -> WidgetType.LEADERBOARD_TASK_PROGRESS.ordinal
            item is Widget.CAProgressWidget -> WidgetType.CA_PROGRESS.ordinal
            item is Widget.CAProgressDemoWidget -> WidgetType.CA_PROGRESS_DEMO.ordinal
            item is Widget.CAConsecutiveMonthWidget -> WidgetType.CA_CONSECUTIVE_MONTH.ordinal
            item is Widget.CAConsecutiveMonthCircleWidget -> WidgetType.CA_CONSECUTIVE_MONTH_CIRCLE.ordinal
            item is Widget.CALeadersWidget -> WidgetType.CA_LEADERS.ordinal
            item is Widget.HTMLWidget -> WidgetType.HTML.ordinal
            item is Widget.GalleryWidget -> WidgetType.GALLERY.ordinal
            item is Widget.VideoWidget -> WidgetType.VIDEO.ordinal
            item is Widget.LeaderAttrRankingWidget -> WidgetType.ATTRIBUTE_LEADERBOARD_RANKING.ordinal
            item is Widget.HeadcountWidget -> WidgetType.HEADCOUNT.ordinal
            item is Widget.CUPhoneWidget -> WidgetType.CU_PHONE.ordinal
            item is Widget.CUTextWidget -> WidgetType.CU_TEXT.ordinal
            item is Widget.CUButtonWidget -> WidgetType.CU_BUTTON.ordinal
            item is Widget.CUEmailWidget -> WidgetType.CU_EMAIL.ordinal
            item is Widget.WebViewWidget -> WidgetType.WEB_VIEW.ordinal
            item is Widget.Description -> WidgetType.DESCRIPTION.ordinal
            item is Widget.YANRewardsQualifyingDashboardWidget -> WidgetType.YAN_REWARDS_QUALIFYING_DASHBOARD.ordinal
            item is Widget.YANRewardsEarningDashboardWidget -> WidgetType.YAN_REWARDS_EARNING_DASHBOARD.ordinal
            item is Widget.YANRewardsWinnerDashboardWidget -> WidgetType.YAN_REWARDS_WINNER_DASHBOARD.ordinal
            item is Widget.AttributeLeadersWidget -> WidgetType.ATTRIBUTE_LEADERS.ordinal
            item is Widget.BannerWidget -> WidgetType.BANNER.ordinal
            item is Widget.LinksWidget -> WidgetType.LINKS.ordinal
            item is Widget.RubyCommissionsStatementsWidget -> WidgetType.RUBY_COMMISSIONS_STATEMENTS.ordinal
            else -> throw NoWhenBranchMatchedException()
        }

    }

    // Builds a holder for a view type produced by getItemViewType. Each branch inflates with
    // attachToRoot false, because RecyclerView attaches the item view itself. Holders differ in
    // what they take: most get fullscreenContainer and activity, while others get only the
    // activity, a fragment manager or callbacks.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfigAwareViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: ConfigAwareViewHolder
        // values()[viewType] throws ArrayIndexOutOfBoundsException for a number that is not an
        // ordinal. Because viewHolder is a val assigned inside this when, the compiler requires a
        // branch for every enum entry, so a new WidgetType entry does not compile until it has one
        // here.
        when (WidgetType.values()[viewType]) {
            WidgetType.LEVEL -> {
                viewHolder = LevelWidgetViewHolder(
                        inflater.inflate(R.layout.item_widget_level, parent, false),
                        fullscreenContainer,
                        activity
                )
            }
            WidgetType.BADGE -> {
                viewHolder = BadgeViewHolder(
                        inflater.inflate(R.layout.item_badge_layer, parent, false),
                        fullscreenContainer,
                        activity
                )
            }
            WidgetType.FILE_DOWNLOAD -> {
                viewHolder = FileDownloadViewHolder(
                        inflater.inflate(R.layout.item_file_download_widget_layer, parent, false),
                        fullscreenContainer,
                        activity
                )
            }
            WidgetType.PROGRAM_PROGRESS -> {
                viewHolder = ProgramProgressViewHolder(
                        inflater.inflate(R.layout.item_widget_program_progress, parent, false),
                        fullscreenContainer,
                        activity
                )
            }
            WidgetType.LEADERBOARD_TASK_PROGRESS -> {
                viewHolder = TaskProgressWidgetHolder(
                        inflater.inflate(
                                R.layout.item_widget_leaderboard_task_progress,
                                parent,
                                false
                        ),
                        fullscreenContainer,
                        activity
                )
            }

            WidgetType.CA_PROGRESS -> {
                viewHolder = CAProgressWidgetViewHolder(
                        inflater.inflate(
                                R.layout.item_widget_custom_attribute_progress,
                                parent,
                                false
                        ),
                        fullscreenContainer,
                        activity
                )
            }
            WidgetType.CA_PROGRESS_DEMO -> {
                viewHolder = ProgressDemoHolder(
                        inflater.inflate(
                                R.layout.item_widget_custom_attribute_progress_demo,
                                parent,
                                false
                        ),
                        fullscreenContainer,
                        activity
                )
            }
            WidgetType.CA_CONSECUTIVE_MONTH -> {
                viewHolder = ConsecutiveMonthWidgetHolder(
                        inflater.inflate(R.layout.item_consecutive_month_widget, parent, false),
                        fullscreenContainer,
                        activity
                )
            }
            WidgetType.CA_CONSECUTIVE_MONTH_CIRCLE -> {
                viewHolder = ConsecutiveMonthViewHolder(
                        inflater.inflate(
                                R.layout.item_consecutive_month_circle_widget,
                                parent,
                                false
                        ),
                        fullscreenContainer,
                        activity
                )
            }
            WidgetType.CA_LEADERS -> {
                viewHolder = LeadersWidgetHolder(
                        inflater.inflate(
                                R.layout.item_widget_custom_attribute_leaders,
                                parent,
                                false
                        ),
                        fullscreenContainer,
                        activity
                )
            }
            WidgetType.HTML -> {
                viewHolder = HtmlViewHolder(
                        inflater.inflate(
                                R.layout.item_widget_company_demo,
                                parent,
                                false
                        ),
                        fullscreenContainer,
                        activity
                )
            }
            WidgetType.GALLERY -> {
                // The only holder given galleryImageClicked, and it gets whatever value the field
                // holds at this moment.
                viewHolder = GalleryViewHolder(
                        inflater.inflate(
                                R.layout.item_widget_image_gallery,
                                parent,
                                false
                        ),
                        fullscreenContainer,
                        activity,
                        galleryImageClicked
                )
            }
            WidgetType.VIDEO -> {
                viewHolder = VideoWidgetViewHolder(
                        inflater.inflate(
                                R.layout.item_widget_video,
                                parent,
                                false
                        ),
                        fullscreenContainer,
                        activity
                )
            }
            WidgetType.ATTRIBUTE_LEADERBOARD_RANKING -> {
                viewHolder = LeaderboardRankingWidgetHolder(
                        inflater.inflate(R.layout.item_widget_leaderboard_ranking, parent, false),
                        fullscreenContainer,
                        activity
                )
            }

            // The button, text and phone holders inflate the same card layout but keep separate
            // view types, so RecyclerView never reuses one of them for another kind.
            WidgetType.CU_BUTTON -> {
                viewHolder = ButtonWidgetViewHolder(
                        inflater.inflate(
                                R.layout.item_contact_us_card,
                                parent,
                                false
                        ),
                        fullscreenContainer,
                        activity
                )
            }
            WidgetType.CU_TEXT -> {
                viewHolder = TextWidgetViewHolder(
                        inflater.inflate(
                                R.layout.item_contact_us_card,
                                parent,
                                false
                        ),
                        fullscreenContainer,
                        activity
                )
            }
            WidgetType.CU_PHONE -> {
                viewHolder = PhoneWidgetViewHolder(
                        inflater.inflate(
                                R.layout.item_contact_us_card,
                                parent,
                                false
                        ),
                        fullscreenContainer,
                        activity
                )
            }
            WidgetType.CU_EMAIL -> {
                // Takes no activity or container; email events go straight to the
                // cuEmailWidgetEvent constructor callback.
                viewHolder = CUEmailWidgetVH(
                        inflater.inflate(
                                R.layout.item_contact_us_type_email_card,
                                parent,
                                false
                        ), cuEmailWidgetEvent
                )
            }
            WidgetType.DESCRIPTION -> {
                viewHolder = DescriptionViewHolder(
                        inflater.inflate(
                                R.layout.item_report_description,
                                parent,
                                false
                        )
                )
            }
            WidgetType.WEB_VIEW -> {
                // Receives the activity's support fragment manager, read at creation time, instead
                // of the activity and container.
                viewHolder = WebViewWidgetViewHolder(
                        inflater.inflate(R.layout.item_web_view_widget, parent, false),
                        activity.supportFragmentManager
                )
            }
            WidgetType.ATTRIBUTE_LEADERS -> {
                // The arguments here come as activity then fullscreenContainer, the reverse of the
                // order the other holders use.
                viewHolder = AttributeLeadersViewHolder(
                        inflater.inflate(
                                R.layout.item_leaderboard_widget_layer, parent, false
                        ), activity, fullscreenContainer
                )
            }
            WidgetType.HEADCOUNT -> {
                viewHolder = HeadcountViewHolder(
                        inflater.inflate(R.layout.item_headcount_widget, parent, false),
                        fullscreenContainer,
                        activity
                )
            }
            WidgetType.LINKS -> {
                // Built by invoking LinksViewHolder's companion object rather than a constructor;
                // bindWidget still expects the result to be a LinksViewHolder.
                viewHolder = LinksViewHolder.Companion(
                        inflater.inflate(R.layout.item_links_widget, parent, false),
                        fullscreenContainer,
                        activity
                )
            }
            WidgetType.YAN_REWARDS_QUALIFYING_DASHBOARD -> {
                // The trailing lambda forwards the Bundle the holder supplies, as it, to
                // onWidgetDetailsClick with FragmentPrizesFullscreen as the target.
                viewHolder = YANRewardsQualifyingDashboardViewHolder(
                        inflater.inflate(
                                R.layout.item_widget_yan_rewards_qualifying_dashboard,
                                parent,
                                false
                        )
                ) { onWidgetDetailsClick(FragmentPrizesFullscreen::class.java, it) }
            }
            WidgetType.YAN_REWARDS_EARNING_DASHBOARD -> {
                viewHolder = YANRewardsEarningDashboardViewHolder(
                        inflater.inflate(
                                R.layout.item_widget_yan_rewards_earning_dashboard,
                                parent,
                                false
                        ),
                        activity
                )
            }
            WidgetType.YAN_REWARDS_WINNER_DASHBOARD -> {
                viewHolder = YANRewardsWinnerDashboardViewHolder(
                        inflater.inflate(
                                R.layout.item_widget_yan_rewards_winner_dashboard,
                                parent,
                                false
                        ), activity
                )
            }
            WidgetType.BANNER -> {
                // Reads both lateinit banner callbacks here, so creation fails if either one was
                // never assigned.
                viewHolder = BannerWidgetVH(
                        inflater.inflate(R.layout.item_widget_banner, parent, false),
                        onBannerClicked,
                        onLifecycleReady
                )
            }
            WidgetType.RUBY_COMMISSIONS_STATEMENTS -> {
                // The trailing lambda asks onWidgetDetailsClick for CommissionsStatementsFragment
                // with a null Bundle and ignores any argument the holder passes.
                viewHolder = CommissionsStatementsViewHolder(
                    inflater.inflate(
                        R.layout.item_widget_ruby_commissions_statements,
                        parent,
                        false
                    ),
                    activity
                ) {
                    onWidgetDetailsClick(CommissionsStatementsFragment::class.java, null)
                }
            }
        }
        return viewHolder
    }

    // Dispatches on the holder's class and casts the item to the Widget subtype that holder was
    // created for. A mismatch, such as a payload of another subtype reaching a holder, throws
    // ClassCastException. A holder class with no branch here is silently left unbound, because
    // this when has no else.
    private fun bindWidget(holder: ConfigAwareViewHolder, item: Widget) {
        when (holder) {
            is LevelWidgetViewHolder -> {
                holder.bindLevelWidget(item as Widget.LevelWidget)
            }
            is BadgeViewHolder -> {
                holder.bindBadgeWidget(item as Widget.BadgeWidget)
            }
            is FileDownloadViewHolder -> {
                // Several holders share the name bindWidget, but each one takes its own Widget
                // subtype, so the cast must match the holder in the same branch.
                holder.bindWidget(item as Widget.FileDownloadWidget)
            }
            is ProgramProgressViewHolder -> {
                holder.bindProgramProgress(item as Widget.ProgramProgressWidget)
            }
            is TaskProgressWidgetHolder -> {
                holder.bind(item as Widget.AttrLeaderTaskProgressWidget)
            }
            is CAProgressWidgetViewHolder -> {
                holder.bindWidget(item as Widget.CAProgressWidget)
            }
            is ProgressDemoHolder -> {
                holder.bindWidget(item as Widget.CAProgressDemoWidget)
            }
            is ConsecutiveMonthWidgetHolder -> {
                holder.bindWidget(item as Widget.CAConsecutiveMonthWidget)
            }
            is ConsecutiveMonthViewHolder -> {
                holder.bindWidget(item as Widget.CAConsecutiveMonthCircleWidget)
            }
            is LeadersWidgetHolder -> {
                holder.bindWidget(item as Widget.CALeadersWidget)
            }
            is HtmlViewHolder -> {
                holder.bindHtml(item as Widget.HTMLWidget)
            }
            is GalleryViewHolder -> {
                holder.bindGallery(item as Widget.GalleryWidget)
            }
            is VideoWidgetViewHolder -> {
                holder.bindVideo(item as Widget.VideoWidget)
            }
            is LeaderboardRankingWidgetHolder -> {
                holder.bind(item as Widget.LeaderAttrRankingWidget)
            }
            is PhoneWidgetViewHolder -> {
                holder.bindPhoneWidget(item as Widget.CUPhoneWidget)
            }
            is TextWidgetViewHolder -> {
                holder.bindTextWidget(item as Widget.CUTextWidget)
            }
            is ButtonWidgetViewHolder -> {
                holder.bindButtonWidget(item as Widget.CUButtonWidget)
            }
            is CUEmailWidgetVH -> {
                holder.bind(item as Widget.CUEmailWidget)
            }
            is DescriptionViewHolder -> {
                holder.bindWidget(item as Widget.Description)
            }
            is WebViewWidgetViewHolder -> {
                holder.bindWebView(item as Widget.WebViewWidget)
            }
            is AttributeLeadersViewHolder -> {
                holder.bindAttributeLeaders(item as Widget.AttributeLeadersWidget)
            }
            is HeadcountViewHolder -> {
                holder.bindHeadcount(item as Widget.HeadcountWidget)
            }
            is YANRewardsQualifyingDashboardViewHolder -> {
                holder.bindWidget(item as Widget.YANRewardsQualifyingDashboardWidget)
            }
            is YANRewardsEarningDashboardViewHolder -> {
                holder.bindWidget(item as Widget.YANRewardsEarningDashboardWidget)
            }
            is YANRewardsWinnerDashboardViewHolder -> {
                holder.bindWidget(item as Widget.YANRewardsWinnerDashboardWidget)
            }
            is LinksViewHolder -> {
                holder.bindLinksWidget(item as Widget.LinksWidget)
            }
            is BannerWidgetVH -> {
                holder.bindBannerWidget(item as Widget.BannerWidget)
            }
            is CommissionsStatementsViewHolder -> {
                holder.bind(item as Widget.RubyCommissionsStatementsWidget)
            }
        }

    }

    // The full bind path, which RecyclerView reaches directly or through the payload overload
    // below when no Widget payload is given.
    override fun onBindViewHolder(holder: ConfigAwareViewHolder, position: Int) {
        val item = getItem(position)
        bindWidget(holder, item)
    }

    override fun onBindViewHolder(holder: ConfigAwareViewHolder, position: Int, payloads: MutableList<Any>) {
        // A Widget passed as the first payload is bound directly; anything else falls back to a full bind
        val payload = payloads.firstOrNull() as? Widget
        // Only the first payload is examined, so if several partial updates are batched for one
        // position the later ones are ignored. An empty list, as on a first bind, yields null and
        // takes the full path.
        if (payload != null) {
            bindWidget(holder, payload)
        } else {
            // The base implementation ends in the two-argument onBindViewHolder above, which binds
            // getItem(position).
            super.onBindViewHolder(holder, position, payloads)
        }
    }

}
