/*
 * Tells the ListAdapter how to diff ZenneNixUIModel lists: rows match by id, count as changed when
 * the models are unequal, and a changed row's payload is the new model itself, which
 * ZenneNixAdapter's payload bind reads.
 */
package app.ixtenia

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.torvefen.presentation.ixtenia.model.ZenneNixUIModel

class ZenneNixDiffCallback : DiffUtil.ItemCallback<ZenneNixUIModel>() {
    override fun areItemsTheSame(oldItem: ZenneNixUIModel, newItem: ZenneNixUIModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ZenneNixUIModel, newItem: ZenneNixUIModel): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: ZenneNixUIModel, newItem: ZenneNixUIModel): Any {
        return newItem
    }
}
