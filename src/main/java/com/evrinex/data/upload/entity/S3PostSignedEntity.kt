/*
 * Presigned S3 post target as the server sends it.
 */
package com.evrinex.data.upload.entity

import com.evrinex.core.upload.refactor.model.S3PostSigned

data class S3PostSignedEntity(
    val url: String?,
    val fields: Map<String, String>?,
    val key: String?
) {
    /**
     * When the key is missing, the key form field is used instead; a missing url or fields map
     * becomes empty.
     */
    fun toModel(): S3PostSigned = S3PostSigned(url.orEmpty(), fields.orEmpty(), key ?: fields?.get("key"))
}
