/*
 * Holds the profile row that shows a translated message saying the user is not activated yet.
 */
package app.editprofile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileNotActivateBinding
import com.senegence.android.senedots.R

class NotActivatedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ProfileNotActivateBinding.bind(itemView)

    fun showNotActivatedMessage() = with(binding) {
        messageView.setTranslatedText(R.string.message_the_user_in_not_activated_yet, -1)
    }
}
