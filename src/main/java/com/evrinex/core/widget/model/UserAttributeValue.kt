/*
 * Pairs a user id with that user's attribute value, held as nullable text.
 */
package com.evrinex.core.widget.model

data class UserAttributeValue(
    val userId: Int,
    val attributeValue: String?
)
