package ui.selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import selection.SelectionState
import selection.Selectable

class SelectionViewModel : ViewModel() {

    private val mutableSelection = MutableLiveData<SelectionState>()

    /**
     * LiveData for observing changes in the selection.
     */
    val selectionState: LiveData<SelectionState> = mutableSelection

    /**
     * Current list of items.
     */
    private var items = emptyList<Selectable>()

    /**
     * Copies of the current items that hold the selection state.
     */
    private var selectedIds = emptyList<Selectable>()

    /**
     * Publishes whether any changes happened.
     */
    private fun publishDirty() {
        // Changed(true) means at least one copy no longer equals its original. postValue may drop
        // intermediate values.
        mutableSelection.postValue(SelectionState.Changed(selectedIds != items))
    }

    /**
     * Publishes the ids of the selected items.
     */
    fun publishSelected() {
        // Ids of selected copies in item order. The list is empty if none are selected.
        val selected = selectedIds.mapNotNull { if (it.isSelected) it.id else null }
        mutableSelection.postValue(SelectionState.Selected(selected))
    }

    /**
     * Sets the selection state of an item.
     */
    fun setSelected(selectable: Selectable, isSelected: Boolean) {
        // Mutates the given object in place. Pass one of the copies published through Items.
        selectable.isSelected = isSelected
        publishDirty()
    }

    /**
     * Sets the current items and publishes their copies.
     */
    fun setItems(values: List<Selectable>) {
        items = values

        // Each item is copied, and publishDirty compares these copies against items, so selection
        // edits belong on the copies and the originals stay as the baseline.
        selectedIds = items.map {
            it.copy()
        }

        mutableSelection.postValue(SelectionState.Items(selectedIds))
    }
}
