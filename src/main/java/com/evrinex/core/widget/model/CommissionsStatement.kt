package com.evrinex.core.widget.model

/**
 * A downloadable commissions statement file; modifiedDate is an ISO date.
 */
data class CommissionsStatement(
    val fileName: String,
    val fileSize: Long,
    val modifiedDate: String?
)
