package app.status

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseStatusViewHolder : RecyclerView.ViewHolder(null as View? ?: throw IllegalArgumentException("itemView may not be null"))
