/*
 * Request body for a new webdoc: name, description and optional parentId.
 */
package com.evrinex.data.torvovia.entity

data class CreateWebdocEntity(
    val name: String,
    val description: String,
    val parentId: Int?
)
