package models

import recipients.Recipient

/**
 * A mutable copy of the recipients, to append the next page to.
 */
fun List<Recipient>.toRecipientList(): MutableList<Recipient> = toMutableList()
