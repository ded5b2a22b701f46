/*
 * Opens a screen for a received broadcast. It reads a JSON string and an integer type from the
 * intent extras and branches on that type. In most branches the JSON is parsed with one shared
 * Gson into the entity that branch needs. The result is then either started as an activity or
 * handed to DeepLinkNavigator. Type 100 does nothing, and any other type sends a navigate
 * broadcast.
 */
package com.evrinex.evrinex.core.common.firebase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util.DeepLinkNavigator
import com.google.gson.Gson
import com.evrinex.data.chat.entity.FirebaseMessage
import com.evrinex.data.common.entity.CustomPushNotification
import com.evrinex.data.task.entity.FirebaseUserTask
import com.evrinex.evrinex.soldaDor.view.MessagingActivity
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskDetailsScreen

/**
 * Opens the screen that matches the type of a received push notification.
 */
class PushNotificationReceiver : BroadcastReceiver() {

    /**
     * Gson is built on first use only, so the 100 and fallback branches never create it.
     */
    private val gson by lazy {
        Gson()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val stringPushData: String? = intent?.extras?.getString("push_data")
        // When extras exist but lack the key, getInt gives 0. When the intent or its extras are
        // null, pushId is null. Both cases fall through to the else branch.
        val pushId: Int? = intent?.extras?.getInt("push_id")

        when (pushId) {
            14 -> {
                openTargetLink(context, stringPushData)
            }

            1, 17 -> {
                openUserTask(stringPushData, context)
            }

            7 -> {
                openConversation(stringPushData, context)
            }

            100 -> {
                // No screen is opened for this type
            }

            else -> {
                context?.sendBroadcast(Intent("broadcast_event_navigate"))
            }
        }
    }

    private fun openTargetLink(context: Context?, stringPushData: String?) {
        val data = gson.fromJson(stringPushData, CustomPushNotification::class.java)
        // A null payload makes fromJson return null. Here that, or a missing link, ends the method
        // without navigating.
        val targetLink = data?.targetLink ?: return
        val navigator = context?.let { DeepLinkNavigator(it) } ?: return
        navigator.navigate(targetLink)
    }

    private fun openConversation(stringPushData: String?, context: Context?) {
        val pushMessageData = gson.fromJson(stringPushData, FirebaseMessage::class.java)
        val intent = Intent(context, MessagingActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK lets a receiver's non-activity context start an activity. Adding
        // the two distinct single-bit flags gives the same value as OR-ing them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // A null payload still starts the activity, with a null conversation id extra.
        intent.putExtra(
            "intent_extra_conversation_id", pushMessageData?.data?.conversation?.id
        )
        context?.startActivity(intent)
    }

    private fun openUserTask(
        stringPushData: String?,
        context: Context?,
    ) {
        val data = gson.fromJson(stringPushData, FirebaseUserTask::class.java)
        val taskData = data?.taskData
        val pushNotificationIntent = Intent(context, UserTaskDetailsScreen::class.java).apply {
            putExtra("user_task_extra_id", taskData?.id)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        context?.startActivity(pushNotificationIntent)
    }
}
