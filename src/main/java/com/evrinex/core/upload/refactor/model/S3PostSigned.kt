package com.evrinex.core.upload.refactor.model

/**
 * Where and with which form fields a file is posted straight to S3; key is where it lands.
 */
data class S3PostSigned(
    val url: String,
    val fields: Map<String, String>,
    val key: String?
)
