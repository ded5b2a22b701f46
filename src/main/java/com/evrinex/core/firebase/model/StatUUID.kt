package com.evrinex.core.firebase.model

/**
 * Identifies one delivered push message, to mark it as read.
 */
data class StatUUID(val statUuid: String)
