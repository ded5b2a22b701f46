/*
 * Tells DiffUtil to match Identity rows by identityId and to rebind a matched row only when the
 * two objects are not equal.
 */
package ui.settings.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.identity.refactor.model.Identity

/**
 * Diff callback for [Identity].
 */
class IdentityDiffCallback : DiffUtil.ItemCallback<Identity>() {

    override fun areItemsTheSame(oldItem: Identity, newItem: Identity): Boolean {
        return oldItem.identityId == newItem.identityId
    }

    override fun areContentsTheSame(oldItem: Identity, newItem: Identity): Boolean {
        // Uses Identity's own equals, so an item with the same id but any unequal content is
        // rebound in place.
        return oldItem == newItem
    }
}
