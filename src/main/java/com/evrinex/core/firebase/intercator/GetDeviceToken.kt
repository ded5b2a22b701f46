package com.evrinex.core.firebase.intercator

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

/**
 * Reads the push token of this device. Null when Firebase is not set up or the token cannot be
 * read.
 */
class GetDeviceToken {

    suspend fun execute(): String? =
        try {
            FirebaseMessaging.getInstance().token.await()
        } catch (e: Exception) {
            null
        }
}
