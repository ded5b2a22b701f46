/*
 * Stores a saved-state owner on a view under the AndroidX view-tree tag.
 */
package app.savedstate

import android.view.View
import androidx.savedstate.R

internal fun View.setSavedStateOwner(owner: SavedStateOwner) {
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}
