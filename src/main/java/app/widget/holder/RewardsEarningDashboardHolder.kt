/*
 * Binds a rewards-earning dashboard card. It maps the views that the rewards base holder needs
 * onto one card binding, then passes the widget's reward data to that base holder.
 */
package app.widget.holder

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.EmptyMessageBinding
import app.binding.PrizeListBinding
import app.binding.WidgetCardBinding
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView

class RewardsEarningDashboardHolder(
    itemView: View,
    activity: AppCompatActivity
) : AbstractRewardsHolder(itemView, activity) {

    private var binding: WidgetCardBinding = WidgetCardBinding.bind(itemView)
    /**
     * Each override resolves on first read to a view inside the single card binding.
     */
    override val contentLayout: ConstraintLayout by lazy { binding.contentContainer }
    override val titleView: TranslatableCompatTextView by lazy { binding.titleText }
    override val descriptionView: TranslatableCompatTextView by lazy { binding.descriptionText }
    override val prizeBinding: PrizeListBinding by lazy { binding.prizeSlider }
    override val emptyStateBinding: EmptyMessageBinding by lazy { binding.emptyState }

    fun bindWidget(widget: Widget.YANRewardsEarningDashboardWidget) {
        // Set first because widget is lateinit, and reading it before assignment throws.
        this.widget = widget
        super.bindRewardData(widget.data.rewardsData)
    }

    override lateinit var widget: Widget
}
