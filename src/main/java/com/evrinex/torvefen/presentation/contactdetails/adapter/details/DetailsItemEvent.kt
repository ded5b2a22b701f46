package com.evrinex.torvefen.presentation.contactdetails.adapter.details

import app.contactdetails.activityhistory.ContactDetailsEvent

/** The events of the contact details list, under the name the details helpers read. */
typealias DetailsItemEvent = ContactDetailsEvent
