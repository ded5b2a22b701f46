package app.status

import androidx.recyclerview.widget.RecyclerView

abstract class BaseStatusViewHolder : RecyclerView.ViewHolder(null)
