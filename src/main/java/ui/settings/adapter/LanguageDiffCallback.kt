/*
 * Tells DiffUtil to match Language rows by langCode and to rebind them when the objects are not
 * equal.
 */
package ui.settings.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.translate.model.Language

/**
 * Diff callback for [Language].
 */
class LanguageDiffCallback : DiffUtil.ItemCallback<Language>() {

    override fun areItemsTheSame(oldItem: Language, newItem: Language): Boolean {
        return oldItem.langCode == newItem.langCode
    }

    override fun areContentsTheSame(oldItem: Language, newItem: Language): Boolean {
        // A change in the checked flag makes two items unequal, so only the rows whose checkbox
        // changed are rebound.
        return oldItem == newItem
    }
}
