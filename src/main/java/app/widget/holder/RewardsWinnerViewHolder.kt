/*
 * Supplies a shared rewards-holder base with the winner layout's views by overriding its view
 * properties to return fields of the bound layout, then binds a winner widget by storing it and
 * passing its rewards data to the base's bindRewardData.
 */
package app.widget.holder

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.EmptyMessageBinding
import app.binding.PrizeListBinding
import app.binding.RewardsWinnerBinding
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView

/**
 * ViewHolder class to manage the display of the Rewards Winner in a dashboard widget.
 */
class RewardsWinnerViewHolder(itemView: View, activity: AppCompatActivity) :
    AbstractRewardsHolder(itemView, activity) {

    private var binding = RewardsWinnerBinding.bind(itemView)

    /**
     * Set by bindWidget before any reward data is bound; reading this lateinit property earlier
     * throws an exception.
     */
    override lateinit var widget: Widget

    /**
     * Each lazy view is read from binding on first access and kept afterwards, even if binding is
     * later reassigned.
     */
    private val containerLayout by lazy { binding.containerLayout }
    private val amountView by lazy { binding.amountView }
    private val winnerDescriptionView by lazy { binding.descriptionView }
    private val counterView by lazy { binding.counterView }
    private val progressView by lazy { binding.progressView }

    override val descriptionView: TranslatableCompatTextView get() {
        return winnerDescriptionView
    }

    override val titleView: TranslatableCompatTextView get() {
        return amountView
    }

    override val contentLayout: ConstraintLayout get() {
        return containerLayout
    }

    override val emptyStateBinding: EmptyMessageBinding get() {
        return progressView
    }

    override val prizeBinding: PrizeListBinding get() {
        return counterView
    }

    /**
     * Binds the Rewards Winner data to the UI components for display.
     */
    fun bindWidget(widget: Widget.YANRewardsWinnerDashboardWidget) {
        // Assigned first so that widget is already initialized when bindRewardData runs.
        this.widget = widget
        bindRewardData(widget.data.rewardsData)
    }
}
