/*
 * Gives chat list views a common RecyclerView.ViewHolder base that adds no behavior.
 */
package app.chat.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
