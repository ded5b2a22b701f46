/*
 * Common base for the search-result view holders; as a KoinComponent it lets subclasses use Koin's
 * inject().
 */
package bb

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.component.KoinComponent

abstract class BaseViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView), KoinComponent
