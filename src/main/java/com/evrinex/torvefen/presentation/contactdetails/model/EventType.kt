/*
 * Names five activity event kinds by their string form. fromValue matches exactly, so null,
 * unknown text or text in a different case gives null.
 */
package com.evrinex.torvefen.presentation.contactdetails.model

enum class EventType(val value: String) {
    NOTE("note"),
    CONTACT_CREATED("contact_created"),
    DL_ITEM_VIEWED("dl_item_viewed"),
    SCRIPT_SENT("script_sent"),
    DL_ITEM_SENT("dl_item_sent");

    companion object {
        fun fromValue(value: String?): EventType? = values().firstOrNull { it.value == value }
    }
}
