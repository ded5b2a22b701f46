package selection

sealed class SelectionState {
    /**
     * The items to show, as copies that hold the selection.
     */
    data class Items(val items: List<Selectable>) : SelectionState()

    /**
     * Whether the selection differs from the items as they were set.
     */
    data class Changed(val isChanged: Boolean) : SelectionState()

    /**
     * The ids of the selected items.
     */
    data class Selected(val ids: List<String>) : SelectionState()
}
