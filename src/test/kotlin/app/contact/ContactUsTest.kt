/*
 * Drives the contact-us page against a stub backend seeded with contact data, checking the channel
 * widgets, sending a message to a chosen recipient, attaching an uploaded file, length validation,
 * a double tap, a closed server and the dial and link intents. openContactUs reaches the page
 * through the bottom bar and waits for its four widgets; widget finds one by any text it shows;
 * tapOnScreen scrolls a view into the visible area before tapping it. Results are read back from
 * the backend's store and from the intents Robolectric recorded.
 */
package app.contact

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.page
import app.support.tap
import com.evrinex.evrinex.core.common.view.ui.CommonTextInputLayout
import com.evrinex.evrinex.core.contact.view.ui.FragmentContactUs
import com.senegence.android.senedots.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class ContactUsTest {
    /**
     * Each test instance gets a backend freshly seeded with the "contact" data.
     */
    private val backend = Backend(TestApp.seed("contact")).pointAppHere()

    @After
    fun tearDown() {
        // One test closes the backend itself to make the server unreachable, so this close is
        // wrapped and its failure ignored.
        runCatching { backend.close() }
        stopKoin()
    }

    private fun AppDriver.widgets() = page()?.view?.findViewById<RecyclerView>(R.id.widgets_list)

    /**
     * Returns the first attached widget row whose texts include the title; first throws when none
     * matches.
     */
    private fun AppDriver.widget(title: String): View =
        widgets()!!.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.first { title in TestApp.texts(it) } }

    private fun openContactUs(): AppDriver {
        // The bottom bar's items come from its adapter, so the app waits for at least one before
        // tapping.
        val app = TestApp.home().runUntil { (it.current.findViewById<RecyclerView>(R.id.bottom_bar).adapter?.itemCount ?: 0) > 0 }
        tap(app.current.findViewById<RecyclerView>(R.id.bottom_bar).getChildAt(1))
        // Ready when the contact page is current and all four widgets of this seed are laid out.
        return app.runUntil { it.page() is FragmentContactUs && (it.widgets()?.childCount ?: 0) == 4 }
    }

    /** As a finger does: the page is scrolled until the view is on screen, then it is tapped. */
    private fun tapOnScreen(view: View) {
        // Asks the view's ancestors to scroll the whole view into sight at once, with the
        // rectangle given in the view's own coordinates.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        // Running the main looper until idle lets the scroll and layout finish before the tap.
        shadowOf(Looper.getMainLooper()).idle()
        tap(view)
    }

    /**
     * Returns the next intent Robolectric recorded as started; each call consumes one.
     */
    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun showsTheChannelsAndSendsAMessageToTheChosenRecipient() {
        val app = openContactUs()
        val shown = TestApp.texts(app.widgets()!!)
        // The failure message shows every text found, to explain which channel is missing.
        assertTrue("$shown", listOf("Opening hours", "Call the help desk", "Help centre", "Write to support", "Billing").all { it in shown })
        // The seed's channel with the text "Not shown" must not be rendered.
        assertTrue("Not shown" !in shown)

        val email = app.widget("Write to support")
        // The recipient row is picked from the email widget's own recipients list by its texts.
        val billing = email.findViewById<RecyclerView>(R.id.recipients_list).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.first { "Billing" in TestApp.texts(it) }
        }
        tapOnScreen(billing)
        email.findViewById<EditText>(R.id.your_message_input).setText("My statement for May is missing.")
        tapOnScreen(email.findViewById<View>(R.id.send_container))

        // Waits until the backend has stored one email and the widget shows the confirmation.
        app.runUntil { backend.store.getAsJsonArray("api/contact_us/email").size() == 1 && "Message sent" in TestApp.texts(it.widgets()!!) }
        val sent = backend.store.getAsJsonArray("api/contact_us/email")[0].asJsonObject
        assertEquals("My statement for May is missing.", sent.get("message").asString)
        // The stored recipient is 8, the id sent for the Billing choice.
        assertEquals(8, sent.get("recipient").asInt)
        assertTrue("Message sent" in TestApp.texts(app.widgets()!!))
    }

    @Test
    fun aFilePickedInTheMediaSelectorIsUploadedAndSentWithTheMessage() {
        val app = openContactUs()
        val email = app.widget("Write to support")
        tapOnScreen(email.findViewById<View>(R.id.contact_us_attachment))
        // The media selector sheet is added under this tag; the app waits until its view exists.
        app.runUntil { it.page()?.childFragmentManager?.findFragmentByTag("media_selector_fragment")?.view != null }
        val sheet = app.page()!!.childFragmentManager.findFragmentByTag("media_selector_fragment") as DialogFragment
        // Taps the sheet's first option, which is expected to start a picker with
        // ACTION_GET_CONTENT.
        tap((sheet.requireView() as ViewGroup).getChildAt(0))
        val picker = nextStarted()
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        // A temporary file stands in for the picked document and is deleted when the JVM exits.
        val statement = File.createTempFile("statement", ".pdf").apply { writeText("May statement"); deleteOnExit() }
        // Hands the picker's result back to the current activity as if a file had been chosen.
        shadowOf(app.current).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(statement)))
        // The picked file's name appears in the widget once the attachment is accepted.
        app.runUntil { statement.name in TestApp.texts(email) }

        email.findViewById<EditText>(R.id.your_message_input).setText("My statement for May is attached.")
        tapOnScreen(email.findViewById<View>(R.id.send_container))
        app.runUntil { backend.store.getAsJsonArray("api/contact_us/email").size() == 1 }
        val sent = backend.store.getAsJsonArray("api/contact_us/email")[0].asJsonObject
        val uploaded = backend.items("api/upload/files")!!.single().asJsonObject
        // The email's single attachment is the id of the single upload record.
        assertEquals(uploaded.get("id").asString, sent.getAsJsonArray("attachments").single().asString)
        val stored = backend.items("s3")!!.single().asJsonObject
        // The upload's storage key matches the stored object, whose content is the file's text.
        assertEquals(uploaded.get("key").asString, stored.get("key").asString)
        assertEquals("May statement", stored.get("content").asString)
    }

    @Test
    fun aSecondTapWhileTheMessageIsSendingSendsItOnce() {
        val app = openContactUs()
        val email = app.widget("Write to support")
        email.findViewById<EditText>(R.id.your_message_input).setText("My statement for May is missing.")
        tapOnScreen(email.findViewById<View>(R.id.send_container))
        // The second tap comes at once, without running the looper, while the first send is still
        // pending.
        tap(email.findViewById<View>(R.id.send_container))
        app.runUntil { "Message sent" in TestApp.texts(it.widgets()!!) }
        // Runs on for the limit so that any duplicate send would reach the backend.
        app.runUntil(1_000) { false }
        assertEquals(1, backend.store.getAsJsonArray("api/contact_us/email").size())
    }

    @Test
    fun aTooShortMessageIsRefusedAndNothingIsSent() {
        val app = openContactUs()
        val email = app.widget("Write to support")
        // "Help" has four letters, below the required ten.
        email.findViewById<EditText>(R.id.your_message_input).setText("Help")
        tapOnScreen(email.findViewById<View>(R.id.send_container))
        app.runUntil(1_000) { false }
        // The error is shown on the message field, and nothing reaches the backend.
        assertEquals("Write at least 10 letters", email.findViewById<CommonTextInputLayout>(R.id.message_layout).error.toString())
        assertEquals(0, backend.store.getAsJsonArray("api/contact_us/email").size())
    }

    @Test
    fun anUnreachableServerOnSendIsShownWithTryAgain() {
        val app = openContactUs()
        // The backend is closed before sending, so the request can't reach the server.
        backend.close()
        val email = app.widget("Write to support")
        email.findViewById<EditText>(R.id.your_message_input).setText("My statement for May is missing.")
        tapOnScreen(email.findViewById<View>(R.id.send_container))
        app.runUntil { "Try again" in TestApp.texts(it.widgets()!!) }
        assertTrue("Try again" in TestApp.texts(app.widgets()!!))
    }

    @Test
    fun thePhoneChannelDialsAndTheButtonOpensItsLink() {
        val app = openContactUs()
        // The phone channel's button starts a dial intent for the seeded number.
        tapOnScreen(app.widget("Call the help desk").findViewById<TextView>(R.id.action_button))
        val dial = nextStarted()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+15550100", dial.dataString)

        // The help-centre button starts a view intent for the seeded link.
        tapOnScreen(app.widget("Help centre").findViewById<TextView>(R.id.action_button))
        val view = nextStarted()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://help.example.org/guides", view.dataString)
    }
}
