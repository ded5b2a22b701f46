/*
 * DiffUtil callback that matches custom attributes by id and counts them unchanged only when they
 * are equal, so a changed value under the same id updates in place.
 */
package app.editprofile

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.user.model.CustomAttribute

class CustomAttributeDiffCallback : DiffUtil.ItemCallback<CustomAttribute>() {

    override fun areItemsTheSame(oldItem: CustomAttribute, newItem: CustomAttribute) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CustomAttribute, newItem: CustomAttribute) =
        oldItem == newItem
}
