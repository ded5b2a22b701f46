/*
 * Tests sending a library file to a contact. From the open "Price list" screen, a first sheet
 * previews the script, Next opens a contact picker, and a dialog offers the contact's address. The
 * test then checks the text handed to the outgoing intent and the activity log posted for the
 * contact. The second test removes the contacts endpoint so that the step after Next fails.
 */
package app.library

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.library.Library.list
import app.library.Library.row
import app.library.Library.shown
import app.support.TestApp
import app.support.tap
import app.torvovia.detail.ContactSelectionSheet
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFileScreen
import com.senegence.android.senedots.R
import contactpicker.ContactPickerSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sharesheet.SendToContactDialog
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class SendToContactTest {
    private val backend = Backend(TestApp.seed("library")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    /** From the open price list: Send to contact, the script preview, then Next to the contacts. */
    private fun pickContacts(): AppDriver = Library.open().also { app ->
        tap(app.list()!!.row("Price list"))
        // Waits for the file screen to show the "Price list" title before the send-to-contact
        // action is tapped.
        app.runUntil { it.current is ViewFileScreen && it.current.findViewById<TextView>(R.id.navigation_title).text == "Price list" }
        tap(app.current.findViewById<android.view.View>(R.id.send_to_contact_root))
        // The sheet that previews the script is up once this wait ends.
        app.runUntil { it.shown<ContactSelectionSheet>() != null }
    }

    @Test
    fun theScriptIsPreviewedWithTheSendersNameAndSentToThePickedContact() {
        val app = pickContacts()
        val preview = app.shown<ContactSelectionSheet>()!!.requireView()
        // The preview keeps the first-name placeholder unfilled and ends with the sender's name,
        // "Ana".
        assertTrue(TestApp.texts(preview).toString(), "Hi %contact.first_name%, here are our prices. Ana" in TestApp.texts(preview))
        preview.tap("Next")

        // Waits until both seeded contacts are bound as rows before picking one.
        app.runUntil { (it.shown<ContactPickerSheet>()?.view?.findViewById<RecyclerView>(R.id.contacts_list)?.childCount ?: 0) == 2 }
        app.shown<ContactPickerSheet>()!!.requireView().tap("Maria Diaz")

        // The dialog lists the picked contact's email, which is tapped to send.
        app.runUntil { it.shown<SendToContactDialog>()?.view?.withText("maria@example.org") != null }
        app.shown<SendToContactDialog>()!!.requireView().tap("maria@example.org")
        val sent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The text may sit on the started intent itself or inside a chooser's EXTRA_INTENT, so
        // both are tried.
        val text = sent.getStringExtra(Intent.EXTRA_TEXT) ?: sent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT)
        // The placeholder becomes "Maria", and the item's link is built from the backend base URL
        // and id 2.
        assertEquals("Hi Maria, here are our prices. Ana\n${backend.baseUrl}library/2", text)
        // The send also posts one activity-log entry under contact c1, which is awaited because it
        // may arrive after the intent starts.
        app.runUntil { backend.items("api/opportunity-manager/contacts/c1/activity-logs/dl-items") != null }
        assertEquals(1, backend.items("api/opportunity-manager/contacts/c1/activity-logs/dl-items")!!.size())
    }

    @Test
    fun contactsTheServerCannotGiveShowTheError() {
        // With the contacts entry removed, loading the picker's contacts gets the stub's not-found
        // answer.
        backend.store.remove("api/opportunity-manager/contacts")
        val app = pickContacts()
        ShadowToast.reset()
        app.shown<ContactSelectionSheet>()!!.requireView().tap("Next")
        app.runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Not found.", ShadowToast.getTextOfLatestToast())
    }
}
