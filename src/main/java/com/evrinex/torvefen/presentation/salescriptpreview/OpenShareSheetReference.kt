/*
 * Adapts IxteNiaPreviewFragment.openShareSheet into a plain function of a ContactUIModel, so the
 * fragment's method can be passed where a contact callback is expected.
 */
package com.evrinex.torvefen.presentation.salescriptpreview

import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel

internal class OpenShareSheetReference(private val receiver: IxteNiaPreviewFragment) :
    (ContactUIModel) -> Unit {
    override fun invoke(p1: ContactUIModel) = receiver.openShareSheet(model = p1)
}
