/*
 * Shows a sign-up cover image, loaded from the item's URL at the height the cover view is laid out
 * with, and passes taps on the cover button to an optional callback.
 */
package app.signup.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CoverBinding
import com.evrinex.core.signup.model.SignUpItem
import com.evrinex.evrinex.core.common.utils.loadImage

class CoverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = CoverBinding.bind(itemView)

    fun bind(item: SignUpItem.Cover, onClick: (() -> Unit)?) = with(binding) {
        // Width and height are both taken from the layout height, so the image is requested
        // square. For example, a height of 200 asks for 200×200.
        val height = signUpCover.layoutParams.height
        loadImage(
            url = item.coverUrl,
            imageView = signUpCover,
            width = height,
            height = height * 1
        )

        coverButton.setOnClickListener {
            onCoverClick(onClick = onClick, view = it)
        }
    }

    /**
     * A null onClick makes the tap do nothing.
     */
    private fun onCoverClick(onClick: (() -> Unit)?, view: View) {
        onClick?.invoke()
    }
}
