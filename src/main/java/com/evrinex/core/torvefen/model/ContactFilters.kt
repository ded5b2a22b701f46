/*
 * The labels and contact types offered as filters, built by LoadContactFilters.
 */
package com.evrinex.core.torvefen.model

data class ContactFilters(
    val labels: List<ContactLabel>,
    val types: List<ContactType>,
)
