/*
 * A ListAdapter that shows e-mail attachments, one row each with the decoded file name and a
 * remove button. Updates go through submitList, and the diff callback matches rows by id and
 * redraws a row when its attachment is no longer equal. Removal is only reported through onRemove;
 * the adapter never changes its list itself.
 */
package email

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.attachment.EmailAttachment
import com.senegence.android.senedots.R
import java.net.URLDecoder

/**
 * The files attached to an e-mail, each with a remove button that calls [onRemove]. Disabled
 * attachments are dimmed and cannot be removed.
 */
class AttachmentAdapter(
    private val onRemove: (EmailAttachment) -> Unit
) : ListAdapter<EmailAttachment, AttachmentAdapter.AttachmentViewHolder>(AttachmentDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder =
        AttachmentViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_email_attachment, parent, false)
        )

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class AttachmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name: TextView = itemView.findViewById(R.id.attachment_name)
        private val remove: ImageView = itemView.findViewById(R.id.attachment_remove)

        fun bind(attachment: EmailAttachment) {
            // Names are kept url-encoded for the upload; the row shows them decoded.
            name.text = URLDecoder.decode(attachment.name, "UTF-8")
            // Disabled rows are drawn at half opacity and their remove button is disabled, so a
            // disabled button does not receive clicks and onRemove fires only for enabled rows.
            itemView.alpha = if (attachment.isEnabled) 1f else 0.5f
            remove.isEnabled = attachment.isEnabled
            remove.setOnClickListener { onRemove(attachment) }
        }
    }

    private class AttachmentDiffCallback : DiffUtil.ItemCallback<EmailAttachment>() {
        /**
         * The same id means the same attachment, even when other fields changed.
         */
        override fun areItemsTheSame(oldItem: EmailAttachment, newItem: EmailAttachment) = oldItem.id == newItem.id

        /**
         * Any difference reported by equals, such as a changed isEnabled, rebinds the row.
         */
        override fun areContentsTheSame(oldItem: EmailAttachment, newItem: EmailAttachment) = oldItem == newItem
    }
}
