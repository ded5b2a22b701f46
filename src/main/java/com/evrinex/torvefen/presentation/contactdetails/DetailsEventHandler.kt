/*
 * Routes each DetailsItemEvent to ContactDetailsFragment.handleDetailsEvent.
 */
package com.evrinex.torvefen.presentation.contactdetails

import com.evrinex.torvefen.presentation.contactdetails.adapter.details.DetailsItemEvent

internal class DetailsEventHandler(
    private val receiver: Any,
) : kotlin.jvm.functions.Function1<DetailsItemEvent, Unit> {
    /**
     * The receiver must be a ContactDetailsFragment, or the cast throws ClassCastException.
     */
    override fun invoke(p1: DetailsItemEvent) {
        (receiver as ContactDetailsFragment).handleDetailsEvent(p1)
    }
}
