/*
 * Renders a paged contact list in which an item flagged isLoader marks the end: the flag selects
 * view type and layout, and binding that row asks for more data. Contact rows show the name, a
 * styled type badge and an avatar fetched through the image loader, with the configuration
 * supplying colours and the default avatar. A tap reports the contact.
 */
package app.contacts

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.config.model.Parameters
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import torvefen.ui.binding.ItemContactBinding
import app.util2.loadThumbnail
import torvefen.R
import style.ContactType2
import imaging.ImageLoader

class ContactsAdapter(
    private val configuration: Configuration?,
    private val thumbor: ImageLoader,
    private val onItemClick: ((ContactUIModel) -> Unit),
    private val onLoadMore: () -> Unit,
) : ListAdapter<ContactUIModel, RecyclerView.ViewHolder>(ContactDiffCallback()) {

    /**
     * Read once on first use; it is null when no configuration or config is given, and then every
     * style colour lookup receives null.
     */
    private val parameters: Parameters? by lazy { configuration?.config?.parameters }
    private val defaultAvatar by lazy { parameters?.torveFenUserDefaultAvatar?.value }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            val view = inflater.inflate(R.layout.item_contact_loader, parent, false)
            LoaderViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_contact, parent, false)
            ContactViewHolder(view)
        }
    }

    // 0 = loader row, 1 = contact row
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isLoader) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onLoadMore fires on every bind of the loader row, so it can run again whenever that row
        // is rebound or scrolled back into view.
        if (holder is LoaderViewHolder) holder.loadMore()
        else if (holder is ContactViewHolder) holder.bind(getItem(position))
    }

    inner class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemContactBinding.bind(itemView)
        /**
         * Both dimensions are read once per holder and reused for every contact it binds.
         */
        private val typeRadius: Float = itemView.resources.getDimension(R.dimen.opp_contact_type_radius)
        private val strokeSize: Float = itemView.resources.getDimension(R.dimen.opp_man_stroke_size)

        private fun applyContactType(style: ContactType2) {
            binding.tvContactType.apply {
                setTextColor(style.getTextColor(itemView.context, parameters))

                // A fresh rounded drawable is built on each bind, with fill, stroke and stroke
                // width taken from the style and the configuration parameters.
                background = with(
                    MaterialShapeDrawable(
                        ShapeAppearanceModel.Builder().setAllCorners(CornerFamily.ROUNDED, typeRadius).build()
                    )
                ) {
                    strokeWidth = strokeSize
                    fillColor = ColorStateList.valueOf(style.getBackgroundColor(itemView.context, parameters))
                    strokeColor = ColorStateList.valueOf(style.getStrokeColor(itemView.context, parameters))
                    this
                }
            }
        }

        fun bind(contact: ContactUIModel) {
            with(binding) {
                tvName.text = contact.name
                tvContactType.text = contact.contactType?.title

                val contactType = contact.contactType?.style
                contactType?.let { applyContactType(it) }
                // The badge is hidden whenever the style is null, even if a title was set on the
                // line above.
                tvContactType.visibility = if (contactType == null) View.GONE else View.VISIBLE

                // A null or blank avatar falls back to defaultAvatar, so "  " becomes
                // defaultAvatar; the URL stays null when no default is configured.
                val avatarUrl = contact.avatar?.let { avatar ->
                    avatar.takeIf { it.isNotBlank() } ?: defaultAvatar
                } ?: defaultAvatar

                ivAvatar.loadThumbnail(avatarUrl, thumbor)

                // The listener is set again on each bind, so it captures the contact now shown
                // rather than the one a recycled row held before.
                root.setOnClickListener { onItemClick.invoke(contact) }
            }
        }
    }

    inner class LoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun loadMore() = onLoadMore.invoke()
    }
}
