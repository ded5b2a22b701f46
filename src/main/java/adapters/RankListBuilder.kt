package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchUserItemBinding
import imaging.ImageLoader
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import recipients.Recipient
import util.loadThumbnail

/**
 * The recipients a conversation can be started with. One recipient at a time can be selected by
 * tapping it (tapping it again clears the selection). Binding the last row asks for the next page.
 */
class RankListBuilder(
    private val onLoadMore: () -> Unit,
) : RecyclerView.Adapter<RankListBuilder.RecipientViewHolder>(), KoinComponent {

    private val imageLoader: ImageLoader by inject()

    var items: List<Recipient> = emptyList()
        private set

    var selectedUser: Recipient? = null
        private set

    // The list's size when the next page was last asked for: a page that adds nothing ends paging
    private var requestedAtSize = -1

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(recipients: List<Recipient>) {
        items = recipients.toList()
        if (items.isEmpty()) requestedAtSize = -1
        // A selection that is no longer listed is dropped.
        if (selectedUser != null && items.none { it.hydraId == selectedUser?.hydraId }) {
            selectedUser = null
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecipientViewHolder(
        SearchUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: RecipientViewHolder, position: Int) {
        holder.bind(items[position])
        if (position == items.lastIndex && items.size != requestedAtSize) {
            requestedAtSize = items.size
            // Posted, as the page may arrive at once, and a list being laid out can't change
            holder.itemView.post(onLoadMore)
        }
    }

    inner class RecipientViewHolder(
        private val binding: SearchUserItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(recipient: Recipient) {
            binding.userName.text = recipient.fullName
            binding.userAvatar.setImageDrawable(null)
            binding.userAvatar.loadThumbnail(recipient.avatar, imageLoader)
            binding.container.isActivated = recipient.hydraId == selectedUser?.hydraId
            binding.root.setOnClickListener { select(recipient) }
        }
    }

    private fun select(recipient: Recipient) {
        val previous = items.indexOfFirst { it.hydraId == selectedUser?.hydraId }
        selectedUser = if (recipient.hydraId == selectedUser?.hydraId) null else recipient
        if (previous != -1) notifyItemChanged(previous)
        notifyItemChanged(items.indexOf(recipient))
    }
}
