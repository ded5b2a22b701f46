/*
 * Request body holding the text of a contact label to create.
 */
package com.evrinex.data.torvefen.entity

data class CreateLabelEntity(val label: String)
