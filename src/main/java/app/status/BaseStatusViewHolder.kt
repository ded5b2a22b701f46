/*
 * An abstract view holder base that adds nothing to RecyclerView.ViewHolder.
 */
package app.status

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseStatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
