/*
 * Request body holding the text of a new contact label.
 */
package com.evrinex.core.torvefen.model

data class CreateLabelBody(val label: String)
