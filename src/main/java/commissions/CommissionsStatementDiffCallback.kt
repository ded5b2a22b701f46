package commissions

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.widget.model.CommissionsStatement

/**
 * Rows match by file name, and are redrawn when equals reports any difference.
 */
class CommissionsStatementDiffCallback : DiffUtil.ItemCallback<CommissionsStatement>() {

    override fun areItemsTheSame(oldItem: CommissionsStatement, newItem: CommissionsStatement): Boolean {
        return oldItem.fileName == newItem.fileName
    }

    override fun areContentsTheSame(oldItem: CommissionsStatement, newItem: CommissionsStatement): Boolean {
        return oldItem == newItem
    }
}
