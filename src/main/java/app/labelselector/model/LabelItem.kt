/*
 * Pairs a contact label with a changeable selected flag.
 */
package app.labelselector.model

import com.evrinex.core.torvefen.model.ContactLabel

data class LabelItem(
    val label: ContactLabel,
    var isSelected: Boolean = false,
) {
    val item: ContactLabel get() = label
}
