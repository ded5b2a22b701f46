/*
 * Shows a list of prizes in a RecyclerView as either compact square tiles or fuller rows, chosen
 * once at construction. Both holders share an abstract base that does the work. It loads the prize
 * image, falls back to a default drawable on failure, sets the description and attaches a click
 * handler that ignores repeat taps for about a second. The subclasses only supply which views to
 * fill. The click callback is read from onItemClick at each bind, so a later change reaches only
 * rows bound afterwards.
 */
package adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.PrizeBinding
import app.binding.PrizeImageBinding
import com.evrinex.core.widget.model.Prize
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.utils.loadResizedImageWithCallback
import com.senegence.android.senedots.R
import image.ImageLoadCallback
import org.koin.core.component.KoinComponent

class PrizeAdapter(
    private val isSquarePrize: Boolean = false,
    var onItemClick: ((Prize) -> Unit)? = null
) : ListAdapter<Prize, PrizeAdapter.PrizeViewHolder>(PrizeDiffCallback()), KoinComponent {

    override fun onBindViewHolder(holder: PrizeViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrizeViewHolder {
        // The layout comes from the constructor flag rather than viewType, so one adapter never
        // mixes the two styles.
        return if (isSquarePrize) {
            SquarePrizeViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_prize_square, parent, false)
            )
        } else {
            PrizeItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_prize, parent, false)
            )
        }
    }

    class PrizeDiffCallback : DiffUtil.ItemCallback<Prize>() {
        override fun areContentsTheSame(oldItem: Prize, newItem: Prize): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: Prize, newItem: Prize): Boolean {
            // prizeCode is the identity; a change to any other field under the same code only
            // rebinds that row.
            return oldItem.prizeCode == newItem.prizeCode
        }
    }

    abstract inner class PrizeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        protected abstract val imageView: ImageView
        protected abstract val descriptionView: TextView
        protected abstract val clickableView: View

        open fun bind(prize: Prize, onClick: ((Prize) -> Unit)?) {
            // The image is requested at the width and height the imageView reports at bind time.
            loadResizedImageWithCallback(prize.prizeImageUrl, imageView, imageView.width, imageView.height, object: ImageLoadCallback {
                override fun onSuccess() {
                    // Nothing to do once the image is shown.
                }

                override fun onError(e: Exception) {
                    imageView.setImageResource(R.drawable.ic_prize_default)
                }
            })

            descriptionView.text = prize.prizeDesc

            // Ignore repeated taps until the view is enabled again a second later.
            clickableView.setOnClickListener {
                if (it.isEnabled) {
                    it.isEnabled = false
                    onClick?.invoke(prize)
                }

                // The re-enable is posted on every tap, ignored ones too. A tap at 0 ms disables
                // the view and fires the callback, and a tap at 500 ms is ignored. The view is
                // enabled again at 1000 ms by the first post.
                Handler(Looper.getMainLooper()).postDelayed({ it.isEnabled = true }, 1000L)
            }
        }
    }

    inner class PrizeItemViewHolder(itemView: View) : PrizeViewHolder(itemView) {
        private val binding = PrizeBinding.bind(itemView)
        override val imageView: ImageView by lazy { binding.prizeIcon }
        override val descriptionView: TranslatableCompatTextView by lazy { binding.prizeTitleText }
        /**
         * In this layout only the icon reacts to taps.
         */
        override val clickableView: View by lazy { imageView }

        override fun bind(prize: Prize, onClick: ((Prize) -> Unit)?) {
            super.bind(prize, onClick)
            binding.prizeCommentText.text = prize.prizeComment
            // The comment row is hidden when the text is null, empty or whitespace-only.
            binding.prizeCommentText.visibility = if (prize.prizeComment.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    inner class SquarePrizeViewHolder(itemView: View) : PrizeViewHolder(itemView) {
        private val binding = PrizeImageBinding.bind(itemView)
        override val imageView: ImageView by lazy { binding.prizeIcon }
        override val descriptionView: TranslatableCompatTextView by lazy { binding.prizeTitleText }
        /**
         * In the square layout the whole tile reacts to taps.
         */
        override val clickableView: View by lazy { itemView }
    }
}
