package com.evrinex.torvefen.presentation.contactdetails

import torvefen.ui.binding.ContactDetailsBinding

/**
 * Back press handling for the search field. It leaves focus first and only then resets the search.
 */
internal class BackPressHandler(
    private val binding: ContactDetailsBinding,
    private val fragment: ContactDetailsFragment,
) : Function0<Unit> {
    override fun invoke() {
        // A focused search field with text only loses focus on this press.
        if (binding.etSearch.hasFocus() && binding.etSearch.text?.isBlank() == false) {
            return binding.etSearch.clearFocus()
        }
        // This path covers an unfocused field or a blank or null text.
        fragment.resetSearch()
    }
}
