/*
 * Pairs a contact label with a mutable checked flag, false by default.
 */
package app.labelselect

import com.evrinex.core.torvefen.model.ContactLabel

data class LabelSelectableUI(val contactLabel: ContactLabel, var isChecked: Boolean = false)
