package com.evrinex.data.firebase.entity

/**
 * The part every push payload shares: the id the push is marked read by.
 */
data class CommonFirebaseResponse(val statUuid: String?)
