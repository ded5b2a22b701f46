/*
 * Shows one row per monthly result, with a ring indicator, the month name, a checkmark and a
 * progress text, all tinted from the app configuration when it supplies colors. Items arrive
 * through ListAdapter submission and are diffed by CircleAttributeDiffCallback, and each bind goes
 * through CircleAttributeViewHolder.bind. Locale and configuration are read once per adapter on
 * first use and shared by every holder, so later changes to either are not picked up.
 */
package adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.MonthResultBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.widget.model.CircleWidgetAttributeItem
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.widget.view.vh.PriceAndProgressFormatter
import com.senegence.android.senedots.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.text.SimpleDateFormat
import java.util.Locale

class CircleAttributeAdapter :
    ListAdapter<CircleWidgetAttributeItem, CircleAttributeAdapter.CircleAttributeViewHolder>(CircleAttributeDiffCallback()),
    KoinComponent {
    /**
     * Both managers are resolved from Koin on first access, so their definitions must exist by the
     * first bind.
     */
    val configurationsManager: ConfigurationsManager by inject()
    val translationsManager: TranslationsManager by inject()
    /**
     * The locale from translations drives both date parsing and the uppercasing of the month name,
     * and it is fixed after its first use.
     */
    val locale: Locale by lazy { Locale(translationsManager.getLocale()) }
    val configuration: Configuration? by lazy { configurationsManager.configuration }

    override fun onBindViewHolder(holder: CircleAttributeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircleAttributeViewHolder {
        return CircleAttributeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_circle_attribute, parent, false))
    }

    /**
     * The formatting helpers come from PriceAndProgressFormatter. The colors below are resolved
     * once per holder on first use and reused across rebinds.
     */
    inner class CircleAttributeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), PriceAndProgressFormatter {
        // Configured colors take precedence over the bundled brand colors
        val primaryColor: Int by lazy {
            configuration?.config?.parameters?.colorSecondary?.value
                ?.let(Color::parseColor) ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
        }
        val primarySuccess: Int by lazy {
            configuration?.config?.parameters?.colorSuccess?.value
                ?.let(Color::parseColor) ?: ContextCompat.getColor(itemView.context, R.color.green_background)
        }
        private val binding: MonthResultBinding = MonthResultBinding.bind(itemView)

        // A reached goal fills the ring, any other non-zero value fills it partly
        private fun CircularProgressIndicator.updateProgress(progressAchieved: Boolean, progressValue: Float) {
            // Goal state wins over the value: achieved with value 0 gives 100, not achieved with
            // 3.5 gives 80, and not achieved with 0 gives 0.
            val progress = when {
                progressAchieved -> 100
                progressValue == 0f -> 0
                else -> 80
            }
            setProgress(progress)
            // The ring takes the success color only when the goal is met.
            setIndicatorColor(if (progressAchieved) primarySuccess else primaryColor)
        }

        fun bind(item: CircleWidgetAttributeItem) {
            binding.date.text = item.date
            // A null attribute value counts as 0, so the ring stays empty unless the goal is
            // achieved.
            binding.monthResultCircleProgress.updateProgress(
                progressAchieved = item.progressGoalAchieved,
                progressValue = item.dataAttributeValue ?: 0f
            )

            // Both formats are created on each bind and use the shared locale, so month 03 renders
            // as Mar in an English locale and is uppercased to MAR below.
            val inputFormat = SimpleDateFormat("yyyy-MM", locale)
            val outputFormat = SimpleDateFormat("MMM", locale)

            val date = item.date?.let { inputFormat.parse(it) }
            // Everything below runs only when item.date is present and parses to a date.
            date?.let {
                val monthName = outputFormat.format(it).uppercase(locale)
                binding.monthResultText.text = monthName

                binding.monthResultText.setTextColor(if (item.progressGoalAchieved) primarySuccess else primaryColor)
                binding.checkmark.visibility = if (item.progressGoalAchieved) View.VISIBLE else View.GONE
                // The checkmark is always tinted with the success color, and only its visibility
                // reflects the goal.
                binding.checkmark.setColorFilter(primarySuccess)

                val progress = item.dataAttributeValue ?: 0f
                val target = item.progressGoal ?: 0f
                // A null value or goal is treated as 0. The formatted pair sets the text, and the
                // unit string from formatPriceWithUnit is appended only when it has non-blank
                // content.
                binding.progress.text = formatPrice(itemView.context, progress, target)
                val progressValue = formatPriceWithUnit(itemView.context, progress, target)
                if (!progressValue.isBlank()) {
                    binding.progress.append(progressValue)
                }

                // Hides the divider under the last row: with 5 items, the holder at position 4
                // gets GONE and the others get VISIBLE.
                binding.divider.visibility = if (adapterPosition + 1 == currentList.size) View.GONE else View.VISIBLE
            }
        }
    }
}
