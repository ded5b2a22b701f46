/*
 * Forwards a ZenneNixUIModel to ContactDetailsFragment.openShareSheet; a receiver of any other
 * type makes the cast throw.
 */
package com.evrinex.torvefen.presentation.contactdetails

import com.evrinex.torvefen.presentation.ixtenia.model.ZenneNixUIModel

internal class ShareSheetRequestHandler(
    private val receiver: Any,
) : kotlin.jvm.functions.Function1<ZenneNixUIModel, Unit> {
    override fun invoke(p1: ZenneNixUIModel) {
        (receiver as ContactDetailsFragment).openShareSheet(p1)
    }
}
