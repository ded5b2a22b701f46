/*
 * Opens the per-channel notification settings against the stub backend and reads the saved values
 * back from the backend's JSON store. Both tests start at the settings menu, tap the ncenter_push
 * entry and wait for NotificationTransportSettings to list "New messages"; they then tap a toggle
 * and poll the store through enabled until the change lands. tearDown closes the backend and stops
 * Koin after each test.
 */
package app.notifications

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.tap
import com.evrinex.evrinex.core.settings.ui.NotificationSettingsMenu
import com.evrinex.evrinex.core.settings.ui.NotificationTransportSettings
import com.google.gson.JsonObject
import com.senegence.android.senedots.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    private val backend = Backend(TestApp.seed("ncenter")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    private fun AppDriver.shows(text: String) = TestApp.texts(current.window.decorView).any { text in it }

    /** Whether the stored setting of [type] on [transport] is enabled. */
    private fun enabled(transport: String, type: String): Boolean =
        backend.store.getAsJsonObject("api/settings/notifications").getAsJsonArray("notifications")
            .map { it.asJsonObject }.first { it.getAsJsonObject("transportType").get("type").asString == transport }
            .getAsJsonArray("notificationConfig").map { it.asJsonObject as JsonObject }
            .first { it.getAsJsonObject("notificationType").get("type").asString == type }.get("isEnabled").asBoolean

    @Test
    fun aChannelsSettingsListItsItemsAndAToggleIsSaved() {
        // Home runs before the settings menu is launched on its own.
        TestApp.home()
        val app = AppDriver.launch(NotificationSettingsMenu::class.java)
        tap(app.current.findViewById<View>(R.id.ncenter_push_menu_root))
        app.runUntil { it.current is NotificationTransportSettings && it.shows("New messages") }
        // "Activity digest" must not appear, so this channel's screen lists only its own types.
        assertTrue(app.shows("New tasks") && !app.shows("Activity digest"))

        val list = app.current.findViewById<RecyclerView>(R.id.settings_options_list)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "New messages" in TestApp.texts(it) }
        tap(row.findViewById(R.id.toggle))
        // Waits for the toggle's change to be saved in the store.
        app.runUntil { !enabled("ncenter_push", "ext.message.new") }
        assertFalse(enabled("ncenter_push", "ext.message.new"))
        // The other two checks pin the values of settings the test did not touch: push task alerts
        // on, the email digest off.
        assertTrue(enabled("ncenter_push", "ext.task.available"))
        assertFalse(enabled("email", "ext.digest.activity"))
    }

    @Test
    fun theHeaderSwitchTurnsTheWholeChannelOff() {
        TestApp.home()
        val app = AppDriver.launch(NotificationSettingsMenu::class.java)
        tap(app.current.findViewById<View>(R.id.ncenter_push_menu_root))
        app.runUntil { it.current is NotificationTransportSettings && it.shows("New messages") }
        val list = app.current.findViewById<RecyclerView>(R.id.settings_options_list)
        // Child 0 of the list is the header, whose toggle switches the whole channel.
        tap(list.getChildAt(0).findViewById(R.id.toggle))
        app.runUntil { !enabled("ncenter_push", "ext.task.available") && !enabled("ncenter_push", "ext.message.new") }
        // Every type on the push channel ends disabled.
        assertEquals(listOf(false, false), listOf("ext.task.available", "ext.message.new").map { enabled("ncenter_push", it) })
    }
}
