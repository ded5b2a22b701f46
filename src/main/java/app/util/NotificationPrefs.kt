/*
 * Stores two boolean flags in a private shared preferences file, both defaulting to false until
 * set.
 */
package app.util

import android.content.Context
import android.content.Context.MODE_PRIVATE

class NotificationPrefs(context: Context) {
    /**
     * Used both as the preferences file name and as the key of the first flag.
     */
    private val notificationUtilsKey = "notification_utils"
    private val needToUpdateFirebaseKey = "need_to_update_firebase"

    private val sharedPref = context.getSharedPreferences(notificationUtilsKey, MODE_PRIVATE)
    /**
     * One editor is kept for the instance; commit writes synchronously on the calling thread.
     */
    private val sharedPrefEditor = sharedPref.edit()

    var notificationUtils: Boolean
        get() = sharedPref.getBoolean(notificationUtilsKey, false)
        set(value) {
            sharedPrefEditor.putBoolean(notificationUtilsKey, value)
            sharedPrefEditor.commit()
        }

    var needToUpdateFirebase: Boolean
        get() = sharedPref.getBoolean(needToUpdateFirebaseKey, false)
        set(value) {
            sharedPrefEditor.putBoolean(needToUpdateFirebaseKey, value)
            sharedPrefEditor.commit()
        }
}
