/*
 * Lists commission statements in one of two row styles, chosen once by isDownloadable.
 * Downloadable rows use FileDetailsViewHolder and get onDownloadClick; other rows use
 * CommissionsFileViewHolder and get onItemClick. Both callbacks do nothing by default, and list
 * updates are diffed by CommissionsStatementDiffCallback.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.widget.model.CommissionsStatement
import com.evrinex.evrinex.core.widget.view.vh.CommissionsFileViewHolder
import com.evrinex.evrinex.core.widget.view.vh.FileDetailsViewHolder
import com.senegence.android.senedots.R
import commissions.CommissionsStatementDiffCallback

class CommissionsStatementAdapter(
    private val isDownloadable: Boolean = false,
    private var onItemClick: (CommissionsStatement) -> Unit = {},
    private var onDownloadClick: (CommissionsStatement) -> Unit = {}
) : ListAdapter<CommissionsStatement, RecyclerView.ViewHolder>(CommissionsStatementDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType is not overridden, so every holder of one adapter has the same type and
        // the flag alone picks the layout.
        return if (isDownloadable) {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_commissions_statement_downloadable, parent, false)
            FileDetailsViewHolder(view)

        } else {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_commissions_statement, parent, false)
            CommissionsFileViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, not the flag, routes each bind, so a holder of neither class is left
        // unbound.
        if (holder is FileDetailsViewHolder) {
            holder.bind(getItem(position), onDownloadClick)
        } else if (holder is CommissionsFileViewHolder) {
            holder.bind(getItem(position), onItemClick)
        }
    }
}
