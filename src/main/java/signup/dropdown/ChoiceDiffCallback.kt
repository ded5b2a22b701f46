/*
 * Rows are matched by title and compared by full equality, so two choices with the same title
 * count as one item.
 */
package signup.dropdown

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.signup.model.SignUpChoice

class ChoiceDiffCallback : DiffUtil.ItemCallback<SignUpChoice>(){

    override fun areContentsTheSame(
        oldItem: SignUpChoice,
        newItem: SignUpChoice
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: SignUpChoice,
        newItem: SignUpChoice
    ): Boolean {
        return oldItem.title == newItem.title
    }
}
