package selection

/**
 * An item of a selection list. copy gives an independent item with the same state, so selection
 * edits on it leave the original as it was.
 */
interface Selectable {
    val id: String
    var isSelected: Boolean
    fun copy(): Selectable
}
