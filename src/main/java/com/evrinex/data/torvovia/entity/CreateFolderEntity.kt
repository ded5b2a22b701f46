/*
 * Request body with the name and optional parentId of a new folder.
 */
package com.evrinex.data.torvovia.entity

data class CreateFolderEntity(
    val name: String,
    val parentId: Int?
)
