/*
 * Lets list diffing match contacts by id and redraw those whose fields changed.
 */
package app.contacts

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel

class ContactDiffCallback : DiffUtil.ItemCallback<ContactUIModel>() {

    override fun areItemsTheSame(
        oldItem: ContactUIModel,
        newItem: ContactUIModel
    ) = oldItem.id == newItem.id

    /**
     * Any difference under the model's equals makes the row rebind.
     */
    override fun areContentsTheSame(
        oldItem: ContactUIModel,
        newItem: ContactUIModel
    ) = oldItem == newItem

}
