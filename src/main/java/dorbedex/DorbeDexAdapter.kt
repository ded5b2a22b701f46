/*
 * Shows a list of DorbeDexItem values in a RecyclerView, as rounded contact type badges and as
 * plain text labels. getItemViewType maps each item to view type 0 or 1. onCreateViewHolder then
 * inflates the matching TextView layout and holder, and onBindViewHolder passes the item to that
 * holder's bind. DorbeDexDiffCallback hands over the new item as a change payload, which the
 * payload overload rebinds from directly.
 */
package dorbedex

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.content.res.ColorStateList
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources.Dimen
import app.resources.Layout2
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.config.model.Parameters
import com.evrinex.torvefen.presentation.contactdetails.model.DorbeDexItem
import android.text.TextUtils.isEmpty as isNullOrEmpty

internal class DorbeDexAdapter(
    private val configuration: Configuration?
) : ListAdapter<DorbeDexItem, RecyclerView.ViewHolder>(DorbeDexDiffCallback()) {

    /**
     * Reads configuration?.config?.parameters once, on first access, and keeps that result for the
     * adapter's lifetime, even if it is null, so later changes inside configuration are not seen.
     */
    private val parametersLazy by lazy { configuration?.config?.parameters }

    private val parameters: Parameters?
        get() = parametersLazy

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // These numbers must match getItemViewType, where 0 builds a type holder and 1 a label
        // holder; any other value throws.
        return when (viewType) {
            0 -> {
                val view = inflater.inflate(Layout2.item_contact_type, parent, false) as TextView
                ContactTypeViewHolder(view)
            }

            1 -> {
                val view = inflater.inflate(Layout2.item_contact_label, parent, false) as TextView
                ContactLabelViewHolder(view)
            }

            else -> throw UnsupportedOperationException()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Type items get 0 and Label items get 1. A new DorbeDexItem subclass needs a branch here,
        // in onCreateViewHolder and in both onBindViewHolder overloads.
        return when (getItem(position)) {
            is DorbeDexItem.Label -> 1
            is DorbeDexItem.Type -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because getItemViewType chose the holder class from this same item's
        // subclass.
        when (holder) {
            is ContactTypeViewHolder -> holder.bind(getItem(position) as DorbeDexItem.Type)
            is ContactLabelViewHolder -> holder.bind(getItem(position) as DorbeDexItem.Label)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is read. A DorbeDexItem payload rebinds the holder straight from
        // it, and the safe cast skips a holder of the wrong class. With no usable payload, the
        // superclass call falls back to the full bind above.
        when (val item = payloads.firstOrNull() as? DorbeDexItem) {
            is DorbeDexItem.Type -> (holder as? ContactTypeViewHolder)?.bind(item)
            is DorbeDexItem.Label -> (holder as? ContactLabelViewHolder)?.bind(item)
            null -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    inner class ContactTypeViewHolder(private val textView: TextView) :
        RecyclerView.ViewHolder(textView) {

        private val radius: Float =
            itemView.resources.getDimension(Dimen.opp_contact_type_radius)
        private val strokeSize: Float =
            itemView.resources.getDimension(Dimen.opp_man_stroke_size)
        private val height: Float =
            itemView.resources.getDimension(Dimen.contact_params_height)

        init {
            textView.minimumHeight = height.toInt()
        }

        fun bind(item: DorbeDexItem.Type) {
            // Null or empty text hides the badge and returns before any color or background is
            // set.
            textView.isVisible = !isNullOrEmpty(item.text)
            if (!textView.isVisible) return
            textView.text = item.text
            val contactType = item.contactType

            textView.setTextColor(contactType.textColor(itemView.context, parameters))

            val shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setAllCorners(CornerFamily.ROUNDED, radius)
                .build()
            // A new rounded drawable is built on each bind, so its fill and stroke follow this
            // item's contact type.
            val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
                strokeWidth = strokeSize
                fillColor = ColorStateList.valueOf(
                    contactType.fillColor(itemView.context, parameters)
                )
                strokeColor = ColorStateList.valueOf(
                    contactType.strokeColor(itemView.context, parameters)
                )
            }

            textView.background = shapeDrawable
        }
    }

    inner class ContactLabelViewHolder(private val textView: TextView) :
        RecyclerView.ViewHolder(textView) {

        private val height: Float =
            itemView.resources.getDimension(Dimen.contact_params_height)

        init {
            textView.minimumHeight = height.toInt()
        }

        fun bind(item: DorbeDexItem.Label) {
            textView.text = item.text
            textView.isVisible = !isNullOrEmpty(item.text)
        }
    }
}
