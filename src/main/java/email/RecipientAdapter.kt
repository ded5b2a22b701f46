/*
 * A ListAdapter that shows e-mail recipients as tappable chips. The check lives in each
 * recipient's own isChecked field: select rewrites it across the current list so only the tapped
 * recipient stays checked, then redraws everything, and getSelectedRecipient returns the first
 * checked entry. The accent colour set through setAccentColor drives the fill, stroke and text
 * colour of every chip.
 */
package email

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.DrawableUtils
import com.evrinex.core.widget.model.EmailRecipient
import com.senegence.android.senedots.R

/**
 * The e-mail recipients as chips; exactly one can be checked, and tapping a chip checks it.
 */
class RecipientAdapter : ListAdapter<EmailRecipient, RecipientAdapter.RecipientViewHolder>(RecipientDiffCallback()) {

    @ColorInt
    private var accentColor: Int = Color.BLACK

    fun setAccentColor(@ColorInt color: Int) {
        accentColor = color
        // Every chip uses the colour, so all rows are redrawn.
        notifyDataSetChanged()
    }

    /**
     * Null when nothing is checked; if several are checked, the first in list order is returned.
     */
    fun getSelectedRecipient(): EmailRecipient? = currentList.firstOrNull { it.isChecked }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientViewHolder =
        RecipientViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_email_recipient, parent, false)
        )

    override fun onBindViewHolder(holder: RecipientViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private fun select(recipient: EmailRecipient) {
        // Changes the recipients in place instead of submitting a new list, so the diff never sees
        // the change and every row is redrawn by hand; the test is by equality, so a recipient
        // equal to the tapped one is checked too.
        currentList.forEach { it.isChecked = it == recipient }
        notifyDataSetChanged()
    }

    inner class RecipientViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.recipient_title)

        fun bind(recipient: EmailRecipient) {
            title.text = recipient.title
            // A checked chip is filled with the accent color, an unchecked one only outlined.
            title.background?.mutate()?.let {
                DrawableUtils.setFillColor(it, if (recipient.isChecked) accentColor else Color.WHITE)
                DrawableUtils.setStroke(it, accentColor, DrawableUtils.dp(1))
            }
            title.setTextColor(if (recipient.isChecked) Color.WHITE else accentColor)
            itemView.setOnClickListener {
                // The list is disabled while an e-mail is being sent.
                if ((itemView.parent as? View)?.isEnabled != false) select(recipient)
            }
        }
    }

    private class RecipientDiffCallback : DiffUtil.ItemCallback<EmailRecipient>() {
        override fun areItemsTheSame(oldItem: EmailRecipient, newItem: EmailRecipient) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: EmailRecipient, newItem: EmailRecipient) = oldItem == newItem
    }
}
