package com.evrinex.core.firebase.intercator

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the push token of this device. Null when Firebase is not set up or the token cannot be
 * read.
 */
class GetDeviceToken {

    suspend fun execute(): String? = withContext(Dispatchers.IO) {
        try {
            Tasks.await(FirebaseMessaging.getInstance().token)
        } catch (e: Exception) {
            null
        }
    }
}
