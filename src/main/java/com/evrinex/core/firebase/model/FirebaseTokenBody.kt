package com.evrinex.core.firebase.model

/**
 * The push token of this device, as sent when the server should forget it.
 */
data class FirebaseTokenBody(val token: String)
