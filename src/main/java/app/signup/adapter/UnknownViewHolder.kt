/*
 * Holds rows for Unknown sign-up items: it binds the hint layout and sets nothing from the item,
 * so the row shows its layout as defined.
 */
package app.signup.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextHintBinding
import com.evrinex.core.signup.model.SignUpItem

class UnknownViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = TextHintBinding.bind(itemView)

    @SuppressLint("SetTextI18n")
    fun bind(item: SignUpItem.Unknown) = with(binding) {

    }
}
