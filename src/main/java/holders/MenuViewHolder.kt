package holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.senegence.android.senedots.R
import com.squareup.picasso.Picasso

/**
 * A menu row or bottom-bar cell: an icon over or beside its title. A click reports the position,
 * a long click the same with true.
 */
abstract class MenuViewHolder(view: View, onItemSelected: ((Int, Boolean) -> Unit)? = null) :
    RecyclerView.ViewHolder(view) {

    protected val icon: ImageView = view.findViewById(R.id.menu_icon)
    protected val title: TextView = view.findViewById(R.id.menu_title)

    init {
        onItemSelected?.let { onSelected ->
            view.setOnClickListener { onSelected(bindingAdapterPosition, false) }
            view.setOnLongClickListener {
                onSelected(bindingAdapterPosition, true)
                true
            }
        }
    }

    protected fun bindContent(label: String?, iconUrl: String?, isSelected: Boolean, showLabel: Boolean) {
        itemView.isSelected = isSelected
        title.text = label
        title.visibility = if (showLabel) View.VISIBLE else View.GONE
        icon.visibility = if (iconUrl == null) View.GONE else View.VISIBLE
        if (iconUrl != null) Picasso.get().load(iconUrl).into(icon)
    }
}
