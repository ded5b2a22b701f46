/*
 * Shows StatusItem rows as selectable entries in a RecyclerView, with list updates diffed by
 * StatusDiffCallback. A checked row gets the colour from ViewExtensions.resolveColor on its text
 * and a background tinted from that colour. An unchecked row gets secondary_text_color and a
 * background tinted with black_opacity_4. A tap on an unchecked row is only reported through
 * onStatusClicked, since no code here changes isChecked.
 */
package app.status

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemStatusSelectorBinding
import app.diff.StatusDiffCallback
import app.util.DrawableUtils
import app.util.ViewExtensions
import com.evrinex.core.config.model.Parameters
import com.evrinex.core.task.model.StatusItem
import com.senegence.android.senedots.R

class StatusAdapter(
    private val parameters: Parameters?,
    private val onStatusClicked: (StatusItem) -> Unit
) : ListAdapter<StatusItem, StatusAdapter.StatusViewHolder>(StatusDiffCallback()) {

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: StatusViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // A payload carrying the updated item rebinds it directly; otherwise fall back to a full bind
        payloads.firstOrNull().let {
            // Only the first payload is inspected. When the list is empty, firstOrNull gives null,
            // and that case also goes to super, which performs the full two-argument bind.
            when (it) {
                is StatusItem -> holder.bind(it)
                else -> super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        // Passing false for attachToRoot lets RecyclerView add the view itself, while the parent
        // still supplies the layout params.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_status_selector, parent, false)
        return StatusViewHolder(itemView)
    }

    inner class StatusViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private val binding = ItemStatusSelectorBinding.bind(itemView)
        /**
         * Computed once per holder, on the first checked bind or when the selected background is
         * first built.
         */
        private val secondaryColor by lazy {
            ViewExtensions.resolveColor(
                parameters?.colorSecondary,
                view.context,
                R.color.brand_secondary
            )
        }
        private val secondaryTextColor = ContextCompat.getColor(view.context, R.color.secondary_text_color)
        /**
         * Each background is built at most once per holder and then reused across binds. mutate()
         * gives each its own state, so tinting one leaves the shared resource and the other
         * background unchanged.
         */
        private val defaultBackground by lazy(::createDefaultBackground)
        private val selectedBackground by lazy(::createSelectedBackground)

        fun bind(status: StatusItem) {
            binding.statusName.text = status.statusName
            applyCheckedState(status)
            // Setting the click handler on every bind ties it to the item just bound, so a
            // recycled row reports its current status. A tap on a checked row does nothing.
            ViewExtensions.setOnClick(binding.root) {
                if (!status.isChecked) {
                    onStatusClicked.invoke(status)
                }
            }
        }

        /**
         * Both branches set the text colour and the background, so a recycled holder never keeps
         * the previous item's look.
         */
        private fun applyCheckedState(status: StatusItem) {
            if (status.isChecked) {
                binding.statusName.setTextColor(secondaryColor)
                binding.root.background = selectedBackground
            } else {
                binding.statusName.setTextColor(secondaryTextColor)
                binding.root.background = defaultBackground
            }
        }

        private fun createDefaultBackground(): Drawable? {
            val base = ContextCompat.getDrawable(
                view.context,
                R.drawable.rounded_background_corner_16
            )?.mutate() ?: return null
            DrawableUtils.applyTint(
                base,
                ContextCompat.getColor(view.context, R.color.black_opacity_4),
                0
            )
            return base
        }

        private fun createSelectedBackground(): Drawable? {
            val base = ContextCompat.getDrawable(
                view.context,
                R.drawable.rounded_background_corner_16
            )?.mutate() ?: return null
            DrawableUtils.applyTint(
                base,
                DrawableUtils.withAlpha(secondaryColor, 0.16f),
                0
            )
            return base
        }
    }
}
