/*
 * Turns incoming push data messages into system notifications and in-app broadcasts. onCreate
 * prepares one shared notification builder, the notification channel and the broadcast intents.
 * onMessageReceived applies the configured accent colour and passes the event name and JSON
 * payload to showNotification, which picks the title, text and tap target for each event and posts
 * the notification. Because every message changes the same builder, each branch must overwrite the
 * fields it uses, and the title is reset to the app name first. Taps open PushHandlerActivity and
 * dismissals go to PushNotificationReceiver, both carrying the raw payload; a token refresh only
 * raises a preference flag.
 */
package com.evrinex.evrinex.core.common.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.evrinex.data.badge.entity.FirebaseBadgeEntity
import com.evrinex.data.chat.entity.FirebaseMessage
import com.evrinex.data.common.entity.CustomPushNotification
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.firebase.entity.CommonFirebaseResponse
import com.evrinex.data.level.entity.FirebaseLevelEntity
import com.evrinex.data.task.entity.FirebaseUserTask
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.RWApplication
import com.evrinex.evrinex.core.pushhandler.PushHandlerActivity
import com.senegence.android.senedots.R

import app.util.NotificationPrefs

import java.util.UUID

import org.jsoup.Jsoup

import org.koin.android.ext.android.inject

class FirebasePushNotificationService : FirebaseMessagingService() {

    /**
     * Preference holder that is written when a task becomes available and when the token changes;
     * it is created in onCreate, and the safe calls skip the writes while it is null.
     */
    private var tokenRegistrar: NotificationPrefs? = null

    /**
     * One builder is reused for every message, so settings made for one notification (colour,
     * title, style, delete intent) stay until a later message overwrites them. It is lateinit
     * because it needs the app name resource, which is read in onCreate.
     */
    private lateinit var builder: NotificationCompat.Builder
    private var notificationManager: NotificationManager? = null
    /**
     * Intents for in-app broadcasts are created once and reused, so an extra put on one stays
     * there for later sends too.
     */
    private var taskAvailableIntent: Intent? = null
    private var chatMessageIntent: Intent? = null
    private var taskCompletedIntent: Intent? = null
    private var badgeUnlockedIntent: Intent? = null
    private var levelAchievedIntent: Intent? = null
    private val gson = Gson()
    /**
     * One BigTextStyle is shared by all notifications; each bigText call replaces its text on the
     * same instance.
     */
    private val textStyleFactory = NotificationCompat.BigTextStyle()
    /**
     * The managers are resolved through Koin on first access rather than at construction, with
     * synchronized initialisation.
     */
    private val translationsLazy: Lazy<TranslationsManager> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val configurationsLazy: Lazy<ConfigurationsManager> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val translationsManager: TranslationsManager
        get() = translationsLazy.value

    private val configurationsManager: ConfigurationsManager
        get() = configurationsLazy.value

    override fun onCreate() {
        super.onCreate()
        val appName: String = getString(R.string.app_name)
        // The builder targets the channel named after the app; on Android O and later, the channel
        // is created with that id below, before anything is posted.
        builder = NotificationCompat.Builder(this, appName)
            .setSmallIcon(R.mipmap.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)

        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // NotificationChannel exists only from API 26; earlier versions rely on the HIGH priority
        // set on the builder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(appName, appName, NotificationManager.IMPORTANCE_HIGH)
            notificationManager?.createNotificationChannel(notificationChannel)
            builder.setChannelId(notificationChannel.id)
        }

        taskAvailableIntent = Intent("broadcast_event_new_task_available")
        chatMessageIntent = Intent("broadcast_event_chat_new_message")
        taskCompletedIntent = Intent("broadcast_event_task_completed")
        badgeUnlockedIntent = Intent("broadcast_event_badge_unlocked")
        levelAchievedIntent = Intent("broadcast_event_level_achieved")
        // Preferences are opened on the app's current context when one is provided, otherwise on
        // this service itself.
        tokenRegistrar = NotificationPrefs((application as RWApplication).contextProvider().currentContext() ?: this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // When every part of this chain is present, the primary colour from remote configuration
        // tints the shared builder and stays for later messages; a string that Color.parseColor
        // cannot read throws here.
        configurationsManager.configuration?.config?.parameters?.colorPrimary?.value?.let {
            builder.setColor(Color.parseColor(it))
        }
        // Only data messages are handled, so an empty data map shows nothing. A missing "event"
        // key gives null, which falls to the else branch, and a missing "json_encoded" key makes
        // every Gson parse below return null.
        if (remoteMessage.data.isNotEmpty()) {
            showNotification(remoteMessage.data["event"], remoteMessage.data["json_encoded"])
        }
    }

    private fun showNotification(jsonEvent: String?, jsonPushData: String?) {
        // This is read once per message and decides whether reminders, badges and levels appear as
        // notifications.
        val launchApp = RWApplication.isAppInForeground()
        val appName: String = getString(R.string.app_name)
        // The title is reset on every message because the chat and custom branches replace it with
        // their own.
        builder.setContentTitle(appName)
        val firebaseRes = gson.fromJson(jsonPushData, CommonFirebaseResponse::class.java)
        // A statUuid from the payload ties the tap and dismiss PendingIntents to this push.
        // Without one, including when the payload parses to null, a random id keeps them apart
        // from earlier pushes.
        val uuid = firebaseRes?.statUuid ?: UUID.randomUUID().toString()
        // Dismissal sends the payload to PushNotificationReceiver. This is set before the branch,
        // so it also stays on the builder when a branch posts nothing.
        builder.setDeleteIntent(createBroadcastIntent(jsonPushData, uuid))
        // Most events post under a fixed id, so a new push of the same event replaces the earlier
        // one. Reminders, background badges, custom pushes and chat messages take their id from
        // the payload instead.
        when (jsonEvent) {
            "ext.task.completed" -> {
                // In-app listeners hear about the completion before the notification is built,
                // whether or not the app is in the foreground.
                sendBroadcast(taskCompletedIntent)
                val title = translationsManager.getTranslationValueByKey(R.string.label_task_completed)
                builder.setContentText(title)
                builder.setStyle(textStyleFactory.bigText(title))
                builder.setContentIntent(createContentIntent(8, "ext.task.completed", jsonPushData, uuid))
                notificationManager?.notify(NOTIFY_ID_TASK_COMPLETED, builder.build())
            }
            "ext.task.failed" -> {
                val title = translationsManager.getTranslationValueByKey(R.string.task_failed_ext_task_failed)
                builder.setContentText(title)
                builder.setStyle(textStyleFactory.bigText(title))
                builder.setContentIntent(createContentIntent(9, "ext.task.failed", jsonPushData, uuid))
                notificationManager?.notify(NOTIFY_ID_TASK_FAILED, builder.build())
            }
            "ext.task.available" -> {
                // This marks in preferences that a new task arrived, then tells in-app listeners.
                tokenRegistrar?.notificationUtils = true
                sendBroadcast(taskAvailableIntent)
                // The content text is the task title from the payload, or null if the payload or
                // the title is missing.
                val title = gson.fromJson(jsonPushData, FirebaseUserTask::class.java)?.title
                builder.setContentText(title)
                builder.setStyle(textStyleFactory.bigText(title))
                builder.setContentIntent(createContentIntent(1, "ext.task.available", jsonPushData, uuid))
                notificationManager?.notify(NOTIFY_ID_NEW_TASK_AVAILABLE, builder.build())
            }
            "ext.task.reminder" -> {
                // Reminders show only while the app is in the background; in the foreground this
                // event does nothing.
                if (!launchApp) {
                    val taskFailedReminderTask: FirebaseUserTask? = gson.fromJson(jsonPushData, FirebaseUserTask::class.java)
                    builder.setContentText(taskFailedReminderTask?.title)
                    builder.setStyle(textStyleFactory.bigText(taskFailedReminderTask?.title))
                    builder.setContentIntent(createContentIntent(17, "ext.task.reminder", jsonPushData, uuid))
                    // The id is the parsed task's hashCode, which is 0 when the payload parsed to
                    // null.
                    notificationManager?.notify(taskFailedReminderTask.hashCode(), builder.build())
                }
            }
            "ext.task.unit_result.in_review" -> {
                // Example: "Your task \"%title%\" is pending review" becomes "Your task  is
                // pending review". The quoted form is checked first so the quotes are removed with
                // the placeholder, and only the first matching check is applied.
                val pendingText = translationsManager.getTranslationValueByKey(R.string.task_notification_status_pending_sub_title)
                // Drop the title placeholder, quoted or not; without a placeholder no text is shown
                val inProgressText: String? = if (pendingText.contains("\"%title%\"")) {
                    Regex("\"%title%\"").replace(pendingText, "")
                } else if (pendingText.contains("%title%")) {
                    Regex("%title%").replace(pendingText, "")
                } else {
                    null
                }
                builder.setContentText(inProgressText)
                builder.setStyle(textStyleFactory.bigText(inProgressText))
                builder.setContentIntent(createContentIntent(11, "ext.task.unit_result.in_review", jsonPushData, uuid))
                notificationManager?.notify(NOTIFY_ID_TASK_IN_PROGRESS, builder.build())
            }
            "ext.task.unit_result.approved" -> {
                val approvedTitle = translationsManager.getTranslationValueByKey(R.string.label_task_report_approved)
                builder.setContentText(approvedTitle)
                builder.setStyle(textStyleFactory.bigText(approvedTitle))
                builder.setContentIntent(createContentIntent(2, "ext.task.unit_result.approved", jsonPushData, uuid))
                notificationManager?.notify(NOTIFY_ID_TASK_APPROVED, builder.build())
            }
            "ext.task.unit_result.rejected" -> {
                val rejectedTitle =
                    translationsManager.getTranslationValueByKey(R.string.label_your_task_submission_is_on_hold)
                builder.setContentText(rejectedTitle)
                builder.setStyle(textStyleFactory.bigText(rejectedTitle))
                builder.setContentIntent(createContentIntent(3, "ext.task.unit_result.rejected", jsonPushData, uuid))
                notificationManager?.notify(NOTIFY_ID_TASK_REJECTED, builder.build())
            }
            "ext.post_comment.new" -> {
                val title = translationsManager.getTranslationValueByKey(R.string.label_new_reply_to_your_post)
                builder.setContentText(title)
                builder.setStyle(textStyleFactory.bigText(title))
                builder.setContentIntent(createContentIntent(4, "ext.post_comment.new", jsonPushData, uuid))
                notificationManager?.notify(NOTIFY_ID_NEW_POST_COMMENT, builder.build())
            }
            "ext.comment.reply" -> {
                val title = translationsManager.getTranslationValueByKey(R.string.label_new_reply_to_your_comment)
                builder.setContentText(title)
                builder.setStyle(textStyleFactory.bigText(title))
                builder.setContentIntent(createContentIntent(13, "ext.comment.reply", jsonPushData, uuid))
                notificationManager?.notify(NOTIFY_ID_NEW_COMMENT_REPLY, builder.build())
            }
            "ext.message.new" -> {
                val chatMessage: FirebaseMessage? = gson.fromJson(jsonPushData, FirebaseMessage::class.java)
                // The parsed message travels with the broadcast as an extra, and setPackage limits
                // delivery to receivers inside this app. Both stay on the shared intent until the
                // next chat push overwrites them.
                chatMessageIntent?.putExtra("broadcast_event_chat_new_message", chatMessage)
                chatMessageIntent?.setPackage(packageName)
                sendBroadcast(chatMessageIntent)
                // The message title replaces the app name here. Jsoup reduces the HTML body to
                // plain text, and a missing body gives empty text.
                builder.setContentTitle(chatMessage?.title)
                builder.setContentText(Jsoup.parse(chatMessage?.data?.body.orEmpty()).text())
                builder.setStyle(textStyleFactory.bigText(Jsoup.parse(chatMessage?.data?.body.orEmpty()).text()))
                builder.setContentIntent(createContentIntent(7, "ext.message.new", jsonPushData, uuid))
                // Each distinct data id gets its own notification; without an id, all such pushes
                // share id 7.
                notificationManager?.notify(chatMessage?.data?.id ?: NOTIFY_ID_NEW_CHAT_MESSAGE, builder.build())
            }
            "ext.post.new" -> {
                val title = translationsManager.getTranslationValueByKey(R.string.ext_post_title_new_discussion)
                builder.setContentText(title)
                builder.setStyle(textStyleFactory.bigText(title))
                builder.setContentIntent(createContentIntent(6, "ext.post.new", jsonPushData, uuid))
                notificationManager?.notify(NOTIFY_ID_MEW_POST, builder.build())
            }
            "ext.flag.new" -> {
                val title = translationsManager.getTranslationValueByKey(R.string.label_new_flagged_content)
                builder.setContentText(title)
                builder.setStyle(textStyleFactory.bigText(title))
                builder.setContentIntent(createContentIntent(5, "ext.flag.new", jsonPushData, uuid))
                notificationManager?.notify(NOTIFY_ID_FLAG_ALERT, builder.build())
            }
            "ext.badge.new" -> {
                val firebaseBadge = gson.fromJson(jsonPushData, FirebaseBadgeEntity::class.java)
                // In the foreground, only the badge id is broadcast and no notification is posted.
                // In the background, a notification titled from the payload appears instead.
                if (launchApp) {
                    badgeUnlockedIntent?.putExtra("broadcast_event_badge_unlocked", firebaseBadge?.badge?.id)
                    sendBroadcast(badgeUnlockedIntent)
                } else {
                    builder.setContentText(firebaseBadge?.title)
                    builder.setStyle(textStyleFactory.bigText(firebaseBadge?.title))
                    builder.setContentIntent(createContentIntent(15, "ext.badge.new", jsonPushData, uuid))
                    notificationManager?.notify(firebaseBadge.hashCode(), builder.build())
                }
            }
            "ext.level.achieved" -> {
                val firebaseLevel = gson.fromJson(jsonPushData, FirebaseLevelEntity::class.java)
                if (launchApp) {
                    // The whole parsed level object goes on the broadcast, whereas the badge
                    // branch sends only the id.
                    levelAchievedIntent?.putExtra("broadcast_event_level_achieved", firebaseLevel)
                    sendBroadcast(levelAchievedIntent)
                } else {
                    builder.setContentText(firebaseLevel?.title)
                    builder.setStyle(textStyleFactory.bigText(firebaseLevel?.title))
                    builder.setContentIntent(createContentIntent(16, "ext.level.achieved", jsonPushData, uuid))
                    notificationManager?.notify(NOTIFY_ID_LEVEL_ACHIEVED, builder.build())
                }
            }
            "core.notification.custom",
            "rr.new_level",
            "rr.booster_kit",
            "rr.goal_setting",
            "rr.sales_goal",
            "rr.mentoring",
            "rr.step_into_success",
            "rr.onboarding",
            "rr.new_recruit",
            "rr.remain_active",
            "amsl.custom",
            "yan.hybris.custom",
            "yan.productivity",
            "yan.follow_up",
            "yan_mexico.loyalty",
            "yan_mexico.management",
            "yan_mexico.informative",
            "yan_colombia.loyalty",
            "yan_colombia.management",
            "yan_colombia.informative",
            "yan_colombia.transactional",
            "yan_colombia.recognition",
            "yan_italy.loyalty",
            "yan_italy.management",
            "yan_italy.informative",
            "yan_italy.transactional",
            "yan_italy.recognition",
            "yan_peru.loyalty",
            "yan_peru.management",
            "yan_peru.informative",
            "yan_peru.transactional",
            "yan_ecuador.loyalty",
            "yan_ecuador.management",
            "yan_ecuador.informative",
            "yan_guatemala.loyalty",
            "yan_guatemala.management",
            "yan_guatemala.informative",
            "yan_bolivia.loyalty",
            "yan_bolivia.management",
            "yan_bolivia.informative",
            "avcn.go_for_gold_achieved",
            "avcn.leader_status_achieved",
            "avcn.new_leader_tier_achieved",
            "avcn.new_representative_tier_achieved",
            "avcn.first_year_anniversary_with_avon",
            "avcn.happy_birthday",
            "avcn.new_team_member_joined",
            "avcn.new_team_member_first_order",
            "yan_eu.notification.loyalty",
            "yan_eu.notification.management",
            "yan_eu.notification.informative",
            "yan_eu.notification.recognition",
            "yan_eu.notification.transactional",
            -> {
                // One handler covers all the listed custom event names. Both the title and the
                // message come from the payload, and the actual event name is passed on as the
                // type.
                val title = gson.fromJson(jsonPushData, CustomPushNotification::class.java)
                builder.setContentTitle(title?.title)
                builder.setContentText(title?.message)
                builder.setStyle(textStyleFactory.bigText(title?.message))
                builder.setContentIntent(createContentIntent(14, jsonEvent, jsonPushData, uuid))
                // The id is the parsed object's hashCode; a null parse gives 0, so such pushes
                // replace each other.
                notificationManager?.notify(title.hashCode(), builder.build())
            }
            else -> {
                // Unknown or missing events clear the text and style left by the previous message.
                // They then post under id 99 with a fixed "99" in place of the uuid, so every
                // unknown push reuses one PendingIntent and one notification slot, and the latest
                // payload replaces the earlier one.
                builder.setContentText(null)
                builder.setStyle(null)
                builder.setContentIntent(createContentIntent(99, "unknown_type", jsonPushData, "99"))
                notificationManager?.notify(99, builder.build())
            }
        }
    }

    /**
     * Builds the tap action, which opens PushHandlerActivity with the numeric push_id and the raw
     * payload. The request code is uuid.hashCode(), so pushes with different uuids keep separate
     * PendingIntents, while a repeated uuid or a hash collision updates the existing intent's
     * extras through FLAG_UPDATE_CURRENT.
     */
    private fun createContentIntent(notificationId: Int, type: String?, pushData: String?, uuid: String): PendingIntent {
        val notificationIntent = Intent(this, PushHandlerActivity::class.java)
        // NEW_TASK is needed to start an activity from a service context, and CLEAR_TOP finishes
        // activities above an existing PushHandlerActivity instead of stacking another one.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        notificationIntent.putExtra("push_id", notificationId)
        notificationIntent.putExtra("push_data", pushData)
        return PendingIntent.getActivity(this, uuid.hashCode(), notificationIntent, getPendingIntentFlags())
    }

    /**
     * Dismissal action for PushNotificationReceiver, with a fixed push_id of 100 and the raw
     * payload. The request code is the uuid hash plus 100; for example, a uuid hashing to 5 uses
     * 105.
     */
    private fun createBroadcastIntent(pushData: String?, uuid: String): PendingIntent {
        val statisticsIntent = Intent(this, PushNotificationReceiver::class.java)
        statisticsIntent.putExtra("push_id", 100)
        statisticsIntent.putExtra("push_data", pushData)
        // FLAG_IMMUTABLE exists only from API 23, so older versions get FLAG_UPDATE_CURRENT alone;
        // this is the same choice getPendingIntentFlags makes.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        return PendingIntent.getBroadcast(this, uuid.hashCode() + 100, statisticsIntent, flags)
    }

    /**
     * Flags for the tap PendingIntent: immutable where the platform supports it, and always
     * updating the extras of a matching existing intent.
     */
    private fun getPendingIntentFlags() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The refreshed token is not stored here; only the needToUpdateFirebase flag is raised in
        // preferences.
        tokenRegistrar?.needToUpdateFirebase = true
    }

    /**
     * Fixed notification ids for each event type; posting again with the same id replaces the
     * notification on screen. These share the integer range with the hashCode-based and
     * chat-id-based ids used above.
     */
    companion object {
        private const val NOTIFY_ID_NEW_TASK_AVAILABLE = 1
        private const val NOTIFY_ID_TASK_APPROVED = 2
        private const val NOTIFY_ID_TASK_REJECTED = 3
        private const val NOTIFY_ID_NEW_POST_COMMENT = 4
        private const val NOTIFY_ID_FLAG_ALERT = 5
        private const val NOTIFY_ID_MEW_POST = 6
        private const val NOTIFY_ID_NEW_CHAT_MESSAGE = 7
        private const val NOTIFY_ID_TASK_COMPLETED = 8
        private const val NOTIFY_ID_TASK_FAILED = 9
        private const val NOTIFY_ID_NEW_COMMENT_REPLY = 13
        private const val NOTIFY_ID_TASK_IN_PROGRESS = 11
        private const val NOTIFY_ID_LEVEL_ACHIEVED = 12
    }
}
