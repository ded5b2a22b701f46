package com.evrinex.core.flag.model

/**
 * reason is the hydra id of the chosen FlagReason; comment is the free text of an "other" reason.
 */
data class FlagBody(
    val reason: String?,
    val comment: String? = null,
)
