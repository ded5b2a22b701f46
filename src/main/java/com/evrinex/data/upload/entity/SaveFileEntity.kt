/*
 * Request body that registers an uploaded file by its key, name, type and size.
 */
package com.evrinex.data.upload.entity

data class SaveFileEntity(
    val key: String?,
    val fileName: String,
    val mimeType: String,
    val fileSize: Long
)
