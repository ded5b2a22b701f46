/*
 * Request body holding the message text of a new activity note.
 */
package com.evrinex.core.torvefen.model

data class AddActivityNoteBody(val message: String)
