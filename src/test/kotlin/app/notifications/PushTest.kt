/*
 * Feeds Firebase messages straight into FirebasePushNotificationService and checks what is posted
 * to the shadowed NotificationManager, which broadcasts are sent and where a tap leads. receive
 * builds a RemoteMessage carrying an "event" and a "json_encoded" data entry; each test then reads
 * the single posted notification, its content intent and the app's recorded broadcast intents. A
 * tap is followed either by starting the saved intent in an AppDriver or by passing its extras to
 * PushNotificationReceiver.
 */
package app.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.support.TestApp
import com.evrinex.evrinex.core.common.firebase.FirebasePushNotificationService
import com.evrinex.evrinex.core.common.firebase.PushNotificationReceiver
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.evrinex.evrinex.core.pushhandler.PushHandlerActivity
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskDetailsScreen
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val backend = Backend(TestApp.seed("ncenter")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    /**
     * Each call sets up a new service instance and hands it one message.
     */
    private fun receive(event: String, payload: String) =
        Robolectric.setupService(FirebasePushNotificationService::class.java).onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").addData("event", event).addData("json_encoded", payload).build()
        )

    @Test
    fun aPushIsShownAndItsTapMarksItReadAndOpensTheApp() {
        TestApp.home()
        receive("ext.task.available", """{"title":"Plant a garden","statUuid":"push-7","task_data":{"id":41}}""")
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Plant a garden", shadowOf(notification).contentText.toString())
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "broadcast_event_new_task_available" })

        // savedIntent is the intent wrapped in the PendingIntent, the one that a tap on the
        // notification would send.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(PushHandlerActivity::class.java.name, tap.component!!.className)
        // Starting the tap's intent has to end on HomeScreen.
        val opened = AppDriver().start(tap).runUntilOn(HomeScreen::class.java)
        assertTrue(opened.current is HomeScreen)
        // Opening the push reports it read to the backend as a POST to push_stats.
        assertTrue("POST api/push_stats/read" in backend.requests)
    }

    /** A push without its payload is still shown, and its tap, handed on to the open app, opens the task screen. */
    @Test
    fun aPushWithoutItsPayloadIsShownAndItsTapHandedOn() {
        TestApp.home()
        Robolectric.setupService(FirebasePushNotificationService::class.java).onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").addData("event", "ext.task.available").build()
        )
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification is posted even with no json_encoded entry, and its tap intent is taken
        // as before.
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        // The receiver gets a new Intent carrying only the extras of the tap intent.
        PushNotificationReceiver().onReceive(app, Intent().putExtras(tap))
        assertEquals(UserTaskDetailsScreen::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aChatMessagePushIsBroadcastToTheOpenChat() {
        // The message body is HTML; the notification text asserted below has the tags stripped.
        receive("ext.message.new", """{"title":"Marta","statUuid":"push-8","message":{"id":5,"body":"<p>Hi <b>there</b></p>"}}""")
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Marta", shadowOf(notification).contentTitle.toString())
        assertEquals("Hi there", shadowOf(notification).contentText.toString())
        // A chat push also sends the chat broadcast.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "broadcast_event_chat_new_message" })
    }
}
